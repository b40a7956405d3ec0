/*
 * Gson model of order-book data for both sides: totals and top-level percentages as strings, plus
 * LevelBean queues grouped by price and BrokerBean queues broken down per level.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * Properties are var and nullable, so callers may reassign them after parsing and must check each
 * one for null.
 */
class BrokerBuy(
    //总买入挂单额
    @SerializedName("115")
    var buyAmount: String?,
    //总卖出挂单额
    @SerializedName("116")
    var sellAmount: String?,
    //买方在一档百分比
    @SerializedName("117")
    var buyPercent: String?,
    //卖方在一档百分比
    @SerializedName("118")
    var sellPercent: String?,
    //按价位聚合的各档买入价位买方百分比
    @SerializedName("119")
    var buyqueue: List<LevelBean>?,
    //按价位聚合的各档卖出价位卖方百分比
    @SerializedName("120")
    var sellqueue: List<LevelBean>?,
    //按档位聚合的各档买入价位买方百分比明细
    @SerializedName("121")
    var buyBrokerqueue: List<BrokerBean>?,
    //按档位聚合的各档卖出价位卖方百分比明细
    @SerializedName("122")
    var sellBrokerqueue: List<BrokerBean>?
)
