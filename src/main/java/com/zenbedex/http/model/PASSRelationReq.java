/*
 * Builds a relation request whose three fields map to the JSON keys bcode, discount_term_id and
 * channel_id.
 */
package com.zenbedex.http.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PASSRelationReq {
    @SerializedName("bcode")
    public final String beInvitedCode;
    @SerializedName("discount_term_id")
    public final String discount;
    @SerializedName("channel_id")
    public final String channel;

    public PASSRelationReq(String channelCode, String inviteCode) {
        // A null or empty invite code is stored as an empty string, so bcode is never null;
        // discount is always empty and the channel code is passed through unchanged.
        this.beInvitedCode = TextUtils.isEmpty(inviteCode) ? "" : inviteCode;
        this.discount = "";
        this.channel = channelCode;
    }
}
