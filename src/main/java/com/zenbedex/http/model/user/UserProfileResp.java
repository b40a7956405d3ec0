/*
 * Immutable user profile reply that maps lower-case JSON keys onto fourteen public final fields:
 * three strings for name, avatar and login name, and eleven ints for levels, login details and
 * risk data. The constructor assigns its arguments in declaration order with no validation.
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

public final class UserProfileResp {

    @SerializedName("nickname")
    public final String nickname;

    @SerializedName("avatarurl")
    public final String avatarUrl;

    @SerializedName("loginname")
    public final String loginName;

    @SerializedName("nasdaqpi")
    public final int nasdaqPI;

    @SerializedName("hkstocklev")
    public final int hkStockLev;

    @SerializedName("astocklev")
    public final int aStockLev;

    @SerializedName("usstocklev")
    public final int usStockLev;

    @SerializedName("fnzuserlev")
    public final int fnzUserLev;

    @SerializedName("logintype")
    public final int loginType;

    @SerializedName("loginpasswordstatus")
    public final int loginPasswordStatus;

    /**
     * isCompleteRisk is an int, not a boolean, so callers compare it with numbers.
     */
    @SerializedName("iscompleterisk")
    public final int isCompleteRisk;

    @SerializedName("riskscore")
    public final int riskScore;

    @SerializedName("risklevel")
    public final int riskLevel;

    /**
     * riskExpiry is an int, unlike the long timestamps in other replies; its unit is not fixed
     * here.
     */
    @SerializedName("riskexpiry")
    public final int riskExpiry;

    /**
     * Eleven int parameters follow one another, so swapping two of them still compiles; callers
     * must keep the argument order in step with the fields.
     */
    public UserProfileResp(String nickname, String avatarUrl, String loginName, int nasdaqPI, int hkStockLev, int aStockLev, int usStockLev, int fnzUserLev, int loginType, int loginPasswordStatus, int isCompleteRisk, int riskScore, int riskLevel, int riskExpiry) {
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.loginName = loginName;
        this.nasdaqPI = nasdaqPI;
        this.hkStockLev = hkStockLev;
        this.aStockLev = aStockLev;
        this.usStockLev = usStockLev;
        this.fnzUserLev = fnzUserLev;
        this.loginType = loginType;
        this.loginPasswordStatus = loginPasswordStatus;
        this.isCompleteRisk = isCompleteRisk;
        this.riskScore = riskScore;
        this.riskLevel = riskLevel;
        this.riskExpiry = riskExpiry;
    }
}
