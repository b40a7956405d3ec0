package com.zenbedex.http.model.trade;

/**
 * isMaege true sends MEGIN ("1") and false sends NOTMEGIN ("0"). These match TYPE_MARGIN and
 * TYPE_COMMON in QueryAssertValueReq.
 */
public class TradeQueryReq4 extends TradeQueryBaseReq {
    //市场代码
    public String marketCode = null;
    //账户类型 0：普通账户 1：杠杆账户
    public String accountType = null;

    //普通账户
    public static final String NOTMEGIN = "0";
    //杠杆账户
    public static final String MEGIN = "1";
    /**
     * 持仓查询：
     *
     * @param marketCode 市场代码
     * @param clientId   闭环交易客户端 ID
     * @param acctId     资金主账户 ID
     * @param subAcctId  资金子账户 ID
     * @param isMaege    账户类型
     */

    public TradeQueryReq4(String marketCode,  long clientId, long acctId, long subAcctId, boolean isMaege) {
        super(clientId, acctId, subAcctId);
        this.marketCode = marketCode;
        //传递值 0或者1
        this.accountType = isMaege ? MEGIN : NOTMEGIN;
    }


}
