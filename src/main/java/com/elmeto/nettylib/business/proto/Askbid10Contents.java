package com.elmeto.nettylib.business.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Internal;

/**
 * Outer class of {@code Askbid10Contents.proto}, holding the descriptors of
 * the {@code TenContent} and {@code TenContents} message types.
 */
public final class Askbid10Contents {

  private Askbid10Contents() {}


  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_TenContent_descriptor;

  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_TenContent_fieldAccessorTable;

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_TenContents_descriptor;

  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_TenContents_fieldAccessorTable;


  public static Descriptors.Descriptor getTenContentDescriptor() {
    return internal_static_TenContent_descriptor;
  }


  public static GeneratedMessageV3.FieldAccessorTable getTenContentFieldAccessorTable() {
    return internal_static_TenContent_fieldAccessorTable;
  }


  public static Descriptors.Descriptor getTenContentsDescriptor() {
    return internal_static_TenContents_descriptor;
  }


  public static GeneratedMessageV3.FieldAccessorTable getTenContentsFieldAccessorTable() {
    return internal_static_TenContents_fieldAccessorTable;
  }


  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  static {
    java.lang.String[] descriptorData = {
      "\n\u0016Askbid10Contents.proto\"\u00b6\b\n\nTenContent\u0012\u000f\n\u0007assetId\u0018\u0001 \u0001(\t\u0012\r\n\u0005price\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006buyVol\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007sellVol\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006status\u0018\u0005 \u0001(\u0005\u0012\u0010\n\bb10Price\u0018\u0006 \u0001(\t\u0012\u000b\n\u0003b10\u0018\u0007 \u0001(\u0003\u0012\u000f\n\u0007b9Price\u0018\b \u0001(\t\u0012\n\n\u0002b9\u0018\t \u0001(\u0003\u0012\u000f\n\u0007b8Price\u0018\n \u0001(\t\u0012\n\n\u0002b8\u0018\u000b \u0001(\u0003\u0012\u000f\n\u0007b7Price\u0018\f \u0001(\t\u0012\n\n\u0002b7\u0018\r \u0001(\u0003\u0012\u000f\n\u0007b6Price\u0018\u000e \u0001(\t\u0012\n\n\u0002b6\u0018\u000f \u0001(\u0003\u0012\u000f\n\u0007b5Price\u0018\u0010 \u0001(\t\u0012\n\n\u0002b5\u0018\u0011 \u0001(\u0003\u0012\u000f\n\u0007b4Price\u0018\u0012 \u0001(\t\u0012\n\n\u0002b4\u0018\u0013 \u0001(\u0003\u0012\u000f\n\u0007b3Price\u0018\u0014 \u0001(\t\u0012\n\n\u0002b3\u0018\u0015 \u0001(\u0003\u0012\u000f\n\u0007b2Price\u0018\u0016 \u0001(\t\u0012\n\n\u0002b2\u0018\u0017 \u0001(\u0003\u0012\u000f\n\u0007b1Price\u0018\u0018 \u0001(\t\u0012\n\n\u0002b1\u0018\u0019 \u0001(\u0003\u0012\u000f\n\u0007s1Price\u0018\u001a \u0001(\t\u0012\n\n\u0002s1\u0018\u001b \u0001(\u0003\u0012\u000f\n\u0007s2Price\u0018\u001c \u0001(\t\u0012\n\n\u0002s2\u0018\u001d \u0001(\u0003\u0012\u000f\n\u0007s3Price\u0018\u001e \u0001(\t\u0012\n\n\u0002s3\u0018\u001f \u0001(\u0003\u0012\u000f\n\u0007s4Price\u0018  \u0001(\t\u0012\n\n\u0002s4\u0018! \u0001(\u0003\u0012\u000f\n\u0007s5Price\u0018\" \u0001(\t\u0012\n\n\u0002s5\u0018# \u0001(\u0003\u0012\u000f\n\u0007s6Price\u0018$ \u0001(\t\u0012\n\n\u0002s6\u0018% \u0001(\u0003\u0012\u000f\n\u0007s7Price\u0018& \u0001(\t\u0012\n\n\u0002s7\u0018' \u0001(\u0003\u0012\u000f\n\u0007s8Price\u0018( \u0001(\t\u0012\n\n\u0002s8\u0018) \u0001(\u0003\u0012\u000f\n\u0007s9Price\u0018* \u0001(\t\u0012\n\n\u0002s9\u0018+ \u0001(\u0003\u0012\u0010\n\bs10Price\u0018, \u0001(\t\u0012\u000b\n\u0003s10\u0018- \u0001(\u0003\u0012\u0011\n\tb10Broker\u00182 \u0001(\u0003\u0012\u0011\n\tb20Broker\u00183 \u0001(\u0003\u0012\u0011\n\tb30Broker\u00184 \u0001(\u0003\u0012\u0011\n\tb40Broker\u00185 \u0001(\u0003\u0012\u0011\n\tb50Broker\u00186 \u0001(\u0003\u0012\u0011\n\tb60Broker\u00187 \u0001(\u0003\u0012\u0011\n\tb70Broker\u00188 \u0001(\u0003\u0012\u0011\n\tb80Broker\u00189 \u0001(\u0003\u0012\u0011\n\tb90Broker\u0018: \u0001(\u0003\u0012\u0012\n\nb100Broker\u0018; \u0001(\u0003\u0012\u0011\n\ts10Broker\u0018< \u0001(\u0003\u0012\u0011\n\ts20Broker\u0018= \u0001(\u0003\u0012\u0011\n\ts30Broker\u0018> \u0001(\u0003\u0012\u0011\n\ts40Broker\u0018? \u0001(\u0003\u0012\u0011\n\ts50Broker\u0018@ \u0001(\u0003\u0012\u0011\n\ts60Broker\u0018A \u0001(\u0003\u0012\u0011\n\ts70Broker\u0018B \u0001(\u0003\u0012\u0011\n\ts80Broker\u0018C \u0001(\u0003\u0012\u0011\n\ts90Broker\u0018D \u0001(\u0003\u0012\u0012\n\ns100Broker\u0018E \u0001(\u0003\u0012\u0011\n\tprevClose\u0018F \u0001(\t\"/\n\u000bTenContents\u0012 \n\u000btenContents\u0018\u0001 \u0003(\u000b2\u000b.TenContentB4\n com.yfyy.zero.mktquot.push.protoB\u0010Askbid10Contentsb\u0006proto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    internal_static_TenContent_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_TenContent_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_TenContent_descriptor,
        new java.lang.String[] { "AssetId", "Price", "BuyVol", "SellVol", "Status", "B10Price", "B10", "B9Price", "B9", "B8Price", "B8", "B7Price", "B7", "B6Price", "B6", "B5Price", "B5", "B4Price", "B4", "B3Price", "B3", "B2Price", "B2", "B1Price", "B1", "S1Price", "S1", "S2Price", "S2", "S3Price", "S3", "S4Price", "S4", "S5Price", "S5", "S6Price", "S6", "S7Price", "S7", "S8Price", "S8", "S9Price", "S9", "S10Price", "S10", "B10Broker", "B20Broker", "B30Broker", "B40Broker", "B50Broker", "B60Broker", "B70Broker", "B80Broker", "B90Broker", "B100Broker", "S10Broker", "S20Broker", "S30Broker", "S40Broker", "S50Broker", "S60Broker", "S70Broker", "S80Broker", "S90Broker", "S100Broker", "PrevClose", });
    internal_static_TenContents_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_TenContents_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_TenContents_descriptor,
        new java.lang.String[] { "TenContents", });
  }


