/*
 * Holds one security's quote snapshot as display strings, with defaults so unset values show as
 * empty or "--", and exposes its identity through IStockInfo. A real-time AssetInfo message
 * refreshes the price-related fields in place through update, but only when its asset id matches
 * this snapshot's. Fields that update does not touch, such as the 52-week range, warrant metrics,
 * lot size and the holding and risk flags, keep whatever values were set when the object was built
 * or assigned later.
 */
package cn.belnorex.data.network.zeropocket.response.stock

import android.text.TextUtils
import cn.belnorex.data.commonentity.IStockInfo
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.Plate
import com.elmeto.nettylib.business.proto.RealTimeContents

/**
 * All properties are mutable so update can change the same instance, and as a data class its
 * equality covers every constructor field, so two snapshots of one asset with different prices are
 * not equal.
 */
data class MKTQuotData(
    var assetId: String,
    var name: String = "",
    //最新价
    var price: String = "",
    //涨跌额
    var change: String = "",
    //涨跌幅
    var changePct: String = "",
    //开盘价
    var open: String = "",
    //最高价
    var high: String = "",
    //成交量
    var volume: String = "",
    //昨收价
    var preClose: String = "",
    //最低价
    var low: String = "",
    //成交额
    var turnover: String = "",
    //换手率
    var turnRate: String = "",
    //振幅
    var amplitude: String = "",
    //静态市净率
    var pb: String = "",
    //静态市盈率
    var pe: String = "",
    //52周最高
    var week52high: String = "",
    //52周最低
    var week52low: String = "",
    //总市值
    var totalVal: String = "",
    var fMktVal: String = "",
    //总股本
    var total: String = "",
    //流通股本
    var flShr: String = "",
    //量比
    var volRate: String = "",
    //委比
    var committee: String = "",
    //每手股数
    var lotSize: Int? = 1,
    var status: String = "-1",
    var time: String = "",
    var isZht: Long = 0,
    var brokerBuy: BrokerBuy? = null,

    //涨跌家数  默认值 --
    var upNums: String = "--",
    var evenNums: String = "--",
    var downNums: String = "--",

    var hishigh: String = "--",
    var hislow: String = "--",
    //- 成交均价 average'rate: string,
    var averageRate: String = "--",
    var epsp: String = "--",
    //- 每股净资产 bps: string,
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
    //区分是否持仓或者关注
    var isHave: Int = 0,
    var marginRatioStr: String? = null,

    var isAHStock: Boolean = false,
    var isHighRisk: Boolean = false,
    var ts: Long? = 0,
    var currency: String? = "",
    var spreadtablecode: String? = "",
    var isHSGT: Boolean = false,
    //是否支持卖出提醒
    var isRemind: Boolean = false
) : IStockInfo {
    // All three name accessors return the single name field, so there is no separate traditional
    // or English name here.
    override fun traditionalName() = name
    override fun engName() = name
    override fun assetId() = assetId
    override fun stkName() = name
    // Market and stock type always come back null from this class, so callers reading them through
    // IStockInfo must handle null.
    override fun mkt(): String? = null
    override fun stockType(): String? = null

    fun update(data: RealTimeContents.AssetInfo): MKTQuotData {
        // A message for a different asset id leaves every field unchanged, so one stream can be
        // applied to many snapshots safely by id.
        if (TextUtils.equals(assetId, data.assetId)) {
            // Each value is turned into text with toString and no rounding or formatting, so the
            // string follows the message field's own type.
            price = data.price.toString()
            change = data.change.toString()
            changePct = data.changePct.toString()
            open = data.open.toString()
            high = data.high.toString()
            // Volume is taken from the message's total volume, not a per-tick amount.
            volume = data.totalVol.toString()
            preClose = data.prevClose.toString()
            low = data.low.toString()
            turnover = data.turnOver.toString()
            turnRate = data.turnRate.toString()
            amplitude = data.amplitude.toString()
            pb = data.pb.toString()
            pe = data.pe.toString()
            totalVal = data.totalVal.toString()
            fMktVal = data.fmktVal.toString()
            volRate = data.volRate.toString()
            committee = data.committee.toString()
            status = data.status.toString()
            time = data.time.toString()
            // These counts replace the "--" defaults once any matching update arrives.
            upNums = data.upNums.toString()
            evenNums = data.evenNums.toString()
            downNums = data.downNums.toString()
            averageRate = data.avgPrice.toString()
            bps = data.bps.toString()
            amplitude = data.amplitude.toString()
            // The timestamp is copied as a number rather than converted to text.
            ts = data.ts
        }
        // Returns this instance whether or not the id matched, so the call can be chained.
        return this
    }
}
