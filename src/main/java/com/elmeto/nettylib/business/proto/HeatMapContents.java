/*
 * Defines three protobuf messages and their builders: a request with two text fields and two int32
 * fields, a record of four text fields, and a container holding one text field plus an ordered
 * list of those records. Values are set on each class's nested Builder, which marks assigned
 * fields in a bit mask and copies them into a new message in buildPartial. Bytes come in through
 * one PARSER per class, which feeds tags to Builder.mergeFrom. They go out through writeTo, which
 * skips empty strings and zeros and appends any unknown fields. Every getDescriptor and accessor
 * table reads static fields that the block at the end of the outer class fills, so that block has
 * to run before any reflective access.
 */
package com.elmeto.nettylib.business.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups the three message classes, their read-only interfaces and the shared descriptor state.
 * The first read of one of the static descriptor fields at the bottom runs the static block that
 * fills them.
 */
public final class HeatMapContents {
    /**
     * Never instantiated; every member is static or a nested type.
     */
    private HeatMapContents() {
    }

    /**
     * Adds nothing: no extension is declared among these types, so the registry passed in is left
     * unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Casts to the lite registry type and forwards, so both overloads do the same thing, which is
     * nothing.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    /**
     * Request message with field numbers 1 to 4: rankType and dateType as strings, sortField and
     * sortDir as int32. Unset fields keep the empty-string or zero default, and those defaults are
     * never written to the wire, so a receiver cannot tell an explicit zero from an omitted field.
     */
    public static final class HotHeatRequest
            extends GeneratedMessageV3 implements HotHeatRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used only by Builder.buildPartial. super(builder) takes over the builder's unknown
         * fields, and buildPartial0 then copies the assigned values into the new object.
         */
        private HotHeatRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Default state: both strings empty, both ints zero. DEFAULT_INSTANCE and newInstance
         * start from this state.
         */
        private HotHeatRequest() {
            rankType_ = "";
            dateType_ = "";
        }

        /**
         * Returns a fresh default-state message that is a distinct object from DEFAULT_INSTANCE;
         * the parameter is not read.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new HotHeatRequest();
        }

        /**
         * Holds fields whose tags Builder.mergeFrom did not recognise. writeTo appends them after
         * the known fields, so unrecognised data survives a read-then-write round trip.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Static descriptor for this type, taken from the outer class, so calling it forces the
         * outer static block to have run.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return HeatMapContents.internal_static_HotHeatRequest_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the four property names from the outer static
         * block to this class and its Builder on first use. Reflective calls such as
         * Builder.setField then resolve to the typed methods.
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return HeatMapContents.internal_static_HotHeatRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            HotHeatRequest.class, HotHeatRequest.Builder.class);
        }

        /**
         * Field number 1. hashCode also mixes it in, so the same text in a different field gives a
         * different hash.
         */
        public static final int RANKTYPE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString. Parsing stores a String, while
         * setRankTypeBytes on a builder passes a ByteString through. It is volatile so that a form
         * cached by one thread's getter call is seen whole by other threads.
         */
        private volatile Object rankType_ = "";

