package com.elmeto.nettylib.business.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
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
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Askbid10Contents {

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

}
