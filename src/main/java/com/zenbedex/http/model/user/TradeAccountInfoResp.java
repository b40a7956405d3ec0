/*
 * Read-only reply holding a client id, a fund account and three securities accounts. Each getter
 * returns its snake_case field unchanged, or null when that field was never set.
 */
package com.zenbedex.http.model.user;

public class TradeAccountInfoResp {

    private String client_id;
    private String fund_account;
    private String hk_sec_account;
    private String nb_sec_account;
    private String us_sec_account;

    public String getClient_id() {
        return client_id;
    }

    public String getFund_account() {
        return fund_account;
    }

    public String getHk_sec_account() {
        return hk_sec_account;
    }

    public String getNb_sec_account() {
        return nb_sec_account;
    }

    public String getUs_sec_account() {
        return us_sec_account;
    }
}
