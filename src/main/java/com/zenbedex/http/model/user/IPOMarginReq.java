/*
 * Builds an IPO margin subscription request as a top-level uin plus a nested data object. The
 * constructor takes all values flat and forwards all but uin into Data. convert() then turns the
 * whole object into JSON through GsonHelper and passes that text to RequestEncoder.encode, giving
 * the String this Convertible produces. Amounts and rates stay Strings from input to output, so no
 * number formatting happens here.
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;
import com.zenbedex.http.action.Convertible;
import com.zenbedex.http.base.RequestEncoder;
import com.zenbedex.http.json.GsonHelper;

public class IPOMarginReq implements Convertible<String> {

    @SerializedName("uin")
    final long uin; // 用户uin
    @SerializedName("data")
    final Data data; // 请求数据

    /**
     * Ten String parameters follow the three long ids and are forwarded to Data in the same order,
     * so a swapped pair at a call site compiles and quietly puts a value in the wrong field.
     */
    public IPOMarginReq(long uin, long clientId, long accountId, String subAccountId, String stockCode, String marketCode,
                        String applyVol, String applyAmount, String applyFeeFinancing,
                        String depositRate, String depositAmount, String financingAmount,
                        String orderId) {
        this.uin = uin;
        this.data = new Data(clientId, accountId, subAccountId, stockCode, marketCode, applyVol, applyAmount, applyFeeFinancing, depositRate, depositAmount, financingAmount, orderId);
    }

    /**
     * Serializes again on each call; since every field is final, repeated calls encode the same
     * content.
     */
    @Override
    public String convert() {
        return RequestEncoder.encode(GsonHelper.toJson(this));
    }

    /**
     * Private and built only by the outer constructor, so its values can come only through
     * IPOMarginReq.
     */
    static private class Data {

        @SerializedName("clientid")
        final long clientid; // 客户端id
        @SerializedName("acctid")
        final long acctid; // 帐户id
        @SerializedName("subacctid")
        final String subacctid; // 子帐户id
        @SerializedName("stockCode")
        final String stockCode; // 股票代码
        @SerializedName("marketCode")
        final String marketCode; // 市场代码
        @SerializedName("applyVol")
        final String applyVol; // 申购数量
        @SerializedName("applyAmount")
        final String applyAmount; // 申购金额
        @SerializedName("applyFeeFinancing")
        final String applyFeeFinancing; // 融资申购费
        @SerializedName("depositRate")
        final String depositRate; // 保证金比例
        @SerializedName("depositAmount")
        final String depositAmount; // 保证金
        @SerializedName("financingAmount")
        final String financingAmount; // 融资金额
        @SerializedName("orderId")
        final String orderId; // IPO 订单id

        private Data(long clientid, long acctid, String subacctid, String stockCode, String marketCode, String applyVol, String applyAmount, String applyFeeFinancing, String depositRate, String depositAmount, String financingAmount, String orderId) {
            this.clientid = clientid;
            this.acctid = acctid;
            this.subacctid = subacctid;
            this.stockCode = stockCode;
            this.marketCode = marketCode;
            this.applyVol = applyVol;
            this.applyAmount = applyAmount;
            this.applyFeeFinancing = applyFeeFinancing;
            this.depositRate = depositRate;
            this.depositAmount = depositAmount;
            this.financingAmount = financingAmount;
            this.orderId = orderId;
        }
    }
}
