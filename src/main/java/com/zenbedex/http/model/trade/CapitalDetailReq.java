/*
 * Request for the account's cash-flow history within one currency and date range, paged by
 * requestNum and nextNum.
 */
package com.zenbedex.http.model.trade;

/**
 * 描述：账户流水查询请求
 */
public class CapitalDetailReq extends TradeQueryBaseReq {

    /**
     * 币种
     */
    private String moneyType  = null;
    /**
     * 开始日期
     */
    private String beginDate  = null;
    /**
     * 结束日期
     */
    private String endDate    = null;
    /**
     * 请求返回记录数
     */
    private int    requestNum;
    /**
     * 上次请求返回的最后顺序号
     */
    private int    nextNum;

    /**
     * The base ids come first here, unlike in the other requests. requestNum is how many records
     * to return, and nextNum is the last sequence number from the previous page.
     */
    public CapitalDetailReq(long sessionId, long requestId, long sequence, String mMoneyType, String beginDate,
                            String endDate, int requestNum, int nextNum) {
        super(sessionId, requestId, sequence);
        moneyType = mMoneyType;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.requestNum = requestNum;
        this.nextNum = nextNum;
    }
}