public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }


  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }


	/**
	 * Message holding one repeated field, number 1, of TenContent elements. Instances are built
	 * through Builder or parsed with PARSER.
	 */
	public static final class TenContents extends GeneratedMessageV3 implements TenContentsOrBuilder {
		private static final long serialVersionUID = 0L;

		// Use TenContents.newBuilder() to construct.
		private TenContents(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}


		/**
		 * Starts with the immutable empty list. It is used for DEFAULT_INSTANCE and for the empty
		 * instance from newInstance.
		 */
		private TenContents() {
			tenContents_ = Collections.emptyList();
		}


		@Override
		@SuppressWarnings({"unused"})
		public Object newInstance(UnusedPrivateParameter unused) {
			return new TenContents();
		}


		public static final Descriptors.Descriptor getDescriptor() {
			return Askbid10Contents.getTenContentsDescriptor();
		}


		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return Askbid10Contents.getTenContentsFieldAccessorTable()
							.ensureFieldAccessorsInitialized(TenContents.class, TenContents.Builder.class);
		}


		public static final int TENCONTENTS_FIELD_NUMBER = 1;

		/**
		 * The declared List type is not Serializable, hence the suppression.
		 */
		@SuppressWarnings("serial")
		private List<TenContent> tenContents_;


		@Override
		public List<TenContent> getTenContentsList() {
			return tenContents_;
		}


		@Override
		public List<? extends TenContentOrBuilder> getTenContentsOrBuilderList() {
			return tenContents_;
		}


		@Override
		public int getTenContentsCount() {
			return tenContents_.size();
		}


		@Override
		public TenContent getTenContents(int index) {
			return tenContents_.get(index);
		}


		@Override
		public TenContentOrBuilder getTenContentsOrBuilder(int index) {
			return tenContents_.get(index);
		}


		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}


		/**
		 * Cache of -1 unknown, 0 false, 1 true. This message has no required fields, so it always
		 * resolves to true.
		 */
		private byte memoizedIsInitialized = -1;


		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}


		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Elements are written in list order as field 1, with unknown fields last. The byte
			// count must match getSerializedSize.
			for (int i = 0; i < tenContents_.size(); i++) {
				output.writeMessage(1, tenContents_.get(i));
			}
			getUnknownFields().writeTo(output);
		}


		@Override
		public int getSerializedSize() {
			// -1 means not yet computed. The cache stays valid because the message's fields are
			// not changed after building.
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			for (int i = 0; i < tenContents_.size(); i++) {
				size += CodedOutputStream.computeMessageSize(1, tenContents_.get(i));
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSize = size;
			return size;
		}


		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof TenContents)) {
				// A non-TenContents argument falls back to the superclass comparison.
				return super.equals(obj);
			}
			TenContents other = (TenContents) obj;

			if (!getTenContentsList().equals(other.getTenContentsList()))
				return false;
			if (!getUnknownFields().equals(other.getUnknownFields()))
				return false;
			return true;
		}


		@Override
		public int hashCode() {
			// 0 doubles as "not computed", so a hash that happens to be 0 is recomputed on every
			// call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			// An empty list adds nothing, so all empty instances with no unknown fields hash
			// alike.
			if (getTenContentsCount() > 0) {
				hash = (37 * hash) + TENCONTENTS_FIELD_NUMBER;
				hash = (53 * hash) + getTenContentsList().hashCode();
			}
			hash = (29 * hash) + getUnknownFields().hashCode();
			memoizedHashCode = hash;
			return hash;
		}


		public static TenContents parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}


		public static TenContents parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}


		public static TenContents parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}


		public static TenContents parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}


		public static TenContents parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}


		public static TenContents parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}


		public static TenContents parseFrom(InputStream input) throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input);
		}


		public static TenContents parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
		}


		public static TenContents parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
		}


		public static TenContents parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}


		public static TenContents parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input);
		}


		public static TenContents parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
		}


		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}


		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}


		public static Builder newBuilder(TenContents prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}


		@Override
		public Builder toBuilder() {
			// The default instance has nothing to copy, so merging is skipped.
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}


		@Override
		public Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}


		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TenContentsOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return Askbid10Contents.getTenContentsDescriptor();
			}


			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return Askbid10Contents.getTenContentsFieldAccessorTable()
								.ensureFieldAccessorsInitialized(TenContents.class, TenContents.Builder.class);
			}


			private Builder() {
			}


			private Builder(BuilderParent parent) {
				super(parent);
			}


			@Override
			public Builder clear() {
				super.clear();
				bitField0_ = 0;
				if (tenContentsBuilder_ == null) {
					tenContents_ = Collections.emptyList();
				} else {
					// In field-builder mode the plain list stays null. Clearing happens inside the
					// field builder.
					tenContents_ = null;
					tenContentsBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}


			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return Askbid10Contents.getTenContentsDescriptor();
			}


			@Override
			public TenContents getDefaultInstanceForType() {
				return TenContents.getDefaultInstance();
			}


			@Override
			public TenContents build() {
				TenContents result = buildPartial();
				if (!result.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				}
				return result;
			}


			@Override
			public TenContents buildPartial() {
				TenContents result = new TenContents(this);
				buildPartialRepeatedFields(result);
				// buildPartialRepeatedFields has already cleared bit 0x00000001, and buildPartial0
				// copies nothing.
				if (bitField0_ != 0) {
					buildPartial0(result);
				}
				onBuilt();
				return result;
			}


			/**
			 * The list is wrapped as unmodifiable and the ownership bit is cleared before being
			 * handed to the message. Any later edit on this builder then copies first instead of
			 * changing the built message's contents.
			 */
			private void buildPartialRepeatedFields(TenContents result) {
				if (tenContentsBuilder_ == null) {
					if (((bitField0_ & 0x00000001) != 0)) {
						tenContents_ = Collections.unmodifiableList(tenContents_);
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					result.tenContents_ = tenContents_;
				} else {
					result.tenContents_ = tenContentsBuilder_.build();
				}
			}


			private void buildPartial0(TenContents result) {
			}


			@Override
			public Builder clone() {
				return super.clone();
			}


			@Override
			public Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}


			@Override
			public Builder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}


			@Override
			public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}


			@Override
			public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}


			@Override
			public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}


			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof TenContents) {
					return mergeFrom((TenContents) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}


			public Builder mergeFrom(TenContents other) {
				// Identity check only: merging the default instance adds nothing. An equal but
				// different empty instance still goes through the loop below.
				if (other == TenContents.getDefaultInstance())
					return this;
				if (tenContentsBuilder_ == null) {
					if (!other.tenContents_.isEmpty()) {
						if (tenContents_.isEmpty()) {
							// The own list is empty, so the other message's list is adopted
							// without copying. The bit is cleared so the next add copies it rather
							// than altering that message.
							tenContents_ = other.tenContents_;
							bitField0_ = (bitField0_ & ~0x00000001);
						} else {
							ensureTenContentsIsMutable();
							tenContents_.addAll(other.tenContents_);
						}
						onChanged();
					}
				} else {
					if (!other.tenContents_.isEmpty()) {
						// An empty field builder is dropped in favour of sharing the other list.
						// It is only recreated eagerly when alwaysUseFieldBuilders is set.
						if (tenContentsBuilder_.isEmpty()) {
							tenContentsBuilder_.dispose();
							tenContentsBuilder_ = null;
							tenContents_ = other.tenContents_;
							bitField0_ = (bitField0_ & ~0x00000001);
							tenContentsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getTenContentsFieldBuilder() : null;
						} else {
							tenContentsBuilder_.addAllMessages(other.tenContents_);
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
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				// A null registry is rejected before any input is read.
				if (extensionRegistry == null) {
					throw new NullPointerException();
				}
				try {
					boolean done = false;
					while (!done) {
						int tag = input.readTag();
						switch (tag) {
							// readTag returns 0 at end of input, which ends the loop normally.
							case 0:
								done = true;
								break;
							// Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), i.e. one
							// length-delimited TenContent per occurrence. Repeated occurrences
							// append in stream order.
							case 10: {
								TenContent m = input.readMessage(TenContent.parser(), extensionRegistry);
								if (tenContentsBuilder_ == null) {
									ensureTenContentsIsMutable();
									tenContents_.add(m);
								} else {
									tenContentsBuilder_.addMessage(m);
								}
								break;
							} // case 10
							default: {
								// A false result ends parsing, as on an end-group tag. Other
								// unrecognised fields are kept as unknown fields.
								if (!super.parseUnknownField(input, extensionRegistry, tag)) {
									done = true;
								}
								break;
							} // default:
						} // switch (tag)
					} // while (!done)
				} catch (InvalidProtocolBufferException e) {
					// Rethrows the underlying IOException when the parse error only wrapped one.
					throw e.unwrapIOException();
				} finally {
					// Runs even on failure, so elements read before the error stay in the builder
					// and the parent is still notified.
					onChanged();
				} // finally
				return this;
			}


			private int bitField0_;


			private List<TenContent> tenContents_ = Collections.emptyList();


			/**
			 * Bit 0x00000001 set means tenContents_ is an ArrayList this builder owns. When it is
			 * clear, the list may be the shared empty list or another message's list, so it is
			 * copied once before any in-place change.
			 */
			private void ensureTenContentsIsMutable() {
				if (!((bitField0_ & 0x00000001) != 0)) {
					tenContents_ = new ArrayList<TenContent>(tenContents_);
					bitField0_ |= 0x00000001;
				}
			}


			private RepeatedFieldBuilderV3<TenContent, TenContent.Builder, TenContentOrBuilder> tenContentsBuilder_;


			/**
			 * Read-only view: the builder's own list cannot be changed through it.
			 */
			public List<TenContent> getTenContentsList() {
				if (tenContentsBuilder_ == null) {
					return Collections.unmodifiableList(tenContents_);
				} else {
					return tenContentsBuilder_.getMessageList();
				}
			}


			public int getTenContentsCount() {
				if (tenContentsBuilder_ == null) {
					return tenContents_.size();
				} else {
					return tenContentsBuilder_.getCount();
				}
			}


			public TenContent getTenContents(int index) {
				if (tenContentsBuilder_ == null) {
					return tenContents_.get(index);
				} else {
					return tenContentsBuilder_.getMessage(index);
				}
			}


			public Builder setTenContents(int index, TenContent value) {
				if (tenContentsBuilder_ == null) {
					// Null elements are rejected before the list is touched.
					if (value == null) {
						throw new NullPointerException();
					}
					ensureTenContentsIsMutable();
					tenContents_.set(index, value);
					onChanged();
				} else {
					tenContentsBuilder_.setMessage(index, value);
				}
				return this;
			}


			/**
			 * The element is built at call time. Later changes to builderForValue are not
			 * reflected.
			 */
			public Builder setTenContents(int index, TenContent.Builder builderForValue) {
				if (tenContentsBuilder_ == null) {
					ensureTenContentsIsMutable();
					tenContents_.set(index, builderForValue.build());
					onChanged();
				} else {
					tenContentsBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}


			public Builder addTenContents(TenContent value) {
				if (tenContentsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureTenContentsIsMutable();
					tenContents_.add(value);
					onChanged();
				} else {
					tenContentsBuilder_.addMessage(value);
				}
				return this;
			}


			public Builder addTenContents(int index, TenContent value) {
				if (tenContentsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureTenContentsIsMutable();
					tenContents_.add(index, value);
					onChanged();
				} else {
					tenContentsBuilder_.addMessage(index, value);
				}
				return this;
			}


			public Builder addTenContents(TenContent.Builder builderForValue) {
				if (tenContentsBuilder_ == null) {
					ensureTenContentsIsMutable();
					tenContents_.add(builderForValue.build());
					onChanged();
				} else {
					tenContentsBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}


			public Builder addTenContents(int index, TenContent.Builder builderForValue) {
				if (tenContentsBuilder_ == null) {
					ensureTenContentsIsMutable();
					tenContents_.add(index, builderForValue.build());
					onChanged();
				} else {
					tenContentsBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}


			public Builder addAllTenContents(Iterable<? extends TenContent> values) {
				if (tenContentsBuilder_ == null) {
					ensureTenContentsIsMutable();
					AbstractMessageLite.Builder.addAll(values, tenContents_);
					onChanged();
				} else {
					tenContentsBuilder_.addAllMessages(values);
				}
				return this;
			}


			public Builder clearTenContents() {
				if (tenContentsBuilder_ == null) {
					tenContents_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000001);
					onChanged();
				} else {
					tenContentsBuilder_.clear();
				}
				return this;
			}


			public Builder removeTenContents(int index) {
				if (tenContentsBuilder_ == null) {
					ensureTenContentsIsMutable();
					tenContents_.remove(index);
					onChanged();
				} else {
					tenContentsBuilder_.remove(index);
				}
				return this;
			}


			/**
			 * Forces field-builder mode (see getTenContentsFieldBuilder). The returned builder
			 * edits the element in place.
			 */
			public TenContent.Builder getTenContentsBuilder(int index) {
				return getTenContentsFieldBuilder().getBuilder(index);
			}


			public TenContentOrBuilder getTenContentsOrBuilder(int index) {
				if (tenContentsBuilder_ == null) {
					return tenContents_.get(index);
				} else {
					return tenContentsBuilder_.getMessageOrBuilder(index);
				}
			}


			public List<? extends TenContentOrBuilder> getTenContentsOrBuilderList() {
				if (tenContentsBuilder_ != null) {
					return tenContentsBuilder_.getMessageOrBuilderList();
				} else {
					return Collections.unmodifiableList(tenContents_);
				}
			}


			public TenContent.Builder addTenContentsBuilder() {
				return getTenContentsFieldBuilder().addBuilder(TenContent.getDefaultInstance());
			}


			public TenContent.Builder addTenContentsBuilder(int index) {
				return getTenContentsFieldBuilder().addBuilder(index, TenContent.getDefaultInstance());
			}


			public List<TenContent.Builder> getTenContentsBuilderList() {
				return getTenContentsFieldBuilder().getBuilderList();
			}


			/**
			 * Switches the builder permanently to field-builder mode. From here on tenContents_ is
			 * null and every accessor must go through tenContentsBuilder_. The ownership bit tells
			 * the field builder whether it may mutate the passed list in place.
			 */
			private RepeatedFieldBuilderV3<TenContent, TenContent.Builder, TenContentOrBuilder> getTenContentsFieldBuilder() {
				if (tenContentsBuilder_ == null) {
					tenContentsBuilder_ = new RepeatedFieldBuilderV3<TenContent, TenContent.Builder, TenContentOrBuilder>(tenContents_,
									((bitField0_ & 0x00000001) != 0), getParentForChildren(), isClean());
					tenContents_ = null;
				}
				return tenContentsBuilder_;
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


		private static final TenContents DEFAULT_INSTANCE;


		static {
			// The shared empty instance returned by getDefaultInstance and used as the base of
			// every new Builder.
			DEFAULT_INSTANCE = new TenContents();
		}


		public static TenContents getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}


		private static final Parser<TenContents> PARSER = new AbstractParser<TenContents>() {
			@Override
			public TenContents parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException {
				// buildPartial skips the initialization check. That is harmless here because
				// isInitialized is always true.
				Builder builder = newBuilder();
				try {
					builder.mergeFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// The elements parsed so far are attached to the exception for callers that
					// want partial results.
					throw e.setUnfinishedMessage(builder.buildPartial());
				} catch (UninitializedMessageException e) {
					throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
				}
				return builder.buildPartial();
			}
		};


		public static Parser<TenContents> parser() {
			return PARSER;
		}


		@Override
		public Parser<TenContents> getParserForType() {
			return PARSER;
		}


		@Override
		public TenContents getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}
}


	public interface TenContentsOrBuilder extends MessageOrBuilder {

		List<TenContent> getTenContentsList();


		TenContent getTenContents(int index);


		int getTenContentsCount();


		List<? extends TenContentOrBuilder> getTenContentsOrBuilderList();


		TenContentOrBuilder getTenContentsOrBuilder(int index);
}


    /**
     * Message with an asset id, price and volume text, a status, ten numbered B and S levels (a
     * String price and a long each), twenty long broker fields and a previous-close string.
     * Callers read stable values, but the text fields can switch between String and ByteString
     * form behind the getters, so instances do change at the field level.
     */
    public  static final class TenContent extends
            GeneratedMessageV3 implements TenContentOrBuilder {

        /**
         * Equal only when every field and the unknown fields all match. The checks return false at
         * the first field that differs.
         */
        @Override
        public boolean equals(final Object obj) {
            // A same-reference comparison returns before any getter runs, so comparing an object
            // with itself triggers no lazy decoding.
            if (obj == this) {
                return true;
            }
            // Anything that is not a TenContent, null included, is left to the superclass
            // comparison rather than rejected here.
            if (!(obj instanceof TenContent)) {
                return super.equals(obj);
            }
            TenContent other = (TenContent) obj;

            // Text fields compare through their getters, and those decode and cache a stored
            // ByteString as a side effect, so equals can change the stored form in both this and
            // other. Equal text counts as equal whether it arrived as String or as bytes.
            if (!getAssetId()
                    .equals(other.getAssetId())) return false;
            if (!getPrice()
                    .equals(other.getPrice())) return false;
            if (!getBuyVol()
                    .equals(other.getBuyVol())) return false;
            if (!getSellVol()
                    .equals(other.getSellVol())) return false;
            // Status and the long fields compare by value with != and no normalisation.
            if (getStatus()
                    != other.getStatus()) return false;
            // B levels are checked from B10 down to B1, then S levels from S1 up to S10. The order
            // only decides which difference is found first, never the result.
            if (!getB10Price()
                    .equals(other.getB10Price())) return false;
            if (getB10()
                    != other.getB10()) return false;
            if (!getB9Price()
                    .equals(other.getB9Price())) return false;
            if (getB9()
                    != other.getB9()) return false;
            if (!getB8Price()
                    .equals(other.getB8Price())) return false;
            if (getB8()
                    != other.getB8()) return false;
            if (!getB7Price()
                    .equals(other.getB7Price())) return false;
            if (getB7()
                    != other.getB7()) return false;
            if (!getB6Price()
                    .equals(other.getB6Price())) return false;
            if (getB6()
                    != other.getB6()) return false;
            if (!getB5Price()
                    .equals(other.getB5Price())) return false;
            if (getB5()
                    != other.getB5()) return false;
            if (!getB4Price()
                    .equals(other.getB4Price())) return false;
            if (getB4()
                    != other.getB4()) return false;
            if (!getB3Price()
                    .equals(other.getB3Price())) return false;
            if (getB3()
                    != other.getB3()) return false;
            if (!getB2Price()
                    .equals(other.getB2Price())) return false;
            if (getB2()
                    != other.getB2()) return false;
            if (!getB1Price()
                    .equals(other.getB1Price())) return false;
            if (getB1()
                    != other.getB1()) return false;
            if (!getS1Price()
                    .equals(other.getS1Price())) return false;
            if (getS1()
                    != other.getS1()) return false;
            if (!getS2Price()
                    .equals(other.getS2Price())) return false;
            if (getS2()
                    != other.getS2()) return false;
            if (!getS3Price()
                    .equals(other.getS3Price())) return false;
            if (getS3()
                    != other.getS3()) return false;
            if (!getS4Price()
                    .equals(other.getS4Price())) return false;
            if (getS4()
                    != other.getS4()) return false;
            if (!getS5Price()
                    .equals(other.getS5Price())) return false;
            if (getS5()
                    != other.getS5()) return false;
            if (!getS6Price()
                    .equals(other.getS6Price())) return false;
            if (getS6()
                    != other.getS6()) return false;
            if (!getS7Price()
                    .equals(other.getS7Price())) return false;
            if (getS7()
                    != other.getS7()) return false;
            if (!getS8Price()
                    .equals(other.getS8Price())) return false;
            if (getS8()
                    != other.getS8()) return false;
            if (!getS9Price()
                    .equals(other.getS9Price())) return false;
            if (getS9()
                    != other.getS9()) return false;
            if (!getS10Price()
                    .equals(other.getS10Price())) return false;
            if (getS10()
                    != other.getS10()) return false;
            // Each of the twenty broker longs takes part in equality, so a change in any one of
            // them makes two messages unequal.
            if (getB10Broker()
                    != other.getB10Broker()) return false;
            if (getB20Broker()
                    != other.getB20Broker()) return false;
            if (getB30Broker()
                    != other.getB30Broker()) return false;
            if (getB40Broker()
                    != other.getB40Broker()) return false;
            if (getB50Broker()
                    != other.getB50Broker()) return false;
            if (getB60Broker()
                    != other.getB60Broker()) return false;
            if (getB70Broker()
                    != other.getB70Broker()) return false;
            if (getB80Broker()
                    != other.getB80Broker()) return false;
            if (getB90Broker()
                    != other.getB90Broker()) return false;
            if (getB100Broker()
                    != other.getB100Broker()) return false;
            if (getS10Broker()
                    != other.getS10Broker()) return false;
            if (getS20Broker()
                    != other.getS20Broker()) return false;
            if (getS30Broker()
                    != other.getS30Broker()) return false;
            if (getS40Broker()
                    != other.getS40Broker()) return false;
            if (getS50Broker()
                    != other.getS50Broker()) return false;
            if (getS60Broker()
                    != other.getS60Broker()) return false;
            if (getS70Broker()
                    != other.getS70Broker()) return false;
            if (getS80Broker()
                    != other.getS80Broker()) return false;
            if (getS90Broker()
                    != other.getS90Broker()) return false;
            if (getS100Broker()
                    != other.getS100Broker()) return false;
            // prevClose compares as text, so "1.5" and "1.50" are different values here.
            if (!getPrevClose()
                    .equals(other.getPrevClose())) return false;
            // Unknown fields are compared last. Two messages with identical known fields still
            // differ if only one kept extra wire data.
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }


        /**
         * Declared as Object so the field can hold a String or a ByteString. volatile makes a
         * swapped-in form visible to other threads. If two threads convert at the same time, each
         * computes the same result from the same input, and the last write stays.
         */
        private volatile java.lang.Object assetId_ = "";

        /**
         * The first call after bytes were stored decodes them as UTF-8 and caches the String, and
         * later calls return that String without further work.
         */
        @Override
        public String getAssetId() {
            // The volatile field is read once into a local so the type test and the cast see the
            // same object, even if another thread swaps the form meanwhile.
            Object ref = assetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // toStringUtf8 turns malformed byte sequences into U+FFFD. After caching, the
                // bytes getter re-encodes this String, so it may not return the bytes first
                // stored.
                String s = bs.toStringUtf8();
                // Racing threads may each decode and store here. They store equal text, and
                // volatile makes the new reference visible to other readers.
                assetId_ = s;
                return s;
            }
        }

        /**
         * This mirrors getAssetId by encoding the String once and caching the ByteString. Calling
         * the two getters alternately flips the field on every call, and each flip allocates.
         */
        @Override
        public ByteString
        getAssetIdBytes() {
            Object ref = assetId_;
            if (ref instanceof String) {
                // Worked example: "é" is one char, but copyFromUtf8 gives two bytes, so the byte
                // size can exceed the String length.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                // After this store the field holds bytes, so the next getAssetId call has to
                // decode again.
                assetId_ = b;
                return b;
            } else {
                // Bytes that are already stored are returned as they are, with no copy and no
                // re-encoding.
                return (ByteString) ref;
            }
        }


        /**
         * Returns 0 both when the field was never set and when it was set to 0; this getter cannot
         * tell the two apart.
         */
        private long b1_ = 0L;

        @Override
        public long getB1() {
            return b1_;
        }


        private long b10_ = 0L;

        @Override
        public long getB10() {
            return b10_;
        }


        /**
         * Declaration order here (b100Broker before b10Broker) has no effect on equals, which
         * checks the brokers from B10 to B100 in turn.
         */
        private long b100Broker_ = 0L;

        @Override
        public long getB100Broker() {
            return b100Broker_;
        }

        /**
         * Broker values are written as fields 50 to 69 in the declaration order below, b10Broker
         * first and s100Broker last.
         */
        private long b10Broker_ = 0L;

        @Override
        public long getB10Broker() {
            return b10Broker_;
        }

        /**
         * From field 6 to field 45, each level has a price string (even field number) followed by
         * a volume long (odd field number). The bid side runs b10 down to b1, then the sell side
         * runs s1 up to s10.
         */
        private volatile java.lang.Object b10Price_ = "";

        @Override
        public String getB10Price() {
            Object ref = b10Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                b10Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getB10PriceBytes() {
            Object ref = b10Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                b10Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        /**
         * Each level's price is kept as text apart from its long, so getB1Price and getB1 can be
         * set and compared on their own.
         */
        private volatile Object b1Price_ = "";

        @Override
        public String getB1Price() {
            Object ref = b1Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                b1Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getB1PriceBytes() {
            Object ref = b1Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                b1Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        /**
         * Like every long in this message, it starts at 0, with no separate marker for a value
         * that was never set.
         */
        private long b2_ = 0L;

        @Override
        public long getB2() {
            return b2_;
        }


        private long b20Broker_ = 0L;

        @Override
        public long getB20Broker() {
            return b20Broker_;
        }

        private volatile java.lang.Object b2Price_ = "";

        @Override
        public String getB2Price() {
            Object ref = b2Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                b2Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getB2PriceBytes() {
            Object ref = b2Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                b2Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long b3_ = 0L;

        @Override
        public long getB3() {
            return b3_;
        }


        private long b30Broker_ = 0L;

        @Override
        public long getB30Broker() {
            return b30Broker_;
        }

        private volatile java.lang.Object b3Price_ = "";

        @Override
        public String getB3Price() {
            Object ref = b3Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                b3Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getB3PriceBytes() {
            Object ref = b3Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                b3Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long b4_ = 0L;

        @Override
        public long getB4() {
            return b4_;
        }


        private long b40Broker_ = 0L;

        @Override
        public long getB40Broker() {
            return b40Broker_;
        }

        private volatile java.lang.Object b4Price_ = "";

        @Override
        public String getB4Price() {
            Object ref = b4Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                b4Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getB4PriceBytes() {
            Object ref = b4Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                b4Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long b5_ = 0L;

        @Override
        public long getB5() {
            return b5_;
        }


        private long b50Broker_ = 0L;

        @Override
        public long getB50Broker() {
            return b50Broker_;
        }

        private volatile java.lang.Object b5Price_ = "";

        @Override
        public String getB5Price() {
            Object ref = b5Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                b5Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getB5PriceBytes() {
            Object ref = b5Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                b5Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long b6_ = 0L;

        @Override
        public long getB6() {
            return b6_;
        }


        private long b60Broker_ = 0L;

        @Override
        public long getB60Broker() {
            return b60Broker_;
        }

        private volatile java.lang.Object b6Price_ = "";

        @Override
        public String getB6Price() {
            Object ref = b6Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                b6Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getB6PriceBytes() {
            Object ref = b6Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                b6Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long b7_ = 0L;

        @Override
        public long getB7() {
            return b7_;
        }


        private long b70Broker_ = 0L;

        @Override
        public long getB70Broker() {
            return b70Broker_;
        }

        private volatile java.lang.Object b7Price_ = "";

        @Override
        public String getB7Price() {
            Object ref = b7Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                b7Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getB7PriceBytes() {
            Object ref = b7Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                b7Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long b8_ = 0L;

        @Override
        public long getB8() {
            return b8_;
        }


        private long b80Broker_ = 0L;

        @Override
        public long getB80Broker() {
            return b80Broker_;
        }

        private volatile java.lang.Object b8Price_ = "";

        @Override
        public String getB8Price() {
            Object ref = b8Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                b8Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getB8PriceBytes() {
            Object ref = b8Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                b8Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long b9_ = 0L;

        @Override
        public long getB9() {
            return b9_;
        }


        private long b90Broker_ = 0L;

        @Override
        public long getB90Broker() {
            return b90Broker_;
        }

        private volatile java.lang.Object b9Price_ = "";

        @Override
        public String getB9Price() {
            Object ref = b9Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                b9Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getB9PriceBytes() {
            Object ref = b9Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                b9Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        /**
         * buyVol_ holds text, unlike the long level values, so equals treats "100" and "100.0" as
         * different volumes.
         */
        private volatile Object buyVol_ = "";

        @Override
        public String getBuyVol() {
            Object ref = buyVol_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                buyVol_ = s;
                return s;
            }
        }

        /**
         * Encoding the volume text to bytes swaps the cached form, and the next getBuyVol call has
         * to decode it again.
         */
        @Override
        public ByteString
        getBuyVolBytes() {
            Object ref = buyVol_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                buyVol_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        /**
         * Every instance returns the same class-wide parser object, so it is not tied to this
         * message's contents.
         */
        @Override
        public Parser<TenContent> getParserForType() {
            return PARSER;
        }


        /**
         * prevClose_ starts as an empty String until set, and it is decoded and cached lazily like
         * the other text fields.
         */
        private volatile Object prevClose_ = "";

        @Override
        public String getPrevClose() {
            Object ref = prevClose_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                prevClose_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getPrevCloseBytes() {
            Object ref = prevClose_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                prevClose_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        /**
         * price_ is text, so arithmetic on it needs parsing first. Differently formatted equal
         * amounts compare as unequal.
         */
        private volatile Object price_ = "";

        @Override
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

        @Override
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


        /**
         * S levels mirror the B levels, with a long per level plus a separate String price field.
         */
        private long s1_ = 0L;

        @Override
        public long getS1() {
            return s1_;
        }


        /**
         * s10_ is checked after S9 and before the broker fields in equals, though here it is
         * declared right after s1_.
         */
        private long s10_ = 0L;

        @Override
        public long getS10() {
            return s10_;
        }


        private long s100Broker_ = 0L;

        @Override
        public long getS100Broker() {
            return s100Broker_;
        }


        /**
         * s10Broker_ starts at 0, like the other broker longs, and equals compares it by value
         * along with the other S brokers.
         */
        private long s10Broker_ = 0L;

        @Override
        public long getS10Broker() {
            return s10Broker_;
        }


        /**
         * s10Price_ shares the same lazy two-form caching, and reading it through equals may store
         * the decoded String.
         */
        private volatile Object s10Price_ = "";

        @Override
        public String getS10Price() {
            Object ref = s10Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                s10Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getS10PriceBytes() {
            Object ref = s10Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                s10Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        /**
         * s1Price_ switches form on each alternating call of getS1Price and getS1PriceBytes, and
         * each switch allocates a new object.
         */
        private volatile Object s1Price_ = "";

        @Override
        public String getS1Price() {
            Object ref = s1Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                s1Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getS1PriceBytes() {
            Object ref = s1Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                s1Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long s2_ = 0L;

        @Override
        public long getS2() {
            return s2_;
        }


        private long s20Broker_ = 0L;

        @Override
        public long getS20Broker() {
            return s20Broker_;
        }

        private volatile java.lang.Object s2Price_ = "";

        @Override
        public String getS2Price() {
            Object ref = s2Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                s2Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getS2PriceBytes() {
            Object ref = s2Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                s2Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long s3_ = 0L;

        @Override
        public long getS3() {
            return s3_;
        }


        private long s30Broker_ = 0L;

        @Override
        public long getS30Broker() {
            return s30Broker_;
        }

        private volatile java.lang.Object s3Price_ = "";

        @Override
        public String getS3Price() {
            Object ref = s3Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                s3Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getS3PriceBytes() {
            Object ref = s3Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                s3Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long s4_ = 0L;

        @Override
        public long getS4() {
            return s4_;
        }


        private long s40Broker_ = 0L;

        @Override
        public long getS40Broker() {
            return s40Broker_;
        }

        private volatile java.lang.Object s4Price_ = "";

        @Override
        public String getS4Price() {
            Object ref = s4Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                s4Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getS4PriceBytes() {
            Object ref = s4Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                s4Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long s5_ = 0L;

        @Override
        public long getS5() {
            return s5_;
        }


        private long s50Broker_ = 0L;

        @Override
        public long getS50Broker() {
            return s50Broker_;
        }

        private volatile java.lang.Object s5Price_ = "";

        @Override
        public String getS5Price() {
            Object ref = s5Price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                s5Price_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getS5PriceBytes() {
            Object ref = s5Price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                s5Price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        private long s6_ = 0L;

        @Override
        public long getS6() {
            return s6_;
        }


        private long s60Broker_ = 0L;

        @Override
        public long getS60Broker() {
            return s60Broker_;
        }

        private volatile java.lang.Object sellVol_ = "";

        private volatile java.lang.Object s6Price_ = "";

        private volatile java.lang.Object s7Price_ = "";

        private long s7_ = 0L;

        private volatile java.lang.Object s8Price_ = "";

        private long s8_ = 0L;

        private volatile java.lang.Object s9Price_ = "";

        private long s9_ = 0L;

        private long s70Broker_ = 0L;

        private long s80Broker_ = 0L;

        private long s90Broker_ = 0L;


        /**
         * Returns the text of s6Price. If the field still holds raw bytes, they are decoded once
         * and the String replaces them, so later calls skip decoding.
         */
        public String getS6Price() {
            java.lang.Object ref = s6Price_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                // Malformed UTF-8 is not rejected here. The decoded String is cached and returned
                // either way.
                java.lang.String s = bs.toStringUtf8();
                s6Price_ = s;
                return s;
            }
        }

        /**
         * Returns s6Price as UTF-8 bytes. A held String is encoded once and replaced by the
         * ByteString, so the text getter decodes it again on its next call.
         */
        public com.google.protobuf.ByteString
        getS6PriceBytes() {
            java.lang.Object ref = s6Price_;
            if (ref instanceof java.lang.String) {
                // The two getters can alternate the stored form. Mixing text and byte access on
                // the same field therefore repeats the conversion each time the form changes.
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                s6Price_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        
        public long getS7() {
            return s7_;
        }


        public long getS70Broker() {
            return s70Broker_;
        }

        
       /**
        * Same String/ByteString caching as getS6Price, applied to s7Price.
        */
       public String getS7Price() {
            java.lang.Object ref = s7Price_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                s7Price_ = s;
                return s;
            }
        }

        public com.google.protobuf.ByteString
        getS7PriceBytes() {
            java.lang.Object ref = s7Price_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                s7Price_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        
        public long getS8() {
            return s8_;
        }

        
        public long getS80Broker() {
            return s80Broker_;
        }

        
       /**
        * Same String/ByteString caching as getS6Price, applied to s8Price.
        */
       public String getS8Price() {
            java.lang.Object ref = s8Price_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                s8Price_ = s;
                return s;
            }
        }

        public com.google.protobuf.ByteString
        getS8PriceBytes() {
            java.lang.Object ref = s8Price_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                s8Price_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        
         public long getS9() {
            return s9_;
        }

        
         public long getS90Broker() {
            return s90Broker_;
        }

        
        /**
         * Same String/ByteString caching as getS6Price, applied to s9Price.
         */
        public String getS9Price() {
            java.lang.Object ref = s9Price_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                s9Price_ = s;
                return s;
            }
        }

        public com.google.protobuf.ByteString
        getS9PriceBytes() {
            java.lang.Object ref = s9Price_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                s9Price_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }


        /**
         * sellVol is carried as a string on the wire (field 4), not as a number. Callers get the
         * text exactly as received.
         */
        public String getSellVol() {
            java.lang.Object ref = sellVol_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                sellVol_ = s;
                return s;
            }
        }

        public com.google.protobuf.ByteString
        getSellVolBytes() {
            java.lang.Object ref = sellVol_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                sellVol_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * A plain int with 0 as its default, like the long fields below. An unset value cannot be
         * told apart from an explicit 0 by the value alone.
         */
        private int status_ = 0;

        public int getStatus() {
            return status_;
        }


        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }


        /**
         * Returns the encoded byte length of this message and caches it in memoizedSize. The
         * cached value is only valid while no field changes afterwards, because nothing here
         * clears it.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            // -1 marks "not computed yet". Any other value, including 0 for a message with every
            // field at its default, is returned as is.
            if (size != -1) return size;

            size = 0;
            // Fields equal to their default (empty string, 0) are skipped and add no bytes. The
            // write path must skip exactly the same fields, or the size will not match the bytes
            // written.
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(assetId_)) {
                // For a string field the cost is tag plus length prefix plus UTF-8 bytes. For
                // example, assetId "AB" at field 1 is 1 + 1 + 2 = 4 bytes. Field numbers 16 and
                // above need a two-byte tag.
                size += com.google.protobuf.GeneratedMessage.computeStringSize(1, assetId_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(2, price_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(buyVol_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(3, buyVol_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(sellVol_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(4, sellVol_);
            }
            // status is encoded as int32. A negative value is sign-extended to a 10-byte varint,
            // so it costs 11 bytes with its tag.
            if (status_!=0) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, status_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(b10Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(6, b10Price_);
            }
            // int64 values are plain varints. For example, b10 = 5 at field 7 is one tag byte plus
            // one value byte, 2 bytes in all. A negative value always takes 10 value bytes.
            if (b10_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, b10_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(b9Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(8, b9Price_);
            }
            if (b9_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(9, b9_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(b8Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(10, b8Price_);
            }
            if (b8_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(11, b8_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(b7Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(12, b7Price_);
            }
            if (b7_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(13, b7_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(b6Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(14, b6Price_);
            }
            if (b6_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(15, b6_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(b5Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(16, b5Price_);
            }
            if (b5_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(17, b5_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(b4Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(18, b4Price_);
            }
            if (b4_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(19, b4_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(b3Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(20, b3Price_);
            }
            if (b3_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(21, b3_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(b2Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(22, b2Price_);
            }
            if (b2_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(23, b2_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(b1Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(24, b1Price_);
            }
            if (b1_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(25, b1_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(s1Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(26, s1Price_);
            }
            if (s1_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(27, s1_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(s2Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(28, s2Price_);
            }
            if (s2_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(29, s2_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(s3Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(30, s3Price_);
            }
            if (s3_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(31, s3_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(s4Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(32, s4Price_);
            }
            if (s4_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(33, s4_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(s5Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(34, s5Price_);
            }
            if (s5_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(35, s5_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(s6Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(36, s6Price_);
            }
            if (s6_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(37, s6_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(s7Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(38, s7Price_);
            }
            if (s7_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(39, s7_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(s8Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(40, s8Price_);
            }
            if (s8_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(41, s8_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(s9Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(42, s9Price_);
            }
            if (s9_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(43, s9_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(s10Price_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(44, s10Price_);
            }
            if (s10_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(45, s10_);
            }
            // Broker fields start at number 50, leaving 46 to 49 unused. The number passed here
            // must match the one used when writing, or readers will misassign the value.
            if (b10Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(50, b10Broker_);
            }
            if (b20Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(51, b20Broker_);
            }
            if (b30Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(52, b30Broker_);
            }
            if (b40Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(53, b40Broker_);
            }
            if (b50Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(54, b50Broker_);
            }
            if (b60Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(55, b60Broker_);
            }
            if (b70Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(56, b70Broker_);
            }
            if (b80Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(57, b80Broker_);
            }
            if (b90Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(58, b90Broker_);
            }
            if (b100Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(59, b100Broker_);
            }
            if (s10Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(60, s10Broker_);
            }
            if (s20Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(61, s20Broker_);
            }
            if (s30Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(62, s30Broker_);
            }
            if (s40Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(63, s40Broker_);
            }
            if (s50Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(64, s50Broker_);
            }
            if (s60Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(65, s60Broker_);
            }
            if (s70Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(66, s70Broker_);
            }
            if (s80Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(67, s80Broker_);
            }
            if (s90Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(68, s90Broker_);
            }
            if (s100Broker_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(69, s100Broker_);
            }
            // prevClose is field 70, after the broker block, even though it is declared with the
            // other string fields.
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(prevClose_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(70, prevClose_);
            }
            // Unknown fields kept from parsing are counted, so a message re-serialized after being
            // read keeps fields this class does not declare.
            size += getUnknownFields().getSerializedSize();
            // Stored only after the full sum is computed, so another thread reading memoizedSize
            // sees either -1 or a complete total.
            memoizedSize = size;
            return size;
        }

    /**
     * One shared empty instance is returned by getDefaultInstanceForType and used as the starting
     * point in newBuilder(prototype). Every caller gets the same object, so it must never be
     * changed.
     */
    private static final TenContent DEFAULT_INSTANCE = new TenContent();

    /**
     * -1 means isInitialized has not run yet.
     */
    private byte memoizedIsInitialized = -1;


    private TenContent(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Every string field is set to "" so the default instance and reflectively created instances
     * never hold null strings. Numeric fields already start at 0.
     */
    private TenContent() {
      assetId_ = "";
      price_ = "";
      buyVol_ = "";
      sellVol_ = "";
      b10Price_ = "";
      b9Price_ = "";
      b8Price_ = "";
      b7Price_ = "";
      b6Price_ = "";
      b5Price_ = "";
      b4Price_ = "";
      b3Price_ = "";
      b2Price_ = "";
      b1Price_ = "";
      s1Price_ = "";
      s2Price_ = "";
      s3Price_ = "";
      s4Price_ = "";
      s5Price_ = "";
      s6Price_ = "";
      s7Price_ = "";
      s8Price_ = "";
      s9Price_ = "";
      s10Price_ = "";
      prevClose_ = "";
    }


    /**
     * The protobuf runtime calls this reflectively to create an empty instance. The parameter only
     * selects this overload.
     */
    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new TenContent();
    }


    /**
     * The accessor table is set up on first reflective use. Later calls return the already
     * initialized table.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return Askbid10Contents.getTenContentAccessorTable()
          .ensureFieldAccessorsInitialized(TenContent.class, TenContent.Builder.class);
    }


    /**
     * The result is cached in memoizedIsInitialized: 1 means true and 0 means false. Nothing is
     * checked before storing 1, so the first call caches true and every later call returns it.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }


    /**
     * Fields are written in ascending field-number order. Empty strings and zero numbers are
     * skipped, so a default-valued field takes no bytes and reads back as its default. A message
     * with all defaults and no unknown fields serializes to zero bytes. Reordering these blocks
     * changes the bytes produced but not the parsed result.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!GeneratedMessage.isStringEmpty(assetId_)) {
        GeneratedMessage.writeString(output, 1, assetId_);
      }
      if (!GeneratedMessage.isStringEmpty(price_)) {
        GeneratedMessage.writeString(output, 2, price_);
      }
      if (!GeneratedMessage.isStringEmpty(buyVol_)) {
        GeneratedMessage.writeString(output, 3, buyVol_);
      }
      if (!GeneratedMessage.isStringEmpty(sellVol_)) {
        GeneratedMessage.writeString(output, 4, sellVol_);
      }
      // status is the only int32 field. writeInt32 sign-extends, so a negative value takes a
      // ten-byte varint.
      if (status_ != 0) {
        output.writeInt32(5, status_);
      }
      if (!GeneratedMessage.isStringEmpty(b10Price_)) {
        GeneratedMessage.writeString(output, 6, b10Price_);
      }
      if (b10_ != 0L) {
        output.writeInt64(7, b10_);
      }
      if (!GeneratedMessage.isStringEmpty(b9Price_)) {
        GeneratedMessage.writeString(output, 8, b9Price_);
      }
      if (b9_ != 0L) {
        output.writeInt64(9, b9_);
      }
      if (!GeneratedMessage.isStringEmpty(b8Price_)) {
        GeneratedMessage.writeString(output, 10, b8Price_);
      }
      if (b8_ != 0L) {
        output.writeInt64(11, b8_);
      }
      if (!GeneratedMessage.isStringEmpty(b7Price_)) {
        GeneratedMessage.writeString(output, 12, b7Price_);
      }
      if (b7_ != 0L) {
        output.writeInt64(13, b7_);
      }
      if (!GeneratedMessage.isStringEmpty(b6Price_)) {
        GeneratedMessage.writeString(output, 14, b6Price_);
      }
      if (b6_ != 0L) {
        output.writeInt64(15, b6_);
      }
      if (!GeneratedMessage.isStringEmpty(b5Price_)) {
        GeneratedMessage.writeString(output, 16, b5Price_);
      }
      if (b5_ != 0L) {
        output.writeInt64(17, b5_);
      }
      if (!GeneratedMessage.isStringEmpty(b4Price_)) {
        GeneratedMessage.writeString(output, 18, b4Price_);
      }
      if (b4_ != 0L) {
        output.writeInt64(19, b4_);
      }
      if (!GeneratedMessage.isStringEmpty(b3Price_)) {
        GeneratedMessage.writeString(output, 20, b3Price_);
      }
      if (b3_ != 0L) {
        output.writeInt64(21, b3_);
      }
      if (!GeneratedMessage.isStringEmpty(b2Price_)) {
        GeneratedMessage.writeString(output, 22, b2Price_);
      }
      if (b2_ != 0L) {
        output.writeInt64(23, b2_);
      }
      if (!GeneratedMessage.isStringEmpty(b1Price_)) {
        GeneratedMessage.writeString(output, 24, b1Price_);
      }
      if (b1_ != 0L) {
        output.writeInt64(25, b1_);
      }
      if (!GeneratedMessage.isStringEmpty(s1Price_)) {
        GeneratedMessage.writeString(output, 26, s1Price_);
      }
      if (s1_ != 0L) {
        output.writeInt64(27, s1_);
      }
      if (!GeneratedMessage.isStringEmpty(s2Price_)) {
        GeneratedMessage.writeString(output, 28, s2Price_);
      }
      if (s2_ != 0L) {
        output.writeInt64(29, s2_);
      }
      if (!GeneratedMessage.isStringEmpty(s3Price_)) {
        GeneratedMessage.writeString(output, 30, s3Price_);
      }
      if (s3_ != 0L) {
        output.writeInt64(31, s3_);
      }
      if (!GeneratedMessage.isStringEmpty(s4Price_)) {
        GeneratedMessage.writeString(output, 32, s4Price_);
      }
      if (s4_ != 0L) {
        output.writeInt64(33, s4_);
      }
      if (!GeneratedMessage.isStringEmpty(s5Price_)) {
        GeneratedMessage.writeString(output, 34, s5Price_);
      }
      if (s5_ != 0L) {
        output.writeInt64(35, s5_);
      }
      if (!GeneratedMessage.isStringEmpty(s6Price_)) {
        GeneratedMessage.writeString(output, 36, s6Price_);
      }
      if (s6_ != 0L) {
        output.writeInt64(37, s6_);
      }
      if (!GeneratedMessage.isStringEmpty(s7Price_)) {
        GeneratedMessage.writeString(output, 38, s7Price_);
      }
      if (s7_ != 0L) {
        output.writeInt64(39, s7_);
      }
      if (!GeneratedMessage.isStringEmpty(s8Price_)) {
        GeneratedMessage.writeString(output, 40, s8Price_);
      }
      if (s8_ != 0L) {
        output.writeInt64(41, s8_);
      }
      if (!GeneratedMessage.isStringEmpty(s9Price_)) {
        GeneratedMessage.writeString(output, 42, s9Price_);
      }
      if (s9_ != 0L) {
        output.writeInt64(43, s9_);
      }
      if (!GeneratedMessage.isStringEmpty(s10Price_)) {
        GeneratedMessage.writeString(output, 44, s10Price_);
      }
      if (s10_ != 0L) {
        output.writeInt64(45, s10_);
      }
      // No field uses numbers 46 to 49. The fields from here on occupy 50 to 69, and prevClose
      // follows at 70.
      if (b10Broker_ != 0L) {
        output.writeInt64(50, b10Broker_);
      }
      if (b20Broker_ != 0L) {
        output.writeInt64(51, b20Broker_);
      }
      if (b30Broker_ != 0L) {
        output.writeInt64(52, b30Broker_);
      }
      if (b40Broker_ != 0L) {
        output.writeInt64(53, b40Broker_);
      }
      if (b50Broker_ != 0L) {
        output.writeInt64(54, b50Broker_);
      }
      if (b60Broker_ != 0L) {
        output.writeInt64(55, b60Broker_);
      }
      if (b70Broker_ != 0L) {
        output.writeInt64(56, b70Broker_);
      }
      if (b80Broker_ != 0L) {
        output.writeInt64(57, b80Broker_);
      }
      if (b90Broker_ != 0L) {
        output.writeInt64(58, b90Broker_);
      }
      if (b100Broker_ != 0L) {
        output.writeInt64(59, b100Broker_);
      }
      if (s10Broker_ != 0L) {
        output.writeInt64(60, s10Broker_);
      }
      if (s20Broker_ != 0L) {
        output.writeInt64(61, s20Broker_);
      }
      if (s30Broker_ != 0L) {
        output.writeInt64(62, s30Broker_);
      }
      if (s40Broker_ != 0L) {
        output.writeInt64(63, s40Broker_);
      }
      if (s50Broker_ != 0L) {
        output.writeInt64(64, s50Broker_);
      }
      if (s60Broker_ != 0L) {
        output.writeInt64(65, s60Broker_);
      }
      if (s70Broker_ != 0L) {
        output.writeInt64(66, s70Broker_);
      }
      if (s80Broker_ != 0L) {
        output.writeInt64(67, s80Broker_);
      }
      if (s90Broker_ != 0L) {
        output.writeInt64(68, s90Broker_);
      }
      if (s100Broker_ != 0L) {
        output.writeInt64(69, s100Broker_);
      }
      if (!GeneratedMessage.isStringEmpty(prevClose_)) {
        GeneratedMessage.writeString(output, 70, prevClose_);
      }
      // Unknown fields kept from parsing are written last. This lets data from fields this class
      // does not declare survive a parse-and-reserialize pass.
      getUnknownFields().writeTo(output);
    }


    @Override
    public int hashCode() {
      // 0 doubles as "not computed". A message whose hash really comes out as 0 is recomputed on
      // every call. The cache depends on the message never changing after construction.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field mixes in its field number (times 37) and then its value (times 53), and int
      // overflow wraps silently. For example, with d as the descriptor hash, the seed step gives
      // 19*41 + d = 779 + d. Field 1 then adds 37*(779 + d) + 1 before its value is mixed in.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getAssetId().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getPrice().hashCode();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getBuyVol().hashCode();
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getSellVol().hashCode();
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getStatus();
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getB10Price().hashCode();
      hash = (37 * hash) + 7;
      // Internal.hashLong folds the long into an int by XORing its high and low 32 bits. So 1L and
      // 1L << 32 both contribute 1 here.
      hash = (53 * hash) + Internal.hashLong(
          getB10());
      hash = (37 * hash) + 8;
      hash = (53 * hash) + getB9Price().hashCode();
      hash = (37 * hash) + 9;
      hash = (53 * hash) + Internal.hashLong(
          getB9());
      hash = (37 * hash) + 10;
      hash = (53 * hash) + getB8Price().hashCode();
      hash = (37 * hash) + 11;
      hash = (53 * hash) + Internal.hashLong(
          getB8());
      hash = (37 * hash) + 12;
      hash = (53 * hash) + getB7Price().hashCode();
      hash = (37 * hash) + 13;
      hash = (53 * hash) + Internal.hashLong(
          getB7());
      hash = (37 * hash) + 14;
      hash = (53 * hash) + getB6Price().hashCode();
      hash = (37 * hash) + 15;
      hash = (53 * hash) + Internal.hashLong(
          getB6());
      hash = (37 * hash) + 16;
      hash = (53 * hash) + getB5Price().hashCode();
      hash = (37 * hash) + 17;
      hash = (53 * hash) + Internal.hashLong(
          getB5());
      hash = (37 * hash) + 18;
      hash = (53 * hash) + getB4Price().hashCode();
      hash = (37 * hash) + 19;
      hash = (53 * hash) + Internal.hashLong(
          getB4());
      hash = (37 * hash) + 20;
      hash = (53 * hash) + getB3Price().hashCode();
      hash = (37 * hash) + 21;
      hash = (53 * hash) + Internal.hashLong(
          getB3());
      hash = (37 * hash) + 22;
      hash = (53 * hash) + getB2Price().hashCode();
      hash = (37 * hash) + 23;
      hash = (53 * hash) + Internal.hashLong(
          getB2());
      hash = (37 * hash) + 24;
      hash = (53 * hash) + getB1Price().hashCode();
      hash = (37 * hash) + 25;
      hash = (53 * hash) + Internal.hashLong(
          getB1());
      hash = (37 * hash) + 26;
      hash = (53 * hash) + getS1Price().hashCode();
      hash = (37 * hash) + 27;
      hash = (53 * hash) + Internal.hashLong(
          getS1());
      hash = (37 * hash) + 28;
      hash = (53 * hash) + getS2Price().hashCode();
      hash = (37 * hash) + 29;
      hash = (53 * hash) + Internal.hashLong(
          getS2());
      hash = (37 * hash) + 30;
      hash = (53 * hash) + getS3Price().hashCode();
      hash = (37 * hash) + 31;
      hash = (53 * hash) + Internal.hashLong(
          getS3());
      hash = (37 * hash) + 32;
      hash = (53 * hash) + getS4Price().hashCode();
      hash = (37 * hash) + 33;
      hash = (53 * hash) + Internal.hashLong(
          getS4());
      hash = (37 * hash) + 34;
      hash = (53 * hash) + getS5Price().hashCode();
      hash = (37 * hash) + 35;
      hash = (53 * hash) + Internal.hashLong(
          getS5());
      hash = (37 * hash) + 36;
      hash = (53 * hash) + getS6Price().hashCode();
      hash = (37 * hash) + 37;
      hash = (53 * hash) + Internal.hashLong(
          getS6());
      hash = (37 * hash) + 38;
      hash = (53 * hash) + getS7Price().hashCode();
      hash = (37 * hash) + 39;
      hash = (53 * hash) + Internal.hashLong(
          getS7());
      hash = (37 * hash) + 40;
      hash = (53 * hash) + getS8Price().hashCode();
      hash = (37 * hash) + 41;
      hash = (53 * hash) + Internal.hashLong(
          getS8());
      hash = (37 * hash) + 42;
      hash = (53 * hash) + getS9Price().hashCode();
      hash = (37 * hash) + 43;
      hash = (53 * hash) + Internal.hashLong(
          getS9());
      hash = (37 * hash) + 44;
      hash = (53 * hash) + getS10Price().hashCode();
      hash = (37 * hash) + 45;
      hash = (53 * hash) + Internal.hashLong(
          getS10());
      hash = (37 * hash) + 50;
      hash = (53 * hash) + Internal.hashLong(
          getB10Broker());
      hash = (37 * hash) + 51;
      hash = (53 * hash) + Internal.hashLong(
          getB20Broker());
      hash = (37 * hash) + 52;
      hash = (53 * hash) + Internal.hashLong(
          getB30Broker());
      hash = (37 * hash) + 53;
      hash = (53 * hash) + Internal.hashLong(
          getB40Broker());
      hash = (37 * hash) + 54;
      hash = (53 * hash) + Internal.hashLong(
          getB50Broker());
      hash = (37 * hash) + 55;
      hash = (53 * hash) + Internal.hashLong(
          getB60Broker());
      hash = (37 * hash) + 56;
      hash = (53 * hash) + Internal.hashLong(
          getB70Broker());
      hash = (37 * hash) + 57;
      hash = (53 * hash) + Internal.hashLong(
          getB80Broker());
      hash = (37 * hash) + 58;
      hash = (53 * hash) + Internal.hashLong(
          getB90Broker());
      hash = (37 * hash) + 59;
      hash = (53 * hash) + Internal.hashLong(
          getB100Broker());
      hash = (37 * hash) + 60;
      hash = (53 * hash) + Internal.hashLong(
          getS10Broker());
      hash = (37 * hash) + 61;
      hash = (53 * hash) + Internal.hashLong(
          getS20Broker());
      hash = (37 * hash) + 62;
      hash = (53 * hash) + Internal.hashLong(
          getS30Broker());
      hash = (37 * hash) + 63;
      hash = (53 * hash) + Internal.hashLong(
          getS40Broker());
      hash = (37 * hash) + 64;
      hash = (53 * hash) + Internal.hashLong(
          getS50Broker());
      hash = (37 * hash) + 65;
      hash = (53 * hash) + Internal.hashLong(
          getS60Broker());
      hash = (37 * hash) + 66;
      hash = (53 * hash) + Internal.hashLong(
          getS70Broker());
      hash = (37 * hash) + 67;
      hash = (53 * hash) + Internal.hashLong(
          getS80Broker());
      hash = (37 * hash) + 68;
      hash = (53 * hash) + Internal.hashLong(
          getS90Broker());
      hash = (37 * hash) + 69;
      hash = (53 * hash) + Internal.hashLong(
          getS100Broker());
      hash = (37 * hash) + 70;
      hash = (53 * hash) + getPrevClose().hashCode();
      // Unknown fields are part of the hash. Two messages with equal declared fields but different
      // unknown data hash differently.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }


    /**
     * These variants throw InvalidProtocolBufferException on malformed or truncated input. Empty
     * input parses to a message with all fields at their defaults.
     */
    public static TenContent parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TenContent parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static TenContent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TenContent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static TenContent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException, so a read failure from the stream surfaces
     * as a plain IOException rather than as a protocol error.
     */
    public static TenContent parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }

    public static TenContent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }


    /**
     * Reads a varint length prefix, then exactly that many bytes, and leaves the stream positioned
     * after the message. Returns null if the stream is already at its end.
     */
    public static TenContent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TenContent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }

    public static TenContent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }


    @Override
    public TenContent getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }


    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * Starts from an empty builder and merges the prototype into it, so every non-default field of
     * the prototype is copied.
     */
    public static Builder newBuilder(TenContent prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it gets a fresh builder and the merge is
     * skipped.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart used to assemble a TenContent. Each field here holds the pending value
     * for the message field of the same name.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        TenContentOrBuilder {
            private long b10_ ;

            private long b4_ ;

            private long b3_ ;

            private long b2_ ;

            private long b1_ ;

            private long b10Broker_ ;

            private long b20Broker_ ;

            private long b30Broker_ ;

            private long b40Broker_ ;

            private long b50Broker_ ;

            /**
             * Builder fields are listed alphabetically, not in message order. Reordering them here
             * changes nothing, because the bit masks follow the message order. None of them is
             * volatile, so a builder shared between threads needs outside locking.
             */
            private long b100Broker_;

            private long b5_ ;

            private long b60Broker_ ;

            private long b6_ ;

            private long b70Broker_ ;

            private long b7_ ;

            private long b80Broker_ ;

            private long b8_ ;

            private long b90Broker_ ;

            private long b9_ ;

            /**
             * One bit per field, in TenContent declaration order starting at assetId as slot 0.
             * Slots 0 to 31 live here: sellVol is slot 3 (0x08), status is slot 4 (0x10), and
             * s4Price is slot 31.
             */
            private int bitField0_;

            /**
             * Holds slots 32 onward, so a field's bit is its slot minus 32. For example, s8 is
             * slot 40, giving bit 8 and mask 0x100.
             */
            private int bitField1_;

            /**
             * Only the last fields land here: s100Broker at 0x1 and prevClose at 0x2.
             */
            private int bitField2_;

            private long s100Broker_ ;

            private long s10Broker_ ;

            private long s10_ ;

            private long s1_ ;

            private long s20Broker_ ;

            private long s2_ ;

            private long s30Broker_ ;

            private long s3_ ;

            private long s40Broker_ ;

            private long s4_ ;

            private long s50Broker_ ;

            private long s5_ ;

            private long s60Broker_ ;

            private long s6_ ;

            private long s70Broker_ ;

            private long s7_ ;

            private long s80Broker_ ;

            private long s8_ ;

            private long s90Broker_ ;

            private long s9_ ;

            /**
             * Numeric fields use Java defaults (0 and 0L), which match the message defaults. A
             * builder that is never touched therefore builds a message equal to the default one.
             */
            private int status_ ;

            /**
             * Same dual form as in the message: a String or a ByteString, starting as the empty
             * String. Only these two types are ever stored, so the casts in the getters hold.
             */
            private Object assetId_ = "";

            private Object price_ = "";

            private Object buyVol_ = "";

            private Object sellVol_ = "";

            private Object b10Price_ = "";

            private Object b9Price_ = "";

            private Object b8Price_ = "";

            private Object b7Price_ = "";

            private Object b6Price_ = "";

            private Object b5Price_ = "";

            private Object b4Price_ = "";

            private Object b3Price_ = "";

            private Object b2Price_ = "";

            private Object b1Price_ = "";

            private Object s1Price_ = "";

            private Object s2Price_ = "";

            private Object s3Price_ = "";

            private Object s4Price_ = "";

            private Object s5Price_ = "";

            private Object s6Price_ = "";

            private Object s7Price_ = "";

            private Object s8Price_ = "";

            private Object s9Price_ = "";

            private Object s10Price_ = "";

            private Object prevClose_ = "";


      /**
       * The second parameter is not used; this overload only forwards to the single-argument
       * constructor.
       */
      public Builder(
          BuilderParent parent,
          AccessMarker placeholder) {
        this(parent);
      }


      // Copies the fields flagged in bitField0_ into the built message.
      private void buildPartial0(TenContent result) {
        // Unflagged fields are not copied, so the result keeps its "" or 0 for them.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          TenContent.setAssetId2(result, assetId_);
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          TenContent.setPrice2(result, price_);
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          TenContent.setBuyVol2(result, buyVol_);
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          TenContent.setSellVol2(result, sellVol_);
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          TenContent.setStatus2(result, status_);
        }
        // Each level takes two adjacent bits, price then volume. b10Price is 0x20 and b10 is 0x40,
        // and level bN sits 2*(10-N) bits higher. For b1 that is 0x20 << 18 = 0x800000 and 0x40 <<
        // 18 = 0x1000000, matching the tests for b1Price and b1.
        if (((from_bitField0_ & 0x00000020) != 0)) {
          TenContent.setB10Price2(result, b10Price_);
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          TenContent.setB102(result, b10_);
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          TenContent.setB9Price2(result, b9Price_);
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          TenContent.setB92(result, b9_);
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          TenContent.setB8Price2(result, b8Price_);
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          TenContent.setB82(result, b8_);
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          TenContent.setB7Price2(result, b7Price_);
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          TenContent.setB72(result, b7_);
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          TenContent.setB6Price2(result, b6Price_);
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          TenContent.setB62(result, b6_);
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          TenContent.setB5Price2(result, b5Price_);
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          TenContent.setB52(result, b5_);
        }
        if (((from_bitField0_ & 0x00020000) != 0)) {
          TenContent.setB4Price2(result, b4Price_);
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          TenContent.setB42(result, b4_);
        }
        if (((from_bitField0_ & 0x00080000) != 0)) {
          TenContent.setB3Price2(result, b3Price_);
        }
        if (((from_bitField0_ & 0x00100000) != 0)) {
          TenContent.setB32(result, b3_);
        }
        if (((from_bitField0_ & 0x00200000) != 0)) {
          TenContent.setB2Price2(result, b2Price_);
        }
        if (((from_bitField0_ & 0x00400000) != 0)) {
          TenContent.setB22(result, b2_);
        }
        if (((from_bitField0_ & 0x00800000) != 0)) {
          TenContent.setB1Price2(result, b1Price_);
        }
        if (((from_bitField0_ & 0x01000000) != 0)) {
          TenContent.setB12(result, b1_);
        }
        // The s levels continue upward from s1: s1Price is 0x2000000 and s1 is 0x4000000, with sN
        // two bits per step higher. At s4 the price lands on 0x80000000, so the s4 volume moves
        // into bitField1_.
        if (((from_bitField0_ & 0x02000000) != 0)) {
          TenContent.setS1Price2(result, s1Price_);
        }
        if (((from_bitField0_ & 0x04000000) != 0)) {
          TenContent.setS12(result, s1_);
        }
        if (((from_bitField0_ & 0x08000000) != 0)) {
          TenContent.setS2Price2(result, s2Price_);
        }
        if (((from_bitField0_ & 0x10000000) != 0)) {
          TenContent.setS22(result, s2_);
        }
        if (((from_bitField0_ & 0x20000000) != 0)) {
          TenContent.setS3Price2(result, s3Price_);
        }
        if (((from_bitField0_ & 0x40000000) != 0)) {
          TenContent.setS32(result, s3_);
        }
        // 0x80000000 is the sign bit of an int, so this test must stay "!= 0". A "> 0" test would
        // never be true for this bit.
        if (((from_bitField0_ & 0x80000000) != 0)) {
          TenContent.setS4Price2(result, s4Price_);
        }
      }


      // Copies the fields flagged in bitField1_ into the built message.
      private void buildPartial1(TenContent result) {
        int from_bitField1_ = bitField1_;
        // This word starts with the s4 volume, so s4's price bit and volume bit sit in different
        // words.
        if (((from_bitField1_ & 0x00000001) != 0)) {
          TenContent.setS42(result, s4_);
        }
        if (((from_bitField1_ & 0x00000002) != 0)) {
          TenContent.setS5Price2(result, s5Price_);
        }
        if (((from_bitField1_ & 0x00000004) != 0)) {
          TenContent.setS52(result, s5_);
        }
        if (((from_bitField1_ & 0x00000008) != 0)) {
          TenContent.setS6Price2(result, s6Price_);
        }
        if (((from_bitField1_ & 0x00000010) != 0)) {
          TenContent.setS62(result, s6_);
        }
        if (((from_bitField1_ & 0x00000020) != 0)) {
          TenContent.setS7Price2(result, s7Price_);
        }
        if (((from_bitField1_ & 0x00000040) != 0)) {
          TenContent.setS72(result, s7_);
        }
        if (((from_bitField1_ & 0x00000080) != 0)) {
          TenContent.setS8Price2(result, s8Price_);
        }
        if (((from_bitField1_ & 0x00000100) != 0)) {
          TenContent.setS82(result, s8_);
        }
        if (((from_bitField1_ & 0x00000200) != 0)) {
          TenContent.setS9Price2(result, s9Price_);
        }
        if (((from_bitField1_ & 0x00000400) != 0)) {
          TenContent.setS92(result, s9_);
        }
        if (((from_bitField1_ & 0x00000800) != 0)) {
          TenContent.setS10Price2(result, s10Price_);
        }
        if (((from_bitField1_ & 0x00001000) != 0)) {
          TenContent.setS102(result, s10_);
        }
        // Broker bits run from b10Broker at 0x2000 upward, one bit per field. s90Broker reaches
        // the sign bit and s100Broker moves into bitField2_.
        if (((from_bitField1_ & 0x00002000) != 0)) {
          TenContent.setB10Broker2(result, b10Broker_);
        }
        if (((from_bitField1_ & 0x00004000) != 0)) {
          TenContent.setB20Broker2(result, b20Broker_);
        }
        if (((from_bitField1_ & 0x00008000) != 0)) {
          TenContent.setB30Broker2(result, b30Broker_);
        }
        if (((from_bitField1_ & 0x00010000) != 0)) {
          TenContent.setB40Broker2(result, b40Broker_);
        }
        if (((from_bitField1_ & 0x00020000) != 0)) {
          TenContent.setB50Broker2(result, b50Broker_);
        }
        if (((from_bitField1_ & 0x00040000) != 0)) {
          TenContent.setB60Broker2(result, b60Broker_);
        }
        if (((from_bitField1_ & 0x00080000) != 0)) {
          TenContent.setB70Broker2(result, b70Broker_);
        }
        if (((from_bitField1_ & 0x00100000) != 0)) {
          TenContent.setB80Broker2(result, b80Broker_);
        }
        if (((from_bitField1_ & 0x00200000) != 0)) {
          TenContent.setB90Broker2(result, b90Broker_);
        }
        if (((from_bitField1_ & 0x00400000) != 0)) {
          TenContent.setB100Broker2(result, b100Broker_);
        }
        if (((from_bitField1_ & 0x00800000) != 0)) {
          TenContent.setS10Broker2(result, s10Broker_);
        }
        if (((from_bitField1_ & 0x01000000) != 0)) {
          TenContent.setS20Broker2(result, s20Broker_);
        }
        if (((from_bitField1_ & 0x02000000) != 0)) {
          TenContent.setS30Broker2(result, s30Broker_);
        }
        if (((from_bitField1_ & 0x04000000) != 0)) {
          TenContent.setS40Broker2(result, s40Broker_);
        }
        if (((from_bitField1_ & 0x08000000) != 0)) {
          TenContent.setS50Broker2(result, s50Broker_);
        }
        if (((from_bitField1_ & 0x10000000) != 0)) {
          TenContent.setS60Broker2(result, s60Broker_);
        }
        if (((from_bitField1_ & 0x20000000) != 0)) {
          TenContent.setS70Broker2(result, s70Broker_);
        }
        if (((from_bitField1_ & 0x40000000) != 0)) {
          TenContent.setS80Broker2(result, s80Broker_);
        }
        // This is the sign bit again, so the "!= 0" test is required here for the same reason as
        // the s4Price test.
        if (((from_bitField1_ & 0x80000000) != 0)) {
          TenContent.setS90Broker2(result, s90Broker_);
        }
      }


      // Copies the fields flagged in bitField2_ into the built message.
      private void buildPartial2(TenContent result) {
        int from_bitField2_ = bitField2_;
        // Only the two low bits of this word are used.
        if (((from_bitField2_ & 0x00000001) != 0)) {
          TenContent.setS100Broker2(result, s100Broker_);
        }
        if (((from_bitField2_ & 0x00000002) != 0)) {
          TenContent.setPrevClose2(result, prevClose_);
        }
      }


      /**
       * Returns the outer class's descriptor, the same one for every Builder.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Askbid10Contents.getTenContentDescriptor();
      }


      public Builder clearAssetId() {
        // Restores the default instance's value rather than writing "", so a cleared field matches
        // what an unset message reports.
        assetId_ = TenContent.getDefaultInstance().getAssetId();
        // With the bit cleared, building leaves this field at the message default, whatever
        // assetId_ holds.
        bitField0_ = (bitField0_ & ~0x00000001);
        // onChanged lets a parent builder see that this builder changed.
        onChanged();
        return this;
      }


      public Builder clearB1() {
        // The bit is dropped first and the value zeroed second. Both steps run before onChanged,
        // so either order leaves the same state.
        bitField0_ = (bitField0_ & ~0x01000000);
        b1_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB10() {
        bitField0_ = (bitField0_ & ~0x00000040);
        b10_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB100Broker() {
        bitField1_ = (bitField1_ & ~0x00400000);
        b100Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB10Broker() {
        bitField1_ = (bitField1_ & ~0x00002000);
        b10Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB10Price() {
        b10Price_ = TenContent.getDefaultInstance().getB10Price();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }


      public Builder clearB1Price() {
        b1Price_ = TenContent.getDefaultInstance().getB1Price();
        bitField0_ = (bitField0_ & ~0x00800000);
        onChanged();
        return this;
      }


      public Builder clearB2() {
        bitField0_ = (bitField0_ & ~0x00400000);
        b2_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB20Broker() {
        bitField1_ = (bitField1_ & ~0x00004000);
        b20Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB2Price() {
        b2Price_ = TenContent.getDefaultInstance().getB2Price();
        bitField0_ = (bitField0_ & ~0x00200000);
        onChanged();
        return this;
      }


      public Builder clearB3() {
        bitField0_ = (bitField0_ & ~0x00100000);
        b3_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB30Broker() {
        bitField1_ = (bitField1_ & ~0x00008000);
        b30Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB3Price() {
        b3Price_ = TenContent.getDefaultInstance().getB3Price();
        bitField0_ = (bitField0_ & ~0x00080000);
        onChanged();
        return this;
      }


      public Builder clearB4() {
        bitField0_ = (bitField0_ & ~0x00040000);
        b4_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB40Broker() {
        bitField1_ = (bitField1_ & ~0x00010000);
        b40Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB4Price() {
        b4Price_ = TenContent.getDefaultInstance().getB4Price();
        bitField0_ = (bitField0_ & ~0x00020000);
        onChanged();
        return this;
      }


      public Builder clearB5() {
        bitField0_ = (bitField0_ & ~0x00010000);
        b5_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB50Broker() {
        bitField1_ = (bitField1_ & ~0x00020000);
        b50Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB5Price() {
        b5Price_ = TenContent.getDefaultInstance().getB5Price();
        bitField0_ = (bitField0_ & ~0x00008000);
        onChanged();
        return this;
      }


      public Builder clearB6() {
        bitField0_ = (bitField0_ & ~0x00004000);
        b6_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB60Broker() {
        bitField1_ = (bitField1_ & ~0x00040000);
        b60Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB6Price() {
        b6Price_ = TenContent.getDefaultInstance().getB6Price();
        bitField0_ = (bitField0_ & ~0x00002000);
        onChanged();
        return this;
      }


      public Builder clearB7() {
        bitField0_ = (bitField0_ & ~0x00001000);
        b7_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB70Broker() {
        bitField1_ = (bitField1_ & ~0x00080000);
        b70Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB7Price() {
        b7Price_ = TenContent.getDefaultInstance().getB7Price();
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
        return this;
      }


      public Builder clearB8() {
        bitField0_ = (bitField0_ & ~0x00000400);
        b8_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB80Broker() {
        bitField1_ = (bitField1_ & ~0x00100000);
        b80Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB8Price() {
        b8Price_ = TenContent.getDefaultInstance().getB8Price();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }


      public Builder clearB9() {
        bitField0_ = (bitField0_ & ~0x00000100);
        b9_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB90Broker() {
        bitField1_ = (bitField1_ & ~0x00200000);
        b90Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearB9Price() {
        b9Price_ = TenContent.getDefaultInstance().getB9Price();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }


      public Builder clearBuyVol() {
        buyVol_ = TenContent.getDefaultInstance().getBuyVol();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }


      /**
       * prevClose's flag lives in bitField2_, not in bitField0_ with assetId, price, buyVol and
       * sellVol.
       */
      public Builder clearPrevClose() {
        prevClose_ = TenContent.getDefaultInstance().getPrevClose();
        bitField2_ = (bitField2_ & ~0x00000002);
        onChanged();
        return this;
      }


      public Builder clearPrice() {
        price_ = TenContent.getDefaultInstance().getPrice();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }


      public Builder clearS1() {
        bitField0_ = (bitField0_ &
            ~0x04000000
        );
        s1_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS10() {
        bitField1_ = (bitField1_ &
            ~0x00001000
        );
        s10_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS100Broker() {
        bitField2_ = (bitField2_ & ~0x00000001);
        s100Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS10Broker() {
        bitField1_ = (bitField1_ & ~0x00800000);
        s10Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS10Price() {
        s10Price_ = TenContent.getDefaultInstance().getS10Price();
        bitField1_ = (bitField1_ &
            ~0x00000800
        );
        onChanged();
        return this;
      }


      public Builder clearS1Price() {
        s1Price_ = TenContent.getDefaultInstance().getS1Price();
        bitField0_ = (bitField0_ & ~0x02000000);
        onChanged();
        return this;
      }


      public Builder clearS2() {
        bitField0_ = (bitField0_ &
            ~0x10000000
        );
        s2_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS20Broker() {
        bitField1_ = (bitField1_ & ~0x01000000);
        s20Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS2Price() {
        s2Price_ = TenContent.getDefaultInstance().getS2Price();
        bitField0_ = (bitField0_ & ~0x08000000);
        onChanged();
        return this;
      }


      public Builder clearS3() {
        bitField0_ = (bitField0_ &
            ~0x40000000
        );
        s3_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS30Broker() {
        bitField1_ = (bitField1_ & ~0x02000000);
        s30Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS3Price() {
        s3Price_ = TenContent.getDefaultInstance().getS3Price();
        bitField0_ = (bitField0_ & ~0x20000000);
        onChanged();
        return this;
      }


      /**
       * s4's volume flag is bit 0x1 of bitField1_, while clearS4Price works on the top bit of
       * bitField0_.
       */
      public Builder clearS4() {
        bitField1_ = (bitField1_ &
            ~0x00000001
        );
        s4_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS40Broker() {
        bitField1_ = (bitField1_ & ~0x04000000);
        s40Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS4Price() {
        s4Price_ = TenContent.getDefaultInstance().getS4Price();
        // ~0x80000000 is 0x7FFFFFFF, so this clears only the top flag and keeps the other 31 flags
        // in bitField0_.
        bitField0_ = (bitField0_ & ~0x80000000
        );
        onChanged();
        return this;
      }


      public Builder clearS5() {
        bitField1_ = (bitField1_ &
            ~0x00000004
        );
        s5_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS50Broker() {
        bitField1_ = (bitField1_ & ~0x08000000);
        s50Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS5Price() {
        s5Price_ = TenContent.getDefaultInstance().getS5Price();
        bitField1_ = (bitField1_ &
            ~0x00000002
        );
        onChanged();
        return this;
      }


      public Builder clearS6() {
        bitField1_ = (bitField1_ &
            ~0x00000010
        );
        s6_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS60Broker() {
        bitField1_ = (bitField1_ & ~0x10000000);
        s60Broker_ = 0L;
        onChanged();
        return this;
      }


      public Builder clearS6Price() {
        s6Price_ = TenContent.getDefaultInstance().getS6Price();
        bitField1_ = (bitField1_ &
            ~0x00000008
        );
        onChanged();
        return this;
      }


      public Builder clearS7() {
        bitField1_ = (bitField1_ &
            ~0x00000040
        );
        s7_ = 0L;
        onChanged();
        return this;
      }


            /**
             * Resets status to 0 and drops its presence bit: slot 4 of bitField0_, mask 0x10.
             */
            public Builder clearStatus() {
                // Masking with the complement clears only this bit and leaves the other 31 fields'
                // bits as they were.
                bitField0_ = (bitField0_ & ~0x00000010);
                status_ = 0;
                // Must run after both the value and the bit are reset, so observers see the
                // cleared state.
                onChanged();
                return this;
            }


            /**
             * s8Price is slot 39, which is bit 7 of bitField1_ (mask 0x80).
             */
            public Builder clearS8Price() {

                // Takes the value from the default instance rather than a literal, so a cleared
                // field always matches an unset one. The value is written before the bit is
                // dropped. Nothing reads between the two steps, so either order gives the same
                // result.
                s8Price_ = getDefaultInstance().getS8Price();
                bitField1_ = (bitField1_ & ~0x00000080);
                onChanged();
                return this;
            }


            /**
             * Returns the field as a String. A ByteString is decoded once and the String replaces
             * it, so later calls skip the decode. Malformed UTF-8 decodes with replacement
             * characters. Once cached, that String re-encodes to different bytes than were first
             * stored.
             */
            @Override
            public String getS3Price() {
                Object ref = s3Price_;
                // Anything that is not a String must be a ByteString here. Any other type would
                // fail the cast below.
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    // Overwrites the ByteString form. A following getS3PriceBytes call has to
                    // encode the text again.
                    s3Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            /**
             * Returns the stored count, 0 if it was never set or was cleared. The getter cannot
             * tell an unset field from a zero one.
             */
            @Override
            public long getB9() {
                return b9_;
            }


            @Override
            public long getB100Broker() {
                return b100Broker_;
            }


            @Override
            public long getB4() {
                return b4_;
            }


            @Override
            public long getS6() {
                return s6_;
            }


            /**
             * The reverse of the String getter: encodes once and caches the ByteString in place of
             * the String. Alternating between this and getAssetId re-converts on every call,
             * because each one replaces the other's cached form.
             */
            @Override
            public com.google.protobuf.ByteString
                getAssetIdBytes() {
                Object ref = assetId_;
                if (ref instanceof String) {
                    // copyFromUtf8 builds a new ByteString. Caching it avoids encoding again on
                    // repeated byte reads.
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    // The field now holds bytes. getAssetId will decode them again rather than
                    // return the earlier String.
                    assetId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getS6PriceBytes() {
                Object ref = s6Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    s6Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public String getS5Price() {
                Object ref = s5Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    s5Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public long getB6() {
                return b6_;
            }


            /**
             * Reflection entry point for this builder. It returns the same descriptor that
             * TenContent itself uses.
             */
            @Override
            public com.google.protobuf.Descriptors.Descriptor
                getDescriptorForType() {
                return Askbid10Contents.getTenContentDescriptor();
            }


            @Override
            public long getS4() {
                return s4_;
            }


            @Override
            public long getS10() {
                return s10_;
            }


            @Override
            public String getS4Price() {
                Object ref = s4Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    s4Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            /**
             * s70Broker is slot 61, giving bit 29 and mask 0x20000000.
             */
            public Builder clearS70Broker() {
                bitField1_ = (bitField1_ & ~0x20000000);
                s70Broker_ = 0L;
                onChanged();
                return this;
            }


            /**
             * s7Price is slot 37: 37 minus 32 gives bit 5, so the mask is 1 << 5 = 0x20.
             */
            public Builder clearS7Price() {

                s7Price_ = getDefaultInstance().getS7Price();
                bitField1_ = (bitField1_ & ~0x00000020);
                onChanged();
                return this;
            }


            /**
             * s8 is slot 40, bit 8 of bitField1_ (mask 0x100). It sits directly after its price at
             * 0x80.
             */
            public Builder clearS8() {
                bitField1_ = (bitField1_ & ~0x00000100);
                s8_ = 0L;
                onChanged();
                return this;
            }


            @Override
            public String getPrice() {
                Object ref = price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getB9PriceBytes() {
                Object ref = b9Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    b9Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public String getS1Price() {
                Object ref = s1Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    s1Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public long getS3() {
                return s3_;
            }


            @Override
            public long getB20Broker() {
                return b20Broker_;
            }


            /**
             * s90Broker is slot 63, the top bit of bitField1_. Its mask 0x80000000 is a negative
             * int, and its complement 0x7FFFFFFF still clears just that bit.
             */
            public Builder clearS90Broker() {
                // The result fits in an int, because & on two ints never widens.
                bitField1_ = (bitField1_ & ~0x80000000);
                s90Broker_ = 0L;
                onChanged();
                return this;
            }


            @Override
            public long getS30Broker() {
                return s30Broker_;
            }


            /**
             * s9Price is slot 41, giving bit 9 and mask 0x200.
             */
            public Builder clearS9Price() {

                s9Price_ = getDefaultInstance().getS9Price();
                bitField1_ = (bitField1_ & ~0x00000200);
                onChanged();
                return this;
            }


            @Override
            public com.google.protobuf.ByteString
                getB6PriceBytes() {
                Object ref = b6Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    b6Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public long getB7() {
                return b7_;
            }


            @Override
            public long getB1() {
                return b1_;
            }


            @Override
            public long getS2() {
                return s2_;
            }


            @Override
            public String getS6Price() {
                Object ref = s6Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    s6Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public long getS60Broker() {
                return s60Broker_;
            }


            @Override
            public long getS50Broker() {
                return s50Broker_;
            }


            @Override
            public long getS40Broker() {
                return s40Broker_;
            }


            @Override
            public com.google.protobuf.ByteString
                getB1PriceBytes() {
                Object ref = b1Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    b1Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getB4PriceBytes() {
                Object ref = b4Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    b4Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public long getB90Broker() {
                return b90Broker_;
            }


            @Override
            public long getS100Broker() {
                return s100Broker_;
            }


            @Override
            public com.google.protobuf.ByteString
                getS4PriceBytes() {
                Object ref = s4Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    s4Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getB3PriceBytes() {
                Object ref = b3Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    b3Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public long getB10() {
                return b10_;
            }


            @Override
            public long getB50Broker() {
                return b50Broker_;
            }


            @Override
            public long getB10Broker() {
                return b10Broker_;
            }


            @Override
            public long getB40Broker() {
                return b40Broker_;
            }


            @Override
            public long getS20Broker() {
                return s20Broker_;
            }


            @Override
            public long getB5() {
                return b5_;
            }


            @Override
            public long getS5() {
                return s5_;
            }


            @Override
            public com.google.protobuf.ByteString
                getB7PriceBytes() {
                Object ref = b7Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    b7Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getS5PriceBytes() {
                Object ref = s5Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    s5Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public long getB70Broker() {
                return b70Broker_;
            }


            @Override
            public long getB60Broker() {
                return b60Broker_;
            }


            /**
             * s80Broker is slot 62, giving bit 30 and mask 0x40000000.
             */
            public Builder clearS80Broker() {
                bitField1_ = (bitField1_ & ~0x40000000);
                s80Broker_ = 0L;
                onChanged();
                return this;
            }


            @Override
            public com.google.protobuf.ByteString
                getS3PriceBytes() {
                Object ref = s3Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    s3Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            /**
             * s9 is slot 42, giving bit 10 and mask 0x400.
             */
            public Builder clearS9() {
                bitField1_ = (bitField1_ & ~0x00000400);
                s9_ = 0L;
                onChanged();
                return this;
            }


            /**
             * sellVol is slot 3, bit 3 of bitField0_ (mask 0x08). It resets to the default
             * instance's value, like the other string clears.
             */
            public Builder clearSellVol() {

                sellVol_ = getDefaultInstance().getSellVol();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }


            /**
             * Same decode-and-cache rule as the other string getters. An empty ByteString yields
             * the empty String.
             */
            @Override
            public String getAssetId() {
                Object ref = assetId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    assetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public String getB10Price() {
                Object ref = b10Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    b10Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getB10PriceBytes() {
                Object ref = b10Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    b10Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public String getB1Price() {
                Object ref = b1Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    b1Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public long getB2() {
                return b2_;
            }


            @Override
            public String getB2Price() {
                Object ref = b2Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    b2Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getB2PriceBytes() {
                Object ref = b2Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    b2Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public long getB3() {
                return b3_;
            }


            @Override
            public long getB30Broker() {
                return b30Broker_;
            }


            @Override
            public String getB3Price() {
                Object ref = b3Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    b3Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public String getB4Price() {
                Object ref = b4Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    b4Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public String getB5Price() {
                Object ref = b5Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    b5Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getB5PriceBytes() {
                Object ref = b5Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    b5Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public String getB6Price() {
                Object ref = b6Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    b6Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public String getB7Price() {
                Object ref = b7Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    b7Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public long getB8() {
                return b8_;
            }


            @Override
            public long getB80Broker() {
                return b80Broker_;
            }


            @Override
            public String getB8Price() {
                Object ref = b8Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    b8Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getB8PriceBytes() {
                Object ref = b8Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    b8Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public String getB9Price() {
                Object ref = b9Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    b9Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public String getBuyVol() {
                Object ref = buyVol_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    buyVol_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getBuyVolBytes() {
                Object ref = buyVol_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    buyVol_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            /**
             * prevClose follows the same lazy conversion as the level prices. Its String and
             * ByteString forms replace each other on each call.
             */
            @Override
            public String getPrevClose() {
                Object ref = prevClose_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    prevClose_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getPrevCloseBytes() {
                Object ref = prevClose_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    prevClose_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getPriceBytes() {
                Object ref = price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public long getS1() {
                return s1_;
            }


            @Override
            public long getS10Broker() {
                return s10Broker_;
            }


            @Override
            public String getS10Price() {
                Object ref = s10Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    s10Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getS10PriceBytes() {
                Object ref = s10Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    s10Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getS1PriceBytes() {
                Object ref = s1Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    s1Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public String getS2Price() {
                Object ref = s2Price_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    s2Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public com.google.protobuf.ByteString
                getS2PriceBytes() {
                Object ref = s2Price_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    s2Price_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }


            @Override
            public long getS7() {
                return s7_;
            }


            @Override
            public long getS70Broker() {
                return s70Broker_;
            }

            /**
             * Null is rejected up front, so a text field never holds null and the getters can cast
             * without a null check.
             */
            public Builder setAssetId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                assetId_ = value;
                // Marks field 1 as set. The bit is kept even when the value is "", so "set to
                // empty" stays distinct from "untouched" inside the builder.
                bitField0_ |= 0x00000001;
                // Tells any parent builder holding this one that its cached message is now stale.
                // It runs last, after the value and bit are both updated.
                onChanged();
                return this;
            }

            /**
             * Byte form of setAssetId. Only the ByteString is kept here, and the String form is
             * made later by the getter.
             */
            public Builder setAssetIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected here, before the field or its bit change. A failed
                // call leaves the builder exactly as it was.
                checkByteStringIsUtf8(value);
                assetId_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Always true, because no field is required and build() can never fail for a missing
             * value.
             */
            @Override
            public final boolean isInitialized() { return true; }

            /**
             * Lazily turns a ByteString into a String and caches it in the same field, so the
             * UTF-8 decode happens at most once per stored value. Any object other than String or
             * ByteString in the field would fail the cast.
             */
            public String getS7Price() {
                Object ref = s7Price_;
                if (!(ref instanceof String)) {
                    // toStringUtf8 does not throw on malformed bytes; it substitutes replacement
                    // characters. Bytes that went through the setXBytes setters were already
                    // checked, so that path never sees malformed input.
                    String s = ((ByteString) ref).toStringUtf8();
                    s7Price_ = s;
                    return s;
                } else return (String) ref;
            }

            /**
             * Mirror of the String getter. It encodes once and caches the ByteString in place of
             * the String. Calling the two getters alternately re-encodes each time, because each
             * overwrites the other's cached form.
             */
            public com.google.protobuf.ByteString getS7PriceBytes() {
                Object ref = s7Price_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    s7Price_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public long getS8() { return s8_; }

            public long getS80Broker() { return s80Broker_; }

            public String getS8Price() {
                Object ref = s8Price_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    s8Price_ = s;
                    return s;
                } else return (String) ref;
            }

            public com.google.protobuf.ByteString getS8PriceBytes() {
                Object ref = s8Price_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    s8Price_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public long getS9() { return s9_; }

            public long getS90Broker() { return s90Broker_; }

            public String getS9Price() {
                Object ref = s9Price_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    s9Price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.ByteString getS9PriceBytes() {
                Object ref = s9Price_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    s9Price_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Byte form of setS1Price. It shares the presence bit 0x02000000 with setS1Price, so
             * whichever of the two is called last wins.
             */
            public Builder setS1PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                s1Price_ = value;
                // The text and numeric fields of one level take consecutive bits with the text
                // first: s1Price is 0x02000000 and s1 is 0x04000000.
                bitField0_ |= 0x02000000;
                onChanged();
                return this;
            }

            public Builder setS2(long value) {

                s2_ = value;
                bitField0_ |= 0x10000000;
                onChanged();
                return this;
            }

            public Builder setS20Broker(long value) {

                s20Broker_ = value;
                bitField1_ |= 0x01000000;
                onChanged();
                return this;
            }

            public Builder setS2Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                s2Price_ = value;
                bitField0_ |= 0x08000000;
                onChanged();
                return this;
            }

            public Builder setS2PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                s2Price_ = value;
                bitField0_ |= 0x08000000;
                onChanged();
                return this;
            }

            public Builder setS3(long value) {

                s3_ = value;
                bitField0_ |= 0x40000000;
                onChanged();
                return this;
            }

            public Builder setS30Broker(long value) {

                s30Broker_ = value;
                bitField1_ |= 0x02000000;
                onChanged();
                return this;
            }

            public Builder setS3Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                s3Price_ = value;
                bitField0_ |= 0x20000000;
                onChanged();
                return this;
            }

            public Builder setS3PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                s3Price_ = value;
                bitField0_ |= 0x20000000;
                onChanged();
                return this;
            }

            public Builder setS4(long value) {

                s4_ = value;
                // s4 is the first field past the 32 bits of bitField0_, so its bit lives in
                // bitField1_. Setting 0x00000001 of bitField0_ here would mark assetId instead.
                bitField1_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder setS40Broker(long value) {

                s40Broker_ = value;
                bitField1_ |= 0x04000000;
                onChanged();
                return this;
            }

            public Builder setS4Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                s4Price_ = value;
                // 0x80000000 is the sign bit of an int. Once s4Price is set, bitField0_ is
                // negative, so presence tests must compare the masked value with != 0, not > 0.
                bitField0_ |= 0x80000000;
                onChanged();
                return this;
            }

            public Builder setS4PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                s4Price_ = value;
                bitField0_ |= 0x80000000;
                onChanged();
                return this;
            }

            public Builder setS5(long value) {

                s5_ = value;
                bitField1_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder setS50Broker(long value) {

                s50Broker_ = value;
                bitField1_ |= 0x08000000;
                onChanged();
                return this;
            }

            public Builder setS10(long value) {

                s10_ = value;
                // s10 follows s10Price (0x00000800) in bitField1_, keeping the text-then-number
                // order of each level.
                bitField1_ |= 0x00001000;
                onChanged();
                return this;
            }

            public Builder setS10Broker(long value) {

                s10Broker_ = value;
                // The s*Broker bits start at 0x00800000, directly after the b*Broker run that ends
                // with b100Broker at 0x00400000.
                bitField1_ |= 0x00800000;
                onChanged();
                return this;
            }

            public Builder setS10Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                s10Price_ = value;
                bitField1_ |= 0x00000800;
                onChanged();
                return this;
            }

            public Builder setS10PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                s10Price_ = value;
                bitField1_ |= 0x00000800;
                onChanged();
                return this;
            }

            public Builder setS100Broker(long value) {

                s100Broker_ = value;
                // bitField1_ stops at s90Broker, so s100Broker starts bitField2_. Any field added
                // after prevClose would take 0x00000004 here.
                bitField2_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder setPrevClose(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                prevClose_ = value;
                // prevClose is declared last and takes the last bit in use.
                bitField2_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder setPrevCloseBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                prevClose_ = value;
                bitField2_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * Reads the field directly with no conversion, because status is a primitive.
             */
            public int getStatus() { return status_; }

            public Builder setB10(long value) {

                b10_ = value;
                // b10 follows b10Price (0x00000020) at 0x00000040. This is the first level; each
                // lower b level shifts two bits up, for example b9Price at 0x80 and b9 at 0x100.
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            public Builder setB10Broker(long value) {

                b10Broker_ = value;
                // The b*Broker fields take consecutive bits from 0x00002000 (b10Broker) to
                // 0x00400000 (b100Broker), one bit per field.
                bitField1_ |= 0x00002000;
                onChanged();
                return this;
            }

            public Builder setB100Broker(long value) {

                b100Broker_ = value;
                bitField1_ |= 0x00400000;
                onChanged();
                return this;
            }

            public Builder setPriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                price_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder setPrice(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                price_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder setBuyVolBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                buyVol_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder setBuyVol(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                buyVol_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public String getSellVol() {
                Object ref = sellVol_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    sellVol_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.ByteString getSellVolBytes() {
                Object ref = sellVol_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    sellVol_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setB10PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                b10Price_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            public Builder setB10Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                b10Price_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            public Builder setB9(long value) {

                b9_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            public Builder setB90Broker(long value) {

                b90Broker_ = value;
                bitField1_ |= 0x00200000;
                onChanged();
                return this;
            }

            public Builder setB9PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                b9Price_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            public Builder setB9Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                b9Price_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            public Builder setB8(long value) {

                b8_ = value;
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }

            public Builder setB80Broker(long value) {

                b80Broker_ = value;
                bitField1_ |= 0x00100000;
                onChanged();
                return this;
            }

            public Builder setB8Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                b8Price_ = value;
                bitField0_ |= 0x00000200;
                onChanged();
                return this;
            }

            public Builder setB8PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                b8Price_ = value;
                bitField0_ |= 0x00000200;
                onChanged();
                return this;
            }

            public Builder setB7(long value) {

                b7_ = value;
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }

            public Builder setB70Broker(long value) {

                b70Broker_ = value;
                bitField1_ |= 0x00080000;
                onChanged();
                return this;
            }

            public Builder setB7PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                b7Price_ = value;
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }

            public Builder setB7Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                b7Price_ = value;
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }

            public Builder setB6(long value) {

                b6_ = value;
                bitField0_ |= 0x00004000;
                onChanged();
                return this;
            }

            public Builder setB60Broker(long value) {

                b60Broker_ = value;
                bitField1_ |= 0x00040000;
                onChanged();
                return this;
            }

            public Builder setB6Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                b6Price_ = value;
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            public Builder setB6PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                b6Price_ = value;
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            public Builder setB5(long value) {

                b5_ = value;
                bitField0_ |= 0x00010000;
                onChanged();
                return this;
            }

            public Builder setB50Broker(long value) {

                b50Broker_ = value;
                bitField1_ |= 0x00020000;
                onChanged();
                return this;
            }

            public Builder setB5Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                b5Price_ = value;
                bitField0_ |= 0x00008000;
                onChanged();
                return this;
            }

            public Builder setB5PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                b5Price_ = value;
                bitField0_ |= 0x00008000;
                onChanged();
                return this;
            }

            public Builder setB4(long value) {

                b4_ = value;
                bitField0_ |= 0x00040000;
                onChanged();
                return this;
            }

            public Builder setB40Broker(long value) {

                b40Broker_ = value;
                bitField1_ |= 0x00010000;
                onChanged();
                return this;
            }

            public Builder setB4Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                b4Price_ = value;
                bitField0_ |= 0x00020000;
                onChanged();
                return this;
            }

            public Builder setB4PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                b4Price_ = value;
                bitField0_ |= 0x00020000;
                onChanged();
                return this;
            }

            public Builder setB3(long value) {

                b3_ = value;
                bitField0_ |= 0x00100000;
                onChanged();
                return this;
            }

            public Builder setB30Broker(long value) {

                b30Broker_ = value;
                bitField1_ |= 0x00008000;
                onChanged();
                return this;
            }

            public Builder setB3PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                b3Price_ = value;
                bitField0_ |= 0x00080000;
                onChanged();
                return this;
            }

            public Builder setB3Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                b3Price_ = value;
                bitField0_ |= 0x00080000;
                onChanged();
                return this;
            }

            public Builder setB2(long value) {

                b2_ = value;
                bitField0_ |= 0x00400000;
                onChanged();
                return this;
            }

            public Builder setB20Broker(long value) {

                b20Broker_ = value;
                bitField1_ |= 0x00004000;
                onChanged();
                return this;
            }

            public Builder setB2PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                b2Price_ = value;
                bitField0_ |= 0x00200000;
                onChanged();
                return this;
            }

            public Builder setB2Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                b2Price_ = value;
                bitField0_ |= 0x00200000;
                onChanged();
                return this;
            }

            /**
             * No check on the value, so any long, including a negative one, is stored and marks
             * the field as set.
             */
            public Builder setB1(long value) {
                b1_ = value;
                // b1 sits at 0x01000000, between b1Price (0x00800000) and s1Price (0x02000000), so
                // the b and s runs share bitField0_ without overlapping.
                bitField0_ |= 0x01000000;
                onChanged();
                return this;
            }

            public Builder setB1PriceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                b1Price_ = value;
                bitField0_ |= 0x00800000;
                onChanged();
                return this;
            }

            public Builder setB1Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                b1Price_ = value;
                bitField0_ |= 0x00800000;
                onChanged();
                return this;
            }

            /**
             * Like setB1, this takes any long. Setting 0 still flips bit 0x04000000, so the
             * builder records the field as set even though the value equals the default.
             */
            public Builder setS1(long value) {
                s1_ = value;
                bitField0_ |= 0x04000000;
                onChanged();
                return this;
            }

            public Builder setS1Price(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                s1Price_ = value;
                bitField0_ |= 0x02000000;
                onChanged();
                return this;
            }


            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Reflective calls such as setField and clearField go through this table. It is
                // bound to TenContent and this Builder the first time it is needed.
                return Askbid10Contents.tenContentFieldAccessorTable().ensureFieldAccessorsInitialized(TenContent.class, TenContent.Builder.class);
            }


            /**
             * Private, so builders are created only from inside TenContent.
             */
            private Builder() {
                super();
            }


            @Override
            public TenContent.Builder clear() {
                super.clear();
                // The bit words must be zeroed along with the values. Otherwise buildPartial would
                // still copy groups that clear() has just reset.
                bitField0_ = 0;
                bitField1_ = 0;
                bitField2_ = 0;
                assetId_ = "";
                price_ = "";
                buyVol_ = "";
                sellVol_ = "";
                status_ = 0;
                b10Price_ = "";
                b10_ = 0L;
                b9Price_ = "";
                b9_ = 0L;
                b8Price_ = "";
                b8_ = 0L;
                b7Price_ = "";
                b7_ = 0L;
                b6Price_ = "";
                b6_ = 0L;
                b5Price_ = "";
                b5_ = 0L;
                b4Price_ = "";
                b4_ = 0L;
                b3Price_ = "";
                b3_ = 0L;
                b2Price_ = "";
                b2_ = 0L;
                b1Price_ = "";
                b1_ = 0L;
                s1Price_ = "";
                s1_ = 0L;
                s2Price_ = "";
                s2_ = 0L;
                s3Price_ = "";
                s3_ = 0L;
                s4Price_ = "";
                s4_ = 0L;
                s5Price_ = "";
                s5_ = 0L;
                s6Price_ = "";
                s6_ = 0L;
                s7Price_ = "";
                s7_ = 0L;
                s8Price_ = "";
                s8_ = 0L;
                s9Price_ = "";
                s9_ = 0L;
                s10Price_ = "";
                s10_ = 0L;
                b10Broker_ = 0L;
                b20Broker_ = 0L;
                b30Broker_ = 0L;
                b40Broker_ = 0L;
                b50Broker_ = 0L;
                b60Broker_ = 0L;
                b70Broker_ = 0L;
                b80Broker_ = 0L;
                b90Broker_ = 0L;
                b100Broker_ = 0L;
                s10Broker_ = 0L;
                s20Broker_ = 0L;
                s30Broker_ = 0L;
                s40Broker_ = 0L;
                s50Broker_ = 0L;
                s60Broker_ = 0L;
                s70Broker_ = 0L;
                s80Broker_ = 0L;
                s90Broker_ = 0L;
                s100Broker_ = 0L;
                prevClose_ = "";
                return this;
            }


            @Override
            public TenContent getDefaultInstanceForType() {
                return TenContent.getDefaultInstance();
            }


            @Override
            public TenContent build() {
                // buildPartial skips the initialization check, and build adds it. A failing check
                // throws instead of returning an incomplete message.
                TenContent result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }


            @Override
            public TenContent buildPartial() {
                // The new message starts from what the constructor gives it. Only field groups
                // that have at least one bit set are then copied in.
                TenContent result = new TenContent(this);
                // A zero word means no field in this group (fields 0–31) was set or merged, so
                // copying the group can be skipped.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }

                // Covers fields 32–63, s4 through s90Broker.
                if (bitField1_ != 0) {
                    buildPartial1(result);
                }

                // Covers s100Broker and prevClose.
                if (bitField2_ != 0) {
                    buildPartial2(result);
                }

                // Signals the base builder that a message was produced from its current state. Any
                // later change then goes through onChanged.
                this.onBuilt();
                return result;
            }


            @Override
            public TenContent.Builder clone() {
                return (TenContent.Builder)super.clone();
            }


            @Override
            public final TenContent.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (TenContent.Builder)super.setUnknownFields(unknownFields);
            }


            @Override
            public final TenContent.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (TenContent.Builder)super.mergeUnknownFields(unknownFields);
            }


            @Override
            public TenContent.Builder mergeFrom(Message other) {
                // A message of another type is merged field by field through reflection in the
                // superclass. A TenContent takes the typed path below.
                if (other instanceof TenContent) {
                    return this.mergeFrom((TenContent)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }


            public TenContent.Builder mergeFrom(TenContent other) {
                // The shared default instance has every field at its default, so the merge would
                // change nothing.
                if (other == TenContent.getDefaultInstance()) {
                    return this;
                } else {
                    // Only non-empty text is copied. An empty string in other leaves this
                    // builder's value untouched.
                    if (!other.getAssetId().isEmpty()) {
                        // The stored value is read straight from other instead of going through
                        // the setter. For that reason the presence bit and onChanged are applied
                        // by hand here.
                        assetId_ = TenContent.getAssetId3(other);
                        bitField0_ |= 1;
                        this.onChanged();
                    }

                    if (!other.getPrice().isEmpty()) {
                        price_ = TenContent.getPrice2(other);
                        bitField0_ |= 2;
                        this.onChanged();
                    }

                    if (!other.getBuyVol().isEmpty()) {
                        buyVol_ = TenContent.getBuyVol2(other);
                        bitField0_ |= 4;
                        this.onChanged();
                    }

                    if (!other.getSellVol().isEmpty()) {
                        sellVol_ = TenContent.getSellVol2(other);
                        bitField0_ |= 8;
                        this.onChanged();
                    }

                    // Numeric fields merge through their setters, which set the presence bit and
                    // call onChanged themselves. A 0 in other is treated as unset and skipped.
                    if (other.getStatus() != 0) {
                        this.setStatus(other.getStatus());
                    }

                    if (!other.getB10Price().isEmpty()) {
                        b10Price_ = TenContent.getB10Price2(other);
                        bitField0_ |= 32;
                        this.onChanged();
                    }

                    if (other.getB10() != 0L) {
                        this.setB10(other.getB10());
                    }

                    if (!other.getB9Price().isEmpty()) {
                        b9Price_ = TenContent.getB9Price2(other);
                        bitField0_ |= 128;
                        this.onChanged();
                    }

                    if (other.getB9() != 0L) {
                        this.setB9(other.getB9());
                    }

                    if (!other.getB8Price().isEmpty()) {
                        b8Price_ = TenContent.getB8Price2(other);
                        bitField0_ |= 512;
                        this.onChanged();
                    }

                    if (other.getB8() != 0L) {
                        this.setB8(other.getB8());
                    }

                    if (!other.getB7Price().isEmpty()) {
                        b7Price_ = TenContent.getB7Price2(other);
                        bitField0_ |= 2048;
                        this.onChanged();
                    }

                    if (other.getB7() != 0L) {
                        this.setB7(other.getB7());
                    }

                    if (!other.getB6Price().isEmpty()) {
                        b6Price_ = TenContent.getB6Price2(other);
                        bitField0_ |= 8192;
                        this.onChanged();
                    }

                    if (other.getB6() != 0L) {
                        this.setB6(other.getB6());
                    }

                    if (!other.getB5Price().isEmpty()) {
                        b5Price_ = TenContent.getB5Price2(other);
                        bitField0_ |= 32768;
                        this.onChanged();
                    }

                    if (other.getB5() != 0L) {
                        this.setB5(other.getB5());
                    }

                    if (!other.getB4Price().isEmpty()) {
                        b4Price_ = TenContent.getB4Price2(other);
                        bitField0_ |= 131072;
                        this.onChanged();
                    }

                    if (other.getB4() != 0L) {
                        this.setB4(other.getB4());
                    }

                    if (!other.getB3Price().isEmpty()) {
                        b3Price_ = TenContent.getB3Price2(other);
                        bitField0_ |= 524288;
                        this.onChanged();
                    }

                    if (other.getB3() != 0L) {
                        this.setB3(other.getB3());
                    }

                    if (!other.getB2Price().isEmpty()) {
                        b2Price_ = TenContent.getB2Price2(other);
                        bitField0_ |= 2097152;
                        this.onChanged();
                    }

                    if (other.getB2() != 0L) {
                        this.setB2(other.getB2());
                    }

                    if (!other.getB1Price().isEmpty()) {
                        b1Price_ = TenContent.getB1Price2(other);
                        bitField0_ |= 8388608;
                        this.onChanged();
                    }

                    if (other.getB1() != 0L) {
                        this.setB1(other.getB1());
                    }

                    if (!other.getS1Price().isEmpty()) {
                        s1Price_ = TenContent.getS1Price2(other);
                        bitField0_ |= 33554432;
                        this.onChanged();
                    }

                    if (other.getS1() != 0L) {
                        this.setS1(other.getS1());
                    }

                    if (!other.getS2Price().isEmpty()) {
                        s2Price_ = TenContent.getS2Price2(other);
                        bitField0_ |= 134217728;
                        this.onChanged();
                    }

                    if (other.getS2() != 0L) {
                        this.setS2(other.getS2());
                    }

                    if (!other.getS3Price().isEmpty()) {
                        s3Price_ = TenContent.getS3Price2(other);
                        bitField0_ |= 536870912;
                        this.onChanged();
                    }

                    if (other.getS3() != 0L) {
                        this.setS3(other.getS3());
                    }

                    if (!other.getS4Price().isEmpty()) {
                        s4Price_ = TenContent.getS4Price2(other);
                        // -2147483648 is 1 << 31, the last bit of bitField0_. s4 then continues at
                        // bit 0 of bitField1_.
                        bitField0_ |= -2147483648;
                        this.onChanged();
                    }

                    if (other.getS4() != 0L) {
                        this.setS4(other.getS4());
                    }

                    if (!other.getS5Price().isEmpty()) {
                        s5Price_ = TenContent.getS5Price2(other);
                        // s5Price is field 33 overall, so it takes bit 1 (mask 2) of bitField1_.
                        bitField1_ |= 2;
                        this.onChanged();
                    }

                    if (other.getS5() != 0L) {
                        this.setS5(other.getS5());
                    }

                    if (!other.getS6Price().isEmpty()) {
                        s6Price_ = TenContent.getS6Price2(other);
                        bitField1_ |= 8;
                        this.onChanged();
                    }

                    if (other.getS6() != 0L) {
                        this.setS6(other.getS6());
                    }

                    if (!other.getS7Price().isEmpty()) {
                        s7Price_ = TenContent.getS7Price2(other);
                        bitField1_ |= 32;
                        this.onChanged();
                    }

                    if (other.getS7() != 0L) {
                        this.setS7(other.getS7());
                    }

                    if (!other.getS8Price().isEmpty()) {
                        s8Price_ = TenContent.getS8Price2(other);
                        bitField1_ |= 128;
                        this.onChanged();
                    }

                    if (other.getS8() != 0L) {
                        this.setS8(other.getS8());
                    }

                    if (!other.getS9Price().isEmpty()) {
                        s9Price_ = TenContent.getS9Price2(other);
                        bitField1_ |= 512;
                        this.onChanged();
                    }

                    if (other.getS9() != 0L) {
                        this.setS9(other.getS9());
                    }

                    if (!other.getS10Price().isEmpty()) {
                        s10Price_ = TenContent.getS10Price2(other);
                        bitField1_ |= 2048;
                        this.onChanged();
                    }

                    if (other.getS10() != 0L) {
                        this.setS10(other.getS10());
                    }

                    // From here to s100Broker, a broker value of 0 is never copied. A nonzero
                    // value overwrites the builder's current one.
                    if (other.getB10Broker() != 0L) {
                        this.setB10Broker(other.getB10Broker());
                    }

                    if (other.getB20Broker() != 0L) {
                        this.setB20Broker(other.getB20Broker());
                    }

                    if (other.getB30Broker() != 0L) {
                        this.setB30Broker(other.getB30Broker());
                    }

                    if (other.getB40Broker() != 0L) {
                        this.setB40Broker(other.getB40Broker());
                    }

                    if (other.getB50Broker() != 0L) {
                        this.setB50Broker(other.getB50Broker());
                    }

                    if (other.getB60Broker() != 0L) {
                        this.setB60Broker(other.getB60Broker());
                    }

                    if (other.getB70Broker() != 0L) {
                        this.setB70Broker(other.getB70Broker());
                    }

                    if (other.getB80Broker() != 0L) {
                        this.setB80Broker(other.getB80Broker());
                    }

                    if (other.getB90Broker() != 0L) {
                        this.setB90Broker(other.getB90Broker());
                    }

                    if (other.getB100Broker() != 0L) {
                        this.setB100Broker(other.getB100Broker());
                    }

                    if (other.getS10Broker() != 0L) {
                        this.setS10Broker(other.getS10Broker());
                    }

                    if (other.getS20Broker() != 0L) {
                        this.setS20Broker(other.getS20Broker());
                    }

                    if (other.getS30Broker() != 0L) {
                        this.setS30Broker(other.getS30Broker());
                    }

                    if (other.getS40Broker() != 0L) {
                        this.setS40Broker(other.getS40Broker());
                    }

                    if (other.getS50Broker() != 0L) {
                        this.setS50Broker(other.getS50Broker());
                    }

                    if (other.getS60Broker() != 0L) {
                        this.setS60Broker(other.getS60Broker());
                    }

                    if (other.getS70Broker() != 0L) {
                        this.setS70Broker(other.getS70Broker());
                    }

                    if (other.getS80Broker() != 0L) {
                        this.setS80Broker(other.getS80Broker());
                    }

                    if (other.getS90Broker() != 0L) {
                        this.setS90Broker(other.getS90Broker());
                    }

                    if (other.getS100Broker() != 0L) {
                        this.setS100Broker(other.getS100Broker());
                    }

                    // prevClose is the last field, bit 1 of bitField2_.
                    if (!other.getPrevClose().isEmpty()) {
                        prevClose_ = TenContent.getPrevClose2(other);
                        bitField2_ |= 2;
                        this.onChanged();
                    }

                    // Unknown fields from other are added after the known ones. onChanged runs
                    // even when nothing was copied.
                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }


            @Override
            public TenContent.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (TenContent.Builder)super.setRepeatedField(field, index, value);
            }


            @Override
            public TenContent.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (TenContent.Builder)super.addRepeatedField(field, value);
            }


            @Override
            public TenContent.Builder clearField(Descriptors.FieldDescriptor field) {
                return (TenContent.Builder)super.clearField(field);
            }


            @Override
            public TenContent.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (TenContent.Builder)super.clearOneof(oneof);
            }


            @Override
            public TenContent.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (TenContent.Builder)super.setField(field, value);
            }


            /**
             * status is field 4, mask 16 in bitField0_. Unlike the merge path, this setter stores
             * any value, including 0.
             */
            public TenContent.Builder setStatus(int value) {
                status_ = value;
                bitField0_ |= 16;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setSellVol(String value) {
                // String fields cannot hold null, so the setter rejects null. An empty string is
                // allowed and means "unset".
                if (value == null) {
                    throw new NullPointerException();
                }
                sellVol_ = value;
                bitField0_ |= 8;
                this.onChanged();
                return this;
            }


            /**
             * Raw-bytes variant of setSellVol. It stores the ByteString as given and shares the
             * presence bit (8) with setSellVol.
             */
            public TenContent.Builder setSellVolBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Proto3 string fields must contain valid UTF-8. Bytes that fail the check are
                // rejected before they are stored.
                checkByteStringIsUtf8(value);
                sellVol_ = value;
                bitField0_ |= 8;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS60Broker(long value) {
                s60Broker_ = value;
                // s60Broker is at 1 << 28 in bitField1_. Each following broker field is one bit
                // higher.
                bitField1_ |= 268435456;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS70Broker(long value) {
                s70Broker_ = value;
                bitField1_ |= 536870912;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS80Broker(long value) {
                s80Broker_ = value;
                bitField1_ |= 1073741824;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS90Broker(long value) {
                s90Broker_ = value;
                // Integer.MIN_VALUE is bit 31, the same mask as -2147483648 in mergeFrom. It is
                // the last bit in bitField1_.
                bitField1_ |= Integer.MIN_VALUE;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS5Price(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                s5Price_ = value;
                bitField1_ |= 2;
                this.onChanged();
                return this;
            }


            /**
             * Bytes variant of setS5Price, using the same bit (mask 2).
             */
            public TenContent.Builder setS5PriceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                s5Price_ = value;
                bitField1_ |= 2;
                this.onChanged();
                return this;
            }


            /**
             * A level quantity sits one bit above its price: s6Price is mask 8 and s6 is mask 16.
             */
            public TenContent.Builder setS6(long value) {
                s6_ = value;
                bitField1_ |= 16;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS6Price(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                s6Price_ = value;
                bitField1_ |= 8;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS6PriceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                s6Price_ = value;
                bitField1_ |= 8;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS7(long value) {
                s7_ = value;
                bitField1_ |= 64;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS7Price(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                s7Price_ = value;
                bitField1_ |= 32;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS7PriceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                s7Price_ = value;
                bitField1_ |= 32;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS8(long value) {
                s8_ = value;
                bitField1_ |= 256;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS8Price(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                s8Price_ = value;
                bitField1_ |= 128;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS8PriceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                s8Price_ = value;
                bitField1_ |= 128;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS9(long value) {
                s9_ = value;
                bitField1_ |= 1024;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS9Price(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                s9Price_ = value;
                bitField1_ |= 512;
                this.onChanged();
                return this;
            }


            public TenContent.Builder setS9PriceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                s9Price_ = value;
                bitField1_ |= 512;
                this.onChanged();
                return this;
            }


      /**
       * The parent passed here is the one onChanged() reports to after a merge.
       */
      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }


      /**
       * Reads tags until end of input or an end-group tag, and overwrites each field it meets. A
       * field that appears twice keeps the last value read. Fields absent from the input keep
       * whatever the builder already held.
       */
      @Override
      public TenContent.Builder mergeFrom(CodedInputStream input,
                                          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Rejects a null registry before any input is consumed, so the builder is left unchanged.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag is (field number << 3) | wire type. Wire type 0 is a varint (int32/int64)
            // and 2 is length-delimited (string).
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of the input, which ends the loop normally.
              case 0:
                done = true;
                break;
              // 10 = (1 << 3) | 2, so this is field 1 as a length-delimited string.
              // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
              // valid UTF-8.
              case 10: {
                assetId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                buyVol_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              case 34: {
                sellVol_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              // 40 = (5 << 3) | 0, so status is field 5 and read as a varint. readInt32 also
              // accepts the ten-byte form used for negative values.
              case 40: {
                status_ = input.readInt32();
                bitField0_ |= 0x00000010;
                break;
              } // case 40
              // From here the levels alternate price string and volume varint, with two field
              // numbers per level. Example: 50 = (6 << 3) | 2 for b10Price and 56 = (7 << 3) | 0
              // for b10.
              case 50: {
                b10Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              case 56: {
                b10_ = input.readInt64();
                bitField0_ |= 0x00000040;
                break;
              } // case 56
              case 66: {
                b9Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000080;
                break;
              } // case 66
              case 72: {
                b9_ = input.readInt64();
                bitField0_ |= 0x00000100;
                break;
              } // case 72
              case 82: {
                b8Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000200;
                break;
              } // case 82
              case 88: {
                b8_ = input.readInt64();
                bitField0_ |= 0x00000400;
                break;
              } // case 88
              case 98: {
                b7Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000800;
                break;
              } // case 98
              case 104: {
                b7_ = input.readInt64();
                bitField0_ |= 0x00001000;
                break;
              } // case 104
              case 114: {
                b6Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00002000;
                break;
              } // case 114
              case 120: {
                b6_ = input.readInt64();
                bitField0_ |= 0x00004000;
                break;
              } // case 120
              case 130: {
                b5Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00008000;
                break;
              } // case 130
              case 136: {
                b5_ = input.readInt64();
                bitField0_ |= 0x00010000;
                break;
              } // case 136
              case 146: {
                b4Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00020000;
                break;
              } // case 146
              case 152: {
                b4_ = input.readInt64();
                bitField0_ |= 0x00040000;
                break;
              } // case 152
              case 162: {
                b3Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00080000;
                break;
              } // case 162
              case 168: {
                b3_ = input.readInt64();
                bitField0_ |= 0x00100000;
                break;
              } // case 168
              case 178: {
                b2Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00200000;
                break;
              } // case 178
              case 184: {
                b2_ = input.readInt64();
                bitField0_ |= 0x00400000;
                break;
              } // case 184
              case 194: {
                b1Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00800000;
                break;
              } // case 194
              case 200: {
                b1_ = input.readInt64();
                bitField0_ |= 0x01000000;
                break;
              } // case 200
              case 210: {
                s1Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x02000000;
                break;
              } // case 210
              case 216: {
                s1_ = input.readInt64();
                bitField0_ |= 0x04000000;
                break;
              } // case 216
              case 226: {
                s2Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x08000000;
                break;
              } // case 226
              case 232: {
                s2_ = input.readInt64();
                bitField0_ |= 0x10000000;
                break;
              } // case 232
              case 242: {
                s3Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x20000000;
                break;
              } // case 242
              case 248: {
                s3_ = input.readInt64();
                bitField0_ |= 0x40000000;
                break;
              } // case 248
              // 258 = (32 << 3) | 2, the 32nd field, so it takes the top bit 0x80000000 and uses
              // up bitField0_.
              case 258: {
                s4Price_ = input.readStringRequireUtf8();
                bitField0_ |= 0x80000000;
                break;
              } // case 258
              // The 33rd field starts over at bit 0 of bitField1_.
              case 264: {
                s4_ = input.readInt64();
                bitField1_ |= 0x00000001;
                break;
              } // case 264
              case 274: {
                s5Price_ = input.readStringRequireUtf8();
                bitField1_ |= 0x00000002;
                break;
              } // case 274
              case 280: {
                s5_ = input.readInt64();
                bitField1_ |= 0x00000004;
                break;
              } // case 280
              case 290: {
                s6Price_ = input.readStringRequireUtf8();
                bitField1_ |= 0x00000008;
                break;
              } // case 290
              case 296: {
                s6_ = input.readInt64();
                bitField1_ |= 0x00000010;
                break;
              } // case 296
              case 306: {
                s7Price_ = input.readStringRequireUtf8();
                bitField1_ |= 0x00000020;
                break;
              } // case 306
              case 312: {
                s7_ = input.readInt64();
                bitField1_ |= 0x00000040;
                break;
              } // case 312
              case 322: {
                s8Price_ = input.readStringRequireUtf8();
                bitField1_ |= 0x00000080;
                break;
              } // case 322
              case 328: {
                s8_ = input.readInt64();
                bitField1_ |= 0x00000100;
                break;
              } // case 328
              case 338: {
                s9Price_ = input.readStringRequireUtf8();
                bitField1_ |= 0x00000200;
                break;
              } // case 338
              case 344: {
                s9_ = input.readInt64();
                bitField1_ |= 0x00000400;
                break;
              } // case 344
              case 354: {
                s10Price_ = input.readStringRequireUtf8();
                bitField1_ |= 0x00000800;
                break;
              } // case 354
              // 360 = (45 << 3) | 0, the last level field. The next matched tag is 400, so tags
              // for fields 46 to 49 reach the default branch.
              case 360: {
                s10_ = input.readInt64();
                bitField1_ |= 0x00001000;
                break;
              } // case 360
              // 400 = (50 << 3) | 0. The broker fields then step by 8 per field number, up to 552
              // = (69 << 3) | 0.
              case 400: {
                b10Broker_ = input.readInt64();
                bitField1_ |= 0x00002000;
                break;
              } // case 400
              case 408: {
                b20Broker_ = input.readInt64();
                bitField1_ |= 0x00004000;
                break;
              } // case 408
              case 416: {
                b30Broker_ = input.readInt64();
                bitField1_ |= 0x00008000;
                break;
              } // case 416
              case 424: {
                b40Broker_ = input.readInt64();
                bitField1_ |= 0x00010000;
                break;
              } // case 424
              case 432: {
                b50Broker_ = input.readInt64();
                bitField1_ |= 0x00020000;
                break;
              } // case 432
              case 440: {
                b60Broker_ = input.readInt64();
                bitField1_ |= 0x00040000;
                break;
              } // case 440
              case 448: {
                b70Broker_ = input.readInt64();
                bitField1_ |= 0x00080000;
                break;
              } // case 448
              case 456: {
                b80Broker_ = input.readInt64();
                bitField1_ |= 0x00100000;
                break;
              } // case 456
              case 464: {
                b90Broker_ = input.readInt64();
                bitField1_ |= 0x00200000;
                break;
              } // case 464
              case 472: {
                b100Broker_ = input.readInt64();
                bitField1_ |= 0x00400000;
                break;
              } // case 472
              case 480: {
                s10Broker_ = input.readInt64();
                bitField1_ |= 0x00800000;
                break;
              } // case 480
              case 488: {
                s20Broker_ = input.readInt64();
                bitField1_ |= 0x01000000;
                break;
              } // case 488
              case 496: {
                s30Broker_ = input.readInt64();
                bitField1_ |= 0x02000000;
                break;
              } // case 496
              case 504: {
                s40Broker_ = input.readInt64();
                bitField1_ |= 0x04000000;
                break;
              } // case 504
              case 512: {
                s50Broker_ = input.readInt64();
                bitField1_ |= 0x08000000;
                break;
              } // case 512
              case 520: {
                s60Broker_ = input.readInt64();
                bitField1_ |= 0x10000000;
                break;
              } // case 520
              case 528: {
                s70Broker_ = input.readInt64();
                bitField1_ |= 0x20000000;
                break;
              } // case 528
              case 536: {
                s80Broker_ = input.readInt64();
                bitField1_ |= 0x40000000;
                break;
              } // case 536
              case 544: {
                s90Broker_ = input.readInt64();
                bitField1_ |= 0x80000000;
                break;
              } // case 544
              // The 65th field starts over at bit 0 of bitField2_.
              case 552: {
                s100Broker_ = input.readInt64();
                bitField2_ |= 0x00000001;
                break;
              } // case 552
              // 562 = (70 << 3) | 2, so prevClose is the only string after the broker fields.
              case 562: {
                prevClose_ = input.readStringRequireUtf8();
                bitField2_ |= 0x00000002;
                break;
              } // case 562
              // Tags not listed above, including a known field number sent with a different wire
              // type, go to parseUnknownField. It keeps them as unknown fields and returns false
              // only for an end-group tag.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // If the parse error wraps an IOException from the underlying stream, that IOException
          // is rethrown instead.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure as well. Fields already read before the error stay set and their bits
          // stay on, and the parent is still notified.
          onChanged();
        } // finally
        return this;
      }
}


    public static TenContent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }


    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }


    private static final com.google.protobuf.Parser<TenContent> PARSER = new com.google.protobuf.AbstractParser<TenContent>() {
      @java.lang.Override
      public TenContent parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };


    public static com.google.protobuf.Parser<TenContent> parser() {
      return PARSER;
    }


    static java.lang.Object getAssetId3(TenContent message) {
      return message.assetId_;
    }


    // The builder copies its fields into the message, and mergeFrom reads them back, through these.
    static void setAssetId2(TenContent message, java.lang.Object value) {
      message.assetId_ = value;
    }

    static java.lang.Object getAssetId2(TenContent message) {
      return message.assetId_;
    }

    static void setPrice2(TenContent message, java.lang.Object value) {
      message.price_ = value;
    }

    static java.lang.Object getPrice2(TenContent message) {
      return message.price_;
    }

    static void setBuyVol2(TenContent message, java.lang.Object value) {
      message.buyVol_ = value;
    }

    static java.lang.Object getBuyVol2(TenContent message) {
      return message.buyVol_;
    }

    static void setSellVol2(TenContent message, java.lang.Object value) {
      message.sellVol_ = value;
    }

    static java.lang.Object getSellVol2(TenContent message) {
      return message.sellVol_;
    }

    static void setB10Price2(TenContent message, java.lang.Object value) {
      message.b10Price_ = value;
    }

    static java.lang.Object getB10Price2(TenContent message) {
      return message.b10Price_;
    }

    static void setB9Price2(TenContent message, java.lang.Object value) {
      message.b9Price_ = value;
    }

    static java.lang.Object getB9Price2(TenContent message) {
      return message.b9Price_;
    }

    static void setB8Price2(TenContent message, java.lang.Object value) {
      message.b8Price_ = value;
    }

    static java.lang.Object getB8Price2(TenContent message) {
      return message.b8Price_;
    }

    static void setB7Price2(TenContent message, java.lang.Object value) {
      message.b7Price_ = value;
    }

    static java.lang.Object getB7Price2(TenContent message) {
      return message.b7Price_;
    }

    static void setB6Price2(TenContent message, java.lang.Object value) {
      message.b6Price_ = value;
    }

    static java.lang.Object getB6Price2(TenContent message) {
      return message.b6Price_;
    }

    static void setB5Price2(TenContent message, java.lang.Object value) {
      message.b5Price_ = value;
    }

    static java.lang.Object getB5Price2(TenContent message) {
      return message.b5Price_;
    }

    static void setB4Price2(TenContent message, java.lang.Object value) {
      message.b4Price_ = value;
    }

    static java.lang.Object getB4Price2(TenContent message) {
      return message.b4Price_;
    }

    static void setB3Price2(TenContent message, java.lang.Object value) {
      message.b3Price_ = value;
    }

    static java.lang.Object getB3Price2(TenContent message) {
      return message.b3Price_;
    }

    static void setB2Price2(TenContent message, java.lang.Object value) {
      message.b2Price_ = value;
    }

    static java.lang.Object getB2Price2(TenContent message) {
      return message.b2Price_;
    }

    static void setB1Price2(TenContent message, java.lang.Object value) {
      message.b1Price_ = value;
    }

    static java.lang.Object getB1Price2(TenContent message) {
      return message.b1Price_;
    }

    static void setS1Price2(TenContent message, java.lang.Object value) {
      message.s1Price_ = value;
    }

    static java.lang.Object getS1Price2(TenContent message) {
      return message.s1Price_;
    }

    static void setS2Price2(TenContent message, java.lang.Object value) {
      message.s2Price_ = value;
    }

    static java.lang.Object getS2Price2(TenContent message) {
      return message.s2Price_;
    }

    static void setS3Price2(TenContent message, java.lang.Object value) {
      message.s3Price_ = value;
    }

    static java.lang.Object getS3Price2(TenContent message) {
      return message.s3Price_;
    }

    static void setS4Price2(TenContent message, java.lang.Object value) {
      message.s4Price_ = value;
    }

    static java.lang.Object getS4Price2(TenContent message) {
      return message.s4Price_;
    }

    static void setS5Price2(TenContent message, java.lang.Object value) {
      message.s5Price_ = value;
    }

    static java.lang.Object getS5Price2(TenContent message) {
      return message.s5Price_;
    }

    static void setS6Price2(TenContent message, java.lang.Object value) {
      message.s6Price_ = value;
    }

    static java.lang.Object getS6Price2(TenContent message) {
      return message.s6Price_;
    }

    static void setS7Price2(TenContent message, java.lang.Object value) {
      message.s7Price_ = value;
    }

    static java.lang.Object getS7Price2(TenContent message) {
      return message.s7Price_;
    }

    static void setS8Price2(TenContent message, java.lang.Object value) {
      message.s8Price_ = value;
    }

    static java.lang.Object getS8Price2(TenContent message) {
      return message.s8Price_;
    }

    static void setS9Price2(TenContent message, java.lang.Object value) {
      message.s9Price_ = value;
    }

    static java.lang.Object getS9Price2(TenContent message) {
      return message.s9Price_;
    }

    static void setS10Price2(TenContent message, java.lang.Object value) {
      message.s10Price_ = value;
    }

    static java.lang.Object getS10Price2(TenContent message) {
      return message.s10Price_;
    }

    static void setPrevClose2(TenContent message, java.lang.Object value) {
      message.prevClose_ = value;
    }

    static java.lang.Object getPrevClose2(TenContent message) {
      return message.prevClose_;
    }

    static void setB102(TenContent message, long value) {
      message.b10_ = value;
    }

    static long getB102(TenContent message) {
      return message.b10_;
    }

    static void setB92(TenContent message, long value) {
      message.b9_ = value;
    }

    static long getB92(TenContent message) {
      return message.b9_;
    }

    static void setB82(TenContent message, long value) {
      message.b8_ = value;
    }

    static long getB82(TenContent message) {
      return message.b8_;
    }

    static void setB72(TenContent message, long value) {
      message.b7_ = value;
    }

    static long getB72(TenContent message) {
      return message.b7_;
    }

    static void setB62(TenContent message, long value) {
      message.b6_ = value;
    }

    static long getB62(TenContent message) {
      return message.b6_;
    }

    static void setB52(TenContent message, long value) {
      message.b5_ = value;
    }

    static long getB52(TenContent message) {
      return message.b5_;
    }

    static void setB42(TenContent message, long value) {
      message.b4_ = value;
    }

    static long getB42(TenContent message) {
      return message.b4_;
    }

    static void setB32(TenContent message, long value) {
      message.b3_ = value;
    }

    static long getB32(TenContent message) {
      return message.b3_;
    }

    static void setB22(TenContent message, long value) {
      message.b2_ = value;
    }

    static long getB22(TenContent message) {
      return message.b2_;
    }

    static void setB12(TenContent message, long value) {
      message.b1_ = value;
    }

    static long getB12(TenContent message) {
      return message.b1_;
    }

    static void setS12(TenContent message, long value) {
      message.s1_ = value;
    }

    static long getS12(TenContent message) {
      return message.s1_;
    }

    static void setS22(TenContent message, long value) {
      message.s2_ = value;
    }

    static long getS22(TenContent message) {
      return message.s2_;
    }

    static void setS32(TenContent message, long value) {
      message.s3_ = value;
    }

    static long getS32(TenContent message) {
      return message.s3_;
    }

    static void setS42(TenContent message, long value) {
      message.s4_ = value;
    }

    static long getS42(TenContent message) {
      return message.s4_;
    }

    static void setS52(TenContent message, long value) {
      message.s5_ = value;
    }

    static long getS52(TenContent message) {
      return message.s5_;
    }

    static void setS62(TenContent message, long value) {
      message.s6_ = value;
    }

    static long getS62(TenContent message) {
      return message.s6_;
    }

    static void setS72(TenContent message, long value) {
      message.s7_ = value;
    }

    static long getS72(TenContent message) {
      return message.s7_;
    }

    static void setS82(TenContent message, long value) {
      message.s8_ = value;
    }

    static long getS82(TenContent message) {
      return message.s8_;
    }

    static void setS92(TenContent message, long value) {
      message.s9_ = value;
    }

    static long getS92(TenContent message) {
      return message.s9_;
    }

    static void setS102(TenContent message, long value) {
      message.s10_ = value;
    }

    static long getS102(TenContent message) {
      return message.s10_;
    }

    static void setB10Broker2(TenContent message, long value) {
      message.b10Broker_ = value;
    }

    static long getB10Broker2(TenContent message) {
      return message.b10Broker_;
    }

    static void setB20Broker2(TenContent message, long value) {
      message.b20Broker_ = value;
    }

    static long getB20Broker2(TenContent message) {
      return message.b20Broker_;
    }

    static void setB30Broker2(TenContent message, long value) {
      message.b30Broker_ = value;
    }

    static long getB30Broker2(TenContent message) {
      return message.b30Broker_;
    }

    static void setB40Broker2(TenContent message, long value) {
      message.b40Broker_ = value;
    }

    static long getB40Broker2(TenContent message) {
      return message.b40Broker_;
    }

    static void setB50Broker2(TenContent message, long value) {
      message.b50Broker_ = value;
    }

    static long getB50Broker2(TenContent message) {
      return message.b50Broker_;
    }

    static void setB60Broker2(TenContent message, long value) {
      message.b60Broker_ = value;
    }

    static long getB60Broker2(TenContent message) {
      return message.b60Broker_;
    }

    static void setB70Broker2(TenContent message, long value) {
      message.b70Broker_ = value;
    }

    static long getB70Broker2(TenContent message) {
      return message.b70Broker_;
    }

    static void setB80Broker2(TenContent message, long value) {
      message.b80Broker_ = value;
    }

    static long getB80Broker2(TenContent message) {
      return message.b80Broker_;
    }

    static void setB90Broker2(TenContent message, long value) {
      message.b90Broker_ = value;
    }

    static long getB90Broker2(TenContent message) {
      return message.b90Broker_;
    }

    static void setB100Broker2(TenContent message, long value) {
      message.b100Broker_ = value;
    }

    static long getB100Broker2(TenContent message) {
      return message.b100Broker_;
    }

    static void setS10Broker2(TenContent message, long value) {
      message.s10Broker_ = value;
    }

    static long getS10Broker2(TenContent message) {
      return message.s10Broker_;
    }

    static void setS20Broker2(TenContent message, long value) {
      message.s20Broker_ = value;
    }

    static long getS20Broker2(TenContent message) {
      return message.s20Broker_;
    }

    static void setS30Broker2(TenContent message, long value) {
      message.s30Broker_ = value;
    }

    static long getS30Broker2(TenContent message) {
      return message.s30Broker_;
    }

    static void setS40Broker2(TenContent message, long value) {
      message.s40Broker_ = value;
    }

    static long getS40Broker2(TenContent message) {
      return message.s40Broker_;
    }

    static void setS50Broker2(TenContent message, long value) {
      message.s50Broker_ = value;
    }

    static long getS50Broker2(TenContent message) {
      return message.s50Broker_;
    }

    static void setS60Broker2(TenContent message, long value) {
      message.s60Broker_ = value;
    }

    static long getS60Broker2(TenContent message) {
      return message.s60Broker_;
    }

    static void setS70Broker2(TenContent message, long value) {
      message.s70Broker_ = value;
    }

    static long getS70Broker2(TenContent message) {
      return message.s70Broker_;
    }

    static void setS80Broker2(TenContent message, long value) {
      message.s80Broker_ = value;
    }

    static long getS80Broker2(TenContent message) {
      return message.s80Broker_;
    }

    static void setS90Broker2(TenContent message, long value) {
      message.s90Broker_ = value;
    }

    static long getS90Broker2(TenContent message) {
      return message.s90Broker_;
    }

    static void setS100Broker2(TenContent message, long value) {
      message.s100Broker_ = value;
    }

    static long getS100Broker2(TenContent message) {
      return message.s100Broker_;
    }

    static void setStatus2(TenContent message, int value) {
      message.status_ = value;
    }

    static int getStatus2(TenContent message) {
      return message.status_;
    }
}


  /**
   * Read accessors shared by the message and its builder. Every string field has a String getter
   * and a ByteString getter.
   */
  public interface TenContentOrBuilder extends
      MessageOrBuilder {
    String getAssetId();


    ByteString getAssetIdBytes();


    long getB1();


    long getB10();


    long getB100Broker();


    long getB10Broker();


    String getB10Price();


    ByteString getB10PriceBytes();


    String getB1Price();


    ByteString getB1PriceBytes();


    long getB2();


    long getB20Broker();


    String getB2Price();


    ByteString getB2PriceBytes();


    long getB3();


    long getB30Broker();


    String getB3Price();


    ByteString getB3PriceBytes();


    long getB4();


    long getB40Broker();


    String getB4Price();


    ByteString getB4PriceBytes();


    long getB5();


    long getB50Broker();


    String getB5Price();


    ByteString getB5PriceBytes();


    long getB6();


    long getB60Broker();


    String getB6Price();


    ByteString getB6PriceBytes();


    long getB7();


    long getB70Broker();


    String getB7Price();


    ByteString getB7PriceBytes();


    long getB8();


    long getB80Broker();


    String getB8Price();


    ByteString getB8PriceBytes();


    long getB9();


    long getB90Broker();


    String getB9Price();


    ByteString getB9PriceBytes();


    String getBuyVol();


    ByteString getBuyVolBytes();


    String getPrevClose();


    ByteString getPrevCloseBytes();


    String getPrice();


    ByteString getPriceBytes();


    long getS1();


    long getS10();


    long getS100Broker();


    long getS10Broker();


    String getS10Price();


    ByteString getS10PriceBytes();


    String getS1Price();


    ByteString getS1PriceBytes();


    long getS2();


    long getS20Broker();


    String getS2Price();


    ByteString getS2PriceBytes();


    long getS3();


    long getS30Broker();


    String getS3Price();


    ByteString getS3PriceBytes();


    long getS4();


    long getS40Broker();


    String getS4Price();


    ByteString getS4PriceBytes();


    long getS5();


    long getS50Broker();


    String getS5Price();


    ByteString getS5PriceBytes();


    long getS6();


    long getS60Broker();


    String getS6Price();


    ByteString getS6PriceBytes();


    long getS7();


    long getS70Broker();


    String getS7Price();


    ByteString getS7PriceBytes();


    long getS8();


    long getS80Broker();


    String getS8Price();


    ByteString getS8PriceBytes();


    long getS9();


    long getS90Broker();


    String getS9Price();


    ByteString getS9PriceBytes();


    String getSellVol();


    ByteString getSellVolBytes();


    int getStatus();
}


  /**
   * Marks the second Builder constructor apart from the first.
   */
  interface AccessMarker {
}


  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getTenContentAccessorTable() {
    return getTenContentFieldAccessorTable();
  }


  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable tenContentFieldAccessorTable() {
    return getTenContentFieldAccessorTable();
  }
}
