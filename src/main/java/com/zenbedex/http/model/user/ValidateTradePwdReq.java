/*
 * Request sending the old trade password under the JSON key "oldpwd".
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

public class ValidateTradePwdReq {

    @SerializedName("oldpwd")
    final String oldPwd;

    public ValidateTradePwdReq(String oldPwd) {
        this.oldPwd = oldPwd;
    }

}
