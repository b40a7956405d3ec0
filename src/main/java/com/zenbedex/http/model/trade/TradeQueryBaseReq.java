/*
 * Base for the query requests, including OrderPageReq, QueryAssertValueReq and the numbered
 * TradeQueryReq classes. convert serializes the object, encrypts it with CryptoHelper.encryptQuery
 * and sends only that cipher text under data. Unlike TradeOperatorBaseReq it adds no auth or
 * expiration, and it can be instantiated directly.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;
import com.zenbedex.http.action.Convertible;
import com.zenbedex.http.base.CryptoHelper;
import com.zenbedex.http.json.JsonHelper;

import java.util.HashMap;
import java.util.Map;

public class TradeQueryBaseReq implements Convertible<String> {

    @SerializedName("clientid")
    protected final long clientId;

    @SerializedName("acctid")
    protected final long acctId;

    @SerializedName("subacctid")
    protected final long subAcctId;

    public TradeQueryBaseReq(long clientId, long acctId, long subAcctId) {
        this.clientId = clientId;
        this.acctId = acctId;
        this.subAcctId = subAcctId;
    }

    @Override
    public String convert() {
        final String data = CryptoHelper.encryptQuery(JsonHelper.toJson(this));
        final Map<String, String> params = new HashMap<>(1);
        params.put("data", data);
        return JsonHelper.toJson(params);
    }
}
