package com.elmeto.nettylib.business.proto;

public final class Askbid10Contents {

    /**
     * Each string field is held as either a String or a ByteString, and the getters switch between
     * the two forms on demand. Numeric fields default to 0, and zero values are not written when
     * serialized.
     */
    public static final class TenContent extends
            com.google.protobuf.GeneratedMessageV3 implements
            TenContentOrBuilder {

        /**
         * Declared as Object so the field can hold a String or a ByteString. volatile makes a
         * swapped-in form visible to other threads. If two threads convert at the same time, each
         * computes the same result from the same input, and the last write stays.
         */
        private volatile java.lang.Object assetId_ = "";
        private volatile java.lang.Object price_ = "";
        private volatile java.lang.Object buyVol_ = "";
        private volatile java.lang.Object sellVol_ = "";
        /**
         * From field 6 to field 45, each level has a price string (even field number) followed by
         * a volume long (odd field number). The bid side runs b10 down to b1, then the sell side
         * runs s1 up to s10.
         */
        private volatile java.lang.Object b10Price_ = "";
        private long b10_ = 0L;
        private volatile java.lang.Object b9Price_ = "";
        private long b9_ = 0L;
        private volatile java.lang.Object b8Price_ = "";
        private long b8_ = 0L;
        private volatile java.lang.Object b7Price_ = "";
        private long b7_ = 0L;
        private volatile java.lang.Object b6Price_ = "";
        private long b6_ = 0L;
        private volatile java.lang.Object b5Price_ = "";
        private long b5_ = 0L;
        private volatile java.lang.Object b4Price_ = "";
        private long b4_ = 0L;
        private volatile java.lang.Object b3Price_ = "";
        private long b3_ = 0L;
        private volatile java.lang.Object b2Price_ = "";
        private long b2_ = 0L;
        private volatile java.lang.Object b1Price_ = "";
        private long b1_ = 0L;
        private volatile java.lang.Object s1Price_ = "";
        private long s1_ = 0L;
        private volatile java.lang.Object s2Price_ = "";
        private long s2_ = 0L;
        private volatile java.lang.Object s3Price_ = "";
        private long s3_ = 0L;
        private volatile java.lang.Object s4Price_ = "";
        private long s4_ = 0L;
        private volatile java.lang.Object s5Price_ = "";
        private long s5_ = 0L;
        private volatile java.lang.Object s6Price_ = "";
        private long s6_ = 0L;
        private volatile java.lang.Object s7Price_ = "";
        private long s7_ = 0L;
        private volatile java.lang.Object s8Price_ = "";
        private long s8_ = 0L;
        private volatile java.lang.Object s9Price_ = "";
        private long s9_ = 0L;
        private volatile java.lang.Object s10Price_ = "";
        private long s10_ = 0L;
        /**
         * Broker values are written as fields 50 to 69 in the declaration order below, b10Broker
         * first and s100Broker last.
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
        private volatile java.lang.Object prevClose_ = "";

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
          * No initializer, so status starts at 0, and a message with status 0 does not write field
          * 5.
          */
         private int status_;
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


    }


}
