/*
 * Builds the body for trade-operation requests. convert turns the whole object into JSON and
 * encrypts it with CryptoHelper.encrypt, then wraps that cipher text with auth and an expiration
 * in a second, unencrypted JSON object.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;
import com.zenbedex.http.action.Convertible;
import com.zenbedex.http.base.CryptoHelper;
import com.zenbedex.http.json.JsonHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class TradeOperatorBaseReq implements Convertible<String> {

    /**
     * auth 鉴权信息
     */
    protected transient String auth = null;

    @SerializedName("clientid")
    protected final long clientId;

    @SerializedName("acctid")
    protected final long acctId;

    @SerializedName("subacctid")
    protected final long subAcctId;

    protected TradeOperatorBaseReq(long clientId, long acctId, long subAcctId) {
        this.clientId = clientId;
        this.acctId = acctId;
        this.subAcctId = subAcctId;
    }

    @Override
    public String convert() {
        final String data = CryptoHelper.encrypt(JsonHelper.toJson(this));

        final Map<String, Object> params = new HashMap<>(3);
        params.put("auth", this.auth);
        params.put("data", data);
        // 30 * 60 is sent as the integer 1800.
        params.put("expiration", 30 * 60);
        return JsonHelper.toJson(params);
    }
}
