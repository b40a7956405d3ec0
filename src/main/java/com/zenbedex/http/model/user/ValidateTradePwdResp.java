/*
 * Reply mapping "token" to tradePwdToken and "errortimes" to errorTimes, held as an int here
 * rather than the string used in other replies.
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

public class ValidateTradePwdResp {

    @SerializedName("token")
    public final String tradePwdToken;

    @SerializedName("errortimes")
    public final int errorTimes;

    public ValidateTradePwdResp(String tradePwdToken, int errorTimes) {
        this.tradePwdToken = tradePwdToken;
        this.errorTimes = errorTimes;
    }
}
