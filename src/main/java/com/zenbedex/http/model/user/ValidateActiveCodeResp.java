/*
 * Reply holding an error count from "errortimes" and a password status read from the key
 * "pwdstatus", both fixed once set.
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

public class ValidateActiveCodeResp {

    @SerializedName("errortimes")
    public final int errorTimes;

    @SerializedName("pwdstatus")
    public final int customerPwdStatus;

    public ValidateActiveCodeResp(int errorTimes, int customerPwdStatus) {
        this.errorTimes = errorTimes;
        this.customerPwdStatus = customerPwdStatus;
    }
}
