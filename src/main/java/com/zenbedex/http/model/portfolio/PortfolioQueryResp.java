/*
 * Maps the result of the portfolio earnings query: an index block and a portfolio block, each a
 * list of security rows. BaseData adds price, change and status keys to SecurityBasicInfo.
 * IndexData adds exchange status and a title. StockData adds an old-stock mark, pre- or
 * after-market data, a position flag and US market value. PlateData stands alone and carries its
 * own price, change and colour for the pre- or after-market session.
 */
package com.zenbedex.http.model.portfolio;

import com.google.gson.annotations.SerializedName;
import com.zenbedex.http.model.market.SecurityBasicInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：投资组合收益查询结果
 */
public class PortfolioQueryResp {

    public IndexInfo     index;
    public PortfolioInfo portfolio;

    public static class BaseData extends SecurityBasicInfo {
        @SerializedName("1")
        public String currentPrice;// 当前价格
        @SerializedName("6")
        public String changeValue; // 涨跌额
        /**
         * Keys 6 and value_6 arrive as separate strings; nothing here derives one from the other.
         */
        @SerializedName("value_6")
        public String changeValueNum; // 升跌额
        @SerializedName("7")
        public String changeRate; // 涨跌幅
        @SerializedName("value_7")
        public String changeRateNum; // 涨跌幅
        @SerializedName("ct")
        public int    colorType; // 0 黑色, 1红色, 2 绿色
        @SerializedName("is_set_msg")
        public int    isSetMsg;
        @SerializedName("16")
        public String stockState;
        @SerializedName("delay")
        public int    delayFlag; // 非0 是延时
        @SerializedName("stock_type")
        public String stockType;
    }

    public static class IndexData extends BaseData {
        @SerializedName("exchangeStatus") public int exchangeStatus;

        @SerializedName("title")
        public String title; // 标题
    }

    public static class PlateData implements Serializable {
        @SerializedName("pan")
        public int plateState; // 1 盘前, 2盘后, 0 非盘前盘后
        @SerializedName("text")
        public String text; // 非交易时间内的文字提示
        @SerializedName("1")
        public String currentPrice;// 当前价格
        @SerializedName("6")
        public String changeValue; // 涨跌额
        @SerializedName("7")
        public String changeRate; // 涨跌幅
        /**
         * Defaults to 0 (black) when ct is absent.
         */
        @SerializedName("ct")
        public int colorType = 0; // 0 黑色, 1红色, 2 绿色
    }

    public static class StockData extends BaseData {
        @SerializedName("mk_err_ok")
        public String oldStockMark;
        @SerializedName("plate_before_later")
        public PlateData plateData;
        /**
         * Same p key and meaning as the position sent in PortfolioUpdateReq.PortfolioItem.
         */
        @SerializedName("p")
        public int positionFlag; // 1，在投组中，0不在投组中

        // 美股专用
        @SerializedName("market_value")
        public String marketValue; // 市值
        @SerializedName("market_value_num")
        public String marketValueNum; // 市值
    }

    public static class IndexInfo {
        public List<IndexData> data;
    }

    public static class PortfolioInfo {
        public List<StockData> data;
        /**
         * Stays 0 when the response carries no version.
         */
        public int version = 0;  // 记录最后一次更新时间
    }
}