        /**
         * The first call on a ByteString-backed field decodes it and replaces the field with the
         * String, so later calls skip decoding. The bytes were already checked as UTF-8 when they
         * entered through parsing or setRankTypeBytes.
         */
        public String getRankType() {
            Object ref = rankType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                rankType_ = s;
                return s;
            }
        }

        /**
         * Works the opposite way to getRankType: it encodes a String once and caches the
         * ByteString. The field can flip between the two forms depending on which getter ran last,
         * but both forms always hold the same text.
         */
        public ByteString getRankTypeBytes() {
            Object ref = rankType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                rankType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SORTFIELD_FIELD_NUMBER = 2;
        /**
         * int32 field 2. Zero is both the default and the value of an absent field.
         */
        private int sortField_ = 0;

        public int getSortField() {
            return sortField_;
        }

        public static final int SORTDIR_FIELD_NUMBER = 3;
        /**
         * int32 field 3, with the same zero-means-absent rule as sortField_.
         */
        private int sortDir_ = 0;

        public int getSortDir() {
            return sortDir_;
        }

        public static final int DATETYPE_FIELD_NUMBER = 4;
        /**
         * Field 4. It uses the same String-or-ByteString storage and caching as rankType_.
         */
        private volatile Object dateType_ = "";

        /**
         * Same decode-once caching as getRankType, applied to dateType_.
         */
        public String getDateType() {
            Object ref = dateType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                dateType_ = s;
                return s;
            }
        }

        /**
         * Same encode-once caching as getRankTypeBytes.
         */
        public ByteString getDateTypeBytes() {
            Object ref = dateType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                dateType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * -1 means not yet computed, 1 means true and 0 means false. No field here is required, so
         * the check only ever records 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Always returns true: the only assignment stores 1, so the 0 branch is never taken for
         * this type.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the fields in ascending number order, skipping empty strings and zero ints, then
         * appends unknown fields. The skip conditions must match getSerializedSize, or a length
         * prefix computed for this message would be wrong. Example: rankType "ab", sortField 0,
         * sortDir 2 and dateType empty write tag 10, length 2, the two characters, then tag 24 and
         * the value 2, 6 bytes in all.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // isStringEmpty accepts either storage form, so the check does not force a conversion.
            if (!GeneratedMessageV3.isStringEmpty(rankType_)) {
                GeneratedMessageV3.writeString(output, 1, rankType_);
            }
            // Zero is the default, so it is left out; a receiver reads back 0 either way.
            if (sortField_ != 0) {
                output.writeInt32(2, sortField_);
            }
            if (sortDir_ != 0) {
                output.writeInt32(3, sortDir_);
            }
            if (!GeneratedMessageV3.isStringEmpty(dateType_)) {
                GeneratedMessageV3.writeString(output, 4, dateType_);
            }
            // Unknown fields always come last, after the known ones, whatever their field numbers.
            getUnknownFields().writeTo(output);
        }

        /**
         * The result is cached in memoizedSize, which is valid because a built message never
         * changes its values. computeInt32Size counts the tag plus the varint. A negative int32 is
         * sign-extended to 10 bytes, so sortDir -1 costs 1 + 10 = 11 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            // memoizedSize stays -1 until the first full computation below.
            if (size != -1) return size;

            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(rankType_)) {
                size += GeneratedMessageV3.computeStringSize(1, rankType_);
            }
            if (sortField_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, sortField_);
            }
            if (sortDir_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, sortDir_);
            }
            if (!GeneratedMessageV3.isStringEmpty(dateType_)) {
                size += GeneratedMessageV3.computeStringSize(4, dateType_);
            }
            // Unknown fields add their own encoded length, matching what writeTo appends.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares values through the getters, so a String-backed copy and a ByteString-backed
         * copy of the same text are equal. Unknown fields must match as well.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any object that is not a HotHeatRequest goes to the superclass comparison.
            if (!(obj instanceof HotHeatRequest)) {
                return super.equals(obj);
            }
            HotHeatRequest other = (HotHeatRequest) obj;

            if (!getRankType()
                    .equals(other.getRankType())) return false;
            if (getSortField()
                    != other.getSortField()) return false;
            if (getSortDir()
                    != other.getSortDir()) return false;
            if (!getDateType()
                    .equals(other.getDateType())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        /**
         * The result is cached in memoizedHashCode, where 0 means not computed; a hash that really
         * is 0 is recomputed on each call but stays correct. Each field adds its number and then
         * its value with fixed multipliers, so messages that are equal under equals get equal
         * hashes.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in the descriptor hash makes messages of different types with equal values
            // hash apart.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RANKTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getRankType().hashCode();
            hash = (37 * hash) + SORTFIELD_FIELD_NUMBER;
            hash = (53 * hash) + getSortField();
            hash = (37 * hash) + SORTDIR_FIELD_NUMBER;
            hash = (53 * hash) + getSortDir();
            hash = (37 * hash) + DATETYPE_FIELD_NUMBER;
            hash = (53 * hash) + getDateType().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload runs PARSER. PARSER merges the bytes through Builder.mergeFrom
         * and checks isInitialized, which always passes here. Malformed input throws
         * InvalidProtocolBufferException.
         */
        public static HotHeatRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotHeatRequest parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HotHeatRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotHeatRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message; trailing bytes are taken as more fields, not
         * ignored.
         */
        public static HotHeatRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotHeatRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * parseWithIOException rethrows a stream failure as its original IOException instead of a
         * protocol error. The stream is read to its end as one message.
         */
        public static HotHeatRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static HotHeatRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream.
         */
        public static HotHeatRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static HotHeatRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from the current position until readTag returns 0, at the end of the input or at
         * the stream's current limit.
         */
        public static HotHeatRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static HotHeatRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * An instance method that gives the same empty builder as the static newBuilder.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance; toBuilder returns a plain Builder without merging
         * anything for it.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's non-default values and unknown fields into a fresh builder
         * through mergeFrom(HotHeatRequest).
         */
        public static Builder newBuilder(HotHeatRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The DEFAULT_INSTANCE check skips a merge that would copy nothing. Any other instance is
         * merged, which copies only non-empty strings, non-zero ints and unknown fields.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Returns a builder whose changes notify the given parent; it is used when this message is
         * edited inside an enclosing builder.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of the message. It holds its own copies of the four values plus
         * bitField0_, a mask of the fields assigned since construction or clear: 0x1 rankType, 0x2
         * sortField, 0x4 sortDir, 0x8 dateType. Its fields are plain rather than volatile.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements HotHeatRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return HeatMapContents.internal_static_HotHeatRequest_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HeatMapContents.internal_static_HotHeatRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                HotHeatRequest.class, HotHeatRequest.Builder.class);
            }

            /**
             * Builder without a parent; its changes notify no one.
             */
            private Builder() {

            }

            /**
             * onChanged on this builder marks the given parent dirty, so an enclosing builder
             * knows to rebuild.
             */
            private Builder(
                    BuilderParent parent) {
                super(parent);

            }

            /**
             * Resets every value to its default and zeroes the mask, so a following buildPartial
             * copies nothing.
             */
            @Override
            public Builder clear() {
                // The superclass clear also drops the unknown fields.
                super.clear();
                bitField0_ = 0;
                rankType_ = "";

                sortField_ = 0;

                sortDir_ = 0;

                dateType_ = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return HeatMapContents.internal_static_HotHeatRequest_descriptor;
            }

            public HotHeatRequest getDefaultInstanceForType() {
                return HotHeatRequest.getDefaultInstance();
            }

            /**
             * Checks isInitialized after buildPartial. That check always passes for this type, so
             * build never throws here and gives the same result as buildPartial.
             */
            public HotHeatRequest build() {
                HotHeatRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the message, which takes the unknown fields in its constructor, and copies
             * values only when some bit is set. onBuilt then lets the next change notify the
             * parent again.
             */
            public HotHeatRequest buildPartial() {
                HotHeatRequest result = new HotHeatRequest(this);
                // A zero mask means nothing was assigned, so the message keeps its constructor
                // defaults and the copy step is skipped.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Copies only the fields whose bit is set; unset fields keep the message constructor's
             * defaults. Example: after setSortDir(3) alone the mask is 0x4, so only sortDir_ is
             * copied and rankType_ stays empty. A field set back to 0 still has its bit and is
             * copied as 0, which gives the same result.
             */
            private void buildPartial0(HotHeatRequest result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.rankType_ = rankType_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.sortField_ = sortField_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.sortDir_ = sortDir_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.dateType_ = dateType_;
                }
            }

            /**
             * The superclass clone copies the values, the mask and the unknown fields into a new
             * independent builder.
             */
            public Builder clone() {
                return super.clone();
            }

            /**
             * The reflective setters and clearers resolve through the accessor table to the typed
             * setX and clearX methods, so the mask stays in step with them.
             */
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed path for the same type. Any other Message goes through the reflective
             * merge in the superclass, which matches fields by descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof HotHeatRequest) {
                    return mergeFrom((HotHeatRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overlays the other message's non-default values. A non-empty string or non-zero int
             * replaces this builder's value and sets its bit; empty or zero values leave this
             * builder alone. Example: the builder has sortField 5, and other has sortField 0 and
             * sortDir 2, giving sortField 5 and sortDir 2.
             */
            public Builder mergeFrom(HotHeatRequest other) {
                // Identity check: the default instance has nothing to copy, so the method returns
                // before touching the mask.
                if (other == HotHeatRequest.getDefaultInstance()) return this;
                if (!other.getRankType().isEmpty()) {
                    // Copies the raw field rather than the getter result, so a cached ByteString
                    // is taken over without being encoded again.
                    rankType_ = other.rankType_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                // Goes through setSortField so the bit and the change notice are handled the same
                // way as a direct call.
                if (other.getSortField() != 0) {
                    setSortField(other.getSortField());
                }
                if (other.getSortDir() != 0) {
                    setSortDir(other.getSortDir());
                }
                if (!other.getDateType().isEmpty()) {
                    dateType_ = other.dateType_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                // Adds the other message's unknown fields to this builder's set instead of
                // replacing it.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * No field is required, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tag and value pairs until tag 0 or an end-group tag. Each tag packs field
             * number × 8 plus wire type: 10 is field 1 length-delimited, 16 is field 2 varint, 24
             * is field 3 varint, 34 is field 4 length-delimited. A field number seen again
             * overwrites the earlier value. A known number arriving with another wire type falls
             * to default and is kept as unknown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Rejects null at once; the parseFrom overloads without a registry pass an empty
                // registry.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of the input or of the current length
                        // limit, which ends the loop through case 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException, so a string field never holds
                                // bytes that cannot be decoded.
                                rankType_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 16: {
                                // readInt32 reads a varint; a negative value arrives as 10 bytes
                                // and is cut to 32 bits.
                                sortField_ = input.readInt32();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 16
                            case 24: {
                                sortDir_ = input.readInt32();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 24
                            case 34: {
                                dateType_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            default: {
                                // parseUnknownField stores the field in the builder's unknown set.
                                // It returns false only for an end-group tag, which ends this
                                // message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException turns a protocol error that wraps a stream IOException
                    // back into that IOException. Pure format errors are rethrown as they are.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even on failure, so a parent builder learns about the fields already
                    // merged before the error.
                    onChanged();
                } // finally
                return this;
            }

            private int bitField0_;

            /**
             * The builder's copy of rankType, again either a String or a ByteString. Unlike the
             * message field it is not volatile.
             */
            private Object rankType_ = "";

            /**
             * Same decode-once caching as the message getter, with the branches swapped; the
             * builder field keeps the String afterwards.
             */
            public String getRankType() {
                Object ref = rankType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    rankType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the ByteString in the builder field.
             */
            public ByteString getRankTypeBytes() {
                Object ref = rankType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    rankType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null. An empty string is accepted and still sets the bit, but writeTo later
             * leaves it out as a default.
             */
            public Builder setRankType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rankType_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Takes the default from the default instance, which is the empty string, and drops
             * the bit, so buildPartial leaves the message's own default in place.
             */
            public Builder clearRankType() {
                rankType_ = getDefaultInstance().getRankType();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * checkByteStringIsUtf8 rejects bytes that do not decode as UTF-8 before they are
             * stored, giving the same guarantee the parser gives.
             */
            public Builder setRankTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                rankType_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * The builder's copy of sortField; buildPartial0 copies it only while bit 0x2 is set.
             */
            private int sortField_;

            public int getSortField() {
                return sortField_;
            }

            /**
             * Any int is accepted, including 0, which sets the bit but is never written out.
             */
            public Builder setSortField(int value) {

                sortField_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * Resets the value to 0 and clears bit 0x2, so buildPartial leaves the message
             * default.
             */
            public Builder clearSortField() {
                bitField0_ = (bitField0_ & ~0x00000002);
                sortField_ = 0;
                onChanged();
                return this;
            }

            /**
             * The builder's copy of sortDir, tracked by bit 0x4.
             */
            private int sortDir_;

            public int getSortDir() {
                return sortDir_;
            }

            /**
             * Same rules as setSortField, for bit 0x4.
             */
            public Builder setSortDir(int value) {

                sortDir_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * Resets the value to 0 and clears bit 0x4.
             */
            public Builder clearSortDir() {
                bitField0_ = (bitField0_ & ~0x00000004);
                sortDir_ = 0;
                onChanged();
                return this;
            }

            /**
             * The builder's copy of dateType, with the same dual storage as rankType_ and tracked
             * by bit 0x8.
             */
            private Object dateType_ = "";

            /**
             * Decodes a ByteString once and caches the String in the builder.
             */
            public String getDateType() {
                Object ref = dateType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    dateType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a String once and caches the ByteString in the builder.
             */
            public ByteString getDateTypeBytes() {
                Object ref = dateType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    dateType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; an empty string still sets bit 0x8.
             */
            public Builder setDateType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                dateType_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * Restores the empty default and clears bit 0x8.
             */
            public Builder clearDateType() {
                dateType_ = getDefaultInstance().getDateType();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * Checks the bytes for UTF-8 before storing them, as setRankTypeBytes does.
             */
            public Builder setDateTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                dateType_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * Replaces the whole unknown-field set. The override narrows the return type to this
             * Builder for chaining.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Merges into the existing unknown-field set instead of replacing it;
             * mergeFrom(HotHeatRequest) relies on this to keep the unknown fields from both sides.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty message. toBuilder and mergeFrom compare against it by identity and
         * getDefaultInstance returns it, so it must stay in its default state.
         */
        private static final HotHeatRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new HotHeatRequest();
        }

        public static HotHeatRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The single parser behind every parseFrom overload. It always builds with buildPartial.
         * On any failure it attaches the fields read so far as the unfinished message, so callers
         * can inspect partial data through the exception.
         */
        private static final Parser<HotHeatRequest>
                PARSER = new AbstractParser<HotHeatRequest>() {
            @Override
            public HotHeatRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // A fresh builder for each call, so concurrent parses share no mutable state.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // A format error keeps its type and gains the partial message.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // Converted to the same exception type so that every failure leaves here as
                    // InvalidProtocolBufferException.
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // A stream IOException is wrapped; parseWithIOException in the outer methods
                    // unwraps it again for the stream overloads.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial skips the required-field check; AbstractParser's parseFrom applies
                // that check after this method returns.
                return builder.buildPartial();
            }
        };

        /**
         * Gives other code the same PARSER, for example to read this type embedded in another
         * stream.
         */
        public static Parser<HotHeatRequest> parser() {
            return PARSER;
        }

        /**
         * Returns the shared PARSER through the instance path, so code that holds only the message
         * can parse more of the same type.
         */
        @Override
        public Parser<HotHeatRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Returns the shared default instance through the instance path.
         */
        public HotHeatRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view implemented by both HotHeatRequest and its Builder, so code can read the four
     * values from either without building.
     */
    public interface HotHeatRequestOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string rankType = 1;</code>
         *
         * @return The rankType.
         */
        String getRankType();

        /**
         * <code>string rankType = 1;</code>
         *
         * @return The bytes for rankType.
         */
        ByteString
        getRankTypeBytes();

        /**
         * <code>int32 sortField = 2;</code>
         *
         * @return The sortField.
         */
        int getSortField();

        /**
         * <code>int32 sortDir = 3;</code>
         *
         * @return The sortDir.
         */
        int getSortDir();

        /**
         * <code>string dateType = 4;</code>
         *
         * @return The dateType.
         */
        String getDateType();

        /**
         * <code>string dateType = 4;</code>
         *
         * @return The bytes for dateType.
         */
        ByteString
        getDateTypeBytes();
    }

    /**
     * Record of four string fields numbered 1 to 4; HotHeat carries these records as its repeated
     * field 2. It follows the same lazy String-or-ByteString storage and default-skipping write
     * rules as HotHeatRequest.
     */
    public static final class HotHeatInfo
            extends GeneratedMessageV3 implements HotHeatInfoOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used only by Builder.buildPartial; the superclass constructor takes over the builder's
         * unknown fields.
         */
        private HotHeatInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * All four strings start empty; this is the state of DEFAULT_INSTANCE.
         */
        private HotHeatInfo() {
            induCode_ = "";
            induName_ = "";
            induChgPct_ = "";
            induTotal_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            // Returns a new empty record that is distinct from DEFAULT_INSTANCE.
            return new HotHeatInfo();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Holds fields with unrecognised tags, which writeTo re-emits after the four known
            // ones.
            return unknownFields;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the four property names from the outer static block to this class and its
            // Builder on first use.
            return HeatMapContents.internal_static_HotHeatInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            HotHeatInfo.class, HotHeatInfo.Builder.class);
        }

        public static final int INDUCODE_FIELD_NUMBER = 1;
        /**
         * Field 1, stored as a String or a ByteString with the same caching as in HotHeatRequest;
         * it is volatile so that the cached form is seen whole across threads.
         */
        private volatile Object induCode_ = "";

        /**
         * Decodes once and keeps the String in the field for later calls.
         */
        public String getInduCode() {
            Object ref = induCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                induCode_ = s;
                return s;
            }
        }

        /**
         * Encodes once and keeps the ByteString, so writeTo can reuse the bytes.
         */
        public ByteString getInduCodeBytes() {
            Object ref = induCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                induCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int INDUNAME_FIELD_NUMBER = 2;
        /**
         * Field 2, with the same dual storage as induCode_.
         */
        private volatile Object induName_ = "";

        /**
         * Decode-once getter for field 2.
         */
        public String getInduName() {
            Object ref = induName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                induName_ = s;
                return s;
            }
        }

        /**
         * Encode-once getter for field 2.
         */
        public ByteString getInduNameBytes() {
            Object ref = induName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                induName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int INDUCHGPCT_FIELD_NUMBER = 3;
        /**
         * Field 3. It is stored as text like the others; the class neither parses nor checks its
         * content beyond UTF-8.
         */
        private volatile Object induChgPct_ = "";

        /**
         * Decode-once getter for field 3.
         */
        public String getInduChgPct() {
            Object ref = induChgPct_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                induChgPct_ = s;
                return s;
            }
        }

        /**
         * Encode-once getter for field 3.
         */
        public ByteString getInduChgPctBytes() {
            Object ref = induChgPct_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                induChgPct_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int INDUTOTAL_FIELD_NUMBER = 4;
        /**
         * Field 4. It is also text, and the class does no numeric handling on it.
         */
        private volatile Object induTotal_ = "";

        /**
         * Decode-once getter for field 4.
         */
        public String getInduTotal() {
            Object ref = induTotal_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                induTotal_ = s;
                return s;
            }
        }

        /**
         * Encode-once getter for field 4.
         */
        public ByteString getInduTotalBytes() {
            Object ref = induTotal_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                induTotal_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same -1 / 0 / 1 cache as in HotHeatRequest; only 1 is ever stored.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Always returns true: there are no required fields.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * All four fields are length-delimited strings, so their tags are 10, 18, 26 and 34; empty
         * strings are skipped. Example: with only induCode "A1" set the output is tag 10, length 2
         * and the two characters, 4 bytes in all.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(induCode_)) {
                GeneratedMessageV3.writeString(output, 1, induCode_);
            }
            if (!GeneratedMessageV3.isStringEmpty(induName_)) {
                GeneratedMessageV3.writeString(output, 2, induName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(induChgPct_)) {
                GeneratedMessageV3.writeString(output, 3, induChgPct_);
            }
            if (!GeneratedMessageV3.isStringEmpty(induTotal_)) {
                GeneratedMessageV3.writeString(output, 4, induTotal_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Each non-empty string costs one tag byte, a varint length and its UTF-8 bytes. A
         * 200-byte induName costs 1 + 2 + 200 = 203, because 200 needs a two-byte varint. The
         * result is cached in memoizedSize, which HotHeat's size computation reads for each
         * record.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(induCode_)) {
                size += GeneratedMessageV3.computeStringSize(1, induCode_);
            }
            if (!GeneratedMessageV3.isStringEmpty(induName_)) {
                size += GeneratedMessageV3.computeStringSize(2, induName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(induChgPct_)) {
                size += GeneratedMessageV3.computeStringSize(3, induChgPct_);
            }
            if (!GeneratedMessageV3.isStringEmpty(induTotal_)) {
                size += GeneratedMessageV3.computeStringSize(4, induTotal_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares all four strings through the getters and then the unknown fields, so the
         * storage form makes no difference.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any object that is not a HotHeatInfo goes to the superclass comparison.
            if (!(obj instanceof HotHeatInfo)) {
                return super.equals(obj);
            }
            HotHeatInfo other = (HotHeatInfo) obj;

            if (!getInduCode()
                    .equals(other.getInduCode())) return false;
            if (!getInduName()
                    .equals(other.getInduName())) return false;
            if (!getInduChgPct()
                    .equals(other.getInduChgPct())) return false;
            if (!getInduTotal()
                    .equals(other.getInduTotal())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        /**
         * Cached in memoizedHashCode (0 means not computed). Each string adds its field number and
         * its String hash, so equal records give equal hashes. HotHeat's list hash relies on this.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + INDUCODE_FIELD_NUMBER;
            hash = (53 * hash) + getInduCode().hashCode();
            hash = (37 * hash) + INDUNAME_FIELD_NUMBER;
            hash = (53 * hash) + getInduName().hashCode();
            hash = (37 * hash) + INDUCHGPCT_FIELD_NUMBER;
            hash = (53 * hash) + getInduChgPct().hashCode();
            hash = (37 * hash) + INDUTOTAL_FIELD_NUMBER;
            hash = (53 * hash) + getInduTotal().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload here runs PARSER, which fails with
         * InvalidProtocolBufferException on malformed input.
         */
        public static HotHeatInfo parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotHeatInfo parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HotHeatInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotHeatInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the whole array as one record.
         */
        public static HotHeatInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotHeatInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream is read to its end as one record; a stream failure surfaces as IOException.
         */
        public static HotHeatInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static HotHeatInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes, so records can follow each other
         * on one stream.
         */
        public static HotHeatInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static HotHeatInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads until readTag returns 0 at the end of the input or at the current limit.
         */
        public static HotHeatInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static HotHeatInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Gives the same empty builder as newBuilder.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance without merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's non-empty strings and unknown fields into a fresh builder.
         */
        public static Builder newBuilder(HotHeatInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Skips the merge for the default instance; any other record is merged field by field.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Returns a builder whose changes notify the given parent, which happens when HotHeat's
         * field builder edits a record in place.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Static descriptor for this type, read from the outer class's static state.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return HeatMapContents.internal_static_HotHeatInfo_descriptor;
        }

        /**
         * Mutable counterpart of HotHeatInfo. Mask bits 0x1, 0x2, 0x4 and 0x8 stand for induCode,
         * induName, induChgPct and induTotal, in field order.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements HotHeatInfoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return HeatMapContents.internal_static_HotHeatInfo_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HeatMapContents.internal_static_HotHeatInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                HotHeatInfo.class, HotHeatInfo.Builder.class);
            }

            /**
             * Builder without a parent.
             */
            private Builder() {

            }

            /**
             * Builder that marks its parent dirty on change.
             */
            private Builder(
                    BuilderParent parent) {
                super(parent);

            }

            /**
             * Resets all four strings to empty and zeroes the mask; the superclass clear also
             * drops the unknown fields.
             */
            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                induCode_ = "";

                induName_ = "";

                induChgPct_ = "";

                induTotal_ = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return HeatMapContents.internal_static_HotHeatInfo_descriptor;
            }

            public HotHeatInfo getDefaultInstanceForType() {
                return HotHeatInfo.getDefaultInstance();
            }

            /**
             * isInitialized always passes, so this gives the same result as buildPartial.
             */
            public HotHeatInfo build() {
                HotHeatInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies values only when some bit is set, then calls onBuilt so that the next change
             * notifies the parent again.
             */
            public HotHeatInfo buildPartial() {
                HotHeatInfo result = new HotHeatInfo(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Copies each string whose bit is set; unset ones stay at the empty default of the new
             * record.
             */
            private void buildPartial0(HotHeatInfo result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.induCode_ = induCode_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.induName_ = induName_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.induChgPct_ = induChgPct_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.induTotal_ = induTotal_;
                }
            }

            /**
             * Produces an independent builder with the same values, mask and unknown fields.
             */
            public Builder clone() {
                return super.clone();
            }

            /**
             * Reflective edits that end up in the typed setters and clearers through the accessor
             * table.
             */
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed path for HotHeatInfo; other messages use the superclass's
             * descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof HotHeatInfo) {
                    return mergeFrom((HotHeatInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A non-empty string in other replaces this builder's value and sets its bit; empty
             * ones never clear a value here. Each copied field calls onChanged on its own, and one
             * more call follows after the unknown fields are merged.
             */
            public Builder mergeFrom(HotHeatInfo other) {
                // Identity check: merging the default record changes nothing.
                if (other == HotHeatInfo.getDefaultInstance()) return this;
                if (!other.getInduCode().isEmpty()) {
                    // Takes over the raw field, so a cached ByteString is not encoded again.
                    induCode_ = other.induCode_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getInduName().isEmpty()) {
                    induName_ = other.induName_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getInduChgPct().isEmpty()) {
                    induChgPct_ = other.induChgPct_;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (!other.getInduTotal().isEmpty()) {
                    induTotal_ = other.induTotal_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                // Appends the other record's unknown fields to this builder's set.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * Always ready to build: no required fields.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2, length-delimited. A
             * string field sent with another wire type, such as tag 8, falls to default and is
             * kept as unknown, so the field stays empty. A repeated field number overwrites the
             * earlier value.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Rejects null at once; the overloads without a registry pass an empty registry
                // instead.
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
                                // Invalid UTF-8 ends the parse with
                                // InvalidProtocolBufferException.
                                induCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                induName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                induChgPct_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                induTotal_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            default: {
                                // Stores the unknown field; a false return means an end-group tag,
                                // which ends the record.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Turns a wrapped stream IOException back into the IOException itself.
                    throw e.unwrapIOException();
                } finally {
                    // Notifies the parent even when parsing stopped with an error.
                    onChanged();
                } // finally
                return this;
            }

            private int bitField0_;

            /**
             * The builder's copy of induCode, either a String or a ByteString, and not volatile.
             */
            private Object induCode_ = "";

            /**
             * Decodes once and caches the String in the builder.
             */
            public String getInduCode() {
                Object ref = induCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    induCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the ByteString in the builder.
             */
            public ByteString getInduCodeBytes() {
                Object ref = induCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    induCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; an empty string is accepted, sets bit 0x1 and is later left out by
             * writeTo.
             */
            public Builder setInduCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                induCode_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Restores the empty default and clears bit 0x1, so buildPartial leaves the record's
             * own default.
             */
            public Builder clearInduCode() {
                induCode_ = getDefaultInstance().getInduCode();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * Stores the bytes only after they pass the UTF-8 check.
             */
            public Builder setInduCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                induCode_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * The builder's copy of induName, tracked by bit 0x2.
             */
            private Object induName_ = "";

            /**
             * Decodes once and caches the String for field 2.
             */
            public String getInduName() {
                Object ref = induName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    induName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the ByteString for field 2.
             */
            public ByteString getInduNameBytes() {
                Object ref = induName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    induName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x2.
             */
            public Builder setInduName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                induName_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * Restores the empty default and clears bit 0x2.
             */
            public Builder clearInduName() {
                induName_ = getDefaultInstance().getInduName();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * UTF-8 checked bytes for field 2.
             */
            public Builder setInduNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                induName_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * The builder's copy of induChgPct, tracked by bit 0x4.
             */
            private Object induChgPct_ = "";

            /**
             * Decodes once and caches the String for field 3.
             */
            public String getInduChgPct() {
                Object ref = induChgPct_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    induChgPct_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the ByteString for field 3.
             */
            public ByteString getInduChgPctBytes() {
                Object ref = induChgPct_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    induChgPct_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x4; the text is stored as given, without checking its
             * format.
             */
            public Builder setInduChgPct(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                induChgPct_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * Restores the empty default and clears bit 0x4.
             */
            public Builder clearInduChgPct() {
                induChgPct_ = getDefaultInstance().getInduChgPct();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * UTF-8 checked bytes for field 3.
             */
            public Builder setInduChgPctBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                induChgPct_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * The builder's copy of induTotal, tracked by bit 0x8.
             */
            private Object induTotal_ = "";

            /**
             * Decodes once and caches the String for field 4.
             */
            public String getInduTotal() {
                Object ref = induTotal_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    induTotal_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the ByteString for field 4.
             */
            public ByteString getInduTotalBytes() {
                Object ref = induTotal_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    induTotal_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x8.
             */
            public Builder setInduTotal(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                induTotal_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * Restores the empty default and clears bit 0x8.
             */
            public Builder clearInduTotal() {
                induTotal_ = getDefaultInstance().getInduTotal();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * UTF-8 checked bytes for field 4.
             */
            public Builder setInduTotalBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                induTotal_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * Replaces the unknown-field set and returns this Builder type for chaining.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Merges into the existing unknown fields; mergeFrom(HotHeatInfo) uses it to keep both
             * sides' unknown fields.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty record, used by identity in toBuilder and mergeFrom; it must stay in its
         * default state.
         */
        private static final HotHeatInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new HotHeatInfo();
        }

        public static HotHeatInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The single parser for HotHeatInfo. HotHeat's mergeFrom also uses it for each nested
         * record, so a failure inside one record carries that record's partial fields.
         */
        private static final Parser<HotHeatInfo>
                PARSER = new AbstractParser<HotHeatInfo>() {
            @Override
            public HotHeatInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // A fresh builder for each parse, so parses share no mutable state.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Adds the partial record to the format error before rethrowing it.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Wraps a stream failure so that every error leaves as
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // Skips the required-field check, which AbstractParser applies afterwards and
                // which always passes here.
                return builder.buildPartial();
            }
        };

        /**
         * Reached from HotHeat.Builder.mergeFrom through readMessage.
         */
        public static Parser<HotHeatInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<HotHeatInfo> getParserForType() {
            return PARSER;
        }

        public HotHeatInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by HotHeatInfo and its Builder, which is also the element type of
     * HotHeat's getInduListOrBuilderList.
     */
    public interface HotHeatInfoOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string induCode = 1;</code>
         *
         * @return The induCode.
         */
        String getInduCode();

        /**
         * <code>string induCode = 1;</code>
         *
         * @return The bytes for induCode.
         */
        ByteString
        getInduCodeBytes();

        /**
         * <code>string induName = 2;</code>
         *
         * @return The induName.
         */
        String getInduName();

        /**
         * <code>string induName = 2;</code>
         *
         * @return The bytes for induName.
         */
        ByteString
        getInduNameBytes();

        /**
         * <code>string induChgPct = 3;</code>
         *
         * @return The induChgPct.
         */
        String getInduChgPct();

        /**
         * <code>string induChgPct = 3;</code>
         *
         * @return The bytes for induChgPct.
         */
        ByteString
        getInduChgPctBytes();

        /**
         * <code>string induTotal = 4;</code>
         *
         * @return The induTotal.
         */
        String getInduTotal();

        /**
         * <code>string induTotal = 4;</code>
         *
         * @return The bytes for induTotal.
         */
        ByteString
        getInduTotalBytes();
    }

    /**
     * Container message: string field 1 (total) and repeated field 2 holding HotHeatInfo records
     * in order. An empty list and an absent field look the same on the wire, in equals and in
     * hashCode.
     */
    public static final class HotHeat
            extends GeneratedMessageV3 implements HotHeatOrBuilder {
        private static final long serialVersionUID = 0L;

        private HotHeat(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * induList_ starts as the shared immutable empty list. A built message keeps whatever list
         * Builder.buildPartialRepeatedFields hands over.
         */
        private HotHeat() {
            total_ = "";
            induList_ = Collections.emptyList();
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            // Returns a new empty container that is distinct from DEFAULT_INSTANCE.
            return new HotHeat();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds "Total" and "InduList" to this class's accessors on first use.
            return HeatMapContents.internal_static_HotHeat_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            HotHeat.class, HotHeat.Builder.class);
        }

        public static final int TOTAL_FIELD_NUMBER = 1;
        /**
         * Field 1, stored as a String or a ByteString with decode-once and encode-once caching; it
         * is kept as text, and nothing here relates it to the list length.
         */
        private volatile Object total_ = "";

        /**
         * Decodes once and caches the String.
         */
        public String getTotal() {
            Object ref = total_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                total_ = s;
                return s;
            }
        }

        /**
         * Encodes once and caches the ByteString.
         */
        public ByteString getTotalBytes() {
            Object ref = total_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                total_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int INDULIST_FIELD_NUMBER = 2;
        /**
         * Returned directly by every list getter below, without copying.
         */
        private List<HotHeatInfo> induList_;

        /**
         * Returns the stored list itself; no copy is made.
         */
        public List<HotHeatInfo> getInduListList() {
            return induList_;
        }

        /**
         * The same list typed as the read-only interface, so callers can treat records and record
         * builders alike.
         */
        public List<? extends HotHeatInfoOrBuilder>
        getInduListOrBuilderList() {
            return induList_;
        }

        /**
         * Number of records, 0 for an absent field.
         */
        public int getInduListCount() {
            return induList_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to count-1, as List.get does.
         */
        public HotHeatInfo getInduList(int index) {
            return induList_.get(index);
        }

        public HotHeatInfoOrBuilder getInduListOrBuilder(
                int index) {
            return induList_.get(index);
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Always returns true: neither this type nor HotHeatInfo has required fields.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes total first, then one length-delimited field 2 per record in list order: tag 18,
         * a varint byte count, then the record's bytes. Empty records are still written as
         * zero-length fields, so the list size survives a round trip.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(total_)) {
                GeneratedMessageV3.writeString(output, 1, total_);
            }
            for (int i = 0; i < induList_.size(); i++) {
                output.writeMessage(2, induList_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * For each record computeMessageSize adds tag, length varint and the record's own cached
         * size. A 5-byte record costs 1 + 1 + 5 = 7 bytes, so total "9" (3 bytes) plus two such
         * records gives 17. The sum is cached in memoizedSize.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(total_)) {
                size += GeneratedMessageV3.computeStringSize(1, total_);
            }
            for (int i = 0; i < induList_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, induList_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Lists compare element by element using each record's equals, so order matters: [A, B]
         * differs from [B, A].
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HotHeat)) {
                return super.equals(obj);
            }
            HotHeat other = (HotHeat) obj;

            if (!getTotal()
                    .equals(other.getTotal())) return false;
            if (!getInduListList()
                    .equals(other.getInduListList())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        /**
         * The list adds to the hash only when it is non-empty, which matches equals treating an
         * empty list as the default. The list's hashCode combines the record hashes in order.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TOTAL_FIELD_NUMBER;
            hash = (53 * hash) + getTotal().hashCode();
            if (getInduListCount() > 0) {
                hash = (37 * hash) + INDULIST_FIELD_NUMBER;
                hash = (53 * hash) + getInduListList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload runs PARSER; a bad nested record fails the whole container.
         */
        public static HotHeat parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotHeat parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HotHeat parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotHeat parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the whole array as one container.
         */
        public static HotHeat parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotHeat parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one container; stream failures surface as IOException.
         */
        public static HotHeat parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static HotHeat parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes, so containers can follow each
         * other on one stream.
         */
        public static HotHeat parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static HotHeat parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads until readTag returns 0 at the end of the input or at the current limit.
         */
        public static HotHeat parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static HotHeat parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance without merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's total and appends its records to a fresh builder.
         */
        public static Builder newBuilder(HotHeat prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Skips the merge for the default instance; for any other, mergeFrom shares its list
         * instead of copying it, because the fresh builder's list is empty.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Returns a builder whose changes notify the given parent.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return HeatMapContents.internal_static_HotHeat_descriptor;
        }

        /**
         * Keeps the list in one of two modes. In list mode induListBuilder_ is null and induList_
         * holds the records; bit 0x2 means the builder owns a private ArrayList it may change, and
         * a clear bit means the list may be shared and must be copied first. Field-builder mode
         * starts with getInduListFieldBuilder: induListBuilder_ holds the records and induList_ is
         * null. Bit 0x1 marks total.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements HotHeatOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return HeatMapContents.internal_static_HotHeat_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HeatMapContents.internal_static_HotHeat_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                HotHeat.class, HotHeat.Builder.class);
            }

            /**
             * Builder without a parent, starting in list mode.
             */
            private Builder() {
            }

            /**
             * Builder that marks its parent dirty on change.
             */
            private Builder(
                    BuilderParent parent) {
                super(parent);
            }

            /**
             * Resets total and empties the list in whichever mode is active. In field-builder mode
             * the field builder object stays; only its contents are removed.
             */
            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                total_ = "";

                if (induListBuilder_ == null) {
                    induList_ = Collections.emptyList();
                } else {
                    induList_ = null;
                    induListBuilder_.clear();
                }
                // Clears ownership so that the next add copies the list first instead of changing
                // the immutable empty list, which would throw.
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return HeatMapContents.internal_static_HotHeat_descriptor;
            }

            public HotHeat getDefaultInstanceForType() {
                return HotHeat.getDefaultInstance();
            }

            /**
             * isInitialized always passes, so this gives the same result as buildPartial.
             */
            public HotHeat build() {
                HotHeat result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The list is handed over on every call, whatever the mask says, because a list taken
             * over by sharing leaves bit 0x2 clear. The scalar copy comes afterwards and looks
             * only at total's bit.
             */
            public HotHeat buildPartial() {
                HotHeat result = new HotHeat(this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * In list mode a privately owned list is wrapped unmodifiable and ownership is dropped
             * before the message gets it, so a later add on this builder copies instead of
             * changing the built message's list. Example: add A, build, add B: the first message
             * still holds [A] and the builder holds [A, B].
             */
            private void buildPartialRepeatedFields(
                    HotHeat result) {
                if (induListBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0)) {
                        induList_ = Collections.unmodifiableList(induList_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.induList_ = induList_;
                } else {
                    // In field-builder mode the field builder produces the list for the message.
                    result.induList_ = induListBuilder_.build();
                }
            }

            /**
             * total is the only scalar field. Bit 0x2 concerns list ownership, not an assigned
             * field, and was dealt with above.
             */
            private void buildPartial0(HotHeat result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.total_ = total_;
                }
            }

            /**
             * Produces an independent builder with the same values, mask and unknown fields.
             */
            public Builder clone() {
                return super.clone();
            }

            /**
             * Reflective edits that resolve through the accessor table to the typed methods,
             * including the list methods for InduList.
             */
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed path for HotHeat; other messages use the superclass's
             * descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof HotHeat) {
                    return mergeFrom((HotHeat) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies total when it is non-empty. The other message's records are appended after
             * this builder's records. Example: a builder holding [A, B] merged with other [C]
             * gives [A, B, C]. Unknown fields from both sides are kept.
             */
            public Builder mergeFrom(HotHeat other) {
                // Identity check: merging the default container changes nothing.
                if (other == HotHeat.getDefaultInstance()) return this;
                if (!other.getTotal().isEmpty()) {
                    total_ = other.total_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (induListBuilder_ == null) {
                    if (!other.induList_.isEmpty()) {
                        // An empty list here is replaced by the other's list by reference with
                        // ownership cleared, so ensureInduListIsMutable copies it before any
                        // change and the other message's list stays as it was.
                        if (induList_.isEmpty()) {
                            induList_ = other.induList_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            // A non-empty list must be private before the other's records are
                            // appended to it.
                            ensureInduListIsMutable();
                            induList_.addAll(other.induList_);
                        }
                        onChanged();
                    }
                } else {
                    // Field-builder mode: an empty field builder is disposed of and replaced by
                    // the other's list, going back to list mode unless alwaysUseFieldBuilders
                    // forces a new field builder that wraps that list.
                    if (!other.induList_.isEmpty()) {
                        if (induListBuilder_.isEmpty()) {
                            induListBuilder_.dispose();
                            induListBuilder_ = null;
                            induList_ = other.induList_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            induListBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getInduListFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends the other's records after its own.
                            induListBuilder_.addAllMessages(other.induList_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * Always ready to build: no required fields at any level.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 10 is total and tag 18 is one record. Each tag 18 appends one record, so records
             * arrive in wire order after any already in the builder. A repeated tag 10 overwrites
             * total.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Rejects null at once; the same registry is passed down to each nested record.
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
                                total_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                // readMessage reads the length prefix and parses that many bytes
                                // as a HotHeatInfo through its parser; a bad record aborts the
                                // whole parse.
                                HotHeatInfo m =
                                        input.readMessage(
                                                HotHeatInfo.parser(),
                                                extensionRegistry);
                                if (induListBuilder_ == null) {
                                    // The first append copies a shared or immutable list into a
                                    // private ArrayList.
                                    ensureInduListIsMutable();
                                    induList_.add(m);
                                } else {
                                    induListBuilder_.addMessage(m);
                                }
                                break;
                            } // case 18
                            default: {
                                // Stores the unknown field; a false return means an end-group tag,
                                // which ends the container.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Turns a wrapped stream IOException back into the IOException itself.
                    throw e.unwrapIOException();
                } finally {
                    // Notifies the parent even when parsing failed, since records already appended
                    // stay in the builder.
                    onChanged();
                } // finally
                return this;
            }

            private int bitField0_;

            /**
             * The builder's copy of total, either a String or a ByteString, and not volatile.
             */
            private Object total_ = "";

            /**
             * Decodes once and caches the String in the builder.
             */
            public String getTotal() {
                Object ref = total_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    total_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the ByteString in the builder.
             */
            public ByteString getTotalBytes() {
                Object ref = total_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    total_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; an empty string sets bit 0x1 but writeTo leaves it out.
             */
            public Builder setTotal(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                total_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Restores the empty default and clears bit 0x1.
             */
            public Builder clearTotal() {
                total_ = getDefaultInstance().getTotal();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * Stores the bytes only after they pass the UTF-8 check.
             */
            public Builder setTotalBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                total_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list with bit 0x2 clear, so the first add
             * copies it into a new ArrayList.
             */
            private List<HotHeatInfo> induList_ =
                    Collections.emptyList();

            /**
             * Copies the list into a new ArrayList when bit 0x2 is clear and then sets the bit, so
             * later calls reuse the copy. It runs before every in-place change in list mode.
             */
            private void ensureInduListIsMutable() {
                if (!((bitField0_ & 0x00000002) != 0)) {
                    induList_ = new ArrayList<HotHeatInfo>(induList_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Null until getInduListFieldBuilder runs; while it is set, every list method takes
             * its field-builder branch.
             */
            private RepeatedFieldBuilderV3<
                    HotHeatInfo, HotHeatInfo.Builder, HotHeatInfoOrBuilder> induListBuilder_;

            /**
             * In list mode the list is wrapped in an unmodifiable view, so callers cannot change
             * the builder through it.
             */
            public List<HotHeatInfo> getInduListList() {
                if (induListBuilder_ == null) {
                    return Collections.unmodifiableList(induList_);
                } else {
                    return induListBuilder_.getMessageList();
                }
            }

            /**
             * Counts in whichever mode is active.
             */
            public int getInduListCount() {
                if (induListBuilder_ == null) {
                    return induList_.size();
                } else {
                    return induListBuilder_.getCount();
                }
            }

            /**
             * Reads the stored record; an index outside the list throws IndexOutOfBoundsException.
             */
            public HotHeatInfo getInduList(int index) {
                if (induListBuilder_ == null) {
                    return induList_.get(index);
                } else {
                    return induListBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the record at index. List mode rejects null here; the field-builder branch
             * leaves that check to RepeatedFieldBuilderV3. In list mode an index outside the list
             * throws IndexOutOfBoundsException from ArrayList.set.
             */
            public Builder setInduList(
                    int index, HotHeatInfo value) {
                if (induListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInduListIsMutable();
                    induList_.set(index, value);
                    onChanged();
                } else {
                    induListBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * builderForValue is built at once, so later edits to it do not reach this list.
             */
            public Builder setInduList(
                    int index, HotHeatInfo.Builder builderForValue) {
                if (induListBuilder_ == null) {
                    ensureInduListIsMutable();
                    induList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    induListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end; list mode rejects null.
             */
            public Builder addInduList(HotHeatInfo value) {
                if (induListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInduListIsMutable();
                    induList_.add(value);
                    onChanged();
                } else {
                    induListBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts before the record now at index and shifts the later ones up; an index equal
             * to the count appends.
             */
            public Builder addInduList(
                    int index, HotHeatInfo value) {
                if (induListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInduListIsMutable();
                    induList_.add(index, value);
                    onChanged();
                } else {
                    induListBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Appends a record built from builderForValue at the time of the call.
             */
            public Builder addInduList(
                    HotHeatInfo.Builder builderForValue) {
                if (induListBuilder_ == null) {
                    ensureInduListIsMutable();
                    induList_.add(builderForValue.build());
                    onChanged();
                } else {
                    induListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Inserts a record built now from builderForValue at index.
             */
            public Builder addInduList(
                    int index, HotHeatInfo.Builder builderForValue) {
                if (induListBuilder_ == null) {
                    ensureInduListIsMutable();
                    induList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    induListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends the values in iteration order through AbstractMessageLite.Builder.addAll
             * after making the list private.
             */
            public Builder addAllInduList(
                    Iterable<? extends HotHeatInfo> values) {
                if (induListBuilder_ == null) {
                    ensureInduListIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, induList_);
                    onChanged();
                } else {
                    induListBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * List mode goes back to the shared empty list with ownership cleared; field-builder
             * mode empties the field builder and stays in that mode.
             */
            public Builder clearInduList() {
                if (induListBuilder_ == null) {
                    induList_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    induListBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes the record at index and shifts the later ones down by one.
             */
            public Builder removeInduList(int index) {
                if (induListBuilder_ == null) {
                    ensureInduListIsMutable();
                    induList_.remove(index);
                    onChanged();
                } else {
                    induListBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches to field-builder mode and returns an editable builder for the record at
             * index. Edits to it show in the next build of this container. The mode stays until a
             * merge into an empty field builder drops it.
             */
            public HotHeatInfo.Builder getInduListBuilder(
                    int index) {
                return getInduListFieldBuilder().getBuilder(index);
            }

            /**
             * Reads without switching modes: the stored record in list mode, or the record or its
             * live builder in field-builder mode.
             */
            public HotHeatInfoOrBuilder getInduListOrBuilder(
                    int index) {
                if (induListBuilder_ == null) {
                    return induList_.get(index);
                } else {
                    return induListBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * Checks the field-builder branch first, unlike the other list methods; both branches
             * return a view the caller cannot change.
             */
            public List<? extends HotHeatInfoOrBuilder>
            getInduListOrBuilderList() {
                if (induListBuilder_ != null) {
                    return induListBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(induList_);
                }
            }

            /**
             * Appends an empty record and returns its builder for editing in place; this switches
             * to field-builder mode.
             */
            public HotHeatInfo.Builder addInduListBuilder() {
                return getInduListFieldBuilder().addBuilder(
                        HotHeatInfo.getDefaultInstance());
            }

            /**
             * Inserts an empty record at index and returns its builder; this also switches to
             * field-builder mode.
             */
            public HotHeatInfo.Builder addInduListBuilder(
                    int index) {
                return getInduListFieldBuilder().addBuilder(
                        index, HotHeatInfo.getDefaultInstance());
            }

            /**
             * Gives a builder for every record, so it switches to field-builder mode as well.
             */
            public List<HotHeatInfo.Builder>
            getInduListBuilderList() {
                return getInduListFieldBuilder().getBuilderList();
            }

            /**
             * Creates the RepeatedFieldBuilderV3 on the first call from the current list. It
             * passes whether that list is privately owned (bit 0x2), so the field builder knows
             * whether it must copy before changing it, plus the parent for change notices and the
             * clean flag. induList_ is then set to null because the field builder now holds the
             * records.
             */
            private RepeatedFieldBuilderV3<
                    HotHeatInfo, HotHeatInfo.Builder, HotHeatInfoOrBuilder>
            getInduListFieldBuilder() {
                if (induListBuilder_ == null) {
                    induListBuilder_ = new RepeatedFieldBuilderV3<
                            HotHeatInfo, HotHeatInfo.Builder, HotHeatInfoOrBuilder>(
                            induList_,
                            ((bitField0_ & 0x00000002) != 0),
                            getParentForChildren(),
                            isClean());
                    induList_ = null;
                }
                return induListBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty container, used by identity in toBuilder and mergeFrom; it must stay in its
         * default state.
         */
        private static final HotHeat DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new HotHeat();
        }

        public static HotHeat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same failure handling as the other two parsers. The partial message attached to an error
         * can hold records that were read before the failure.
         */
        private static final Parser<HotHeat>
                PARSER = new AbstractParser<HotHeat>() {
            @Override
            public HotHeat parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // A fresh builder for each parse, starting in list mode.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // Skips the required-field check, which AbstractParser applies afterwards.
                return builder.buildPartial();
            }
        };

        /**
         * The parser for containers; records inside are parsed with HotHeatInfo.parser().
         */
        public static Parser<HotHeat> parser() {
            return PARSER;
        }

        @Override
        public Parser<HotHeat> getParserForType() {
            return PARSER;
        }

        public HotHeat getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by HotHeat and its Builder; the builder's list methods behave the same
     * in either mode.
     */
    public interface HotHeatOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string total = 1;</code>
         *
         * @return The total.
         */
        String getTotal();

        /**
         * <code>string total = 1;</code>
         *
         * @return The bytes for total.
         */
        ByteString
        getTotalBytes();

        /**
         * <code>repeated .HotHeatInfo induList = 2;</code>
         */
        List<HotHeatInfo>
        getInduListList();

        /**
         * <code>repeated .HotHeatInfo induList = 2;</code>
         */
        HotHeatInfo getInduList(int index);

        /**
         * <code>repeated .HotHeatInfo induList = 2;</code>
         */
        int getInduListCount();

        /**
         * <code>repeated .HotHeatInfo induList = 2;</code>
         */
        List<? extends HotHeatInfoOrBuilder>
        getInduListOrBuilderList();

        /**
         * <code>repeated .HotHeatInfo induList = 2;</code>
         */
        HotHeatInfoOrBuilder getInduListOrBuilder(
                int index);
    }

    /**
     * Filled once by the static block below and read by every getDescriptor and
     * internalGetFieldAccessorTable above.
     */
    private static final Descriptors.Descriptor
            internal_static_HotHeatRequest_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_HotHeatRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_HotHeatInfo_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_HotHeatInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_HotHeat_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_HotHeat_fieldAccessorTable;

    /**
     * File-level descriptor from which the three message descriptors are taken by position.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned only in the static block below.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor split across string literals. internalBuildGeneratedFileFrom
        // parses it, and getMessageTypes then lists the message types in the order they appear in
        // it.
        String[] descriptorData = {
                "\n\025HeatMapContents.proto\"X\n\016HotHeatReques" +
                        "t\022\020\n\010rankType\030\001 \001(\t\022\021\n\tsortField\030\002 \001(\005\022\017" +
                        "\n\007sortDir\030\003 \001(\005\022\020\n\010dateType\030\004 \001(\t\"X\n\013Hot" +
                        "HeatInfo\022\020\n\010induCode\030\001 \001(\t\022\020\n\010induName\030\002" +
                        " \001(\t\022\022\n\ninduChgPct\030\003 \001(\t\022\021\n\tinduTotal\030\004 " +
                        "\001(\t\"8\n\007HotHeat\022\r\n\005total\030\001 \001(\t\022\036\n\010induList" +
                        "\030\002 \003(\0132\014.HotHeatInfoB5\n\"com.elmeto.zero.mkt" +
                        "quot.push.protoB\017HeatMapContentsb\006proto3"
        };
        // The empty array means this descriptor depends on no other file.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
        // Indexes 0, 1 and 2 are positional: each accessor table below pairs its class with
        // whatever message sits at that position, so the order in descriptorData and these indexes
        // must agree.
        internal_static_HotHeatRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // ensureFieldAccessorsInitialized turns these property names into lookups of getX, setX
        // and clearX methods, in the same order as the fields in the descriptor. Renaming a typed
        // accessor without updating this array breaks reflective access.
        internal_static_HotHeatRequest_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_HotHeatRequest_descriptor,
                new String[]{"RankType", "SortField", "SortDir", "DateType",});
        internal_static_HotHeatInfo_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Four names for the four string fields of HotHeatInfo, in field-number order.
        internal_static_HotHeatInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_HotHeatInfo_descriptor,
                new String[]{"InduCode", "InduName", "InduChgPct", "InduTotal",});
        internal_static_HotHeat_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // Two names for HotHeat: "Total" for the string, and "InduList", from which the repeated
        // field's list accessors are found.
        internal_static_HotHeat_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_HotHeat_descriptor,
                new String[]{"Total", "InduList",});
    }

}
