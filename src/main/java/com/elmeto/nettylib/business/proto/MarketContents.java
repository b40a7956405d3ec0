package com.elmeto.nettylib.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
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
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MarketContents {

    private MarketContents() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    //生成各个类的descriptor
    private static final Descriptor internal_static_Industry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Industry_fieldAccessorTable;

    private static final Descriptor internal_static_Industrys_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Industrys_fieldAccessorTable;

    private static final Descriptor internal_static_ChangeTop_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ChangeTop_fieldAccessorTable;

    private static final Descriptor internal_static_ChangeTops_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ChangeTops_fieldAccessorTable;

    public static Descriptor getIndustryDescriptor() {
        return internal_static_Industry_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getIndustryFieldAccessorTable() {
        return internal_static_Industry_fieldAccessorTable;
    }

    public static Descriptor getIndustrysDescriptor() {
        return internal_static_Industrys_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getIndustrysFieldAccessorTable() {
        return internal_static_Industrys_fieldAccessorTable;
    }

    public static Descriptor getChangeTopDescriptor() {
        return internal_static_ChangeTop_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getChangeTopFieldAccessorTable() {
        return internal_static_ChangeTop_fieldAccessorTable;
    }

    public static Descriptor getChangeTopsDescriptor() {
        return internal_static_ChangeTops_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getChangeTopsFieldAccessorTable() {
        return internal_static_ChangeTops_fieldAccessorTable;
    }

    //包含对proto各一字段的详细解释（类型、版本、修饰符等）
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0014MarketContents.proto\"\u0095\u0001\n" +
                "\bIndustry\u0012\u0010\n" +
                "\binduCode\u0018\u0001 \u0001(\t\u0012\u0010\n" +
                "\binduName\u0018\u0002 \u0001(\t\u0012\u0012\n" +
                "\n" +
                "induChgPct\u0018\u0003 \u0001(\t\u0012\u000f\n" +
                "\u0007assetId\u0018\u0004 \u0001(\t\u0012\u000f\n" +
                "\u0007stkName\u0018\u0005 \u0001(\t\u0012\u0011\n" +
                "\tstkChgPct\u0018\u0006 \u0001(\t\u0012\r\n" +
                "\u0005price\u0018\u0007 \u0001(\t\u0012\r\n" +
                "\u0005stype\u0018\b \u0001(\u0005\")\n" +
                "\tIndustrys\u0012\u001c\n" +
                "\tindustrys\u0018\u0001 \u0003(\u000b2\t.Industry\"\u00a1\u0001\n" +
                "\tChangeTop\u0012\u000f\n" +
                "\u0007assetId\u0018\u0001 \u0001(\t\u0012\u000f\n" +
                "\u0007stkName\u0018\u0002 \u0001(\t\u0012\r\n" +
                "\u0005price\u0018\u0003 \u0001(\t\u0012\u0011\n" +
                "\tchangePct\u0018\u0004 \u0001(\t\u0012\u000f\n" +
                "\u0007secType\u0018\u0005 \u0001(\t\u0012\u0010\n" +
                "\bsecStype\u0018\u0006 \u0001(\t\u0012\u000f\n" +
                "\u0007mktCode\u0018\u0007 \u0001(\t\u0012\f\n" +
                "\u0004time\u0018\b \u0001(\t\u0012\u000e\n" +
                "\u0006change\u0018\t \u0001(\t\",\n" +
                "\n" +
                "ChangeTops\u0012\u001e\n" +
                "\n" +
                "changeTops\u0018\u0001 \u0003(\u000b2\n" +
                ".ChangeTopB4\n" +
                "\"com.elmeto.zero.mktquot.push.protoB\u000eMarketContentsb\u0006proto3"};

        //初始化descriptor
        descriptor = FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{});

        //在desc中找index为0的message类型Industry的desc
        internal_static_Industry_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_Industry_fieldAccessorTable = new
                //对Industry里的字段进行赋值
                GeneratedMessageV3.FieldAccessorTable(internal_static_Industry_descriptor,new String[]{"InduCode", "InduName", "InduChgPct", "AssetId", "StkName", "StkChgPct", "Price", "Stype",});
        //同样的方法，对messages的index为1的Industrys进行赋值
        internal_static_Industrys_descriptor =(Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_Industrys_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_Industrys_descriptor,new String[]{"Industrys",});
        //同样的方法，对messages的index为2的ChangeTop进行赋值
        internal_static_ChangeTop_descriptor =(Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        internal_static_ChangeTop_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ChangeTop_descriptor,new String[]{"AssetId", "StkName", "Price", "ChangePct", "SecType", "SecStype", "MktCode", "Time", "Change",});
        //同样的方法，对messages的index为3的ChangeTops进行赋值
        internal_static_ChangeTops_descriptor =(Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        internal_static_ChangeTops_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ChangeTops_descriptor,new String[]{"ChangeTops",});


    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface ChangeTopsOrBuilder extends MessageOrBuilder {
        java.util.List<ChangeTop> getChangeTopsList();

        ChangeTop getChangeTops(int index);

        int getChangeTopsCount();

        java.util.List<? extends ChangeTopOrBuilder> getChangeTopsOrBuilderList();

        ChangeTopOrBuilder getChangeTopsOrBuilder(int index);
    }

    public static final class ChangeTops extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:ChangeTops)
            ChangeTopsOrBuilder {
        ;
        private static final long serialVersionUID = 0L;

        private ChangeTops(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ChangeTops() {
            changeTops_ = java.util.Collections.emptyList();
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new ChangeTops();
        }

        public static final Descriptor getDescriptor() {
            return MarketContents.internal_static_ChangeTops_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MarketContents.internal_static_ChangeTops_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ChangeTops.class, ChangeTops.Builder.class);
        }

        public static final int CHANGETOPS_FIELD_NUMBER = 1;

        public static final java.util.List getRawChangeTops(ChangeTops changeTops) {
            return changeTops.changeTops_;
        }

        public static final void setRawChangeTops(ChangeTops changeTops, java.util.List changeTops_) {
            changeTops.changeTops_ = changeTops_;
        }

        private java.util.List<ChangeTop> changeTops_;

        public java.util.List<ChangeTop> getChangeTopsList() {
            return changeTops_;
        }

        public java.util.List<? extends ChangeTopOrBuilder> getChangeTopsOrBuilderList() {
            return changeTops_;
        }

        public int getChangeTopsCount() {
            return changeTops_.size();
        }

        public ChangeTop getChangeTops(int index) {
            return changeTops_.get(index);
        }

        public ChangeTopOrBuilder getChangeTopsOrBuilder(
                int index) {
            return changeTops_.get(index);
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            for (int i = 0; i < changeTops_.size(); i++) {
                output.writeMessage(1, changeTops_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < changeTops_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, changeTops_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChangeTops)) {
                return super.equals(obj);
            }
            ChangeTops other = (ChangeTops) obj;

            if (!getChangeTopsList()
                    .equals(other.getChangeTopsList())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getChangeTopsCount() > 0) {
                hash = (37 * hash) + CHANGETOPS_FIELD_NUMBER;
                hash = (53 * hash) + getChangeTopsList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ChangeTops parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChangeTops parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChangeTops parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChangeTops parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChangeTops parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChangeTops parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChangeTops parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ChangeTops parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChangeTops parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ChangeTops parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChangeTops parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ChangeTops parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChangeTops prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:ChangeTops)
                ChangeTopsOrBuilder {
            ;
            public static final Descriptor getDescriptor() {
                return MarketContents.internal_static_ChangeTops_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MarketContents.internal_static_ChangeTops_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ChangeTops.class, ChangeTops.Builder.class);
            }

            // Construct using MarketContents.ChangeTops.newBuilder()
            private Builder() {

            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);

            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                if (changeTopsBuilder_ == null) {
                    changeTops_ = java.util.Collections.emptyList();
                } else {
                    changeTops_ = null;
                    changeTopsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }

            @Override
            public Descriptor
            getDescriptorForType() {
                return MarketContents.internal_static_ChangeTops_descriptor;
            }

            @Override
            public ChangeTops getDefaultInstanceForType() {
                return ChangeTops.getDefaultInstance();
            }

            @Override
            public ChangeTops build() {
                ChangeTops result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ChangeTops buildPartial() {
                ChangeTops result = new ChangeTops(this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(ChangeTops result) {
                if (changeTopsBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        changeTops_ = java.util.Collections.unmodifiableList(changeTops_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.changeTops_ = changeTops_;
                } else {
                    result.changeTops_ = changeTopsBuilder_.build();
                }
            }

            private void buildPartial0(ChangeTops result) {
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
                if (other instanceof ChangeTops) {
                    return mergeFrom((ChangeTops) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ChangeTops other) {
                if (other == ChangeTops.getDefaultInstance()) return this;
                if (changeTopsBuilder_ == null) {
                    if (!ChangeTops.getRawChangeTops(other).isEmpty()) {
                        if (changeTops_.isEmpty()) {
                            changeTops_ = ChangeTops.getRawChangeTops(other);
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureChangeTopsIsMutable();
                            changeTops_.addAll(ChangeTops.getRawChangeTops(other));
                        }
                        onChanged();
                    }
                } else {
                    if (!ChangeTops.getRawChangeTops(other).isEmpty()) {
                        if (changeTopsBuilder_.isEmpty()) {
                            changeTopsBuilder_.dispose();
                            changeTopsBuilder_ = null;
                            changeTops_ = ChangeTops.getRawChangeTops(other);
                            bitField0_ = (bitField0_ & ~0x00000001);
                            changeTopsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getChangeTopsFieldBuilder() : null;
                        } else {
                            changeTopsBuilder_.addAllMessages(ChangeTops.getRawChangeTops(other));
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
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
                                ChangeTop m =
                                        input.readMessage(
                                                ChangeTop.parser(),
                                                extensionRegistry);
                                if (changeTopsBuilder_ == null) {
                                    ensureChangeTopsIsMutable();
                                    changeTops_.add(m);
                                } else {
                                    changeTopsBuilder_.addMessage(m);
                                }
                                break;
                            } // case 10
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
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

            private int bitField0_;

            private java.util.List<ChangeTop> changeTops_ =
                    java.util.Collections.emptyList();

            private void ensureChangeTopsIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    changeTops_ = new ArrayList<ChangeTop>(changeTops_);
                    bitField0_ |= 0x00000001;
                }
            }

            private RepeatedFieldBuilderV3<
                    ChangeTop, ChangeTop.Builder, ChangeTopOrBuilder> changeTopsBuilder_;

            public java.util.List<ChangeTop> getChangeTopsList() {
                if (changeTopsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(changeTops_);
                } else {
                    return changeTopsBuilder_.getMessageList();
                }
            }

            public int getChangeTopsCount() {
                if (changeTopsBuilder_ == null) {
                    return changeTops_.size();
                } else {
                    return changeTopsBuilder_.getCount();
                }
            }

            public ChangeTop getChangeTops(int index) {
                if (changeTopsBuilder_ == null) {
                    return changeTops_.get(index);
                } else {
                    return changeTopsBuilder_.getMessage(index);
                }
            }

            public Builder setChangeTops(
                    int index, ChangeTop value) {
                if (changeTopsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChangeTopsIsMutable();
                    changeTops_.set(index, value);
                    onChanged();
                } else {
                    changeTopsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setChangeTops(
                    int index, ChangeTop.Builder builderForValue) {
                if (changeTopsBuilder_ == null) {
                    ensureChangeTopsIsMutable();
                    changeTops_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    changeTopsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addChangeTops(ChangeTop value) {
                if (changeTopsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChangeTopsIsMutable();
                    changeTops_.add(value);
                    onChanged();
                } else {
                    changeTopsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addChangeTops(
                    int index, ChangeTop value) {
                if (changeTopsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChangeTopsIsMutable();
                    changeTops_.add(index, value);
                    onChanged();
                } else {
                    changeTopsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addChangeTops(
                    ChangeTop.Builder builderForValue) {
                if (changeTopsBuilder_ == null) {
                    ensureChangeTopsIsMutable();
                    changeTops_.add(builderForValue.build());
                    onChanged();
                } else {
                    changeTopsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addChangeTops(
                    int index, ChangeTop.Builder builderForValue) {
                if (changeTopsBuilder_ == null) {
                    ensureChangeTopsIsMutable();
                    changeTops_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    changeTopsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllChangeTops(
                    Iterable<? extends ChangeTop> values) {
                if (changeTopsBuilder_ == null) {
                    ensureChangeTopsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, changeTops_);
                    onChanged();
                } else {
                    changeTopsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearChangeTops() {
                if (changeTopsBuilder_ == null) {
                    changeTops_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    changeTopsBuilder_.clear();
                }
                return this;
            }

            public Builder removeChangeTops(int index) {
                if (changeTopsBuilder_ == null) {
                    ensureChangeTopsIsMutable();
                    changeTops_.remove(index);
                    onChanged();
                } else {
                    changeTopsBuilder_.remove(index);
                }
                return this;
            }

            public ChangeTop.Builder getChangeTopsBuilder(
                    int index) {
                return getChangeTopsFieldBuilder().getBuilder(index);
            }

            public ChangeTopOrBuilder getChangeTopsOrBuilder(
                    int index) {
                if (changeTopsBuilder_ == null) {
                    return changeTops_.get(index);
                } else {
                    return changeTopsBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends ChangeTopOrBuilder> getChangeTopsOrBuilderList() {
                if (changeTopsBuilder_ != null) {
                    return changeTopsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(changeTops_);
                }
            }

            public ChangeTop.Builder addChangeTopsBuilder() {
                return getChangeTopsFieldBuilder().addBuilder(
                        ChangeTop.getDefaultInstance());
            }

            public ChangeTop.Builder addChangeTopsBuilder(
                    int index) {
                return getChangeTopsFieldBuilder().addBuilder(
                        index, ChangeTop.getDefaultInstance());
            }

            public java.util.List<ChangeTop.Builder> getChangeTopsBuilderList() {
                return getChangeTopsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    ChangeTop, ChangeTop.Builder, ChangeTopOrBuilder>
            getChangeTopsFieldBuilder() {
                if (changeTopsBuilder_ == null) {
                    changeTopsBuilder_ = new RepeatedFieldBuilderV3<
                            ChangeTop, ChangeTop.Builder, ChangeTopOrBuilder>(
                            changeTops_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    changeTops_ = null;
                }
                return changeTopsBuilder_;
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

            ;// @@protoc_insertion_point(builder_scope:ChangeTops)
        }

        // @@protoc_insertion_point(class_scope:ChangeTops)
        private static final ChangeTops DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChangeTops();
        }

        public static ChangeTops getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<ChangeTops>
                PARSER = new AbstractParser<ChangeTops>() {
            @Override
            public ChangeTops parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<ChangeTops> parser() {
            return PARSER;
        }

        @Override
        public Parser<ChangeTops> getParserForType() {
            return PARSER;
        }

        @Override
        public ChangeTops getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface ChangeTopOrBuilder extends MessageOrBuilder {
        String getAssetId();

        ByteString
        getAssetIdBytes();

        String getStkName();

        ByteString
        getStkNameBytes();

        String getPrice();

        ByteString
        getPriceBytes();

        String getChangePct();

        ByteString
        getChangePctBytes();

        String getSecType();

        ByteString
        getSecTypeBytes();

        String getSecStype();

        ByteString
        getSecStypeBytes();

        String getMktCode();

        ByteString
        getMktCodeBytes();

        String getTime();

        ByteString
        getTimeBytes();

        String getChange();

        ByteString
        getChangeBytes();
    }

    public static final class ChangeTop extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:ChangeTop)
            ChangeTopOrBuilder {
        ;
        private static final long serialVersionUID = 0L;

        private ChangeTop(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ChangeTop() {
            assetId_ = "";
            stkName_ = "";
            price_ = "";
            changePct_ = "";
            secType_ = "";
            secStype_ = "";
            mktCode_ = "";
            time_ = "";
            change_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new ChangeTop();
        }

        public static final Descriptor getDescriptor() {
            return MarketContents.internal_static_ChangeTop_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MarketContents.internal_static_ChangeTop_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ChangeTop.class, ChangeTop.Builder.class);
        }

        public static final int ASSETID_FIELD_NUMBER = 1;

        public static final Object getRawAssetId(ChangeTop changeTop) {
            return changeTop.assetId_;
        }

        public static final void setRawAssetId(ChangeTop changeTop, Object assetId_) {
            changeTop.assetId_ = assetId_;
        }

        private volatile Object assetId_ = "";

        public String getAssetId() {
            Object ref = assetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                assetId_ = s;
                return s;
            }
        }

        public ByteString
        getAssetIdBytes() {
            Object ref = assetId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                assetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STKNAME_FIELD_NUMBER = 2;

        public static final Object getRawStkName(ChangeTop changeTop) {
            return changeTop.stkName_;
        }

        public static final void setRawStkName(ChangeTop changeTop, Object stkName_) {
            changeTop.stkName_ = stkName_;
        }

        private volatile Object stkName_ = "";

        public String getStkName() {
            Object ref = stkName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                stkName_ = s;
                return s;
            }
        }

        public ByteString
        getStkNameBytes() {
            Object ref = stkName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                stkName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PRICE_FIELD_NUMBER = 3;

        public static final Object getRawPrice(ChangeTop changeTop) {
            return changeTop.price_;
        }

        public static final void setRawPrice(ChangeTop changeTop, Object price_) {
            changeTop.price_ = price_;
        }

        private volatile Object price_ = "";

        public String getPrice() {
            Object ref = price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                price_ = s;
                return s;
            }
        }

        public ByteString
        getPriceBytes() {
            Object ref = price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CHANGEPCT_FIELD_NUMBER = 4;

        public static final Object getRawChangePct(ChangeTop changeTop) {
            return changeTop.changePct_;
        }

        public static final void setRawChangePct(ChangeTop changeTop, Object changePct_) {
            changeTop.changePct_ = changePct_;
        }

        private volatile Object changePct_ = "";

        public String getChangePct() {
            Object ref = changePct_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                changePct_ = s;
                return s;
            }
        }

        public ByteString
        getChangePctBytes() {
            Object ref = changePct_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                changePct_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SECTYPE_FIELD_NUMBER = 5;

        public static final Object getRawSecType(ChangeTop changeTop) {
            return changeTop.secType_;
        }

        public static final void setRawSecType(ChangeTop changeTop, Object secType_) {
            changeTop.secType_ = secType_;
        }

        private volatile Object secType_ = "";

        public String getSecType() {
            Object ref = secType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                secType_ = s;
                return s;
            }
        }

        public ByteString
        getSecTypeBytes() {
            Object ref = secType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                secType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SECSTYPE_FIELD_NUMBER = 6;

        public static final Object getRawSecStype(ChangeTop changeTop) {
            return changeTop.secStype_;
        }

        public static final void setRawSecStype(ChangeTop changeTop, Object secStype_) {
            changeTop.secStype_ = secStype_;
        }

        private volatile Object secStype_ = "";

        public String getSecStype() {
            Object ref = secStype_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                secStype_ = s;
                return s;
            }
        }

        public ByteString
        getSecStypeBytes() {
            Object ref = secStype_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                secStype_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MKTCODE_FIELD_NUMBER = 7;

        public static final Object getRawMktCode(ChangeTop changeTop) {
            return changeTop.mktCode_;
        }

        public static final void setRawMktCode(ChangeTop changeTop, Object mktCode_) {
            changeTop.mktCode_ = mktCode_;
        }

        private volatile Object mktCode_ = "";

        public String getMktCode() {
            Object ref = mktCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                mktCode_ = s;
                return s;
            }
        }

        public ByteString
        getMktCodeBytes() {
            Object ref = mktCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mktCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TIME_FIELD_NUMBER = 8;

        public static final Object getRawTime(ChangeTop changeTop) {
            return changeTop.time_;
        }

        public static final void setRawTime(ChangeTop changeTop, Object time_) {
            changeTop.time_ = time_;
        }

        private volatile Object time_ = "";

        public String getTime() {
            Object ref = time_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                time_ = s;
                return s;
            }
        }

        public ByteString
        getTimeBytes() {
            Object ref = time_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                time_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CHANGE_FIELD_NUMBER = 9;

        public static final Object getRawChange(ChangeTop changeTop) {
            return changeTop.change_;
        }

        public static final void setRawChange(ChangeTop changeTop, Object change_) {
            changeTop.change_ = change_;
        }

        private volatile Object change_ = "";

        public String getChange() {
            Object ref = change_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                change_ = s;
                return s;
            }
        }

        public ByteString
        getChangeBytes() {
            Object ref = change_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                change_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (!GeneratedMessageV3.isStringEmpty(assetId_)) {
                GeneratedMessageV3.writeString(output, 1, assetId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(stkName_)) {
                GeneratedMessageV3.writeString(output, 2, stkName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(price_)) {
                GeneratedMessageV3.writeString(output, 3, price_);
            }
            if (!GeneratedMessageV3.isStringEmpty(changePct_)) {
                GeneratedMessageV3.writeString(output, 4, changePct_);
            }
            if (!GeneratedMessageV3.isStringEmpty(secType_)) {
                GeneratedMessageV3.writeString(output, 5, secType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(secStype_)) {
                GeneratedMessageV3.writeString(output, 6, secStype_);
            }
            if (!GeneratedMessageV3.isStringEmpty(mktCode_)) {
                GeneratedMessageV3.writeString(output, 7, mktCode_);
            }
            if (!GeneratedMessageV3.isStringEmpty(time_)) {
                GeneratedMessageV3.writeString(output, 8, time_);
            }
            if (!GeneratedMessageV3.isStringEmpty(change_)) {
                GeneratedMessageV3.writeString(output, 9, change_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(assetId_)) {
                size += GeneratedMessageV3.computeStringSize(1, assetId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(stkName_)) {
                size += GeneratedMessageV3.computeStringSize(2, stkName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(price_)) {
                size += GeneratedMessageV3.computeStringSize(3, price_);
            }
            if (!GeneratedMessageV3.isStringEmpty(changePct_)) {
                size += GeneratedMessageV3.computeStringSize(4, changePct_);
            }
            if (!GeneratedMessageV3.isStringEmpty(secType_)) {
                size += GeneratedMessageV3.computeStringSize(5, secType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(secStype_)) {
                size += GeneratedMessageV3.computeStringSize(6, secStype_);
            }
            if (!GeneratedMessageV3.isStringEmpty(mktCode_)) {
                size += GeneratedMessageV3.computeStringSize(7, mktCode_);
            }
            if (!GeneratedMessageV3.isStringEmpty(time_)) {
                size += GeneratedMessageV3.computeStringSize(8, time_);
            }
            if (!GeneratedMessageV3.isStringEmpty(change_)) {
                size += GeneratedMessageV3.computeStringSize(9, change_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChangeTop)) {
                return super.equals(obj);
            }
            ChangeTop other = (ChangeTop) obj;

            if (!getAssetId()
                    .equals(other.getAssetId())) return false;
            if (!getStkName()
                    .equals(other.getStkName())) return false;
            if (!getPrice()
                    .equals(other.getPrice())) return false;
            if (!getChangePct()
                    .equals(other.getChangePct())) return false;
            if (!getSecType()
                    .equals(other.getSecType())) return false;
            if (!getSecStype()
                    .equals(other.getSecStype())) return false;
            if (!getMktCode()
                    .equals(other.getMktCode())) return false;
            if (!getTime()
                    .equals(other.getTime())) return false;
            if (!getChange()
                    .equals(other.getChange())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ASSETID_FIELD_NUMBER;
            hash = (53 * hash) + getAssetId().hashCode();
            hash = (37 * hash) + STKNAME_FIELD_NUMBER;
            hash = (53 * hash) + getStkName().hashCode();
            hash = (37 * hash) + PRICE_FIELD_NUMBER;
            hash = (53 * hash) + getPrice().hashCode();
            hash = (37 * hash) + CHANGEPCT_FIELD_NUMBER;
            hash = (53 * hash) + getChangePct().hashCode();
            hash = (37 * hash) + SECTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getSecType().hashCode();
            hash = (37 * hash) + SECSTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getSecStype().hashCode();
            hash = (37 * hash) + MKTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getMktCode().hashCode();
            hash = (37 * hash) + TIME_FIELD_NUMBER;
            hash = (53 * hash) + getTime().hashCode();
            hash = (37 * hash) + CHANGE_FIELD_NUMBER;
            hash = (53 * hash) + getChange().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ChangeTop parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChangeTop parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChangeTop parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChangeTop parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChangeTop parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChangeTop parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChangeTop parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ChangeTop parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChangeTop parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ChangeTop parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChangeTop parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ChangeTop parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChangeTop prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:ChangeTop)
                ChangeTopOrBuilder {
            ;
            public static final Descriptor getDescriptor() {
                return MarketContents.internal_static_ChangeTop_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MarketContents.internal_static_ChangeTop_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ChangeTop.class, ChangeTop.Builder.class);
            }

            // Construct using MarketContents.ChangeTop.newBuilder()
            private Builder() {

            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);

            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                assetId_ = "";
                stkName_ = "";
                price_ = "";
                changePct_ = "";
                secType_ = "";
                secStype_ = "";
                mktCode_ = "";
                time_ = "";
                change_ = "";
                return this;
            }

            @Override
            public Descriptor
            getDescriptorForType() {
                return MarketContents.internal_static_ChangeTop_descriptor;
            }

            @Override
            public ChangeTop getDefaultInstanceForType() {
                return ChangeTop.getDefaultInstance();
            }

            @Override
            public ChangeTop build() {
                ChangeTop result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ChangeTop buildPartial() {
                ChangeTop result = new ChangeTop(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(ChangeTop result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    ChangeTop.setRawAssetId(result, assetId_);
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    ChangeTop.setRawStkName(result, stkName_);
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    ChangeTop.setRawPrice(result, price_);
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    ChangeTop.setRawChangePct(result, changePct_);
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    ChangeTop.setRawSecType(result, secType_);
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    ChangeTop.setRawSecStype(result, secStype_);
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    ChangeTop.setRawMktCode(result, mktCode_);
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    ChangeTop.setRawTime(result, time_);
                }
                if (((from_bitField0_ & 0x00000100) != 0)) {
                    ChangeTop.setRawChange(result, change_);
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
                if (other instanceof ChangeTop) {
                    return mergeFrom((ChangeTop) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ChangeTop other) {
                if (other == ChangeTop.getDefaultInstance()) return this;
                if (!other.getAssetId().isEmpty()) {
                    assetId_ = ChangeTop.getRawAssetId(other);
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getStkName().isEmpty()) {
                    stkName_ = ChangeTop.getRawStkName(other);
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getPrice().isEmpty()) {
                    price_ = ChangeTop.getRawPrice(other);
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (!other.getChangePct().isEmpty()) {
                    changePct_ = ChangeTop.getRawChangePct(other);
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                if (!other.getSecType().isEmpty()) {
                    secType_ = ChangeTop.getRawSecType(other);
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (!other.getSecStype().isEmpty()) {
                    secStype_ = ChangeTop.getRawSecStype(other);
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                if (!other.getMktCode().isEmpty()) {
                    mktCode_ = ChangeTop.getRawMktCode(other);
                    bitField0_ |= 0x00000040;
                    onChanged();
                }
                if (!other.getTime().isEmpty()) {
                    time_ = ChangeTop.getRawTime(other);
                    bitField0_ |= 0x00000080;
                    onChanged();
                }
                if (!other.getChange().isEmpty()) {
                    change_ = ChangeTop.getRawChange(other);
                    bitField0_ |= 0x00000100;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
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
                                assetId_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                stkName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                price_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                changePct_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            case 42: {
                                secType_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            case 50: {
                                secStype_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 50
                            case 58: {
                                mktCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000040;
                                break;
                            } // case 58
                            case 66: {
                                time_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000080;
                                break;
                            } // case 66
                            case 74: {
                                change_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000100;
                                break;
                            } // case 74
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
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

            private int bitField0_;

            private Object assetId_ = "";

            public String getAssetId() {
                Object ref = assetId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    assetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getAssetIdBytes() {
                Object ref = assetId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    assetId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAssetId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                assetId_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder clearAssetId() {
                assetId_ = getDefaultInstance().getAssetId();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            public Builder setAssetIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                assetId_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            private Object stkName_ = "";

            public String getStkName() {
                Object ref = stkName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    stkName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getStkNameBytes() {
                Object ref = stkName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    stkName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setStkName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                stkName_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder clearStkName() {
                stkName_ = getDefaultInstance().getStkName();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            public Builder setStkNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                stkName_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            private Object price_ = "";

            public String getPrice() {
                Object ref = price_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getPriceBytes() {
                Object ref = price_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    price_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPrice(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                price_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder clearPrice() {
                price_ = getDefaultInstance().getPrice();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            public Builder setPriceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                price_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            private Object changePct_ = "";

            public String getChangePct() {
                Object ref = changePct_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    changePct_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getChangePctBytes() {
                Object ref = changePct_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    changePct_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setChangePct(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                changePct_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            public Builder clearChangePct() {
                changePct_ = getDefaultInstance().getChangePct();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            public Builder setChangePctBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                changePct_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            private Object secType_ = "";

            public String getSecType() {
                Object ref = secType_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    secType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getSecTypeBytes() {
                Object ref = secType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    secType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSecType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                secType_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            public Builder clearSecType() {
                secType_ = getDefaultInstance().getSecType();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            public Builder setSecTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                secType_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            private Object secStype_ = "";

            public String getSecStype() {
                Object ref = secStype_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    secStype_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getSecStypeBytes() {
                Object ref = secStype_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    secStype_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSecStype(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                secStype_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            public Builder clearSecStype() {
                secStype_ = getDefaultInstance().getSecStype();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }

            public Builder setSecStypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                secStype_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            private Object mktCode_ = "";

            public String getMktCode() {
                Object ref = mktCode_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    mktCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getMktCodeBytes() {
                Object ref = mktCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mktCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMktCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                mktCode_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            public Builder clearMktCode() {
                mktCode_ = getDefaultInstance().getMktCode();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
                return this;
            }

            public Builder setMktCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                mktCode_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            private Object time_ = "";

            public String getTime() {
                Object ref = time_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    time_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getTimeBytes() {
                Object ref = time_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    time_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                time_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            public Builder clearTime() {
                time_ = getDefaultInstance().getTime();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
                return this;
            }

            public Builder setTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                time_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            private Object change_ = "";

            public String getChange() {
                Object ref = change_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    change_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getChangeBytes() {
                Object ref = change_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    change_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setChange(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                change_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            public Builder clearChange() {
                change_ = getDefaultInstance().getChange();
                bitField0_ = (bitField0_ & ~0x00000100);
                onChanged();
                return this;
            }

            public Builder setChangeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                change_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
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

            ;// @@protoc_insertion_point(builder_scope:ChangeTop)
        }

        // @@protoc_insertion_point(class_scope:ChangeTop)
        private static final ChangeTop DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChangeTop();
        }

        public static ChangeTop getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<ChangeTop>
                PARSER = new AbstractParser<ChangeTop>() {
            @Override
            public ChangeTop parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<ChangeTop> parser() {
            return PARSER;
        }

        @Override
        public Parser<ChangeTop> getParserForType() {
            return PARSER;
        }

        @Override
        public ChangeTop getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface IndustrysOrBuilder extends MessageOrBuilder {
        java.util.List<Industry> getIndustrysList();

        Industry getIndustrys(int index);

        int getIndustrysCount();

        java.util.List<? extends IndustryOrBuilder> getIndustrysOrBuilderList();

        IndustryOrBuilder getIndustrysOrBuilder(int index);
    }

    public static final class Industrys extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:Industrys)
            IndustrysOrBuilder {
        ;
        private static final long serialVersionUID = 0L;

        private Industrys(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Industrys() {
            industrys_ = java.util.Collections.emptyList();
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new Industrys();
        }

        public static final Descriptor getDescriptor() {
            return MarketContents.internal_static_Industrys_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MarketContents.internal_static_Industrys_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Industrys.class, Industrys.Builder.class);
        }

        public static final int INDUSTRYS_FIELD_NUMBER = 1;

        public static final java.util.List getRawIndustrys(Industrys industrys) {
            return industrys.industrys_;
        }

        public static final void setRawIndustrys(Industrys industrys, java.util.List industrys_) {
            industrys.industrys_ = industrys_;
        }

        private java.util.List<Industry> industrys_;

        public java.util.List<Industry> getIndustrysList() {
            return industrys_;
        }

        public java.util.List<? extends IndustryOrBuilder> getIndustrysOrBuilderList() {
            return industrys_;
        }

        public int getIndustrysCount() {
            return industrys_.size();
        }

        public Industry getIndustrys(int index) {
            return industrys_.get(index);
        }

        public IndustryOrBuilder getIndustrysOrBuilder(
                int index) {
            return industrys_.get(index);
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            for (int i = 0; i < industrys_.size(); i++) {
                output.writeMessage(1, industrys_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < industrys_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, industrys_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Industrys)) {
                return super.equals(obj);
            }
            Industrys other = (Industrys) obj;

            if (!getIndustrysList()
                    .equals(other.getIndustrysList())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getIndustrysCount() > 0) {
                hash = (37 * hash) + INDUSTRYS_FIELD_NUMBER;
                hash = (53 * hash) + getIndustrysList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Industrys parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Industrys parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Industrys parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Industrys parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Industrys parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Industrys parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Industrys parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Industrys parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Industrys parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Industrys parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Industrys parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Industrys parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Industrys prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:Industrys)
                IndustrysOrBuilder {
            ;
            public static final Descriptor getDescriptor() {
                return MarketContents.internal_static_Industrys_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MarketContents.internal_static_Industrys_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Industrys.class, Industrys.Builder.class);
            }

            // Construct using MarketContents.Industrys.newBuilder()
            private Builder() {

            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);

            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                if (industrysBuilder_ == null) {
                    industrys_ = java.util.Collections.emptyList();
                } else {
                    industrys_ = null;
                    industrysBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }

            @Override
            public Descriptor
            getDescriptorForType() {
                return MarketContents.internal_static_Industrys_descriptor;
            }

            @Override
            public Industrys getDefaultInstanceForType() {
                return Industrys.getDefaultInstance();
            }

            @Override
            public Industrys build() {
                Industrys result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Industrys buildPartial() {
                Industrys result = new Industrys(this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(Industrys result) {
                if (industrysBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        industrys_ = java.util.Collections.unmodifiableList(industrys_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.industrys_ = industrys_;
                } else {
                    result.industrys_ = industrysBuilder_.build();
                }
            }

            private void buildPartial0(Industrys result) {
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
                if (other instanceof Industrys) {
                    return mergeFrom((Industrys) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Industrys other) {
                if (other == Industrys.getDefaultInstance()) return this;
                if (industrysBuilder_ == null) {
                    if (!Industrys.getRawIndustrys(other).isEmpty()) {
                        if (industrys_.isEmpty()) {
                            industrys_ = Industrys.getRawIndustrys(other);
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureIndustrysIsMutable();
                            industrys_.addAll(Industrys.getRawIndustrys(other));
                        }
                        onChanged();
                    }
                } else {
                    if (!Industrys.getRawIndustrys(other).isEmpty()) {
                        if (industrysBuilder_.isEmpty()) {
                            industrysBuilder_.dispose();
                            industrysBuilder_ = null;
                            industrys_ = Industrys.getRawIndustrys(other);
                            bitField0_ = (bitField0_ & ~0x00000001);
                            industrysBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getIndustrysFieldBuilder() : null;
                        } else {
                            industrysBuilder_.addAllMessages(Industrys.getRawIndustrys(other));
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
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
                                Industry m =
                                        input.readMessage(
                                                Industry.parser(),
                                                extensionRegistry);
                                if (industrysBuilder_ == null) {
                                    ensureIndustrysIsMutable();
                                    industrys_.add(m);
                                } else {
                                    industrysBuilder_.addMessage(m);
                                }
                                break;
                            } // case 10
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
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

            private int bitField0_;

            private java.util.List<Industry> industrys_ =
                    java.util.Collections.emptyList();

            private void ensureIndustrysIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    industrys_ = new ArrayList<Industry>(industrys_);
                    bitField0_ |= 0x00000001;
                }
            }

            private RepeatedFieldBuilderV3<
                    Industry, Industry.Builder, IndustryOrBuilder> industrysBuilder_;

            public java.util.List<Industry> getIndustrysList() {
                if (industrysBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(industrys_);
                } else {
                    return industrysBuilder_.getMessageList();
                }
            }

            public int getIndustrysCount() {
                if (industrysBuilder_ == null) {
                    return industrys_.size();
                } else {
                    return industrysBuilder_.getCount();
                }
            }

            public Industry getIndustrys(int index) {
                if (industrysBuilder_ == null) {
                    return industrys_.get(index);
                } else {
                    return industrysBuilder_.getMessage(index);
                }
            }

            public Builder setIndustrys(
                    int index, Industry value) {
                if (industrysBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIndustrysIsMutable();
                    industrys_.set(index, value);
                    onChanged();
                } else {
                    industrysBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setIndustrys(
                    int index, Industry.Builder builderForValue) {
                if (industrysBuilder_ == null) {
                    ensureIndustrysIsMutable();
                    industrys_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    industrysBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addIndustrys(Industry value) {
                if (industrysBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIndustrysIsMutable();
                    industrys_.add(value);
                    onChanged();
                } else {
                    industrysBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addIndustrys(
                    int index, Industry value) {
                if (industrysBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIndustrysIsMutable();
                    industrys_.add(index, value);
                    onChanged();
                } else {
                    industrysBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addIndustrys(
                    Industry.Builder builderForValue) {
                if (industrysBuilder_ == null) {
                    ensureIndustrysIsMutable();
                    industrys_.add(builderForValue.build());
                    onChanged();
                } else {
                    industrysBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addIndustrys(
                    int index, Industry.Builder builderForValue) {
                if (industrysBuilder_ == null) {
                    ensureIndustrysIsMutable();
                    industrys_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    industrysBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllIndustrys(
                    Iterable<? extends Industry> values) {
                if (industrysBuilder_ == null) {
                    ensureIndustrysIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, industrys_);
                    onChanged();
                } else {
                    industrysBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearIndustrys() {
                if (industrysBuilder_ == null) {
                    industrys_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    industrysBuilder_.clear();
                }
                return this;
            }

            public Builder removeIndustrys(int index) {
                if (industrysBuilder_ == null) {
                    ensureIndustrysIsMutable();
                    industrys_.remove(index);
                    onChanged();
                } else {
                    industrysBuilder_.remove(index);
                }
                return this;
            }

            public Industry.Builder getIndustrysBuilder(
                    int index) {
                return getIndustrysFieldBuilder().getBuilder(index);
            }

            public IndustryOrBuilder getIndustrysOrBuilder(
                    int index) {
                if (industrysBuilder_ == null) {
                    return industrys_.get(index);
                } else {
                    return industrysBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends IndustryOrBuilder> getIndustrysOrBuilderList() {
                if (industrysBuilder_ != null) {
                    return industrysBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(industrys_);
                }
            }

            public Industry.Builder addIndustrysBuilder() {
                return getIndustrysFieldBuilder().addBuilder(
                        Industry.getDefaultInstance());
            }

            public Industry.Builder addIndustrysBuilder(
                    int index) {
                return getIndustrysFieldBuilder().addBuilder(
                        index, Industry.getDefaultInstance());
            }

            public java.util.List<Industry.Builder> getIndustrysBuilderList() {
                return getIndustrysFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    Industry, Industry.Builder, IndustryOrBuilder>
            getIndustrysFieldBuilder() {
                if (industrysBuilder_ == null) {
                    industrysBuilder_ = new RepeatedFieldBuilderV3<
                            Industry, Industry.Builder, IndustryOrBuilder>(
                            industrys_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    industrys_ = null;
                }
                return industrysBuilder_;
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

            ;// @@protoc_insertion_point(builder_scope:Industrys)
        }

        // @@protoc_insertion_point(class_scope:Industrys)
        private static final Industrys DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Industrys();
        }

        public static Industrys getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Industrys>
                PARSER = new AbstractParser<Industrys>() {
            @Override
            public Industrys parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<Industrys> parser() {
            return PARSER;
        }

        @Override
        public Parser<Industrys> getParserForType() {
            return PARSER;
        }

        @Override
        public Industrys getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface IndustryOrBuilder extends MessageOrBuilder {
        String getInduCode();

        ByteString
        getInduCodeBytes();

        String getInduName();

        ByteString
        getInduNameBytes();

        String getInduChgPct();

        ByteString
        getInduChgPctBytes();

        String getAssetId();

        ByteString
        getAssetIdBytes();

        String getStkName();

        ByteString
        getStkNameBytes();

        String getStkChgPct();

        ByteString
        getStkChgPctBytes();

        String getPrice();

        ByteString
        getPriceBytes();

        int getStype();
    }

    public static final class Industry extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:Industry)
            IndustryOrBuilder {
        ;
        private static final long serialVersionUID = 0L;

        private Industry(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Industry() {
            induCode_ = "";
            induName_ = "";
            induChgPct_ = "";
            assetId_ = "";
            stkName_ = "";
            stkChgPct_ = "";
            price_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new Industry();
        }

        public static final Descriptor getDescriptor() {
            return MarketContents.internal_static_Industry_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MarketContents.internal_static_Industry_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Industry.class, Industry.Builder.class);
        }

        public static final int INDUCODE_FIELD_NUMBER = 1;

        public static final Object getRawInduCode(Industry industry) {
            return industry.induCode_;
        }

        public static final void setRawInduCode(Industry industry, Object induCode_) {
            industry.induCode_ = induCode_;
        }

        private volatile Object induCode_ = "";

        public String getInduCode() {
            Object ref = induCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                induCode_ = s;
                return s;
            }
        }

        public ByteString
        getInduCodeBytes() {
            Object ref = induCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                induCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int INDUNAME_FIELD_NUMBER = 2;

        public static final Object getRawInduName(Industry industry) {
            return industry.induName_;
        }

        public static final void setRawInduName(Industry industry, Object induName_) {
            industry.induName_ = induName_;
        }

        private volatile Object induName_ = "";

        public String getInduName() {
            Object ref = induName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                induName_ = s;
                return s;
            }
        }

        public ByteString
        getInduNameBytes() {
            Object ref = induName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                induName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int INDUCHGPCT_FIELD_NUMBER = 3;

        public static final Object getRawInduChgPct(Industry industry) {
            return industry.induChgPct_;
        }

        public static final void setRawInduChgPct(Industry industry, Object induChgPct_) {
            industry.induChgPct_ = induChgPct_;
        }

        private volatile Object induChgPct_ = "";

        public String getInduChgPct() {
            Object ref = induChgPct_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                induChgPct_ = s;
                return s;
            }
        }

        public ByteString
        getInduChgPctBytes() {
            Object ref = induChgPct_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                induChgPct_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ASSETID_FIELD_NUMBER = 4;

        public static final Object getRawAssetId(Industry industry) {
            return industry.assetId_;
        }

        public static final void setRawAssetId(Industry industry, Object assetId_) {
            industry.assetId_ = assetId_;
        }

        private volatile Object assetId_ = "";

        public String getAssetId() {
            Object ref = assetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                assetId_ = s;
                return s;
            }
        }

        public ByteString
        getAssetIdBytes() {
            Object ref = assetId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                assetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STKNAME_FIELD_NUMBER = 5;

        public static final Object getRawStkName(Industry industry) {
            return industry.stkName_;
        }

        public static final void setRawStkName(Industry industry, Object stkName_) {
            industry.stkName_ = stkName_;
        }

        private volatile Object stkName_ = "";

        public String getStkName() {
            Object ref = stkName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                stkName_ = s;
                return s;
            }
        }

        public ByteString
        getStkNameBytes() {
            Object ref = stkName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                stkName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STKCHGPCT_FIELD_NUMBER = 6;

        public static final Object getRawStkChgPct(Industry industry) {
            return industry.stkChgPct_;
        }

        public static final void setRawStkChgPct(Industry industry, Object stkChgPct_) {
            industry.stkChgPct_ = stkChgPct_;
        }

        private volatile Object stkChgPct_ = "";

        public String getStkChgPct() {
            Object ref = stkChgPct_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                stkChgPct_ = s;
                return s;
            }
        }

        public ByteString
        getStkChgPctBytes() {
            Object ref = stkChgPct_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                stkChgPct_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PRICE_FIELD_NUMBER = 7;

        public static final Object getRawPrice(Industry industry) {
            return industry.price_;
        }

        public static final void setRawPrice(Industry industry, Object price_) {
            industry.price_ = price_;
        }

        private volatile Object price_ = "";

        public String getPrice() {
            Object ref = price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                price_ = s;
                return s;
            }
        }

        public ByteString
        getPriceBytes() {
            Object ref = price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STYPE_FIELD_NUMBER = 8;

        public static final void setRawStype(Industry industry, int stype_) {
            industry.stype_ = stype_;
        }

        private int stype_ = 0;

        public int getStype() {
            return stype_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (!GeneratedMessageV3.isStringEmpty(induCode_)) {
                GeneratedMessageV3.writeString(output, 1, induCode_);
            }
            if (!GeneratedMessageV3.isStringEmpty(induName_)) {
                GeneratedMessageV3.writeString(output, 2, induName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(induChgPct_)) {
                GeneratedMessageV3.writeString(output, 3, induChgPct_);
            }
            if (!GeneratedMessageV3.isStringEmpty(assetId_)) {
                GeneratedMessageV3.writeString(output, 4, assetId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(stkName_)) {
                GeneratedMessageV3.writeString(output, 5, stkName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(stkChgPct_)) {
                GeneratedMessageV3.writeString(output, 6, stkChgPct_);
            }
            if (!GeneratedMessageV3.isStringEmpty(price_)) {
                GeneratedMessageV3.writeString(output, 7, price_);
            }
            if (stype_ != 0) {
                output.writeInt32(8, stype_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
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
            if (!GeneratedMessageV3.isStringEmpty(assetId_)) {
                size += GeneratedMessageV3.computeStringSize(4, assetId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(stkName_)) {
                size += GeneratedMessageV3.computeStringSize(5, stkName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(stkChgPct_)) {
                size += GeneratedMessageV3.computeStringSize(6, stkChgPct_);
            }
            if (!GeneratedMessageV3.isStringEmpty(price_)) {
                size += GeneratedMessageV3.computeStringSize(7, price_);
            }
            if (stype_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(8, stype_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Industry)) {
                return super.equals(obj);
            }
            Industry other = (Industry) obj;

            if (!getInduCode()
                    .equals(other.getInduCode())) return false;
            if (!getInduName()
                    .equals(other.getInduName())) return false;
            if (!getInduChgPct()
                    .equals(other.getInduChgPct())) return false;
            if (!getAssetId()
                    .equals(other.getAssetId())) return false;
            if (!getStkName()
                    .equals(other.getStkName())) return false;
            if (!getStkChgPct()
                    .equals(other.getStkChgPct())) return false;
            if (!getPrice()
                    .equals(other.getPrice())) return false;
            if (getStype()
                    != other.getStype()) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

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
            hash = (37 * hash) + ASSETID_FIELD_NUMBER;
            hash = (53 * hash) + getAssetId().hashCode();
            hash = (37 * hash) + STKNAME_FIELD_NUMBER;
            hash = (53 * hash) + getStkName().hashCode();
            hash = (37 * hash) + STKCHGPCT_FIELD_NUMBER;
            hash = (53 * hash) + getStkChgPct().hashCode();
            hash = (37 * hash) + PRICE_FIELD_NUMBER;
            hash = (53 * hash) + getPrice().hashCode();
            hash = (37 * hash) + STYPE_FIELD_NUMBER;
            hash = (53 * hash) + getStype();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Industry parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Industry parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Industry parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Industry parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Industry parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Industry parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Industry parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Industry parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Industry parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Industry parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Industry parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Industry parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Industry prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:Industry)
                IndustryOrBuilder {
            ;
            public static final Descriptor getDescriptor() {
                return MarketContents.internal_static_Industry_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MarketContents.internal_static_Industry_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Industry.class, Industry.Builder.class);
            }

            // Construct using MarketContents.Industry.newBuilder()
            private Builder() {

            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);

            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                induCode_ = "";
                induName_ = "";
                induChgPct_ = "";
                assetId_ = "";
                stkName_ = "";
                stkChgPct_ = "";
                price_ = "";
                stype_ = 0;
                return this;
            }

            @Override
            public Descriptor
            getDescriptorForType() {
                return MarketContents.internal_static_Industry_descriptor;
            }

            @Override
            public Industry getDefaultInstanceForType() {
                return Industry.getDefaultInstance();
            }

            @Override
            public Industry build() {
                Industry result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Industry buildPartial() {
                Industry result = new Industry(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(Industry result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    Industry.setRawInduCode(result, induCode_);
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    Industry.setRawInduName(result, induName_);
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    Industry.setRawInduChgPct(result, induChgPct_);
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    Industry.setRawAssetId(result, assetId_);
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    Industry.setRawStkName(result, stkName_);
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    Industry.setRawStkChgPct(result, stkChgPct_);
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    Industry.setRawPrice(result, price_);
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    Industry.setRawStype(result, stype_);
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
                if (other instanceof Industry) {
                    return mergeFrom((Industry) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Industry other) {
                if (other == Industry.getDefaultInstance()) return this;
                if (!other.getInduCode().isEmpty()) {
                    induCode_ = Industry.getRawInduCode(other);
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getInduName().isEmpty()) {
                    induName_ = Industry.getRawInduName(other);
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getInduChgPct().isEmpty()) {
                    induChgPct_ = Industry.getRawInduChgPct(other);
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (!other.getAssetId().isEmpty()) {
                    assetId_ = Industry.getRawAssetId(other);
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                if (!other.getStkName().isEmpty()) {
                    stkName_ = Industry.getRawStkName(other);
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (!other.getStkChgPct().isEmpty()) {
                    stkChgPct_ = Industry.getRawStkChgPct(other);
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                if (!other.getPrice().isEmpty()) {
                    price_ = Industry.getRawPrice(other);
                    bitField0_ |= 0x00000040;
                    onChanged();
                }
                if (other.getStype() != 0) {
                    setStype(other.getStype());
                }
                this.mergeUnknownFields(other.getUnknownFields());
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
                                assetId_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            case 42: {
                                stkName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            case 50: {
                                stkChgPct_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 50
                            case 58: {
                                price_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000040;
                                break;
                            } // case 58
                            case 64: {
                                stype_ = input.readInt32();
                                bitField0_ |= 0x00000080;
                                break;
                            } // case 64
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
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

            private int bitField0_;

            private Object induCode_ = "";

            public String getInduCode() {
                Object ref = induCode_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    induCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getInduCodeBytes() {
                Object ref = induCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    induCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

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

            public Builder clearInduCode() {
                induCode_ = getDefaultInstance().getInduCode();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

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

            private Object induName_ = "";

            public String getInduName() {
                Object ref = induName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    induName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getInduNameBytes() {
                Object ref = induName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    induName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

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

            public Builder clearInduName() {
                induName_ = getDefaultInstance().getInduName();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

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

            private Object induChgPct_ = "";

            public String getInduChgPct() {
                Object ref = induChgPct_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    induChgPct_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getInduChgPctBytes() {
                Object ref = induChgPct_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    induChgPct_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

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

            public Builder clearInduChgPct() {
                induChgPct_ = getDefaultInstance().getInduChgPct();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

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

            private Object assetId_ = "";

            public String getAssetId() {
                Object ref = assetId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    assetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getAssetIdBytes() {
                Object ref = assetId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    assetId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAssetId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                assetId_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            public Builder clearAssetId() {
                assetId_ = getDefaultInstance().getAssetId();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            public Builder setAssetIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                assetId_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            private Object stkName_ = "";

            public String getStkName() {
                Object ref = stkName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    stkName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getStkNameBytes() {
                Object ref = stkName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    stkName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setStkName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                stkName_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            public Builder clearStkName() {
                stkName_ = getDefaultInstance().getStkName();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            public Builder setStkNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                stkName_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            private Object stkChgPct_ = "";

            public String getStkChgPct() {
                Object ref = stkChgPct_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    stkChgPct_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getStkChgPctBytes() {
                Object ref = stkChgPct_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    stkChgPct_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setStkChgPct(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                stkChgPct_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            public Builder clearStkChgPct() {
                stkChgPct_ = getDefaultInstance().getStkChgPct();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }

            public Builder setStkChgPctBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                stkChgPct_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            private Object price_ = "";

            public String getPrice() {
                Object ref = price_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getPriceBytes() {
                Object ref = price_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    price_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPrice(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                price_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            public Builder clearPrice() {
                price_ = getDefaultInstance().getPrice();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
                return this;
            }

            public Builder setPriceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                price_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            private int stype_;

            public int getStype() {
                return stype_;
            }

            public Builder setStype(int value) {

                stype_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            public Builder clearStype() {
                bitField0_ = (bitField0_ & ~0x00000080);
                stype_ = 0;
                onChanged();
                return this;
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

            ;// @@protoc_insertion_point(builder_scope:Industry)
        }

        // @@protoc_insertion_point(class_scope:Industry)
        private static final Industry DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Industry();
        }

        public static Industry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Industry>
                PARSER = new AbstractParser<Industry>() {
            @Override
            public Industry parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<Industry> parser() {
            return PARSER;
        }

        @Override
        public Parser<Industry> getParserForType() {
            return PARSER;
        }

        @Override
        public Industry getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

}
