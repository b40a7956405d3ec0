/*
 * Request holding two integer settings, hk_quotes_type and us_quotes_type, set at construction and
 * without getters.
 */
package com.zenbedex.http.model.user;

public class SettingVipReq {

    int hk_quotes_type;
    int us_quotes_type;

    public SettingVipReq(int hk_quotes_type, int us_quotes_type) {
        this.hk_quotes_type = hk_quotes_type;
        this.us_quotes_type = us_quotes_type;
    }
}
