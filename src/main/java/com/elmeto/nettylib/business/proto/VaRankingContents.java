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
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VaRankingContents {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_VaRankings_descriptor;
    private static final Descriptors.Descriptor internal_static_VaRanking_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_VaRankings_fieldAccessorTable;
    private static final GeneratedMessage.FieldAccessorTable internal_static_VaRanking_fieldAccessorTable;

    public interface VaRankingOrBuilder extends MessageOrBuilder {
        String getAssetId();

        ByteString getAssetIdBytes();

        String getColorType();

        ByteString getColorTypeBytes();

        String getIcon();

        ByteString getIconBytes();

        String getMktCode();

        ByteString getMktCodeBytes();

        String getPrice();

        ByteString getPriceBytes();

        String getRankValue();

        ByteString getRankValueBytes();

        String getSecStype();

        ByteString getSecStypeBytes();

        String getSecType();

        ByteString getSecTypeBytes();

        String getStkName();

        ByteString getStkNameBytes();

        String getStockCode();

        ByteString getStockCodeBytes();
    }

    public interface VaRankingsOrBuilder extends MessageOrBuilder {
        VaRanking getRankings(int i);

        int getRankingsCount();

        List<VaRanking> getRankingsList();

        VaRankingOrBuilder getRankingsOrBuilder(int i);

        List<? extends VaRankingOrBuilder> getRankingsOrBuilderList();
    }

    private VaRankingContents() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class VaRanking extends GeneratedMessage implements VaRankingOrBuilder {
        public static final int ASSETID_FIELD_NUMBER = 1;
        public static final int COLORTYPE_FIELD_NUMBER = 9;
        public static final int ICON_FIELD_NUMBER = 8;
        public static final int MKTCODE_FIELD_NUMBER = 7;
        public static final int PRICE_FIELD_NUMBER = 3;
        public static final int RANKVALUE_FIELD_NUMBER = 4;
        public static final int SECSTYPE_FIELD_NUMBER = 6;
        public static final int SECTYPE_FIELD_NUMBER = 5;
        public static final int STKNAME_FIELD_NUMBER = 2;
        public static final int STOCKCODE_FIELD_NUMBER = 10;
        private static final VaRanking DEFAULT_INSTANCE;
        private static final Parser<VaRanking> PARSER;
        private static final long serialVersionUID = 0;
        private volatile Object assetId_;
        private volatile Object colorType_;
        private volatile Object icon_;
        private byte memoizedIsInitialized;
        private volatile Object mktCode_;
        private volatile Object price_;
        private volatile Object rankValue_;
        private volatile Object secStype_;
        private volatile Object secType_;
        private volatile Object stkName_;
        private volatile Object stockCode_;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 5, "", VaRanking.class.getName());
            DEFAULT_INSTANCE = new VaRanking();
            PARSER = new AbstractParser<VaRanking>() {
                public VaRanking parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = VaRanking.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e2) {
                        throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e3) {
                        throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        public static VaRanking getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return VaRankingContents.internal_static_VaRanking_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(VaRanking prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static VaRanking parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static VaRanking parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static VaRanking parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VaRanking parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VaRanking parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VaRanking parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VaRanking parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static VaRanking parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static VaRanking parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static VaRanking parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static VaRanking parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VaRanking parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<VaRanking> parser() {
            return PARSER;
        }

        private VaRanking() {
            this.memoizedIsInitialized = -1;
            this.assetId_ = "";
            this.stkName_ = "";
            this.price_ = "";
            this.rankValue_ = "";
            this.secType_ = "";
            this.secStype_ = "";
            this.mktCode_ = "";
            this.icon_ = "";
            this.colorType_ = "";
            this.stockCode_ = "";
        }

        private VaRanking(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.assetId_ = "";
            this.stkName_ = "";
            this.price_ = "";
            this.rankValue_ = "";
            this.secType_ = "";
            this.secStype_ = "";
            this.mktCode_ = "";
            this.icon_ = "";
            this.colorType_ = "";
            this.stockCode_ = "";
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return VaRankingContents.internal_static_VaRanking_fieldAccessorTable.ensureFieldAccessorsInitialized(VaRanking.class, Builder.class);
        }

        public Parser<VaRanking> getParserForType() {
            return PARSER;
        }

        public String getAssetId() {
            Object ref = this.assetId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.assetId_ = s;
            return s;
        }

        public ByteString getAssetIdBytes() {
            Object ref = this.assetId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.assetId_ = b;
            return b;
        }

        public String getStkName() {
            Object ref = this.stkName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.stkName_ = s;
            return s;
        }

        public ByteString getStkNameBytes() {
            Object ref = this.stkName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.stkName_ = b;
            return b;
        }

        public String getPrice() {
            Object ref = this.price_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.price_ = s;
            return s;
        }

        public ByteString getPriceBytes() {
            Object ref = this.price_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.price_ = b;
            return b;
        }

        public String getRankValue() {
            Object ref = this.rankValue_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.rankValue_ = s;
            return s;
        }

        public ByteString getRankValueBytes() {
            Object ref = this.rankValue_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.rankValue_ = b;
            return b;
        }

        public String getSecType() {
            Object ref = this.secType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.secType_ = s;
            return s;
        }

        public ByteString getSecTypeBytes() {
            Object ref = this.secType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.secType_ = b;
            return b;
        }

        public String getSecStype() {
            Object ref = this.secStype_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.secStype_ = s;
            return s;
        }

        public ByteString getSecStypeBytes() {
            Object ref = this.secStype_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.secStype_ = b;
            return b;
        }

        public String getMktCode() {
            Object ref = this.mktCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.mktCode_ = s;
            return s;
        }

        public ByteString getMktCodeBytes() {
            Object ref = this.mktCode_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.mktCode_ = b;
            return b;
        }

        public String getIcon() {
            Object ref = this.icon_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.icon_ = s;
            return s;
        }

        public ByteString getIconBytes() {
            Object ref = this.icon_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.icon_ = b;
            return b;
        }

        public String getColorType() {
            Object ref = this.colorType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.colorType_ = s;
            return s;
        }

        public ByteString getColorTypeBytes() {
            Object ref = this.colorType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.colorType_ = b;
            return b;
        }

        public String getStockCode() {
            Object ref = this.stockCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.stockCode_ = s;
            return s;
        }

        public ByteString getStockCodeBytes() {
            Object ref = this.stockCode_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.stockCode_ = b;
            return b;
        }

        public final boolean isInitialized() {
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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessage.isStringEmpty(this.assetId_)) {
                GeneratedMessage.writeString(output, 1, this.assetId_);
            }
            if (!GeneratedMessage.isStringEmpty(this.stkName_)) {
                GeneratedMessage.writeString(output, 2, this.stkName_);
            }
            if (!GeneratedMessage.isStringEmpty(this.price_)) {
                GeneratedMessage.writeString(output, 3, this.price_);
            }
            if (!GeneratedMessage.isStringEmpty(this.rankValue_)) {
                GeneratedMessage.writeString(output, 4, this.rankValue_);
            }
            if (!GeneratedMessage.isStringEmpty(this.secType_)) {
                GeneratedMessage.writeString(output, 5, this.secType_);
            }
            if (!GeneratedMessage.isStringEmpty(this.secStype_)) {
                GeneratedMessage.writeString(output, 6, this.secStype_);
            }
            if (!GeneratedMessage.isStringEmpty(this.mktCode_)) {
                GeneratedMessage.writeString(output, 7, this.mktCode_);
            }
            if (!GeneratedMessage.isStringEmpty(this.icon_)) {
                GeneratedMessage.writeString(output, 8, this.icon_);
            }
            if (!GeneratedMessage.isStringEmpty(this.colorType_)) {
                GeneratedMessage.writeString(output, 9, this.colorType_);
            }
            if (!GeneratedMessage.isStringEmpty(this.stockCode_)) {
                GeneratedMessage.writeString(output, 10, this.stockCode_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!GeneratedMessage.isStringEmpty(this.assetId_)) {
                size2 = 0 + GeneratedMessage.computeStringSize(1, this.assetId_);
            }
            if (!GeneratedMessage.isStringEmpty(this.stkName_)) {
                size2 += GeneratedMessage.computeStringSize(2, this.stkName_);
            }
            if (!GeneratedMessage.isStringEmpty(this.price_)) {
                size2 += GeneratedMessage.computeStringSize(3, this.price_);
            }
            if (!GeneratedMessage.isStringEmpty(this.rankValue_)) {
                size2 += GeneratedMessage.computeStringSize(4, this.rankValue_);
            }
            if (!GeneratedMessage.isStringEmpty(this.secType_)) {
                size2 += GeneratedMessage.computeStringSize(5, this.secType_);
            }
            if (!GeneratedMessage.isStringEmpty(this.secStype_)) {
                size2 += GeneratedMessage.computeStringSize(6, this.secStype_);
            }
            if (!GeneratedMessage.isStringEmpty(this.mktCode_)) {
                size2 += GeneratedMessage.computeStringSize(7, this.mktCode_);
            }
            if (!GeneratedMessage.isStringEmpty(this.icon_)) {
                size2 += GeneratedMessage.computeStringSize(8, this.icon_);
            }
            if (!GeneratedMessage.isStringEmpty(this.colorType_)) {
                size2 += GeneratedMessage.computeStringSize(9, this.colorType_);
            }
            if (!GeneratedMessage.isStringEmpty(this.stockCode_)) {
                size2 += GeneratedMessage.computeStringSize(10, this.stockCode_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof VaRanking)) {
                return super.equals(obj);
            }
            VaRanking other = (VaRanking) obj;
            if (!getAssetId().equals(other.getAssetId()) || !getStkName().equals(other.getStkName()) || !getPrice().equals(other.getPrice()) || !getRankValue().equals(other.getRankValue()) || !getSecType().equals(other.getSecType()) || !getSecStype().equals(other.getSecStype()) || !getMktCode().equals(other.getMktCode()) || !getIcon().equals(other.getIcon()) || !getColorType().equals(other.getColorType()) || !getStockCode().equals(other.getStockCode()) || !getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((779 + getDescriptor().hashCode()) * 37) + 1;
            int hash2 = (((((((((((((((((((((((((((((((((((((((hash * 53) + getAssetId().hashCode()) * 37) + 2) * 53) + getStkName().hashCode()) * 37) + 3) * 53) + getPrice().hashCode()) * 37) + 4) * 53) + getRankValue().hashCode()) * 37) + 5) * 53) + getSecType().hashCode()) * 37) + 6) * 53) + getSecStype().hashCode()) * 37) + 7) * 53) + getMktCode().hashCode()) * 37) + 8) * 53) + getIcon().hashCode()) * 37) + 9) * 53) + getColorType().hashCode()) * 37) + 10) * 53) + getStockCode().hashCode()) * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public VaRanking getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements VaRankingOrBuilder {
            private int bitField0_;
            private Object assetId_;
            private Object colorType_;
            private Object icon_;
            private Object mktCode_;
            private Object price_;
            private Object rankValue_;
            private Object secStype_;
            private Object secType_;
            private Object stkName_;
            private Object stockCode_;

            public static final Descriptors.Descriptor getDescriptor() {
                return VaRankingContents.internal_static_VaRanking_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return VaRankingContents.internal_static_VaRanking_fieldAccessorTable.ensureFieldAccessorsInitialized(VaRanking.class, Builder.class);
            }

            private Builder() {
                this.assetId_ = "";
                this.stkName_ = "";
                this.price_ = "";
                this.rankValue_ = "";
                this.secType_ = "";
                this.secStype_ = "";
                this.mktCode_ = "";
                this.icon_ = "";
                this.colorType_ = "";
                this.stockCode_ = "";
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                this.assetId_ = "";
                this.stkName_ = "";
                this.price_ = "";
                this.rankValue_ = "";
                this.secType_ = "";
                this.secStype_ = "";
                this.mktCode_ = "";
                this.icon_ = "";
                this.colorType_ = "";
                this.stockCode_ = "";
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.assetId_ = "";
                this.stkName_ = "";
                this.price_ = "";
                this.rankValue_ = "";
                this.secType_ = "";
                this.secStype_ = "";
                this.mktCode_ = "";
                this.icon_ = "";
                this.colorType_ = "";
                this.stockCode_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return VaRankingContents.internal_static_VaRanking_descriptor;
            }

            public VaRanking getDefaultInstanceForType() {
                return VaRanking.getDefaultInstance();
            }

            public VaRanking build() {
                VaRanking result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public VaRanking buildPartial() {
                VaRanking result = new VaRanking(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            // Copies every field whose presence bit is set into the built message.
            private void buildPartial0(VaRanking result) {
                int fromBitField0 = this.bitField0_;
                if ((fromBitField0 & 1) != 0) {
                    result.assetId_ = this.assetId_;
                }
                if ((fromBitField0 & 2) != 0) {
                    result.stkName_ = this.stkName_;
                }
                if ((fromBitField0 & 4) != 0) {
                    result.price_ = this.price_;
                }
                if ((fromBitField0 & 8) != 0) {
                    result.rankValue_ = this.rankValue_;
                }
                if ((fromBitField0 & 16) != 0) {
                    result.secType_ = this.secType_;
                }
                if ((fromBitField0 & 32) != 0) {
                    result.secStype_ = this.secStype_;
                }
                if ((fromBitField0 & 64) != 0) {
                    result.mktCode_ = this.mktCode_;
                }
                if ((fromBitField0 & 128) != 0) {
                    result.icon_ = this.icon_;
                }
                if ((fromBitField0 & 256) != 0) {
                    result.colorType_ = this.colorType_;
                }
                if ((fromBitField0 & 512) != 0) {
                    result.stockCode_ = this.stockCode_;
                }
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof VaRanking) {
                    return mergeFrom((VaRanking) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(VaRanking other) {
                if (other == VaRanking.getDefaultInstance()) {
                    return this;
                }
                if (!other.getAssetId().isEmpty()) {
                    this.assetId_ = other.assetId_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!other.getStkName().isEmpty()) {
                    this.stkName_ = other.stkName_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (!other.getPrice().isEmpty()) {
                    this.price_ = other.price_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (!other.getRankValue().isEmpty()) {
                    this.rankValue_ = other.rankValue_;
                    this.bitField0_ |= 8;
                    onChanged();
                }
                if (!other.getSecType().isEmpty()) {
                    this.secType_ = other.secType_;
                    this.bitField0_ |= 16;
                    onChanged();
                }
                if (!other.getSecStype().isEmpty()) {
                    this.secStype_ = other.secStype_;
                    this.bitField0_ |= 32;
                    onChanged();
                }
                if (!other.getMktCode().isEmpty()) {
                    this.mktCode_ = other.mktCode_;
                    this.bitField0_ |= 64;
                    onChanged();
                }
                if (!other.getIcon().isEmpty()) {
                    this.icon_ = other.icon_;
                    this.bitField0_ |= 128;
                    onChanged();
                }
                if (!other.getColorType().isEmpty()) {
                    this.colorType_ = other.colorType_;
                    this.bitField0_ |= 256;
                    onChanged();
                }
                if (!other.getStockCode().isEmpty()) {
                    this.stockCode_ = other.stockCode_;
                    this.bitField0_ |= 512;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            case 10:
                                this.assetId_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 1;
                                break;
                            case 18:
                                this.stkName_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                                break;
                            case 26:
                                this.price_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 4;
                                break;
                            case 34:
                                this.rankValue_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 8;
                                break;
                            case 42:
                                this.secType_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 16;
                                break;
                            case 50:
                                this.secStype_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 32;
                                break;
                            case 58:
                                this.mktCode_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 64;
                                break;
                            case 66:
                                this.icon_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 128;
                                break;
                            case 74:
                                this.colorType_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 256;
                                break;
                            case 82:
                                this.stockCode_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 512;
                                break;
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            public String getAssetId() {
                Object ref = this.assetId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.assetId_ = s;
                return s;
            }

            public ByteString getAssetIdBytes() {
                Object ref = this.assetId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.assetId_ = b;
                return b;
            }

            public Builder setAssetId(String value) {
                if (value != null) {
                    this.assetId_ = value;
                    this.bitField0_ |= 1;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAssetId() {
                this.assetId_ = VaRanking.getDefaultInstance().getAssetId();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder setAssetIdBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.assetId_ = value;
                    this.bitField0_ |= 1;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getStkName() {
                Object ref = this.stkName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.stkName_ = s;
                return s;
            }

            public ByteString getStkNameBytes() {
                Object ref = this.stkName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.stkName_ = b;
                return b;
            }

            public Builder setStkName(String value) {
                if (value != null) {
                    this.stkName_ = value;
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearStkName() {
                this.stkName_ = VaRanking.getDefaultInstance().getStkName();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder setStkNameBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.stkName_ = value;
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getPrice() {
                Object ref = this.price_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.price_ = s;
                return s;
            }

            public ByteString getPriceBytes() {
                Object ref = this.price_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.price_ = b;
                return b;
            }

            public Builder setPrice(String value) {
                if (value != null) {
                    this.price_ = value;
                    this.bitField0_ |= 4;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPrice() {
                this.price_ = VaRanking.getDefaultInstance().getPrice();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public Builder setPriceBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.price_ = value;
                    this.bitField0_ |= 4;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getRankValue() {
                Object ref = this.rankValue_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.rankValue_ = s;
                return s;
            }

            public ByteString getRankValueBytes() {
                Object ref = this.rankValue_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.rankValue_ = b;
                return b;
            }

            public Builder setRankValue(String value) {
                if (value != null) {
                    this.rankValue_ = value;
                    this.bitField0_ |= 8;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRankValue() {
                this.rankValue_ = VaRanking.getDefaultInstance().getRankValue();
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            public Builder setRankValueBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.rankValue_ = value;
                    this.bitField0_ |= 8;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getSecType() {
                Object ref = this.secType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.secType_ = s;
                return s;
            }

            public ByteString getSecTypeBytes() {
                Object ref = this.secType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.secType_ = b;
                return b;
            }

            public Builder setSecType(String value) {
                if (value != null) {
                    this.secType_ = value;
                    this.bitField0_ |= 16;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSecType() {
                this.secType_ = VaRanking.getDefaultInstance().getSecType();
                this.bitField0_ &= -17;
                onChanged();
                return this;
            }

            public Builder setSecTypeBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.secType_ = value;
                    this.bitField0_ |= 16;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getSecStype() {
                Object ref = this.secStype_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.secStype_ = s;
                return s;
            }

            public ByteString getSecStypeBytes() {
                Object ref = this.secStype_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.secStype_ = b;
                return b;
            }

            public Builder setSecStype(String value) {
                if (value != null) {
                    this.secStype_ = value;
                    this.bitField0_ |= 32;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSecStype() {
                this.secStype_ = VaRanking.getDefaultInstance().getSecStype();
                this.bitField0_ &= -33;
                onChanged();
                return this;
            }

            public Builder setSecStypeBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.secStype_ = value;
                    this.bitField0_ |= 32;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getMktCode() {
                Object ref = this.mktCode_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.mktCode_ = s;
                return s;
            }

            public ByteString getMktCodeBytes() {
                Object ref = this.mktCode_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.mktCode_ = b;
                return b;
            }

            public Builder setMktCode(String value) {
                if (value != null) {
                    this.mktCode_ = value;
                    this.bitField0_ |= 64;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearMktCode() {
                this.mktCode_ = VaRanking.getDefaultInstance().getMktCode();
                this.bitField0_ &= -65;
                onChanged();
                return this;
            }

            public Builder setMktCodeBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.mktCode_ = value;
                    this.bitField0_ |= 64;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getIcon() {
                Object ref = this.icon_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.icon_ = s;
                return s;
            }

            public ByteString getIconBytes() {
                Object ref = this.icon_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.icon_ = b;
                return b;
            }

            public Builder setIcon(String value) {
                if (value != null) {
                    this.icon_ = value;
                    this.bitField0_ |= 128;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearIcon() {
                this.icon_ = VaRanking.getDefaultInstance().getIcon();
                this.bitField0_ &= -129;
                onChanged();
                return this;
            }

            public Builder setIconBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.icon_ = value;
                    this.bitField0_ |= 128;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getColorType() {
                Object ref = this.colorType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.colorType_ = s;
                return s;
            }

            public ByteString getColorTypeBytes() {
                Object ref = this.colorType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.colorType_ = b;
                return b;
            }

            public Builder setColorType(String value) {
                if (value != null) {
                    this.colorType_ = value;
                    this.bitField0_ |= 256;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearColorType() {
                this.colorType_ = VaRanking.getDefaultInstance().getColorType();
                this.bitField0_ &= -257;
                onChanged();
                return this;
            }

            public Builder setColorTypeBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.colorType_ = value;
                    this.bitField0_ |= 256;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getStockCode() {
                Object ref = this.stockCode_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.stockCode_ = s;
                return s;
            }

            public ByteString getStockCodeBytes() {
                Object ref = this.stockCode_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.stockCode_ = b;
                return b;
            }

            public Builder setStockCode(String value) {
                if (value != null) {
                    this.stockCode_ = value;
                    this.bitField0_ |= 512;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearStockCode() {
                this.stockCode_ = VaRanking.getDefaultInstance().getStockCode();
                this.bitField0_ &= -513;
                onChanged();
                return this;
            }

            public Builder setStockCodeBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.stockCode_ = value;
                    this.bitField0_ |= 512;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }

    public static final class VaRankings extends GeneratedMessage implements VaRankingsOrBuilder {
        public static final int RANKINGS_FIELD_NUMBER = 1;
        private static final VaRankings DEFAULT_INSTANCE;
        private static final Parser<VaRankings> PARSER;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private List<VaRanking> rankings_;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 5, "", VaRankings.class.getName());
            DEFAULT_INSTANCE = new VaRankings();
            PARSER = new AbstractParser<VaRankings>() {
                public VaRankings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = VaRankings.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e2) {
                        throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e3) {
                        throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        public static VaRankings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return VaRankingContents.internal_static_VaRankings_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(VaRankings prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static VaRankings parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static VaRankings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static VaRankings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VaRankings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VaRankings parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VaRankings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VaRankings parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static VaRankings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static VaRankings parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static VaRankings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static VaRankings parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VaRankings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<VaRankings> parser() {
            return PARSER;
        }

        private VaRankings() {
            this.memoizedIsInitialized = -1;
            this.rankings_ = Collections.emptyList();
        }

        private VaRankings(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return VaRankingContents.internal_static_VaRankings_fieldAccessorTable.ensureFieldAccessorsInitialized(VaRankings.class, Builder.class);
        }

        public Parser<VaRankings> getParserForType() {
            return PARSER;
        }

        public List<VaRanking> getRankingsList() {
            return this.rankings_;
        }

        public List<? extends VaRankingOrBuilder> getRankingsOrBuilderList() {
            return this.rankings_;
        }

        public int getRankingsCount() {
            return this.rankings_.size();
        }

        public VaRanking getRankings(int index) {
            return this.rankings_.get(index);
        }

        public VaRankingOrBuilder getRankingsOrBuilder(int index) {
            return this.rankings_.get(index);
        }

        public final boolean isInitialized() {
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

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.rankings_.size(); i++) {
                output.writeMessage(1, this.rankings_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.rankings_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.rankings_.get(i));
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof VaRankings)) {
                return super.equals(obj);
            }
            VaRankings other = (VaRankings) obj;
            if (!getRankingsList().equals(other.getRankingsList()) || !getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (getRankingsCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getRankingsList().hashCode();
            }
            int hash2 = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public VaRankings getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements VaRankingsOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<VaRanking, VaRanking.Builder, VaRankingOrBuilder> rankingsBuilder_;
            private List<VaRanking> rankings_;

            public static final Descriptors.Descriptor getDescriptor() {
                return VaRankingContents.internal_static_VaRankings_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return VaRankingContents.internal_static_VaRankings_fieldAccessorTable.ensureFieldAccessorsInitialized(VaRankings.class, Builder.class);
            }

            private Builder() {
                this.rankings_ = Collections.emptyList();
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                this.rankings_ = Collections.emptyList();
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                if (this.rankingsBuilder_ == null) {
                    this.rankings_ = Collections.emptyList();
                } else {
                    this.rankings_ = null;
                    this.rankingsBuilder_.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return VaRankingContents.internal_static_VaRankings_descriptor;
            }

            public VaRankings getDefaultInstanceForType() {
                return VaRankings.getDefaultInstance();
            }

            public VaRankings build() {
                VaRankings result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public VaRankings buildPartial() {
                VaRankings result = new VaRankings(this);
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(VaRankings result) {
                if (this.rankingsBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.rankings_ = Collections.unmodifiableList(this.rankings_);
                        this.bitField0_ &= -2;
                    }
                    result.rankings_ = this.rankings_;
                } else {
                    result.rankings_ = this.rankingsBuilder_.build();
                }
            }

            // The message has no singular fields to copy.
            private void buildPartial0(VaRankings result) {
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof VaRankings) {
                    return mergeFrom((VaRankings) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(VaRankings other) {
                if (other == VaRankings.getDefaultInstance()) {
                    return this;
                }
                if (this.rankingsBuilder_ == null) {
                    if (!other.rankings_.isEmpty()) {
                        if (this.rankings_.isEmpty()) {
                            this.rankings_ = other.rankings_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureRankingsIsMutable();
                            this.rankings_.addAll(other.rankings_);
                        }
                        onChanged();
                    }
                } else if (!other.rankings_.isEmpty()) {
                    if (this.rankingsBuilder_.isEmpty()) {
                        this.rankingsBuilder_.dispose();
                        this.rankingsBuilder_ = null;
                        this.rankings_ = other.rankings_;
                        this.bitField0_ &= -2;
                        this.rankingsBuilder_ = VaRankings.alwaysUseFieldBuilders ? getRankingsFieldBuilder() : null;
                    } else {
                        this.rankingsBuilder_.addAllMessages(other.rankings_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            case 10:
                                VaRanking message = input.readMessage(VaRanking.parser(), extensionRegistry);
                                if (this.rankingsBuilder_ == null) {
                                    ensureRankingsIsMutable();
                                    this.rankings_.add(message);
                                } else {
                                    this.rankingsBuilder_.addMessage(message);
                                }
                                break;
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            private void ensureRankingsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.rankings_ = new ArrayList<>(this.rankings_);
                    this.bitField0_ |= 1;
                }
            }

            public List<VaRanking> getRankingsList() {
                if (this.rankingsBuilder_ == null) {
                    return Collections.unmodifiableList(this.rankings_);
                }
                return this.rankingsBuilder_.getMessageList();
            }

            public int getRankingsCount() {
                if (this.rankingsBuilder_ == null) {
                    return this.rankings_.size();
                }
                return this.rankingsBuilder_.getCount();
            }

            public VaRanking getRankings(int index) {
                if (this.rankingsBuilder_ == null) {
                    return this.rankings_.get(index);
                }
                return this.rankingsBuilder_.getMessage(index);
            }

            public Builder setRankings(int index, VaRanking value) {
                if (this.rankingsBuilder_ != null) {
                    this.rankingsBuilder_.setMessage(index, value);
                } else if (value != null) {
                    ensureRankingsIsMutable();
                    this.rankings_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setRankings(int index, VaRanking.Builder builderForValue) {
                if (this.rankingsBuilder_ == null) {
                    ensureRankingsIsMutable();
                    this.rankings_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.rankingsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addRankings(VaRanking value) {
                if (this.rankingsBuilder_ != null) {
                    this.rankingsBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureRankingsIsMutable();
                    this.rankings_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addRankings(int index, VaRanking value) {
                if (this.rankingsBuilder_ != null) {
                    this.rankingsBuilder_.addMessage(index, value);
                } else if (value != null) {
                    ensureRankingsIsMutable();
                    this.rankings_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addRankings(VaRanking.Builder builderForValue) {
                if (this.rankingsBuilder_ == null) {
                    ensureRankingsIsMutable();
                    this.rankings_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.rankingsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRankings(int index, VaRanking.Builder builderForValue) {
                if (this.rankingsBuilder_ == null) {
                    ensureRankingsIsMutable();
                    this.rankings_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.rankingsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllRankings(Iterable<? extends VaRanking> values) {
                if (this.rankingsBuilder_ == null) {
                    ensureRankingsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.rankings_);
                    onChanged();
                } else {
                    this.rankingsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearRankings() {
                if (this.rankingsBuilder_ == null) {
                    this.rankings_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.rankingsBuilder_.clear();
                }
                return this;
            }

            public Builder removeRankings(int index) {
                if (this.rankingsBuilder_ == null) {
                    ensureRankingsIsMutable();
                    this.rankings_.remove(index);
                    onChanged();
                } else {
                    this.rankingsBuilder_.remove(index);
                }
                return this;
            }

            public VaRanking.Builder getRankingsBuilder(int index) {
                return getRankingsFieldBuilder().getBuilder(index);
            }

            public VaRankingOrBuilder getRankingsOrBuilder(int index) {
                if (this.rankingsBuilder_ == null) {
                    return this.rankings_.get(index);
                }
                return this.rankingsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends VaRankingOrBuilder> getRankingsOrBuilderList() {
                if (this.rankingsBuilder_ != null) {
                    return this.rankingsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.rankings_);
            }

            public VaRanking.Builder addRankingsBuilder() {
                return getRankingsFieldBuilder().addBuilder(VaRanking.getDefaultInstance());
            }

            public VaRanking.Builder addRankingsBuilder(int index) {
                return getRankingsFieldBuilder().addBuilder(index, VaRanking.getDefaultInstance());
            }

            public List<VaRanking.Builder> getRankingsBuilderList() {
                return getRankingsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<VaRanking, VaRanking.Builder, VaRankingOrBuilder> getRankingsFieldBuilder() {
                if (this.rankingsBuilder_ == null) {
                    this.rankingsBuilder_ = new RepeatedFieldBuilder<>(this.rankings_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.rankings_ = null;
                }
                return this.rankingsBuilder_;
            }
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 5, "", VaRankingContents.class.getName());
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0017VaRankingContents.proto\"\u00b7\u0001\n\tVaRanking\u0012\u000f\n\u0007assetId\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007stkName\u0018\u0002 \u0001(\t\u0012\r\n\u0005price\u0018\u0003 \u0001(\t\u0012\u0011\n\trankValue\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007secType\u0018\u0005 \u0001(\t\u0012\u0010\n\bsecStype\u0018\u0006 \u0001(\t\u0012\u000f\n\u0007mktCode\u0018\u0007 \u0001(\t\u0012\f\n\u0004icon\u0018\b \u0001(\t\u0012\u0011\n\tcolorType\u0018\t \u0001(\t\u0012\u0011\n\tstockCode\u0018\n \u0001(\t\"*\n\nVaRankings\u0012\u001c\n\brankings\u0018\u0001 \u0003(\u000b2\n.VaRankingB5\n com.yfyy.zero.mktquot.push.protoB\u0011VaRankingContentsb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        internal_static_VaRanking_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_VaRanking_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_VaRanking_descriptor, new String[]{"AssetId", "StkName", "Price", "RankValue", "SecType", "SecStype", "MktCode", "Icon", "ColorType", "StockCode"});
        internal_static_VaRankings_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_VaRankings_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_VaRankings_descriptor, new String[]{"Rankings"});
        descriptor.resolveAllFeaturesImmutable();
    }
}
