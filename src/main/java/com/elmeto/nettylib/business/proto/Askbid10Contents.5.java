package com.elmeto.nettylib.business.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer class holding the generated message type and the accessor table lookup that TenContent
 * uses for reflection.
 */
public final class Askbid10Contents {
    /**
     * Immutable message of string, int32 and int64 fields. Every field defaults to "" or 0.
     * Instances come from Builder or from PARSER.
     */
    public static final class TenContent extends
            GeneratedMessageV3 implements
            TenContentOrBuilder {
    /**
     * One shared empty instance is returned by getDefaultInstanceForType and used as the starting
     * point in newBuilder(prototype). Every caller gets the same object, so it must never be
     * changed.
     */
    private static final TenContent DEFAULT_INSTANCE = new TenContent();
    /**
     * String fields are typed Object because they can hold either a String or a ByteString.
     * volatile makes a lazily converted value visible to other threads.
     */
    private volatile Object assetId_ = "";
    private volatile Object price_ = "";
    private volatile Object buyVol_ = "";
    private volatile Object sellVol_ = "";
    private int status_ = 0;
    private volatile Object b10Price_ = "";
    /**
     * On the wire, 0 is both the default and "not sent", so a stored zero cannot be told apart
     * from an absent field.
     */
    private long b10_ = 0L;
    private volatile Object b9Price_ = "";
    private long b9_ = 0L;
    private volatile Object b8Price_ = "";
    private long b8_ = 0L;
    private volatile Object b7Price_ = "";
    private long b7_ = 0L;
    private volatile Object b6Price_ = "";
    private long b6_ = 0L;
    private volatile Object b5Price_ = "";
    private long b5_ = 0L;
    private volatile Object b4Price_ = "";
    private long b4_ = 0L;
    private volatile Object b3Price_ = "";
    private long b3_ = 0L;
    private volatile Object b2Price_ = "";
    private long b2_ = 0L;
    private volatile Object b1Price_ = "";
    private long b1_ = 0L;
    private volatile Object s1Price_ = "";
    private long s1_ = 0L;
    private volatile Object s2Price_ = "";
    private long s2_ = 0L;
    private volatile Object s3Price_ = "";
    private long s3_ = 0L;
    private volatile Object s4Price_ = "";
    private long s4_ = 0L;
    private volatile Object s5Price_ = "";
    private long s5_ = 0L;
    private volatile Object s6Price_ = "";
    private long s6_ = 0L;
    private volatile Object s7Price_ = "";
    private long s7_ = 0L;
    private volatile Object s8Price_ = "";
    private long s8_ = 0L;
    private volatile Object s9Price_ = "";
    private long s9_ = 0L;
    private volatile Object s10Price_ = "";
    private long s10_ = 0L;
    private long b10Broker_ = 0L;
    private long b20Broker_ = 0L;
    private long b30Broker_ = 0L;
    private long b40Broker_ = 0L;
    private long b50Broker_ = 0L;
    private long b60Broker_ = 0L;
    private long b70Broker_ = 0L;
    private long b80Broker_ = 0L;
    private long b90Broker_ = 0L;
    private long b100Broker_ = 0L;
    private long s10Broker_ = 0L;
    private long s20Broker_ = 0L;
    private long s30Broker_ = 0L;
    private long s40Broker_ = 0L;
    private long s50Broker_ = 0L;
    private long s60Broker_ = 0L;
    private long s70Broker_ = 0L;
    private long s80Broker_ = 0L;
    private long s90Broker_ = 0L;
    private long s100Broker_ = 0L;
    private volatile Object prevClose_ = "";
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
      private long b100Broker_ ;
    }

  }

}
