/*
 * Sends push-subscription changes for one asset over the Netty client. subscribe and unsubscribe
 * each build a PushSubscribe message holding a single asset id and the function ids of one
 * SubscribeIds value, pack it into a protobuf Any, and pass it with the TCP address and user token
 * to NettyClientManager. The remaining methods mostly fix the feed or send several feeds in a row:
 * the timesharing pair handles six feeds, subscribeByStockType picks depth feeds from market and
 * type, and unsubscribeAll cancels a fixed list. Subscribing needs a logged-in user and a
 * non-empty asset id; unsubscribing needs only the id.
 */
package cn.belnorex.stock.helper

import android.content.Context
import android.text.TextUtils
import app.common.ServerConfig
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import com.google.protobuf.Any
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.proto.PushSubscribe

object SubscribeHelper {

    /**
     * Like the other one-line wrappers, this only fixes the SubscribeIds value given to
     * unsubscribe, so an empty assetId sends nothing.
     */
    fun unsubscribeMinute1(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.MINUTE1)
    }

    fun unsubscribeMinute15(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.MINUTE15)
    }

    fun unsubscribeMinute30(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.MINUTE30)
    }

    fun unsubscribeMinute5(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.MINUTE5)
    }

    fun unsubscribeMinute60(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.MINUTE60)
    }

    fun unsubscribeRtquotation(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.RTQUOTATION)
    }

    /**
     * Cancels the same six feeds that subscribeTimesharing opens, in the same order: live
     * timesharing, the trade ticker with its before and after variants, then before and after
     * timesharing.
     */
    fun unsubscribeTimesharing(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.TIMESHARING)
        unsubscribeTradeTicker(context, assetId)
        unsubscribeBeforeTradeTicker(context, assetId)
        unsubscribeAfterTradeTicker(context, assetId)
        unsubscribeBeforeTimesharing(context, assetId)
        unsubscribeAfterTimesharing(context, assetId)
    }

    fun unsubscribeTradeTicker(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.TRADE_TICKER)
    }

    /**
     * Only subscribe reads this; unsubscribe sends its request whatever the login state is.
     */
    fun isLoggedIn(): Boolean {
        return MiddlewareManager.userProtocol.isLoggedIn()
    }

    /**
     * Sends one subscribe request for one asset and one feed, and returns without sending when the
     * user is logged out or assetId is empty.
     */
    fun subscribe(
        context: Context,
        assetId: String,
        subscribeId: SubscribeIds
    ) {
        if (!isLoggedIn()) return
        if (TextUtils.isEmpty(assetId)) return
        // The feed is given twice: inside the packed payload through toFuncIds, and as the
        // separate subscribeId argument to the Netty manager.
        val subscribe = PushSubscribe.Subscribe.newBuilder().apply {
            setFuncIds(subscribeId.toFuncIds())
            // One asset per request, so subscribing several feeds or assets takes one network call
            // each.
            addAllAssetIds(arrayListOf(assetId))
        }
        // The server address and token are read from ServerConfig and userProtocol again on every
        // call.
        NettyClientManager.getNettyManager().subscribe(
            context,
            ServerConfig.getTcpAddress(),
            subscribeId,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(subscribe.build())
        )
    }

    /**
     * The before and after wrappers only fix the feed id; subscribe still applies its login and
     * empty-id checks.
     */
    fun subscribeAfterRtquotation(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.AFTER_RTQUOTATION)
    }

    fun subscribeAfterTimesharing(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.AFTER_TIMESHARING)
    }

    fun subscribeAfterTradeTicker(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.AFTER_TRADE_TICKER)
    }

    fun subscribeBeforeRtquotation(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.BEFORE_RTQUOTATION)
    }

    fun subscribeBeforeTimesharing(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.BEFORE_TIMESHARING)
    }

    fun subscribeBeforeTradeTicker(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.BEFORE_TRADE_TICKER)
    }

    /**
     * Builds the feed list for an asset from its market suffix and numeric stock type, then
     * subscribes each in order; RTQUOTATION is always first, and a non-numeric stockType counts as
     * 0.
     */
    fun subscribeByStockType(context: Context, assetId: String, stockType: String) {
        val subscribeIds = mutableListOf<SubscribeIds>()
        subscribeIds.add(SubscribeIds.RTQUOTATION)
        val stockTypeIntege = stockType.toIntOrNull() ?: 0
        val marketSuffix = StockUtils.getAssetSuffix(assetId)

        // Only the first matching branch adds feeds. For example, an HK asset passing isTypeGroupE
        // gets RTQUOTATION, HK_BROKER_QUEUEU and ASKBID10, while an asset matching no branch gets
        // RTQUOTATION alone.
        when {
            StockUtils.isHKMarket(marketSuffix) && (StockUtils.isTypeGroupE(stockTypeIntege) || StockUtils.isFundLikeType(stockTypeIntege)) -> {
                subscribeIds.add(SubscribeIds.HK_BROKER_QUEUEU)
                subscribeIds.add(SubscribeIds.ASKBID10)
            }

            StockUtils.isUSMarket(marketSuffix) && (StockUtils.isType120Or140(stockTypeIntege) || StockUtils.isType150(stockTypeIntege)) -> {// 美股
                subscribeIds.add(SubscribeIds.ASKBID1)
                subscribeIds.add(SubscribeIds.BEFORE_ASKBID1)
                subscribeIds.add(SubscribeIds.AFTER_ASKBID1)
            }

            StockUtils.isAShareMarket(marketSuffix) && StockUtils.isTypeGroupD(stockTypeIntege) -> {
                subscribeIds.add(SubscribeIds.ASKBID5)
            }
        }
        // Each id goes through subscribe, so login is checked per request and a logged-out user
        // sends nothing.
        subscribeIds.forEach {
            subscribe(context, assetId, it)
        }
    }

    fun subscribeMinute1(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.MINUTE1)
    }

    fun subscribeMinute15(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.MINUTE15)
    }

    fun subscribeMinute30(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.MINUTE30)
    }

    fun subscribeMinute5(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.MINUTE5)
    }

    fun subscribeMinute60(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.MINUTE60)
    }

    fun subscribeRtquotation(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.RTQUOTATION)
    }

    /**
     * Opens live timesharing together with the trade ticker, the before and after trade tickers,
     * and before and after timesharing, each as its own request; unsubscribeTimesharing undoes the
     * same set.
     */
    fun subscribeTimesharing(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.TIMESHARING)
        subscribeTradeTicker(context, assetId)
        subscribeBeforeTradeTicker(context, assetId)
        subscribeAfterTradeTicker(context, assetId)
        subscribeBeforeTimesharing(context, assetId)
        subscribeAfterTimesharing(context, assetId)
    }

    fun subscribeTradeTicker(
        context: Context,
        assetId: String
    ) {
        subscribe(context, assetId, SubscribeIds.TRADE_TICKER)
    }

    /**
     * Builds an UnSubscribe for one asset and one feed, marked with EType.PART, and sends it with
     * the current token; unlike subscribe it checks only that assetId isn't empty.
     */
    fun unsubscribe(
        context: Context,
        assetId: String,
        subscribeId: SubscribeIds
    ) {
        if (assetId.isEmpty()) return
        val subscribe = PushSubscribe.UnSubscribe.newBuilder().apply {
            setFuncIds(subscribeId.toFuncIds())
            type = PushSubscribe.EType.PART
            addAllAssetIds(arrayListOf(assetId))
        }
        NettyClientManager.getNettyManager().unSubscribe(
            context, ServerConfig.getTcpAddress(), subscribeId,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(subscribe.build())
        )
    }

    fun unsubscribeAfterRtquotation(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.AFTER_RTQUOTATION)
    }

    fun unsubscribeAfterTimesharing(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.AFTER_TIMESHARING)
    }

    fun unsubscribeAfterTradeTicker(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.AFTER_TRADE_TICKER)
    }

    fun subscribeAll(context: Context, assetId: String) {
        unsubscribeTimesharing(context, assetId) //取消订阅即时分时
        unsubscribeBeforeTimesharing(context, assetId) //取消订阅盘前分时
        unsubscribeAfterTimesharing(context, assetId) //取消订阅盘后分时
        unsubscribeMinute1(context, assetId)
        unsubscribeMinute5(context, assetId)
        unsubscribeMinute15(context, assetId)
        unsubscribeMinute30(context, assetId)
        unsubscribeMinute60(context, assetId)
    }

    /**
     * Sends one unsubscribe per listed feed, covering every id that subscribeByStockType,
     * subscribeTimesharing and the minute wrappers can open. BEFORE_RTQUOTATION and
     * AFTER_RTQUOTATION aren't in the list, so those need their own unsubscribe methods.
     */
    fun unsubscribeAll(context: Context, assetId: String) {
        listOf(
            SubscribeIds.RTQUOTATION,
            SubscribeIds.TIMESHARING,
            SubscribeIds.BEFORE_TIMESHARING,
            SubscribeIds.AFTER_TIMESHARING,
            SubscribeIds.TRADE_TICKER,
            SubscribeIds.BEFORE_TRADE_TICKER,
            SubscribeIds.AFTER_TRADE_TICKER,
            SubscribeIds.HK_BROKER_QUEUEU,
            SubscribeIds.ASKBID1,
            SubscribeIds.ASKBID5,
            SubscribeIds.ASKBID10,
            SubscribeIds.BEFORE_ASKBID1,
            SubscribeIds.AFTER_ASKBID1,
            SubscribeIds.MINUTE1,
            SubscribeIds.MINUTE5,
            SubscribeIds.MINUTE15,
            SubscribeIds.MINUTE30,
            SubscribeIds.MINUTE60
        ).forEach {
            unsubscribe(context, assetId, it)
        }
    }

    /**
     * 取消订阅盘前实时行情
     */
    fun unsubscribeBeforeRtquotation(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.BEFORE_RTQUOTATION)
    }

    /**
     * 取消订阅盘前分时
     */
    fun unsubscribeBeforeTimesharing(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.BEFORE_TIMESHARING)
    }

    /**
     * 取消订阅盘前逐笔成交
     */
    fun unsubscribeBeforeTradeTicker(
        context: Context,
        assetId: String
    ) {
        unsubscribe(context, assetId, SubscribeIds.BEFORE_TRADE_TICKER)
    }
}
