/*
 * Defines four protobuf message types and the descriptor data that backs them: Ticker (three text
 * fields and three integer fields), Broker (three text fields), and Tickers and Brokers, which
 * each hold a repeated list of the single-item type under field 1. Each message is immutable and
 * is made through its nested Builder, by setters or by mergeFrom over a CodedInputStream. The
 * static PARSER runs that same mergeFrom to decode bytes. writeTo and getSerializedSize encode the
 * message back in field-number order, leaving out fields at their default value. Class
 * initialisation runs the static block at the end, which parses the embedded descriptor bytes and
 * fills the descriptor and accessor-table fields. Every getDescriptor and
 * internalGetFieldAccessorTable call reads those fields.
 */
package com.elmeto.nettylib.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder with no instances; it only groups the four message classes, their read-only
 * interfaces and the static descriptor state that all of them read.
 */
public final class TickerContents {

    /**
     * Private so that nothing can create the holder; every member is static or a nested type.
     */
    private TickerContents() {
    }

    /**
     * Registers nothing, because the descriptor declares no extensions, so callers may pass any
     * registry and it is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        // The cast is needed: without it, overload resolution would pick this same
        // ExtensionRegistry overload again and recurse until the stack overflows.
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.Descriptor getTickerDescriptor() {
        // Returns a field that the static block assigns during class initialisation, so it is set
        // by the time any caller outside that block can reach it.
        return internal_static_Ticker_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable
    getTickerFieldAccessorTable() {
        // The table is returned as stored; the message classes call
        // ensureFieldAccessorsInitialized on it before using it for reflection.
        return internal_static_Ticker_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getTickersDescriptor() {
        return internal_static_Tickers_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable
    getTickersFieldAccessorTable() {
        return internal_static_Tickers_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getBrokerDescriptor() {
        return internal_static_Broker_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable
    getBrokerFieldAccessorTable() {
        return internal_static_Broker_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getBrokersDescriptor() {
        return internal_static_Brokers_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable
    getBrokersFieldAccessorTable() {
        return internal_static_Brokers_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        // The whole-file descriptor, whose message list index 0 to 3 maps to Ticker, Tickers,
        // Broker and Brokers in the static block.
        return descriptor;
    }

    /**
     * Read-only view shared by Ticker and Ticker.Builder, so code that only reads fields can take
     * either a built message or a builder still being filled in.
     */
    public interface TickerOrBuilder extends MessageOrBuilder {

        String getAssetId();

        /**
         * Each string field has a pair of getters: the String form decodes UTF-8, and the
         * ByteString form returns the encoded bytes.
         */
        ByteString getAssetIdBytes();

        int getTradeTime();

        String getPrice();

        ByteString getPriceBytes();

        long getQuantity();

        String getType();

        ByteString getTypeBytes();

        int getUp();
    }

    /**
     * Immutable message with six scalar fields; instances come only from its Builder, the parser
     * or DEFAULT_INSTANCE, because both constructors are private.
     */
    public static final class Ticker extends GeneratedMessageV3 implements TickerOrBuilder {
        /**
         * Field numbers on the wire; hashCode mixes them in, and the tag constants in
         * Builder.mergeFrom are derived from them, so they must match the descriptor bytes.
         */
        public static final int ASSETID_FIELD_NUMBER = 1;
        public static final int TRADETIME_FIELD_NUMBER = 2;
        public static final int PRICE_FIELD_NUMBER = 3;
        public static final int QUANTITY_FIELD_NUMBER = 4;
        public static final int TYPE_FIELD_NUMBER = 5;
        public static final int UP_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        /**
         * All-default instance shared by newBuilder, getDefaultInstance and mergeFrom's early
         * exit; it must be created before anything calls newBuilder.
         */
        private static final Ticker DEFAULT_INSTANCE = new Ticker();
        /**
         * Decoder used by every static parseFrom overload; it fills a fresh Builder and returns
         * buildPartial, so a well-formed message with missing fields still decodes to defaults.
         */
        private static final com.google.protobuf.Parser<Ticker> PARSER = new com.google.protobuf.AbstractParser<Ticker>() {
            @Override
            public Ticker parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The fields read before the failure are attached to the exception through
                    // buildPartial, so a caller can inspect how far decoding got.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // Turns an uninitialized-message error into the same exception type the parser
                    // declares, still carrying the partial result.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // A plain I/O failure is wrapped so callers of parsePartialFrom see only
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        /**
         * Cache for isInitialized: -1 means not yet checked and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or a ByteString; the getters below swap one form for the other in
         * place, and volatile makes that swap visible to other threads reading the same message.
         */
        private volatile Object assetId_ = "";
        private int tradeTime_ = 0;
        private volatile Object price_ = "";
        private long quantity_ = 0L;
        private volatile Object type_ = "";
        private int up_ = 0;

        /**
         * The field initialisers have already set every field to its default;
         * Builder.buildPartial0 then overwrites only the fields whose bits are set.
         */
        private Ticker(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and newInstance; it reassigns the same empty-string defaults
         * the field initialisers give.
         */
        private Ticker() {
            assetId_ = "";
            price_ = "";
            type_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return TickerContents.internal_static_Ticker_descriptor;
        }

        public static Ticker getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Ticker> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance takes its shortcut and returns an empty Builder
            // without merging anything.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Ticker prototype) {
            // Starts from an empty builder and merges the prototype, so only the prototype's
            // non-default fields and unknown fields are copied.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Ticker parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException on malformed bytes; the buffer's bytes must
            // hold exactly one Ticker, not a length-prefixed one.
            return (Ticker) PARSER.parseFrom(data);
        }

        public static Ticker parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Ticker) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Ticker parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return (Ticker) PARSER.parseFrom(data);
        }

