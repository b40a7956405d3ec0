/*
 * Models the trading-system status reply: data maps to one TradeSystemStatus holding the daily
 * clearing flag, trading date, status code and status name, all as strings. Both classes are
 * immutable once built, and the outer toString prints every inner field through
 * TradeSystemStatus.toString.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;

public final class TradeSystemStatusResp extends TradeBaseResp {

    @SerializedName("data")
    public final TradeSystemStatus systemStatus;

    /**
     * sysStatus is a string, so compare it as text, for example "3".equals(sysStatus), rather than
     * as a number.
     */
    public static final class TradeSystemStatus {
        //每日清算参数  12:00:00后为1，否则为0
        @SerializedName("dailyClearing")
        public final String dailyClearing;
        //交易日期
        @SerializedName("initDate")
        public final String initDate;
        //系统状态 0表示未同步、1表示隔日结算、2表示初始化结算、3表示连续申报、4表示收盘、5连续竞价、 6盘前通道、7批量报单、8交易申请、9休市、10标准初始化、1会话密码验证、20待确认
        @SerializedName("sysStatus")
        public final String sysStatus;
        //整体状态名称
        @SerializedName("sysStatusName")
        public final String sysStatusName;

        /**
         * The arguments follow the field order, and all four are Strings, so a swapped pair still
         * compiles.
         */
        public TradeSystemStatus(String dailyClearing, String initDate, String sysStatus, String sysStatusName) {
            this.dailyClearing = dailyClearing;
            this.initDate = initDate;
            this.sysStatus = sysStatus;
            this.sysStatusName = sysStatusName;
        }

        @Override
        public String toString() {
            return "TradeSystemStatus{" +
                    "dailyClearing='" + dailyClearing + '\'' +
                    ", initDate='" + initDate + '\'' +
                    ", sysStatus='" + sysStatus + '\'' +
                    ", sysStatusName='" + sysStatusName + '\'' +
                    '}';
        }
    }

    public TradeSystemStatusResp(TradeSystemStatus systemStatus) {
        this.systemStatus = systemStatus;
    }

    @Override
    public String toString() {
        return "TradeSystemStatusResp{" +
                "systemStatus=" + systemStatus +
                '}';
    }
}
