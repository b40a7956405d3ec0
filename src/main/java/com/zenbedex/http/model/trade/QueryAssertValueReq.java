/*
 * Asset-value query that carries a money type and an account type along with the three account
 * IDs. accountType is meant to be TYPE_COMMON or TYPE_MARGIN, but the constructor stores any
 * string unchecked.
 */
package com.zenbedex.http.model.trade;

public class QueryAssertValueReq extends TradeQueryBaseReq {

    String moneyType;
    String accountType;

    /**普通账户**/
    public static final String TYPE_COMMON = "0";
    /**杠杆账户**/
    public static final String TYPE_MARGIN = "1";

    public QueryAssertValueReq(String moneyType,String accountType, long clientId, long acctId, long subAcctId) {
        super(clientId, acctId, subAcctId);

        this.moneyType = moneyType;
        this.accountType = accountType;
    }
}
