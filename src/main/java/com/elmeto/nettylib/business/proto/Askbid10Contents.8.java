package com.elmeto.nettylib.business.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer holder for the TenContent message and its builder; it only groups them and has no state of
 * its own.
 */
public final class Askbid10Contents {
    /**
     * Immutable message. Text fields default to the empty string and numeric fields default to 0,
     * so an unset field reads the same as one set to "" or 0.
     */
    public static final class TenContent
            extends GeneratedMessageV3
            implements TenContentOrBuilder
    {
        /**
         * Each text field holds either a String or a ByteString and can be swapped to the other
         * form when read. It is volatile so that a thread reading it sees a whole reference of one
         * form or the other, never a partly published one.
         */
        private volatile Object assetId_ = "";
        private volatile Object price_ = "";
        private volatile Object buyVol_ = "";
        private volatile Object sellVol_ = "";
        /**
         * Plain int, with no check on its range anywhere in this file.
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
        private long s5_ = 0L;
        private volatile Object s7Price_ = "";
        private volatile Object s8Price_ = "";
        private long s8_ = 0L;
        private volatile Object s9Price_ = "";
        private long s9_ = 0L;
        private volatile Object s10Price_ = "";
        private long s10_ = 0L;
        /**
         * The broker counters are plain longs with no presence flag of their own here, so 0 cannot
         * be told apart from "never set".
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
        private long s80Broker_ = 0L;
        private long s90Broker_ = 0L;
        private long s100Broker_ = 0L;
        private volatile Object prevClose_ = "";

        /**
         * Mutable builder, not safe to share between threads. Unlike the message, its fields are
         * not volatile and its getters rewrite fields while caching a converted form. Every setter
         * returns this so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements TenContentOrBuilder {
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
             * Presence bits, one per field, laid out in declaration order across three ints:
             * bitField0_ bits 0 to 31, then bitField1_, then bitField2_. For example, setAssetId
             * then setPrice leaves bitField0_ at 0x1 | 0x2 = 0x3. Moving or inserting a field
             * means renumbering every bit after it.
             */
            private int bitField0_;
            /**
             * Continues the bits after bitField0_ is full. s4 is the first field stored here, at
             * 0x00000001.
             */
            private int bitField1_;
            /**
             * Only the last fields land here: s100Broker at 0x1 and prevClose at 0x2.
             */
            private int bitField2_;
            // String fields hold either a String or a ByteString; each getter converts and caches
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
            private Object s7Price_ = "";
            private Object s8Price_ = "";
            private Object s9Price_ = "";
            private Object s10Price_ = "";
            private Object prevClose_ = "";
            /**
             * Numeric fields use Java defaults (0 and 0L), which match the message defaults. A
             * builder that is never touched therefore builds a message equal to the default one.
             */
            private int status_ ;
            private long b10_ ;
            private long b9_ ;
            private long b8_ ;
            private long b7_ ;
            private long b6_ ;
            private long b5_ ;
            private long b4_ ;
            private long b3_ ;
            private long b2_ ;
            private long b1_ ;
            private long s1_ ;
            private long s2_ ;
            private long s3_ ;
            private long s4_ ;
            private long s5_ ;
            private long s8_ ;
            private long s9_ ;
            private long s10_ ;
            private long b10Broker_ ;
            private long b20Broker_ ;
            private long b30Broker_ ;
            private long b40Broker_ ;
            private long b50Broker_ ;
            private long b60Broker_ ;
            private long b70Broker_ ;
            private long b80Broker_ ;
            private long b90Broker_ ;
            private long b100Broker_ ;
            private long s10Broker_ ;
            private long s20Broker_ ;
            private long s30Broker_ ;
            private long s40Broker_ ;
            private long s50Broker_ ;
            private long s80Broker_ ;
            private long s90Broker_ ;
            private long s100Broker_ ;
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
        }
    }
}
