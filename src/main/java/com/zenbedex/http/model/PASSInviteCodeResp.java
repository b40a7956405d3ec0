/*
 * Holds the single invite code mapped to the JSON key invite_code.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

public class PASSInviteCodeResp {

    @SerializedName("invite_code")
    public final String inviteCode;

    public PASSInviteCodeResp(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
