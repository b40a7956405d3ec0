package com.elmeto.nettylib.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Parser;

/**
 * Outer holder class for the message type. It is final, and the shown code gives it no state of
 * its own.
 */
public final class Askbid10Contents {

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

        // String fields hold either a String or a ByteString; each accessor converts and caches lazily.
        private volatile Object assetId_ = "";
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

        private long b10Broker_ = 0L;
        @Override
        public long getB10Broker() {
            return b10Broker_;
        }

        /**
         * Uses the same String/ByteString caching as assetId_, and every *Price_, buyVol_,
         * prevClose_ and price_ field below follows the same rule.
         */
        private volatile Object b10Price_ = "";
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

        private volatile Object b2Price_ = "";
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

        private volatile Object b3Price_ = "";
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

        private volatile Object b4Price_ = "";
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

        private volatile Object b5Price_ = "";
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

        private volatile Object b6Price_ = "";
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

        private volatile Object b7Price_ = "";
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

        private volatile Object b8Price_ = "";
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

        private volatile Object b9Price_ = "";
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

        private volatile Object s2Price_ = "";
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

        private volatile Object s3Price_ = "";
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

        private volatile Object s4Price_ = "";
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

        private volatile Object s5Price_ = "";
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

    }
}
