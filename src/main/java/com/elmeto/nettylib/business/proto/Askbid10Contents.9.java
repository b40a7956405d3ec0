package com.elmeto.nettylib.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds the TenContent message type and its Builder.
 */
public final class Askbid10Contents {

    /**
     * Each price and volume is held as text and each level quantity and broker entry as a long.
     * The defaults "" and 0 count as "not set": mergeFrom skips a source field that still holds
     * one, so a merge can never clear a value back to its default.
     */
    public static final class TenContent extends GeneratedMessageV3 implements TenContentOrBuilder {
        /**
         * Declared Object so the field can hold either a String or a ByteString. Volatile so a
         * reference that is swapped after construction is seen by every thread reading the
         * message.
         */
        private volatile Object assetId_ = "";
        private volatile Object buyVol_ = "";
        private volatile Object price_ = "";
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
         * The twenty broker fields are plain longs. They have no text form, and 0 is their unset
         * value.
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
         * Mutable companion of TenContent. Each field owns one bit, in declaration order, spread
         * across three 32-bit words. assetId is bit 0 of bitField0_, and s4Price takes bit 31.
         * From s4 through s90Broker the fields use bitField1_, and s100Broker and prevClose take
         * bits 0 and 1 of bitField2_. Adding or reordering a field shifts every later mask.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<TenContent.Builder> implements TenContentOrBuilder {
            /**
             * The order here matches the bit order (price before buyVol), which differs from the
             * order in TenContent.
             */
            private Object assetId_ = "";
            private Object price_ = "";
            private Object buyVol_ = "";
            private Object sellVol_ = "";
            private int status_ ;
            private Object b10Price_ = "";
            private long b10_ ;
            private Object b9Price_ = "";
            private long b9_ ;
            private Object b8Price_ = "";
            private long b8_ ;
            private Object b7Price_ = "";
            private long b7_ ;
            private Object b6Price_ = "";
            private long b6_ ;
            private Object b5Price_ = "";
            private long b5_ ;
            private Object b4Price_ = "";
            private long b4_ ;
            private Object b3Price_ = "";
            private long b3_ ;
            private Object b2Price_ = "";
            private long b2_ ;
            private Object b1Price_ = "";
            private long b1_ ;
            private Object s1Price_ = "";
            private long s1_ ;
            private Object s2Price_ = "";
            private long s2_ ;
            private Object s3Price_ = "";
            private long s3_ ;
            private Object s4Price_ = "";
            private long s4_ ;
            private Object s5Price_ = "";
            private long s5_ ;
            private Object s6Price_ = "";
            private long s6_ ;
            private Object s7Price_ = "";
            private long s7_ ;
            private Object s8Price_ = "";
            private long s8_ ;
            private Object s9Price_ = "";
            private long s9_ ;
            private Object s10Price_ = "";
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
            private long s60Broker_ ;
            private long s70Broker_ ;
            private long s80Broker_ ;
            private long s90Broker_ ;
            private long s100Broker_ ;
            private Object prevClose_ = "";
            /**
             * Example: b9Price is the eighth field, so its bit is 1 << 7 = 128. s5Price is the
             * 34th field, so it is bit 1 of bitField1_, giving mask 2.
             */
            private int bitField0_;
            private int bitField1_;
            private int bitField2_;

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

        }
    }
}
