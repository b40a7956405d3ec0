/*
 * One alert condition: an int flag from key "sw" and a threshold string from key "v". It is
 * mutable so the builder can fill it after construction.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

public class RemindDetailInfo {
    @SerializedName("sw")
    private int open;
    @SerializedName("v")
    private String value;

    public int getOpen() {
        return open;
    }

    public String getValue() {
        return value;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
