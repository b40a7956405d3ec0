/*
 * Base of most trade replies here, holding the trade function ID and account number behind
 * read-only getters.
 */
package com.zenbedex.http.model.trade;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class TradeBaseResp implements Serializable {

    //交易服务涵数ID
    private String funcID = null;

    //账户ID
    private int uin = 0;

    public String getFuncID() {
        return funcID;
    }

    public int getUin() {
        return uin;
    }
}
