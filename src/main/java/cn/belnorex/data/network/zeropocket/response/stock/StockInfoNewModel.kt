/*
 * Holds one security's quote and reference figures as mutable string fields and exposes part of
 * them through IStockInfo. Only assetId has no default. The early price fields default to empty
 * strings, while the later figures default to "--", so a partly filled model still has text for
 * each. The interface methods read only assetId and name.
 */
package cn.belnorex.data.network.zeropocket.response.stock

import cn.belnorex.data.commonentity.IStockInfo
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.Plate

/**
 * As a data class, equality and copy() cover every constructor field, so two models with the same
 * assetId but different prices are unequal.
 */
data class StockInfoNewModel(
    var assetId: String,
    var name: String = "",
    var price: String = "",
    var change: String = "",
    var changePct: String = "",
    var open: String = "",
    var high: String = "",
    var volume: String = "",
    var preClose: String = "",
    var low: String = "",
    var turnover: String = "",
    var turnRate: String = "",
    var amplitude: String = "",
    var pb: String = "",
    var pe: String = "",
    var week52high: String = "",
    var week52low: String = "",
    var totalVal: String = "",
    var fMktVal: String = "",
    var total: String = "",
    var flShr: String = "",
    var volRate: String = "",
    var committee: String = "",
    var lotSize: Int? = 1,
    var status: String = "-1",
    var time: String = "",
    var isZht: Long = 0,
    var brokerBuy: BrokerBuy? = null,

    var upNums: String = "--",
    var evenNums: String = "--",
    var downNums: String = "--",
    var hishigh: String = "--",
    var hislow: String = "--",
    var averageRate: String = "--",
    var epsp: String = "--",
    var bps: String = "--",
    var preMiumRate: String = "--",
    var strikelLevel: String = "--",
    var dogFallSpot: String = "--",
    var iv: String = "--",
    var delta: String = "--",
    var osRatio: String = "--",
    var leverageRatio: String = "--",
    var entitlementPrice: String = "--",
    var osvol: String = "--",
    var leverage: String = "--",
    var entitlementRatio: String = "--",
    var maturity: String = "--",
    var lastTradingDate: String = "--",
    var sideAction: String = "--",
    var strikeLevelMax: String = "--",
    var strikeLevelMin: String = "--",
    var incomeRate: String = "--",
    var lossRate: String = "--",
    var callLevel: String = "--",
    var diffCallLevel: String = "--",
    var priceside: String = "--",
    var usPeriod: String = "2",

    var sType: Int = -1,

    var plateBeforeLate: Plate? = null,

    var isHave: Int = 0,

    var marginRatioStr: String? = null,

    var isAHStock: Boolean = false,

    var isHighRisk: Boolean = false,

    var ts: Long? = 0L,

    var currency: String? = "",

    var spreadtablecode: String? = "",

    var isHSGT: Boolean = false

    ) : IStockInfo {

    override fun assetId(): String {
        return assetId
    }

    // Each of the three name methods returns the same name value, which stays empty when the
    // constructor omitted it.
    override fun engName(): String {
        return name
    }

    // No market code is held, so IStockInfo callers get null here.
    override fun mkt(): String? {
        return null
    }

    override fun stkName(): String {
        return name
    }

    // This returns null whatever sType holds, including its default of -1.
    override fun stockType(): String? {
        return null
    }

    override fun traditionalName(): String {
        return name
    }
}
