/*
 * Holds one new stock's gray-market row, with codes, subscription flag, status, rates and dates as
 * ready-made strings, and the issue price kept as a function that needs a Context to produce its
 * text.
 */
package app.model.apply

import android.content.Context

/**
 * Every property is read-only, so a row is never changed after it is built; reading issuePrice
 * needs a Context.
 */
class GrayMarketInfo(

    /**
     * 市场代码
     */
    val marketCode: String,
    /**
     *  股票类型
     */
    val stockType: String,
    /**
     * 股票名称
     */
    val stockName: String,
    /**
     * 股票代码
     */
    val stockCode: String,

    /**
     * 打新时是否申购：true--申购，false--未申购
     */
    val isSubscribed: Boolean,
    /** 灰市状态 */
    val grayMarketStatus: String,

    /** 发行价 */
    val issuePrice: (Context) -> String,

    /** 新股暗盘 */
    val grayMarket: PriceChangeModel,
    /**
     *  申购倍率
     */
    val subscriptionRate: String,


    /**
     *  上车率
     */
    val oneLotSuccessRate: String,

    /** 暗盘交易日期（开板交易日) */
    val grayMarketDate: String,

    /** 上市日期 */
    val listingDate: String
)
