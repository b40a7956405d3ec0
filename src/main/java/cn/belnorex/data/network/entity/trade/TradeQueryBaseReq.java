/*
 * Base request for trade queries, sending the client, portfolio and sub-portfolio numbers as
 * "clientid", "acctid" and "subacctid". The fields are final and protected, set once in the
 * constructor and readable by subclasses.
 */
package cn.belnorex.data.network.entity.trade;

import com.google.gson.annotations.SerializedName;

public class TradeQueryBaseReq {
    /** 客户号 */
    @SerializedName("clientid")
    protected final long clientId;
    /** 组合号 */
    @SerializedName("acctid")
    protected final long acctId;
    /** 子组合号 */
    @SerializedName("subacctid")
    protected final long subAcctId;

    public TradeQueryBaseReq(long clientId, long acctId, long subAcctId) {
        this.clientId = clientId;
        this.acctId = acctId;
        this.subAcctId = subAcctId;
    }
}
