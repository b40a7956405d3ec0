package com.elmeto.nettylib.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;

// Holds the ten-level bid and ask message type, its fields, its builder's stream parsing,
// and its accessor interface.
public final class Askbid10Contents {

  /**
   * Message object holding one quote with ten bid levels, ten ask levels and twenty broker fields.
   * String fields start at "" and numeric ones at 0, so a field missing from the stream reads as
   * empty or zero.
   */
  public static final class TenContent extends
      GeneratedMessageV3 implements
      TenContentOrBuilder {
    /**
     * String-valued fields are declared as Object. The accessor interface offers both a String and
     * a ByteString getter for each of them.
     */
    private volatile Object assetId_ = "";
    private volatile Object price_ = "";
    private volatile Object buyVol_ = "";
    private volatile Object sellVol_ = "";
    private int status_ = 0;
    private volatile Object b10Price_ = "";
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
    /**
     * The broker fields use field numbers 50 through 69. Unlike the level fields, they have no
     * paired price string.
     */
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
     * Builder that fills the same fields from a stream. It records which ones were read in three
     * bit masks.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<TenContent.Builder> implements
        TenContentOrBuilder {
      private long b100Broker_;
      private long b10Broker_;
      private long b10_;
      private long b1_;
      private long b20Broker_;
      private long b2_;
      private long b30Broker_;
      private long b3_;
      private long b40Broker_;
      private long b4_;
      private long b50Broker_;
      private long b5_;
      private long b60Broker_;
      private long b6_;
      private long b70Broker_;
      private long b7_;
      private long b80Broker_;
      private long b8_;
      private long b90Broker_;
      private long b9_;
      /**
       * Each field read gets one bit, assigned in field-number order, 32 bits per int. bitField0_
       * covers assetId through s4Price, bitField1_ covers s4 through s90Broker, and bitField2_
       * holds the last two fields. Inserting a field means shifting every later bit.
       */
      private int bitField0_;
      private int bitField1_;
      private int bitField2_;
      private long s100Broker_;
      private long s10Broker_;
      private long s10_;
      private long s1_;
      private long s20Broker_;
      private long s2_;
      private long s30Broker_;
      private long s3_;
      private long s40Broker_;
      private long s4_;
      private long s50Broker_;
      private long s5_;
      private long s60Broker_;
      private long s6_;
      private long s70Broker_;
      private long s7_;
      private long s80Broker_;
      private long s8_;
      private long s90Broker_;
      private long s9_;
      private int status_;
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

}
