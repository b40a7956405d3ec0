/*
 * Builds the order-book view for one asset as a BidAskModel held in depthData. loadDepth fetches a
 * first snapshot of levelCount levels over the network and can then subscribe to pushes, which
 * onSubscribeData turns into snapshots and posts only when they differ from the current one. Both
 * paths pad each price and volume list to levelCount entries with "--", interleave bid and ask
 * levels, and compare each price with the previous close. depthCountFromText and getDepthOptions
 * rely on one shared order of level labels.
 */
package cn.belnorex.va.detail.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import bidask.BidAskModel
import bidask.BidAskQueue

import cn.belnorex.data.network.entity.va.DepthModel
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.data.network.zeropocket.request.va.CryptoDepthRequest
import cn.belnorex.logger.Logs

import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.proto.VaAskbidContents

import quote.QuoteSubscriptions

import resources.R

import app.util.NumberParser

import java.math.BigDecimal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * 虚拟资产盘口 ViewModel。
 * 职责：
 * 1. 拉取盘口深度数据；
 * 2. 监听 netty 推送并刷新实时盘口；
 * 3. 提供档位选项与多空比展示所需的数据。
 */
class CryptoHandicapViewModel : ViewModel() {

    /** 最新盘口快照。 */
    val depthData: MutableLiveData<BidAskModel> = MutableLiveData()

    /** 盘口补齐档数：40 档。 */
    val levelCount: Int = 40

