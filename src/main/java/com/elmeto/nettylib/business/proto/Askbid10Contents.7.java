package com.elmeto.nettylib.business.proto;
import com.google.protobuf.GeneratedMessageV3;

@SuppressWarnings({
    "unused", "deprecation", "serial"
})
public final class Askbid10Contents {

    // One depth snapshot for an asset. It carries four header strings and a status, then ten b
    // levels and ten s levels. Each level pairs a price string with a long. Twenty long broker
    // fields and a prevClose string follow. Prices stay strings, so any arithmetic on them needs
    // parsing first.
    public static final class TenContent extends GeneratedMessageV3 implements TenContentOrBuilder {
        /**
         * Each string field holds either a String or a ByteString and is converted on demand. It
         * is volatile so that a converted value cached by one thread is seen as a complete object
         * by another.
         */
        private volatile Object assetId_ = "";
        private volatile Object price_ = "";
        private volatile Object buyVol_ = "";
        private volatile Object sellVol_ = "";
        /**
         * A plain int with 0 as its default, like the long fields below. An unset value cannot be
         * told apart from an explicit 0 by the value alone.
         */
        private int status_ = 0;
        /**
         * Levels run b10 down to b1, then s1 up to s10. This declaration order fixes each field's
         * slot in the presence bits kept by the Builder.
         */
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
         * Broker fields are numbered in steps of ten, b10Broker to b100Broker and s10Broker to
         * s100Broker. Each is a bare long with no paired price.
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
         * Mutable builder for TenContent. Every clear method resets one field, drops its presence
         * bit and then calls onChanged. onChanged comes last so that a parent builder, or a cached
         * built message, is marked stale only after the field and its bit agree.
         */
        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements TenContentOrBuilder {
            /**
             * Builder fields are listed alphabetically, not in message order. Reordering them here
             * changes nothing, because the bit masks follow the message order. None of them is
             * volatile, so a builder shared between threads needs outside locking.
             */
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
        }
    }
}
