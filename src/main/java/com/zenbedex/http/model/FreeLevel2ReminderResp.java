/*
 * Holds an immutable, Gson-mapped set of reminder texts for one language: a lang key, a register
 * hint and an open-account hint.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FreeLevel2ReminderResp implements Serializable {
    @SerializedName("lang")
    public final String lang;
    @SerializedName("register_hint")
    public final String registerHint;
    @SerializedName("open_account_hint")
    public final String openAccountHint;

    public FreeLevel2ReminderResp(String lang, String registerHint, String openAccountHint) {
        this.lang = lang;
        this.registerHint = registerHint;
        this.openAccountHint = openAccountHint;
    }
}
