/*
 * Holds a reply listing application records: the JSON array under "apps" becomes a list of
 * ApplyInfo, and each ApplyInfo carries a nested DetailInfo under "detail". Every field is public
 * and final, so values stay fixed once the constructor or the JSON mapper has filled them in.
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MarginUpgradeStatusResp {

    @SerializedName("apps")
    public final List<ApplyInfo> applyInfoList;

    /**
     * The list reference is stored as passed, and nothing checks for null.
     */
    public MarginUpgradeStatusResp(List<ApplyInfo> applyInfoList) {
        this.applyInfoList = applyInfoList;
    }
    /**
     * All three account values, including the trade limit, are kept as strings exactly as
     * received, with no numeric parsing.
     */
    public static final class DetailInfo {
        @SerializedName("hsclientid")
        public final String hsClientId;
        @SerializedName("fundaccount")
        public final String fundAccount;
        @SerializedName("tradelimit")
        public final String tradeLimit;

        public DetailInfo(String hsClientId, String fundAccount, String tradeLimit) {
            this.hsClientId = hsClientId;
            this.fundAccount = fundAccount;
            this.tradeLimit = tradeLimit;
        }
    }

    public static final class ApplyInfo {
        @SerializedName("appid")
        public final int appId;

        @SerializedName("type")
        public final int type;

        @SerializedName("detail")
        public final DetailInfo detail;

        @SerializedName("status")
        public final int status;

        @SerializedName("message")
        public final String message;

        @SerializedName("rejecttimes")
        public final int rejectTimes;

        /**
         * createtime and lastupdatetime are held as long values; this class does not fix their
         * unit.
         */
        @SerializedName("createtime")
        public final long createTime;

        @SerializedName("lastupdatetime")
        public final long lastUpdateTime;

        public ApplyInfo(int appId, int type, DetailInfo detail, int status, String message, int rejectTimes, long createTime, long lastUpdateTime) {
            this.appId = appId;
            this.type = type;
            this.detail = detail;
            this.status = status;
            this.message = message;
            this.rejectTimes = rejectTimes;
            this.createTime = createTime;
            this.lastUpdateTime = lastUpdateTime;
        }
    }
}
