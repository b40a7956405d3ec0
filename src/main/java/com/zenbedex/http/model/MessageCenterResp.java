/*
 * Holds a Gson-mapped message-center summary with one detail block for each of five categories:
 * activity, login, system, trade and quote. Each block is null when its key is absent.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageCenterResp implements Serializable {
    @SerializedName("activitymsg")
    public MessageDetailResp activityMsg;
    /**
     * The JSON key loginmsg fills safetyMsg, so this field name differs from its key, while the
     * other four keys match their fields by prefix.
     */
    @SerializedName("loginmsg")
    public MessageDetailResp safetyMsg;
    @SerializedName("sysmsg")
    public MessageDetailResp sysMsg;
    @SerializedName("trademsg")
    public MessageDetailResp tradeMsg;
    @SerializedName("quotemsg")
    public MessageDetailResp quoteMsg;

    public MessageDetailResp getActivityMsg() {
        return activityMsg;
    }

    public MessageDetailResp getQuoteMsg() {
        return quoteMsg;
    }

    public MessageDetailResp getSafetyMsg() {
        return safetyMsg;
    }

    public MessageDetailResp getSysMsg() {
        return sysMsg;
    }

    public MessageDetailResp getTradeMsg() {
        return tradeMsg;
    }

    public void setActivityMsg(MessageDetailResp activityMsg) {
        this.activityMsg = activityMsg;
    }

    public void setQuoteMsg(MessageDetailResp quoteMsg) {
        this.quoteMsg = quoteMsg;
    }

    public void setSysMsg(MessageDetailResp sysMsg) {
        this.sysMsg = sysMsg;
    }

    public void setTradeMsg(MessageDetailResp tradeMsg) {
        this.tradeMsg = tradeMsg;
    }
}
