package com.elmeto.nettylib.business.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class Askbid10Contents {

  /**
   * Message with ten "b" and ten "s" levels, each a price plus a long volume. It also holds twenty
   * broker longs, asset, price, volume and status fields, and a previous close.
   */
  public static final class TenContent extends
      GeneratedMessageV3 implements
      TenContentOrBuilder {
    /**
     * The text-like fields are typed Object rather than String, so readers must not assume a
     * stored type. They start as "", which is also what a built message keeps when the builder
     * never flagged them.
     */
    private volatile Object assetId_ = "";
    private volatile Object price_ = "";
    private volatile Object buyVol_ = "";
    private volatile Object sellVol_ = "";
    /**
     * status_ is the only int field; every other numeric field is a long.
     */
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
     * The broker fields go in steps of ten on each side and have no paired price field.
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
     * Holds its own copy of every field plus three words of presence bits. A setter or clear
     * method must update both the value and its bit. buildPartial0, buildPartial1 and
     * buildPartial2 copy only fields whose bit is set, so a value without its bit never reaches
     * the built message.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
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
       * Presence bits, one per field in the order the message declares them, 32 per word.
       * bitField0_ covers assetId (0x1) through s4Price (0x80000000). bitField1_ covers s4 (0x1)
       * through s90Broker (0x80000000). bitField2_ covers s100Broker (0x1) and prevClose (0x2).
       * Another field after prevClose would take bit 0x4 of bitField2_.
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
      /**
       * These start as "", like the message fields, so a fresh builder and an unset message agree.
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
    }
  }
}
