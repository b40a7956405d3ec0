/*
 * Reply whose order id sits in a nested "data" object and is read through getOrderId, beside a
 * top-level "error_times" string.
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

public class NewIpoResp {

    @SerializedName("data")
    private final Data data;

    @SerializedName("error_times")
    public final String errorTimes;

    /**
     * The no-arg form leaves both fields null, so getOrderId then returns null.
     */
    public NewIpoResp() {
        data = null;
        errorTimes = null;
    }

    public NewIpoResp(String orderId, String errorTimes) {
        this.data = new Data(orderId);
        this.errorTimes = errorTimes;
    }

    public String getOrderId() {
        // Returns null for a missing data object instead of throwing.
        if (this.data == null) return null;
        return this.data.orderId;
    }

    private static class Data {
        @SerializedName("orderId")
        final String orderId;
        private Data(String orderId) {
            this.orderId = orderId;
        }
    }

}
