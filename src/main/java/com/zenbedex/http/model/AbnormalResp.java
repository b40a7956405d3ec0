/*
 * Holds one immutable, Gson-mapped page of login records. Start, count and total describe the
 * page, and records holds one entry per login, with its location, time and device all kept as
 * strings.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class AbnormalResp implements Serializable {
    @SerializedName("start")
    public final long start;
    @SerializedName("count")
    public final long count;
    @SerializedName("total")
    public final long total;
    @SerializedName("records")
    public final List<RecordsModel> records;

    /**
     * The list is stored as passed, without a copy, so later changes the caller makes to it show
     * through.
     */
    public AbnormalResp(long start, long count, long total, List<RecordsModel> records) {
        this.start = start;
        this.count = count;
        this.total = total;
        this.records = records;
    }

    /**
     * The JSON keys are all lower case, such as loginlocation, so they differ from the camel-case
     * field names.
     */
    public static final class RecordsModel implements Serializable {
        @SerializedName("loginlocation")
        public final String loginLocation;
        @SerializedName("logintime")
        public final String loginTime;
        @SerializedName("logindevice")
        public final String loginDevice;

        public RecordsModel(String loginLocation, String loginTime, String loginDevice) {
            this.loginLocation = loginLocation;
            this.loginTime = loginTime;
            this.loginDevice = loginDevice;
        }
    }
}
