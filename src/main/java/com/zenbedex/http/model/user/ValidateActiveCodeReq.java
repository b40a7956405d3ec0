/*
 * Request that sends one activation code under the JSON key "activecode".
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

public class ValidateActiveCodeReq {

    @SerializedName("activecode")
    final String activeCode;

    public ValidateActiveCodeReq(String activeCode) {
        this.activeCode = activeCode;
    }
}
