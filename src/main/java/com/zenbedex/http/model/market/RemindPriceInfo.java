/*
 * Alert configuration payload that the builder serializes: a wrapper whose "price" member groups
 * the mode, the repeat count and up to four conditions. The wrapper's field has no annotation, so
 * its JSON key is the field name "price". Inside it, the conditions use one-letter keys while mode
 * and times keep their field names.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

public class RemindPriceInfo {

    /**
     * Initialized so that getPrice returns a non-null object until setPrice(null) is called; the
     * builder's setters depend on this.
     */
    public RemindPriceDetailInfo price = new RemindPriceDetailInfo();


    public RemindPriceDetailInfo getPrice() {
        return price;
    }

    public void setPrice(RemindPriceDetailInfo price) {
        this.price = price;
    }

    /**
     * Each of the four conditions stays null until its setter runs, so consumers must check each
     * one before reading it.
     */
    public static class RemindPriceDetailInfo  {
        private int mode;
        private int times;
        @SerializedName("h")
        private RemindDetailInfo highPrice;
        @SerializedName("l")
        private RemindDetailInfo lowPrice;
        @SerializedName("u")
        private RemindDetailInfo upRate;
        @SerializedName("d")
        private RemindDetailInfo downRate;

        public RemindDetailInfo getDownRate() {
            return downRate;
        }

        public RemindDetailInfo getHighPrice() {
            return highPrice;
        }

        public RemindDetailInfo getLowPrice() {
            return lowPrice;
        }

        public int getMode() {
            return mode;
        }

        public int getTimes() {
            return times;
        }

        public RemindDetailInfo getUpRate() {
            return upRate;
        }

        public void setDownRate(RemindDetailInfo downRate) {
            this.downRate = downRate;
        }

        public void setHighPrice(RemindDetailInfo highPrice) {
            this.highPrice = highPrice;
        }

        public void setLowPrice(RemindDetailInfo lowPrice) {
            this.lowPrice = lowPrice;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setUpRate(RemindDetailInfo upRate) {
            this.upRate = upRate;
        }

        /**
         * RemindDetailInfo does not override toString, so each condition prints as a class name
         * with a hash code, or "null" when unset. This string is not JSON and is not what the
         * builder sends.
         */
        @Override
        public String toString() {
            return "RemindPriceDetailInfo{" +
                    "mode=" + mode +
                    ", times=" + times +
                    ", highPrice=" + highPrice +
                    ", lowPrice=" + lowPrice +
                    ", upRate=" + upRate +
                    ", downRate=" + downRate +
                    '}';
        }
    }

}
