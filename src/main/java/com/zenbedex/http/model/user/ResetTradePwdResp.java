/*
 * Reply exposing its trade_active_code field through a camel-case getter.
 */
package com.zenbedex.http.model.user;

public class ResetTradePwdResp {

    String trade_active_code;

    public String getTradeActiveCode() {
        return trade_active_code;
    }
}
