package com.zenbedex.http.model.trade;

/**
 * Dates are YYYYMMDD text, for example "20180829". They are sent as given, with no format check.
 */
public class TradeQueryReq3 extends TradeQueryBaseReq {
    //市场代码
    public String marketCode = null;
    //起始日期 格式为”YYYYMMDD”，例如：”20120102”
    public String startDate = null;
    // 结束日期 格式为”YYYYMMDD”，例如：”20120102”
    public String endDate = null;

    /**
     * 委托查询：
     *
     * @param marketCode 市场代码
     * @param startDate  起始日期
     * @param endDate    结束日期
     * @param clientId   闭环交易客户端 ID
     * @param acctId     资金主账户 ID
     * @param subAcctId  资金子账户 ID
     */
    public TradeQueryReq3(String marketCode, String startDate, String endDate, long clientId, long acctId, long subAcctId) {
        super(clientId, acctId, subAcctId);
        this.marketCode = marketCode;
        this.startDate = startDate;
        this.endDate = endDate;
    }

}