        public static Ticker parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Ticker) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Ticker parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Ticker) PARSER.parseFrom(data);
        }

        public static Ticker parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Ticker) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Ticker parseFrom(InputStream input) throws IOException {
            // parseWithIOException rethrows an I/O error from the stream as the original
            // IOException instead of the protobuf wrapper.
            return (Ticker) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Ticker parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Ticker) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static Ticker parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can share one stream; it returns null if the stream is already at its end.
            return (Ticker) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Ticker parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Ticker) GeneratedMessageV3.parseDelimitedWithIOException(
                    PARSER, input, extensionRegistry);
        }

        public static Ticker parseFrom(
                CodedInputStream input)
                throws IOException {
            return (Ticker) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Ticker parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Ticker) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            // Lets the reflection-based base class make a fresh empty Ticker without calling the
            // private constructor directly.
            return new Ticker();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective getters and setters for both
            // Ticker and its Builder the first time, and returns the same table after that.
            return TickerContents.internal_static_Ticker_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Ticker.class, Builder.class);
        }

        @Override
        public String getAssetId() {
            // The field starts as a String when set from Java and as a ByteString when decoded
            // from the wire.
            Object ref = this.assetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // Caches the decoded text so later calls return the same String without decoding
                // again; the value is unchanged, only its form.
                this.assetId_ = s;
                return s;
            }
        }

        /**
         * Reverse of getAssetId: encodes a String field to UTF-8 once and stores the ByteString so
         * writeTo and later callers reuse it.
         */
        @Override
        public ByteString getAssetIdBytes() {
            Object ref = this.assetId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.assetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getTradeTime() {
            // Returns 0 when the field was absent on the wire, and also when it was explicitly set
            // to 0; the two cases cannot be told apart.
            return this.tradeTime_;
        }

        @Override
        public String getPrice() {
            // Same lazy String/ByteString swap as getAssetId, applied to the price field.
            Object ref = this.price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                this.price_ = s;
                return s;
            }
        }

        @Override
        public ByteString getPriceBytes() {
            Object ref = this.price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public long getQuantity() {
            // A 64-bit value read with readInt64; 0 doubles as "absent".
            return this.quantity_;
        }

        @Override
        public String getType() {
            // Same lazy String/ByteString swap as getAssetId, applied to the type field.
            Object ref = this.type_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                this.type_ = s;
                return s;
            }
        }

        @Override
        public ByteString getTypeBytes() {
            Object ref = this.type_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.type_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getUp() {
            return this.up_;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields to check, so the first call stores 1 and every later
            // call returns true from the cache.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only fields that differ from their default, in ascending field-number order, then
         * any unknown fields kept from parsing.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // isStringEmpty handles both forms of the field, so an empty String and an empty
            // ByteString are both skipped.
            if (!GeneratedMessageV3.isStringEmpty(this.assetId_)) {
                GeneratedMessageV3.writeString(output, 1, this.assetId_);
            }
            if (this.tradeTime_ != 0) {
                // Encoded as a varint; a negative int is sign-extended to 64 bits and takes 10
                // bytes plus the tag byte.
                output.writeInt32(2, this.tradeTime_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.price_)) {
                GeneratedMessageV3.writeString(output, 3, this.price_);
            }
            if (this.quantity_ != 0L) {
                output.writeInt64(4, this.quantity_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.type_)) {
                GeneratedMessageV3.writeString(output, 5, this.type_);
            }
            if (this.up_ != 0) {
                output.writeInt32(6, this.up_);
            }
            // Appending the preserved unknown fields means bytes for fields not known here survive
            // a decode-encode round trip.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until computed; the message is immutable, so the first result
            // holds for its whole life.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            // Example: assetId "AB", tradeTime 5, quantity 300 and the rest at default give 4
            // (tag, length, 2 bytes) + 2 (tag, 1-byte varint) + 3 (tag, 2-byte varint for 300) = 9
            // bytes.
            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.assetId_)) {
                size += GeneratedMessageV3.computeStringSize(1, this.assetId_);
            }
            if (this.tradeTime_ != 0) {
                // A tradeTime of -1 would add 11 here, for the same sign-extension reason as in
                // writeTo.
                size += CodedOutputStream
                        .computeInt32Size(2, this.tradeTime_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.price_)) {
                size += GeneratedMessageV3.computeStringSize(3, this.price_);
            }
            if (this.quantity_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, this.quantity_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.type_)) {
                size += GeneratedMessageV3.computeStringSize(5, this.type_);
            }
            if (this.up_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(6, this.up_);
            }
            // Unknown fields count toward the size because writeTo emits them too.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(
                Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Ticker)) {
                // For anything that is not a Ticker, the decision is left to the base class
                // comparison.
                return super.equals(obj);
            }
            Ticker other = (Ticker) obj;

            // Strings are compared after decoding, so a message holding the ByteString form equals
            // one holding the String form of the same text.
            if (!getAssetId().equals(other.getAssetId())) return false;
            if (getTradeTime()
                    != other.getTradeTime()) return false;
            if (!getPrice().equals(other.getPrice())) return false;
            if (getQuantity()
                    != other.getQuantity()) return false;
            if (!getType().equals(other.getType())) return false;
            if (getUp()
                    != other.getUp()) return false;
            // Two tickers with equal known fields but different preserved unknown fields are not
            // equal.
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 stands for "not yet computed", so a hash that really comes out as 0 is recomputed
            // on every call, with the same result.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            // The descriptor's hash is mixed in first, so messages of different types with the
            // same field values tend to hash apart.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ASSETID_FIELD_NUMBER;
            hash = (53 * hash) + getAssetId().hashCode();
            hash = (37 * hash) + TRADETIME_FIELD_NUMBER;
            hash = (53 * hash) + getTradeTime();
            hash = (37 * hash) + PRICE_FIELD_NUMBER;
            hash = (53 * hash) + getPrice().hashCode();
            hash = (37 * hash) + QUANTITY_FIELD_NUMBER;
            // hashLong folds the high 32 bits onto the low ones, so quantity 4294967296 (1L << 32)
            // contributes 1.
            hash = (53 * hash) + Internal.hashLong(
                    getQuantity());
            hash = (37 * hash) + TYPE_FIELD_NUMBER;
            hash = (53 * hash) + getType().hashCode();
            hash = (37 * hash) + UP_FIELD_NUMBER;
            hash = (53 * hash) + getUp();
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // Only the shared default instance skips the merge; any other instance is copied into
            // a fresh builder through mergeFrom.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // A builder made with a parent reports its changes to that parent, which is how nested
            // builders inside a Tickers builder stay in sync.
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Ticker getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Ticker> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of Ticker; setters record which fields were touched in bitField0_,
         * and buildPartial copies only those fields into a new Ticker.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TickerContents.TickerOrBuilder {
            /**
             * One bit per field: 0x1 assetId, 0x2 tradeTime, 0x4 price, 0x8 quantity, 0x10 type,
             * 0x20 up.
             */
            private int bitField0_;
            /**
             * Like the message's string fields these hold a String or ByteString, but they are not
             * volatile.
             */
            private Object assetId_ = "";
            private int tradeTime_;
            private Object price_ = "";
            private long quantity_;
            private Object type_ = "";
            private int up_;

            private Builder(
                    BuilderParent parent) {
                super(parent);
            }

            private Builder() {
                this.assetId_ = "";
                this.price_ = "";
                this.type_ = "";
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return TickerContents.internal_static_Ticker_descriptor;
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return TickerContents.internal_static_Ticker_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Ticker.class, Builder.class);
            }

            @Override
            public Builder clear() {
                // The bits are reset along with the values, so a build right after clear copies
                // nothing and yields all defaults.
                super.clear();
                this.bitField0_ = 0;
                this.assetId_ = "";
                this.tradeTime_ = 0;
                this.price_ = "";
                this.quantity_ = 0L;
                this.type_ = "";
                this.up_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public Ticker getDefaultInstanceForType() {
                return Ticker.getDefaultInstance();
            }

            @Override
            public Ticker build() {
                // There are no required fields, so isInitialized is always true here and this
                // check does not throw for a Ticker.
                Ticker result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Ticker buildPartial() {
                // The new message starts with default fields; copying is skipped entirely when no
                // setter or merge has touched the builder.
                Ticker result = new Ticker(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                // onBuilt lets the base builder record that a message was produced from its
                // current state.
                onBuilt();
                return result;
            }

            private void buildPartial0(Ticker result) {
                // Example: a builder on which only setPrice("1.5") was called has bitField0_ 0x4,
                // so only price_ is copied and the other five fields stay at default.
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    // The reference is shared, not copied; both String and ByteString are
                    // immutable, so the builder and the message can hold the same object.
                    result.assetId_ = this.assetId_;
                }
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.tradeTime_ = this.tradeTime_;
                }
                if ((from_bitField0_ & 0x00000004) != 0) {
                    result.price_ = this.price_;
                }
                if ((from_bitField0_ & 0x00000008) != 0) {
                    result.quantity_ = this.quantity_;
                }
                if ((from_bitField0_ & 0x00000010) != 0) {
                    result.type_ = this.type_;
                }
                if ((from_bitField0_ & 0x00000020) != 0) {
                    result.up_ = this.up_;
                }
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A Ticker takes the field-by-field fast path; any other Message goes through the
                // reflective merge in the base class.
                if (other instanceof Ticker) {
                    return mergeFrom((Ticker) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Ticker other) {
                // Merging the default instance changes nothing, so it returns at once, without
                // even merging unknown fields.
                if (other == Ticker.getDefaultInstance()) return this;
                // Only non-empty strings overwrite, so merging cannot clear a field; getAssetId is
                // called for the emptiness test, and then the raw stored object is copied.
                if (!other.getAssetId().isEmpty()) {
                    this.assetId_ = other.assetId_;
                    this.bitField0_ |= 0x00000001;
                    onChanged();
                }
                // Scalars go through their setters, so the matching bit is set; a 0 in other never
                // overwrites a non-zero value here.
                if (other.getTradeTime() != 0) {
                    setTradeTime(other.getTradeTime());
                }
                if (!other.getPrice().isEmpty()) {
                    this.price_ = other.price_;
                    this.bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (other.getQuantity() != 0L) {
                    setQuantity(other.getQuantity());
                }
                if (!other.getType().isEmpty()) {
                    this.type_ = other.type_;
                    this.bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (other.getUp() != 0) {
                    setUp(other.getUp());
                }
                // Unknown fields from other are combined with this builder's, not substituted for
                // them.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The registry is checked before any bytes are read, so a null registry consumes
                // nothing from input.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input or of the enclosing length-limited
                        // message, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2);
                            // readStringRequireUtf8 throws on bytes that are not valid UTF-8.
                            case 10: {
                                this.assetId_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            // Tag 16 is field 2 as a varint (2 << 3 | 0); if the field appears
                            // twice, the later value wins.
                            case 16: {
                                this.tradeTime_ = input.readInt32();
                                this.bitField0_ |= 0x00000002;
                                break;
                            } // case 16
                            // Tag 26 is field 3, length-delimited (3 << 3 | 2).
                            case 26: {
                                this.price_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            // Tag 32 is field 4 as a varint (4 << 3 | 0), read as a full 64-bit
                            // value.
                            case 32: {
                                this.quantity_ = input.readInt64();
                                this.bitField0_ |= 0x00000008;
                                break;
                            } // case 32
                            // Tag 42 is field 5, length-delimited (5 << 3 | 2).
                            case 42: {
                                this.type_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            // Tag 48 is field 6 as a varint (6 << 3 | 0).
                            case 48: {
                                this.up_ = input.readInt32();
                                this.bitField0_ |= 0x00000020;
                                break;
                            } // case 48
                            default: {
                                // Any other tag, including a known field number with an unexpected
                                // wire type, is stored as an unknown field; a false result means
                                // an end-group tag, which also stops the loop.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // If the protobuf exception wraps an I/O failure, the original IOException is
                    // thrown instead.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on success and on failure, so a parent builder is told about whatever
                    // fields were read before an error.
                    onChanged();
                } // finally
                return this;
            }

            @Override
            public String getAssetId() {
                Object ref = this.assetId_;
                // The builder's getters test for the non-String case first, then decode and cache,
                // the same as the message getters.
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.assetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setAssetId(
                    String value) {
                // Null is rejected before any state changes, so a failed call leaves the field and
                // its bit as they were.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.assetId_ = value;
                this.bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            @Override
            public ByteString getAssetIdBytes() {
                Object ref = this.assetId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.assetId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAssetIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 with an exception before storing
                // anything, matching the check that parsing does.
                checkByteStringIsUtf8(value);

                this.assetId_ = value;
                this.bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            @Override
            public int getTradeTime() {
                return this.tradeTime_;
            }

            /**
             * Accepts any int without a range check; setting 0 still sets the bit, but writeTo
             * leaves a 0 value off the wire.
             */
            public Builder setTradeTime(int value) {

                this.tradeTime_ = value;
                this.bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            @Override
            public String getPrice() {
                Object ref = this.price_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setPrice(
                    String value) {
                // As with setAssetId, null is refused and an empty string is allowed; an empty
                // price is simply not written.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.price_ = value;
                this.bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            @Override
            public ByteString getPriceBytes() {
                Object ref = this.price_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.price_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPriceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 validation as setAssetIdBytes, applied to the price bytes.
                checkByteStringIsUtf8(value);

                this.price_ = value;
                this.bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            @Override
            public long getQuantity() {
                return this.quantity_;
            }

            /**
             * Any long is accepted; values from 128 upward take more than one varint byte when
             * written.
             */
            public Builder setQuantity(long value) {

                this.quantity_ = value;
                this.bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            @Override
            public String getType() {
                Object ref = this.type_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.type_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setType(
                    String value) {
                // An empty string is accepted and marks the field as set, but merges and writeTo
                // treat it as absent.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.type_ = value;
                this.bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            @Override
            public ByteString getTypeBytes() {
                Object ref = this.type_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.type_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 validation as setAssetIdBytes, applied to the type bytes.
                checkByteStringIsUtf8(value);

                this.type_ = value;
                this.bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            @Override
            public int getUp() {
                return this.up_;
            }

            /**
             * Any int is accepted; a negative value costs 10 varint bytes when written, just like
             * tradeTime.
             */
            public Builder setUp(int value) {

                this.up_ = value;
                this.bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                // Declared final so this builder's set and merge of unknown fields cannot be
                // changed further; it only delegates.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }
    }

    /**
     * Read-only view of a list of Ticker, implemented by both Tickers and Tickers.Builder.
     */
    public interface TickersOrBuilder extends MessageOrBuilder {

        List<Ticker> getTickersList();

        Ticker getTickers(int index);

        int getTickersCount();

        List<? extends TickerOrBuilder> getTickersOrBuilderList();

        TickerOrBuilder getTickersOrBuilder(
                int index);
    }

    /**
     * Immutable message holding an ordered, possibly empty list of Ticker under field 1; its
     * Builder avoids copying the list until a mutation needs it.
     */
    public static final class Tickers extends GeneratedMessageV3 implements TickersOrBuilder {
        public static final int TICKERS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final Tickers DEFAULT_INSTANCE = new Tickers();
        private static final com.google.protobuf.Parser<Tickers> PARSER = new com.google.protobuf.AbstractParser<Tickers>() {
            @Override
            public Tickers parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Either the shared empty list or the list the builder handed over; getTickersList returns
         * it without copying.
         */
        private List<Ticker> tickers_;

        private Tickers(GeneratedMessageV3.Builder<?> builder) {
            // tickers_ stays null until buildPartialRepeatedFields assigns it straight after this
            // constructor returns.
            super(builder);
        }

        private Tickers() {
            // The default instance shares the immutable empty list, so getTickersCount is 0 and
            // nothing is written.
            this.tickers_ = Collections.emptyList();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return TickerContents.internal_static_Tickers_descriptor;
        }

        public static Tickers getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Tickers> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Tickers prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Tickers parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Tickers) PARSER.parseFrom(data);
        }

        public static Tickers parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Tickers) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Tickers parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return (Tickers) PARSER.parseFrom(data);
        }

        public static Tickers parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Tickers) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Tickers parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Tickers) PARSER.parseFrom(data);
        }

        public static Tickers parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Tickers) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Tickers parseFrom(InputStream input) throws IOException {
            return (Tickers) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Tickers parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Tickers) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static Tickers parseDelimitedFrom(InputStream input) throws IOException {
            return (Tickers) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Tickers parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Tickers) GeneratedMessageV3.parseDelimitedWithIOException(
                    PARSER, input, extensionRegistry);
        }

        public static Tickers parseFrom(
                CodedInputStream input)
                throws IOException {
            return (Tickers) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Tickers parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Tickers) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Tickers();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return TickerContents.internal_static_Tickers_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Tickers.class, Builder.class);
        }

        @Override
        public List<Ticker> getTickersList() {
            // Returns the stored list itself; when it came from the plain-list builder path it is
            // already wrapped as unmodifiable.
            return this.tickers_;
        }

        @Override
        public List<? extends TickerOrBuilder>
        getTickersOrBuilderList() {
            return this.tickers_;
        }

        @Override
        public int getTickersCount() {
            return this.tickers_.size();
        }

        @Override
        public Ticker getTickers(int index) {
            // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
            return this.tickers_.get(index);
        }

        @Override
        public TickerOrBuilder getTickersOrBuilder(
                int index) {
            return this.tickers_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // No ticker has required fields, so the elements are not checked and the cache is set
            // to 1.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each element is written as its own length-delimited field 1 record in list order; an
            // empty list writes nothing.
            for (int i = 0; i < this.tickers_.size(); i++) {
                output.writeMessage(1, this.tickers_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Example: elements of size 9 and 0 give (1 tag + 1 length + 9) + (1 + 1 + 0) = 13
            // bytes; a default Ticker in the list still costs 2 bytes and is kept.
            for (int i = 0; i < this.tickers_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, this.tickers_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(
                Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Tickers)) {
                return super.equals(obj);
            }
            Tickers other = (Tickers) obj;

            // List equality is element-by-element in order, so the same tickers in a different
            // order are not equal.
            if (!getTickersList()
                    .equals(other.getTickersList())) return false;
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // An empty list adds nothing, so the hash of an empty Tickers depends only on the
            // descriptor and unknown fields.
            if (getTickersCount() > 0) {
                hash = (37 * hash) + TICKERS_FIELD_NUMBER;
                hash = (53 * hash) + getTickersList().hashCode();
            }
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Tickers getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Tickers> getParserForType() {
            return PARSER;
        }

        /**
         * Builder that keeps the list in one of two modes: a plain List in tickers_, or, once
         * nested builders are requested, a RepeatedFieldBuilderV3 in tickersBuilder_ with tickers_
         * set to null.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TickersOrBuilder {
            /**
             * Bit 0x1 set means tickers_ is an ArrayList owned by this builder that can be changed
             * in place; when clear, the list may be shared and must be copied first.
             */
            private int bitField0_;
            /**
             * Starts as the shared immutable empty list, with bit 0x1 clear, so the first add
             * makes a private copy.
             */
            private List<Ticker> tickers_ =
                    Collections.emptyList();
            /**
             * Null while in plain-list mode; once created it owns the elements, and every accessor
             * checks it before touching tickers_.
             */
            private RepeatedFieldBuilderV3<
                    Ticker, Ticker.Builder, TickerOrBuilder> tickersBuilder_;

            private Builder(
                    BuilderParent parent) {
                super(parent);
            }

            private Builder() {
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return TickerContents.internal_static_Tickers_descriptor;
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return TickerContents.internal_static_Tickers_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Tickers.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                // In plain-list mode, dropping the reference is enough; in nested-builder mode the
                // field builder is emptied but kept.
                if (this.tickersBuilder_ == null) {
                    this.tickers_ = Collections.emptyList();
                } else {
                    this.tickers_ = null;
                    this.tickersBuilder_.clear();
                }
                this.bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public Tickers getDefaultInstanceForType() {
                return Tickers.getDefaultInstance();
            }

            @Override
            public Tickers build() {
                Tickers result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Tickers buildPartial() {
                Tickers result = new Tickers(this);
                // The list is transferred first; buildPartial0 has nothing more to copy because
                // the list is the only field.
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(Tickers result) {
                // In plain-list mode, a list this builder owns is frozen and handed to the
                // message, and then the ownership bit is cleared.
                if (this.tickersBuilder_ == null) {
                    if ((bitField0_ & 0x00000001) != 0) {
                        this.tickers_ = Collections.unmodifiableList(this.tickers_);
                        // With the bit cleared, the next change to this builder copies the list
                        // into a new ArrayList, so the built message's list is never changed
                        // afterwards.
                        this.bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.tickers_ = this.tickers_;
                } else {
                    // In nested-builder mode the field builder produces the list from its current
                    // elements and builders.
                    result.tickers_ = this.tickersBuilder_.build();
                }
            }

            /**
             * Copies nothing: Tickers has no singular fields, and the list is transferred in
             * buildPartialRepeatedFields.
             */
            private void buildPartial0(Tickers result) {
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Tickers) {
                    return mergeFrom((Tickers) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Tickers other) {
                // The default instance has an empty list and no unknown fields, so merging it
                // changes nothing.
                if (other == Tickers.getDefaultInstance()) {
                    return this;
                }
                if (this.tickersBuilder_ == null) {
                    if (!other.tickers_.isEmpty()) {
                        if (this.tickers_.isEmpty()) {
                            // If this list is empty, it shares other's list instead of copying it,
                            // and clears the ownership bit so a later change copies first.
                            this.tickers_ = other.tickers_;
                            this.bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // Otherwise this list is made private first and other's elements are
                            // appended after the existing ones.
                            ensureTickersIsMutable();
                            this.tickers_.addAll(other.tickers_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.tickers_.isEmpty()) {
                        // An empty field builder is dropped and the builder falls back to sharing
                        // other's list, the same as the plain-list path.
                        if (this.tickersBuilder_.isEmpty()) {
                            this.tickersBuilder_.dispose();
                            this.tickersBuilder_ = null;
                            this.tickers_ = other.tickers_;
                            this.bitField0_ = (bitField0_ & ~0x00000001);
                            // The field builder is rebuilt at once only when the runtime's
                            // alwaysUseFieldBuilders flag is set; otherwise the builder stays in
                            // plain-list mode.
                            this.tickersBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getTickersFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends other's tickers after its existing
                            // elements.
                            this.tickersBuilder_.addAllMessages(other.tickers_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Each tag-10 record is decoded as a nested Ticker using the same
                                // registry; repeated records append in wire order, with no
                                // de-duplication.
                                Ticker m =
                                        input.readMessage(
                                                Ticker.parser(),
                                                extensionRegistry);
                                if (this.tickersBuilder_ == null) {
                                    ensureTickersIsMutable();
                                    this.tickers_.add(m);
                                } else {
                                    this.tickersBuilder_.addMessage(m);
                                }
                                break;
                            } // case 10
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Copy-on-write guard: the first change after the list was shared or frozen copies it
             * into a new ArrayList and marks it as owned.
             */
            private void ensureTickersIsMutable() {
                if ((this.bitField0_ & 0x00000001) == 0) {
                    this.tickers_ = new ArrayList<Ticker>(this.tickers_);
                    this.bitField0_ |= 0x00000001;
                }
            }

            @Override
            public List<Ticker> getTickersList() {
                if (this.tickersBuilder_ == null) {
                    // A read-only view of the current list, not a copy.
                    return Collections.unmodifiableList(this.tickers_);
                } else {
                    return this.tickersBuilder_.getMessageList();
                }
            }

            @Override
            public int getTickersCount() {
                if (this.tickersBuilder_ == null) {
                    return this.tickers_.size();
                } else {
                    return this.tickersBuilder_.getCount();
                }
            }

            @Override
            public Ticker getTickers(int index) {
                if (this.tickersBuilder_ == null) {
                    // Reads straight from whichever store is active; a bad index throws
                    // IndexOutOfBoundsException.
                    return this.tickers_.get(index);
                } else {
                    return this.tickersBuilder_.getMessage(index);
                }
            }

            public Builder setTickers(
                    int index, Ticker value) {
                if (this.tickersBuilder_ == null) {
                    // Null is rejected in plain-list mode before the list is copied or changed.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTickersIsMutable();
                    this.tickers_.set(index, value);
                    onChanged();
                } else {
                    this.tickersBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setTickers(
                    int index, Ticker.Builder builderForValue) {
                // The given builder is built now; later changes to it are not reflected in this
                // list.
                if (this.tickersBuilder_ == null) {
                    ensureTickersIsMutable();
                    this.tickers_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.tickersBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end; the two-argument overload below inserts at an index and shifts
             * later elements right.
             */
            public Builder addTickers(Ticker value) {
                if (this.tickersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTickersIsMutable();
                    this.tickers_.add(value);
                    onChanged();
                } else {
                    this.tickersBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addTickers(
                    int index, Ticker value) {
                if (this.tickersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTickersIsMutable();
                    this.tickers_.add(index, value);
                    onChanged();
                } else {
                    this.tickersBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addTickers(
                    Ticker.Builder builderForValue) {
                if (this.tickersBuilder_ == null) {
                    ensureTickersIsMutable();
                    this.tickers_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.tickersBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addTickers(
                    int index, Ticker.Builder builderForValue) {
                if (this.tickersBuilder_ == null) {
                    ensureTickersIsMutable();
                    this.tickers_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.tickersBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllTickers(
                    Iterable<? extends Ticker> values) {
                // In plain-list mode, addAll rejects a null iterable or a null element with
                // NullPointerException.
                if (this.tickersBuilder_ == null) {
                    ensureTickersIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, this.tickers_);
                    onChanged();
                } else {
                    this.tickersBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearTickers() {
                // Returns to the shared empty list and clears ownership, so nothing is copied
                // until the next add.
                if (this.tickersBuilder_ == null) {
                    this.tickers_ = Collections.emptyList();
                    this.bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    this.tickersBuilder_.clear();
                }
                return this;
            }

            public Builder removeTickers(int index) {
                if (this.tickersBuilder_ == null) {
                    // The list is made private before removing, so a list shared with a built
                    // message is never changed in place.
                    ensureTickersIsMutable();
                    this.tickers_.remove(index);
                    onChanged();
                } else {
                    this.tickersBuilder_.remove(index);
                }
                return this;
            }

            public Ticker.Builder getTickersBuilder(
                    int index) {
                // Asking for an element builder switches this builder into nested-builder mode for
                // good; edits made through the returned builder show up in the next build.
                return getTickersFieldBuilder().getBuilder(index);
            }

            @Override
            public TickerOrBuilder getTickersOrBuilder(
                    int index) {
                if (this.tickersBuilder_ == null) {
                    return this.tickers_.get(index);
                } else {
                    return this.tickersBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends TickerOrBuilder>
            getTickersOrBuilderList() {
                if (this.tickersBuilder_ != null) {
                    return this.tickersBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(this.tickers_);
                }
            }

            public Ticker.Builder addTickersBuilder() {
                // Appends a default Ticker and returns its builder, so the caller fills in the new
                // element in place.
                return getTickersFieldBuilder().addBuilder(
                        Ticker.getDefaultInstance());
            }

            public Ticker.Builder addTickersBuilder(
                    int index) {
                return getTickersFieldBuilder().addBuilder(
                        index, Ticker.getDefaultInstance());
            }

            public List<Ticker.Builder>
            getTickersBuilderList() {
                return getTickersFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    Ticker, Ticker.Builder, TickerOrBuilder>
            getTickersFieldBuilder() {
                if (this.tickersBuilder_ == null) {
                    // The current list moves into the field builder along with whether this
                    // builder owns it, so a shared list is still copied before the field builder
                    // changes it.
                    this.tickersBuilder_ = new RepeatedFieldBuilderV3<>(this.tickers_, (this.bitField0_ & 0x00000001) != 0, getParentForChildren(), isClean());
                    // From here on tickers_ is null, which is why every list-path branch above
                    // first checks that tickersBuilder_ is null.
                    this.tickers_ = null;
                }
                return this.tickersBuilder_;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }
    }

    /**
     * Read-only view shared by Broker and Broker.Builder, with a String and a ByteString getter
     * for each of the three text fields.
     */
    public interface BrokerOrBuilder extends MessageOrBuilder {

        String getAssetId();

        ByteString getAssetIdBytes();

        String getBuyQueue();

        ByteString getBuyQueueBytes();

        String getSellQueue();

        ByteString getSellQueueBytes();
    }

    /**
     * Immutable message with three text fields numbered 1 to 3; its storage, encoding and hashing
     * follow the same scheme as Ticker, without integer fields.
     */
    public static final class Broker extends GeneratedMessageV3 implements BrokerOrBuilder {
        public static final int ASSETID_FIELD_NUMBER = 1;
        public static final int BUYQUEUE_FIELD_NUMBER = 2;
        public static final int SELLQUEUE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final Broker DEFAULT_INSTANCE = new Broker();
        /**
         * Same decode-with-partial-result scheme as Ticker's PARSER, built on Broker.Builder.
         */
        private static final com.google.protobuf.Parser<Broker> PARSER = new com.google.protobuf.AbstractParser<Broker>() {
            @Override
            public Broker parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Each text field holds a String or a ByteString and is swapped in place by its getters;
         * volatile makes the swap visible to other threads.
         */
        private volatile Object assetId_ = "";
        private volatile Object buyQueue_ = "";
        private volatile Object sellQueue_ = "";

        private Broker(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Broker() {
            assetId_ = "";
            buyQueue_ = "";
            sellQueue_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return TickerContents.internal_static_Broker_descriptor;
        }

        public static Broker getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Broker> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Broker prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Broker parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Broker) PARSER.parseFrom(data);
        }

        public static Broker parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Broker) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Broker parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return (Broker) PARSER.parseFrom(data);
        }

        public static Broker parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Broker) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Broker parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Broker) PARSER.parseFrom(data);
        }

        public static Broker parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Broker) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Broker parseFrom(InputStream input) throws IOException {
            return (Broker) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Broker parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Broker) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static Broker parseDelimitedFrom(InputStream input) throws IOException {
            return (Broker) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Broker parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Broker) GeneratedMessageV3.parseDelimitedWithIOException(
                    PARSER, input, extensionRegistry);
        }

        public static Broker parseFrom(
                CodedInputStream input)
                throws IOException {
            return (Broker) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Broker parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Broker) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Broker();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return TickerContents.internal_static_Broker_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Broker.class, Builder.class);
        }

        @Override
        public String getAssetId() {
            Object ref = this.assetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                this.assetId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getAssetIdBytes() {
            Object ref = this.assetId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.assetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getBuyQueue() {
            // Decodes the ByteString form on first use and caches the String, as for assetId.
            Object ref = this.buyQueue_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                this.buyQueue_ = s;
                return s;
            }
        }

        @Override
        public ByteString getBuyQueueBytes() {
            Object ref = this.buyQueue_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.buyQueue_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getSellQueue() {
            // Same lazy conversion for the sell-queue text.
            Object ref = this.sellQueue_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                this.sellQueue_ = s;
                return s;
            }
        }

        @Override
        public ByteString getSellQueueBytes() {
            Object ref = this.sellQueue_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.sellQueue_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // No required fields, so the cache is set to 1 on the first call.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Empty strings are left off the wire, so a Broker whose three texts are empty encodes
            // only its unknown fields.
            if (!GeneratedMessageV3.isStringEmpty(this.assetId_)) {
                GeneratedMessageV3.writeString(output, 1, this.assetId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.buyQueue_)) {
                GeneratedMessageV3.writeString(output, 2, this.buyQueue_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.sellQueue_)) {
                GeneratedMessageV3.writeString(output, 3, this.sellQueue_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            // Example: assetId "X", an empty buyQueue and sellQueue "ab" give 3 (tag, length, 1
            // byte) + 0 + 4 (tag, length, 2 bytes) = 7 bytes.
            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.assetId_)) {
                size += GeneratedMessageV3.computeStringSize(1, this.assetId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.buyQueue_)) {
                size += GeneratedMessageV3.computeStringSize(2, this.buyQueue_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.sellQueue_)) {
                size += GeneratedMessageV3.computeStringSize(3, this.sellQueue_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(
                Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Broker)) {
                return super.equals(obj);
            }
            Broker other = (Broker) obj;

            // Compared as decoded strings, so the storage form does not affect equality.
            if (!getAssetId().equals(other.getAssetId())) return false;
            if (!getBuyQueue().equals(other.getBuyQueue())) return false;
            if (!getSellQueue().equals(other.getSellQueue())) return false;
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            // Field numbers are always mixed in here, even for empty strings, unlike the list
            // messages, which skip an empty list.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ASSETID_FIELD_NUMBER;
            hash = (53 * hash) + getAssetId().hashCode();
            hash = (37 * hash) + BUYQUEUE_FIELD_NUMBER;
            hash = (53 * hash) + getBuyQueue().hashCode();
            hash = (37 * hash) + SELLQUEUE_FIELD_NUMBER;
            hash = (53 * hash) + getSellQueue().hashCode();
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Broker getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Broker> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of Broker; bits 0x1, 0x2 and 0x4 in bitField0_ mark assetId,
         * buyQueue and sellQueue as set.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TickerContents.BrokerOrBuilder {
            private int bitField0_;
            private Object assetId_ = "";
            private Object buyQueue_ = "";
            private Object sellQueue_ = "";

            private Builder(
                    BuilderParent parent) {
                super(parent);
            }

            private Builder() {
                this.assetId_ = "";
                this.buyQueue_ = "";
                this.sellQueue_ = "";
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return TickerContents.internal_static_Broker_descriptor;
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return TickerContents.internal_static_Broker_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Broker.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                // Resetting the bits with the values means a build straight after clear yields the
                // default field values.
                this.bitField0_ = 0;
                this.assetId_ = "";
                this.buyQueue_ = "";
                this.sellQueue_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public Broker getDefaultInstanceForType() {
                return Broker.getDefaultInstance();
            }

            @Override
            public Broker build() {
                Broker result = this.buildPartial();
                // Never throws for a Broker, because isInitialized always returns true.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Broker buildPartial() {
                Broker result = new Broker(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(Broker result) {
                // Copies only fields whose bit is set; with only setSellQueue called, bitField0_
                // is 0x4 and just sellQueue_ is copied.
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    result.assetId_ = this.assetId_;
                }
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.buyQueue_ = this.buyQueue_;
                }
                if ((from_bitField0_ & 0x00000004) != 0) {
                    result.sellQueue_ = this.sellQueue_;
                }
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Broker) {
                    return mergeFrom((Broker) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Broker other) {
                // Non-empty texts from other overwrite this builder's, while empty ones leave the
                // current value alone.
                if (other == Broker.getDefaultInstance()) return this;
                if (!other.getAssetId().isEmpty()) {
                    this.assetId_ = other.assetId_;
                    this.bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getBuyQueue().isEmpty()) {
                    this.buyQueue_ = other.buyQueue_;
                    this.bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getSellQueue().isEmpty()) {
                    this.sellQueue_ = other.sellQueue_;
                    this.bitField0_ |= 0x00000004;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is refused before any input is consumed.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited, and must be valid UTF-8.
                            case 10: {
                                this.assetId_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                            case 18: {
                                this.buyQueue_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            // Tag 26 is field 3, length-delimited (3 << 3 | 2); a later occurrence
                            // of any of these fields replaces the earlier one.
                            case 26: {
                                this.sellQueue_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            default: {
                                // Unrecognised tags are kept as unknown fields; a false result
                                // ends the loop.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // An I/O failure wrapped inside the protobuf exception is rethrown as the
                    // original IOException.
                    throw e.unwrapIOException();
                } finally {
                    // Always notifies the parent, including after a failure part-way through the
                    // input.
                    onChanged();
                } // finally
                return this;
            }

            @Override
            public String getAssetId() {
                Object ref = this.assetId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.assetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setAssetId(
                    String value) {
                // Null is refused; an empty string is stored and sets the bit, but is not written.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.assetId_ = value;
                this.bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            @Override
            public ByteString getAssetIdBytes() {
                Object ref = this.assetId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.assetId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAssetIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are refused before the field or its bit changes.
                checkByteStringIsUtf8(value);

                this.assetId_ = value;
                this.bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            @Override
            public String getBuyQueue() {
                Object ref = this.buyQueue_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.buyQueue_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setBuyQueue(
                    String value) {
                // Same null rule as setAssetId; the value is stored as given, with no trimming or
                // checks.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.buyQueue_ = value;
                this.bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            @Override
            public ByteString getBuyQueueBytes() {
                Object ref = this.buyQueue_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.buyQueue_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setBuyQueueBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setAssetIdBytes.
                checkByteStringIsUtf8(value);

                this.buyQueue_ = value;
                this.bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            @Override
            public String getSellQueue() {
                Object ref = this.sellQueue_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.sellQueue_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setSellQueue(
                    String value) {
                // Same null rule as the other string setters.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.sellQueue_ = value;
                this.bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            @Override
            public ByteString getSellQueueBytes() {
                Object ref = this.sellQueue_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.sellQueue_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSellQueueBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setAssetIdBytes.
                checkByteStringIsUtf8(value);

                this.sellQueue_ = value;
                this.bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }
    }

    /**
     * Read-only view of a list of Broker, implemented by both Brokers and Brokers.Builder.
     */
    public interface BrokersOrBuilder extends MessageOrBuilder {

        List<Broker> getBrokersList();

        Broker getBrokers(int index);

        int getBrokersCount();

        List<? extends BrokerOrBuilder> getBrokersOrBuilderList();

        BrokerOrBuilder getBrokersOrBuilder(
                int index);
    }

    /**
     * Immutable message holding an ordered list of Broker under field 1; its Builder uses the same
     * two-mode, copy-on-write list handling as Tickers.Builder.
     */
    public static final class Brokers extends GeneratedMessageV3 implements BrokersOrBuilder {
        public static final int BROKERS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final Brokers DEFAULT_INSTANCE = new Brokers();
        private static final com.google.protobuf.Parser<Brokers> PARSER = new com.google.protobuf.AbstractParser<Brokers>() {
            @Override
            public Brokers parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Either the shared empty list or the list handed over by the builder; returned to callers
         * without copying.
         */
        private List<Broker> brokers_;

        private Brokers(GeneratedMessageV3.Builder<?> builder) {
            // brokers_ is assigned by buildPartialRepeatedFields straight after construction.
            super(builder);
        }

        private Brokers() {
            this.brokers_ = Collections.emptyList();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return TickerContents.internal_static_Brokers_descriptor;
        }

        public static Brokers getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Brokers> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Brokers prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Brokers parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Brokers) PARSER.parseFrom(data);
        }

        public static Brokers parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Brokers) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Brokers parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return (Brokers) PARSER.parseFrom(data);
        }

        public static Brokers parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Brokers) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Brokers parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Brokers) PARSER.parseFrom(data);
        }

        public static Brokers parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Brokers) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Brokers parseFrom(InputStream input) throws IOException {
            return (Brokers) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Brokers parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Brokers) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static Brokers parseDelimitedFrom(InputStream input) throws IOException {
            return (Brokers) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Brokers parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Brokers) GeneratedMessageV3.parseDelimitedWithIOException(
                    PARSER, input, extensionRegistry);
        }

        public static Brokers parseFrom(
                CodedInputStream input)
                throws IOException {
            return (Brokers) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Brokers parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Brokers) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Brokers();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return TickerContents.internal_static_Brokers_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Brokers.class, Builder.class);
        }

        @Override
        public List<Broker> getBrokersList() {
            // Returns the stored list itself; in plain-list mode it was wrapped as unmodifiable
            // when built.
            return this.brokers_;
        }

        @Override
        public List<? extends BrokerOrBuilder>
        getBrokersOrBuilderList() {
            return this.brokers_;
        }

        @Override
        public int getBrokersCount() {
            return this.brokers_.size();
        }

        @Override
        public Broker getBrokers(int index) {
            return this.brokers_.get(index);
        }

        @Override
        public BrokerOrBuilder getBrokersOrBuilder(
                int index) {
            return this.brokers_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Elements are not checked, because no message here has required fields.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each broker becomes its own field 1 record in list order; a default Broker still
            // writes a 2-byte empty record.
            for (int i = 0; i < this.brokers_.size(); i++) {
                output.writeMessage(1, this.brokers_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each element costs its own size plus a tag byte and a length prefix; the length
            // prefix grows past one byte once an element exceeds 127 bytes.
            for (int i = 0; i < this.brokers_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, this.brokers_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(
                Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Brokers)) {
                return super.equals(obj);
            }
            Brokers other = (Brokers) obj;

            // Order-sensitive comparison of the two lists, then of the unknown fields.
            if (!getBrokersList()
                    .equals(other.getBrokersList())) return false;
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // The list's field number and hash are mixed in only when the list is non-empty.
            if (getBrokersCount() > 0) {
                hash = (37 * hash) + BROKERS_FIELD_NUMBER;
                hash = (53 * hash) + getBrokersList().hashCode();
            }
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Brokers getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Brokers> getParserForType() {
            return PARSER;
        }

        /**
         * Builder for Brokers: a plain List in brokers_, or a RepeatedFieldBuilderV3 in
         * brokersBuilder_ once nested builders are requested, never both at once.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BrokersOrBuilder {
            /**
             * Bit 0x1 marks brokers_ as an ArrayList this builder owns; when clear, the list may
             * be shared and must be copied before any change.
             */
            private int bitField0_;
            private List<Broker> brokers_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<
                    Broker, Broker.Builder, BrokerOrBuilder> brokersBuilder_;

            private Builder(
                    BuilderParent parent) {
                super(parent);
            }

            private Builder() {
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return TickerContents.internal_static_Brokers_descriptor;
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return TickerContents.internal_static_Brokers_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Brokers.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                // In nested-builder mode the field builder is emptied and brokers_ stays null.
                if (this.brokersBuilder_ == null) {
                    this.brokers_ = Collections.emptyList();
                } else {
                    this.brokers_ = null;
                    this.brokersBuilder_.clear();
                }
                this.bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public Brokers getDefaultInstanceForType() {
                return Brokers.getDefaultInstance();
            }

            @Override
            public Brokers build() {
                Brokers result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Brokers buildPartial() {
                Brokers result = new Brokers(this);
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(Brokers result) {
                if (this.brokersBuilder_ == null) {
                    // A list this builder owns is frozen before handover and the bit cleared, so
                    // the built Brokers can never see later edits.
                    if ((bitField0_ & 0x00000001) != 0) {
                        this.brokers_ = Collections.unmodifiableList(this.brokers_);
                        this.bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.brokers_ = this.brokers_;
                } else {
                    result.brokers_ = this.brokersBuilder_.build();
                }
            }

            /**
             * Nothing to copy: the list is the only field, and it is transferred separately.
             */
            private void buildPartial0(Brokers result) {
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Brokers) {
                    return mergeFrom((Brokers) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Brokers other) {
                if (other == Brokers.getDefaultInstance()) {
                    return this;
                }
                if (this.brokersBuilder_ == null) {
                    if (!other.brokers_.isEmpty()) {
                        // An empty list here simply takes other's list by reference, with
                        // ownership cleared for copy-on-write.
                        if (this.brokers_.isEmpty()) {
                            this.brokers_ = other.brokers_;
                            this.bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureBrokersIsMutable();
                            this.brokers_.addAll(other.brokers_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.brokers_.isEmpty()) {
                        // An empty field builder is disposed and replaced by other's list; it is
                        // recreated only when alwaysUseFieldBuilders is set.
                        if (this.brokersBuilder_.isEmpty()) {
                            this.brokersBuilder_.dispose();
                            this.brokersBuilder_ = null;
                            this.brokers_ = other.brokers_;
                            this.bitField0_ = (bitField0_ & ~0x00000001);
                            this.brokersBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getBrokersFieldBuilder() : null;
                        } else {
                            // Otherwise other's brokers are appended after the existing elements.
                            this.brokersBuilder_.addAllMessages(other.brokers_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Each tag-10 record is parsed as a nested Broker and appended; a
                                // malformed nested record aborts the whole parse.
                                Broker m =
                                        input.readMessage(
                                                Broker.parser(),
                                                extensionRegistry);
                                if (this.brokersBuilder_ == null) {
                                    ensureBrokersIsMutable();
                                    this.brokers_.add(m);
                                } else {
                                    this.brokersBuilder_.addMessage(m);
                                }
                                break;
                            } // case 10
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            private void ensureBrokersIsMutable() {
                // The first change after the list was shared or frozen copies it into a private
                // ArrayList.
                if ((this.bitField0_ & 0x00000001) == 0) {
                    this.brokers_ = new ArrayList<Broker>(this.brokers_);
                    this.bitField0_ |= 0x00000001;
                }
            }

            @Override
            public List<Broker> getBrokersList() {
                // A read-only view of the current plain list, or the field builder's message list
                // in nested-builder mode.
                if (this.brokersBuilder_ == null) {
                    return Collections.unmodifiableList(this.brokers_);
                } else {
                    return this.brokersBuilder_.getMessageList();
                }
            }

            @Override
            public int getBrokersCount() {
                if (this.brokersBuilder_ == null) {
                    return this.brokers_.size();
                } else {
                    return this.brokersBuilder_.getCount();
                }
            }

            @Override
            public Broker getBrokers(int index) {
                if (this.brokersBuilder_ == null) {
                    return this.brokers_.get(index);
                } else {
                    return this.brokersBuilder_.getMessage(index);
                }
            }

            public Builder setBrokers(
                    int index, Broker value) {
                if (this.brokersBuilder_ == null) {
                    // Null is refused in plain-list mode before the list is copied.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBrokersIsMutable();
                    this.brokers_.set(index, value);
                    onChanged();
                } else {
                    this.brokersBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setBrokers(
                    int index, Broker.Builder builderForValue) {
                // The given builder is built at once, so later changes to it do not reach this
                // list.
                if (this.brokersBuilder_ == null) {
                    ensureBrokersIsMutable();
                    this.brokers_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.brokersBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addBrokers(Broker value) {
                if (this.brokersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBrokersIsMutable();
                    this.brokers_.add(value);
                    onChanged();
                } else {
                    this.brokersBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addBrokers(
                    int index, Broker value) {
                if (this.brokersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBrokersIsMutable();
                    this.brokers_.add(index, value);
                    onChanged();
                } else {
                    this.brokersBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addBrokers(
                    Broker.Builder builderForValue) {
                // The value is snapshotted through build() before it is appended.
                if (this.brokersBuilder_ == null) {
                    ensureBrokersIsMutable();
                    this.brokers_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.brokersBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addBrokers(
                    int index, Broker.Builder builderForValue) {
                if (this.brokersBuilder_ == null) {
                    ensureBrokersIsMutable();
                    this.brokers_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.brokersBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllBrokers(
                    Iterable<? extends Broker> values) {
                // In plain-list mode, null elements are rejected by the library's addAll helper.
                if (this.brokersBuilder_ == null) {
                    ensureBrokersIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, this.brokers_);
                    onChanged();
                } else {
                    this.brokersBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearBrokers() {
                // Returns to the shared empty list; the next add makes a fresh private copy.
                if (this.brokersBuilder_ == null) {
                    this.brokers_ = Collections.emptyList();
                    this.bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    this.brokersBuilder_.clear();
                }
                return this;
            }

            public Builder removeBrokers(int index) {
                if (this.brokersBuilder_ == null) {
                    // The list is made private first so that a list shared with a built Brokers is
                    // not changed.
                    ensureBrokersIsMutable();
                    this.brokers_.remove(index);
                    onChanged();
                } else {
                    this.brokersBuilder_.remove(index);
                }
                return this;
            }

            public Broker.Builder getBrokersBuilder(
                    int index) {
                // Switches this builder into nested-builder mode; changes made through the
                // returned builder are picked up at the next build.
                return getBrokersFieldBuilder().getBuilder(index);
            }

            @Override
            public BrokerOrBuilder getBrokersOrBuilder(
                    int index) {
                if (this.brokersBuilder_ == null) {
                    return this.brokers_.get(index);
                } else {
                    return this.brokersBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends BrokerOrBuilder>
            getBrokersOrBuilderList() {
                if (this.brokersBuilder_ != null) {
                    return this.brokersBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(this.brokers_);
                }
            }

            public Broker.Builder addBrokersBuilder() {
                // Appends a default Broker and returns the builder for that new element.
                return getBrokersFieldBuilder().addBuilder(
                        Broker.getDefaultInstance());
            }

            public Broker.Builder addBrokersBuilder(
                    int index) {
                return getBrokersFieldBuilder().addBuilder(
                        index, Broker.getDefaultInstance());
            }

            public List<Broker.Builder>
            getBrokersBuilderList() {
                return getBrokersFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    Broker, Broker.Builder, BrokerOrBuilder>
            getBrokersFieldBuilder() {
                if (this.brokersBuilder_ == null) {
                    // Hands the current list and its ownership flag to the field builder, then
                    // nulls brokers_ so only the field builder holds the elements.
                    this.brokersBuilder_ = new RepeatedFieldBuilderV3<>(this.brokers_, (this.bitField0_ & 0x00000001) != 0, getParentForChildren(), isClean());
                    this.brokers_ = null;
                }
                return this.brokersBuilder_;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }
    }

    /**
     * Descriptor and accessor table for each message type, assigned once in the static block.
     */
    private static final Descriptors.Descriptor
            internal_static_Ticker_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_Ticker_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_Tickers_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_Tickers_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_Broker_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_Broker_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_Brokers_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_Brokers_fieldAccessorTable;
    /**
     * Not final because it is assigned inside the static block, but it is not reassigned after
     * that.
     */
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized description of the four message types, their fields and field numbers, stored
        // as an escaped string; the tags, field numbers and accessor names in this class must stay
        // consistent with it.
        String[] descriptorData = {"\n\024TickerContents.proto\"g\n\006Ticker\022\017\n\007assetId\030\001 \001(\t\022\021\n\ttradeTime\030\002 \001(\005\022\r\n\005price" +
                "\030\003 \001(\t\022\020\n\010quantity\030\004 \001(\003\022\014\n\004type\030\005 \001(\t\022\n\n\002up\030\006 \001(\005\"#\n\007Tickers\022\030\n\007tick" +
                "ers\030\001 \003(\0132\007.Ticker\">\n\006Broker\022\017\n\007assetId\030\001 \001(\t\022\020\n\010b" +
                "uyQueue\030\002 \001(\t\022\021\n\tsellQueue\030\003 \001(\t\"#\n\007Brok" +
                "ers\022\030\n\007brokers\030\001 \003(\0132\007.BrokerB2\n com.yfy" +
                "y.zero.mktquot.push.protoB\016TickerContent" +
                "sb\006proto3"};
        // Parses the bytes into a FileDescriptor; the empty array means the description depends on
        // no other descriptor files.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
        internal_static_Ticker_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_Ticker_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_Ticker_descriptor,
                new String[]{"AssetId", "TradeTime", "Price", "Quantity", "Type", "Up",});
        internal_static_Tickers_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_Tickers_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_Tickers_descriptor,
                new String[]{"Tickers",});
        internal_static_Broker_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_Broker_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_Broker_descriptor,
                new String[]{"AssetId", "BuyQueue", "SellQueue",});
        internal_static_Brokers_descriptor =
                getDescriptor().getMessageTypes().get(3);
        internal_static_Brokers_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_Brokers_descriptor,
                new String[]{"Brokers",});
    }
}