    /**
     * 加载盘口：先拉取盘口深度，按需再发 netty 订阅。
     */
    fun loadDepth(context: Context, assetId: String, reSubscribe: Boolean) {
        // The handler is keyed by the CoroutineExceptionHandler key, so an exception from the
        // fetch goes to Logs.error; depthData then keeps its old value and no subscription is
        // made.
        viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
            val depth: DepthModel? = CryptoRepository.getDepth(CryptoDepthRequest(assetId, levelCount))
            val totalBuy = depth?.totalBuyVolume ?: 0f
            val totalSell = depth?.totalSellVolume ?: 0f
            val totalVolume = totalBuy + totalSell

            // Example: buy 30 and sell 10 give 30 / 40 * 100 = 75 before NumberParser.roundToFloat
            // with 2; a null depth counts as zero volume and gives 0.
            val bidRatio = if (totalVolume > 0f) {
                NumberParser.roundToFloat(((depth?.totalBuyVolume ?: 0f) / totalVolume * 100).toDouble(), 2)
            } else {
                0f
            }
            // The ask share is taken as 100 minus the rounded bid share so the two add to 100.
            // With zero total volume both are 0, as in buildDepthSnapshot.
            val askRatio = if (totalVolume > 0f) NumberParser.roundToFloat((100 - bidRatio).toDouble(), 2) else 0f
            // A null depth yields an empty queue, but a depth with no levels still yields
            // levelCount bid and levelCount ask placeholder entries; a null prevClose becomes an
            // empty string.
            val queue = depth?.let { buildDepthLevels(it, depth.prevClose ?: "") } ?: mutableListOf()
            // viewModelScope runs on the main dispatcher, so the value is set directly rather than
            // posted.
            depthData.value = BidAskModel(
                bidRatio = bidRatio,
                askRatio = askRatio,
                queue = queue
            )

            // The subscription is made only after the fetched snapshot has been set.
            if (reSubscribe) {
                // 重新订阅深度推送。
                QuoteSubscriptions.subscribeAskBid(context, assetId)
            }
        }
    }

    /**
     * Matches against strings read from the given context, so the text must come from
     * getDepthOptions under the same resources; the labels map in array order to 1, 5, 10, 20 and
     * 40, and any other text gives 10.
     */
    fun depthCountFromText(context: Context, curNumText: String): Int {
        // 将档位文案映射为档数。
        return when (curNumText) {
            context.getString(R.string._click_action) -> 1
            context.getString(R.string._5_buy_5_sell) -> 5
            context.getString(R.string._10_buy_10_sell) -> 10
            context.getString(R.string._20_buy_20_sell) -> 20
            context.getString(R.string._40_buy_40_sell) -> 40
            else -> 10
        }
    }

    fun getDepthOptions(context: Context) = arrayOf(
        context.getString(R.string._click_action),
        context.getString(R.string._5_buy_5_sell),
        context.getString(R.string._10_buy_10_sell),
        context.getString(R.string._20_buy_20_sell),
        context.getString(R.string._40_buy_40_sell)
    )

    /**
     * 订阅推送：解析为 BidAskModel，有变化时才更新。
     */
    fun onSubscribeData(data: SubscribeResponseData) {
        // Only bid/ask push data is handled; other kinds are ignored, as are payloads whose data
        // is not VaOneContents or has no content list.
        when (data) {
            is SubscribeResponseData.VaBidAskData -> {
                val contents = data.data as? VaAskbidContents.VaOneContents
                val contentsList = contents?.oneContentsList ?: return
                // Each content becomes a full snapshot with its own prevClose and is compared with
                // the current depthData value; if several pending posts differ, LiveData delivers
                // only the latest.
                for (content in contentsList) {
                    val newDepth = buildDepthSnapshot(content, content.prevClose)
                    if (!isSameDepth(newDepth, depthData.value)) {
                        depthData.postValue(newDepth)
                    }
                }
            }

            else -> return
        }
    }

    fun buildDepthSnapshot(
        content: VaAskbidContents.VaOneContent,
        prevClose: String
    ): BidAskModel {
        // 公共盘口展示档数固定，后端若只返回部分档位，这里统一按 `levelCount` 交给 Android 本地补齐。
        val bidPrices = padDepthValues(content.bidPricesList, levelCount)
        val bidVols = padDepthValues(content.bidValsList, levelCount)
        val askPrices = padDepthValues(content.askPricesList, levelCount)
        val askVols = padDepthValues(content.askValsList, levelCount)

        // 委比按推送中的买卖总量计算。
        val totalBuy = content.totalBuyVol.toDoubleOrNull() ?: 0.0
        // Totals arrive as strings; text that does not parse counts as zero.
        val totalSell = content.totalSellVol.toDoubleOrNull() ?: 0.0
        val totalVolume = totalBuy + totalSell

        // Example: totals "60" and "20" give 60 / 80 * 100 = 75 for bids and 100 - 75 = 25 for
        // asks, each through NumberParser.roundToFloat with 2; zero or unparsable totals leave
        // both at 0.
        val bidRatio = if (totalVolume > 0) {
            NumberParser.roundToFloat(totalBuy / totalVolume * 100, 2)
        } else {
            0f
        }
        val askRatio = if (totalVolume > 0) {
            NumberParser.roundToFloat((100 - bidRatio).toDouble(), 2)
        } else {
            0f
        }

        val queueList = mutableListOf<BidAskQueue>()
        // After padding both sides hold at least levelCount entries; if one side arrived longer,
        // the loop runs to the longer length and only that side adds entries past the shorter one.
        val maxSize = maxOf(bidPrices.size, askPrices.size)
        // An empty or unparsable previous close makes zero the reference price.
        val refPrice = NumberParser.parseBigDecimal(prevClose) ?: BigDecimal.ZERO

        // Entries are interleaved as bid 0, ask 0, bid 1, ask 1 and so on, with type 0 for bids
        // and 1 for asks; isSameDepth compares them in this order.
        for (i in 0 until maxSize) {
            // 补齐后的 "--" 占位档同样会加入列表。
            if (i < bidPrices.size && i < bidVols.size) {
                queueList.add(
                    BidAskQueue(
                        price = bidPrices[i],
                        volume = bidVols[i],
                        type = 0,
                        colorType = NumberParser.parseBigDecimal(bidPrices[i])?.compareTo(refPrice) ?: 0 // 直接和昨收价格做比较
                    )
                )
            }
            // For a parsed price colorType is the BigDecimal comparison with the reference, so -1,
            // 0 or 1; when NumberParser.parseBigDecimal gives null, the elvis sets 0.
            if (i < askPrices.size && i < askVols.size) {
                queueList.add(
                    BidAskQueue(
                        price = askPrices[i],
                        volume = askVols[i],
                        type = 1,
                        colorType = NumberParser.parseBigDecimal(askPrices[i])?.compareTo(refPrice) ?: 0 // 直接和昨收价格做比较
                    )
                )
            }
        }

        return BidAskModel(
            bidRatio = bidRatio,
            askRatio = askRatio,
            queue = queueList
        )
    }

    /**
     * Same level building as buildDepthSnapshot, but for the fetched DepthModel; a missing bid or
     * ask side is padded like an empty list to levelCount placeholders.
     */
    fun buildDepthLevels(
        depthModel: DepthModel,
        prevClose: String
    ): MutableList<BidAskQueue> {
        val queueList = mutableListOf<BidAskQueue>()
        // 网络公共深度和 netty 快照一样，都由 Android 本地补齐到 `levelCount` 档。
        val bidPrices = padDepthValues(depthModel.bidData?.price, levelCount)
        val bidVols = padDepthValues(depthModel.bidData?.volume, levelCount)
        val askPrices = padDepthValues(depthModel.askData?.price, levelCount)
        val askVols = padDepthValues(depthModel.askData?.volume, levelCount)
        val maxSize = maxOf(bidPrices.size, askPrices.size)
        val refPrice = NumberParser.parseBigDecimal(prevClose) ?: BigDecimal.ZERO

        for (i in 0 until maxSize) {
            // 买档和卖档各自按补齐后的长度判断，占位档也会加入列表。
            if (i < bidPrices.size && i < bidVols.size) {
                queueList.add(
                    BidAskQueue(
                        price = bidPrices[i],
                        volume = bidVols[i],
                        type = 0,
                        colorType = NumberParser.parseBigDecimal(bidPrices[i])?.compareTo(refPrice) ?: 0
                    )
                )
            }
            if (i < askPrices.size && i < askVols.size) {
                queueList.add(
                    BidAskQueue(
                        price = askPrices[i],
                        volume = askVols[i],
                        type = 1,
                        colorType = NumberParser.parseBigDecimal(askPrices[i])?.compareTo(refPrice) ?: 0
                    )
                )
            }
        }

        return queueList
    }

    /** 不足 [count] 档时用 "--" 补齐。 */
    private fun padDepthValues(values: List<String>?, count: Int): List<String> {
        // Example: three values with count 40 return those three followed by 37 "--"; a list
        // already at or above count is returned unchanged, never cut.
        val list = values ?: emptyList()
        if (list.size >= count) return list
        return list + List(count - list.size) { "--" }
    }

    /**
     * A null current snapshot counts as different, so the first push is always posted; ratios
     * match within 0.001, and levels must match in number and, position by position, in type,
     * price, volume and colorType.
     */
    private fun isSameDepth(a: BidAskModel, b: BidAskModel?): Boolean {
        if (b == null) return false
        if (abs(a.bidRatio - b.bidRatio) > 0.001f) return false
        if (abs(a.askRatio - b.askRatio) > 0.001f) return false
        if (a.queue.size != b.queue.size) return false
        for (i in a.queue.indices) {
            if (!isSameLevel(a.queue[i], b.queue[i])) return false
        }
        return true
    }

    private fun isSameLevel(a: BidAskQueue, b: BidAskQueue): Boolean {
        if (a.type != b.type) return false
        // Prices and volumes are compared as strings, so "1.0" and "1.00" count as different
        // levels.
        if (a.price != b.price) return false
        if (a.volume != b.volume) return false
        if (a.colorType != b.colorType) return false
        return true
    }

    /**
     * 协程异常处理：统一兜底日志。
     */
    private class CoroutineErrorHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }
}
