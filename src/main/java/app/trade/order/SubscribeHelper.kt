/*
 * Builds and sends push subscription and unsubscription requests for one stock code over the app's
 * Netty client. Each method fills a protobuf Subscribe or UnSubscribe builder with one topic's
 * function ids and the code, packs it into a protobuf Any, and passes it to NettyClientManager
 * with a server address, the same topic id and the user token. Ordinary topics use PushSubscribe
 * messages and ServerConfig.tcpAddress, while VA topics use VaPushSubscribe messages and
 * ServerConfig.vaAddress. subscribeByStockType picks which topics to open from the market and the
 * parsed stock type, and unsubscribeAll closes every topic this object can open. Most subscribe
 * methods first require a signed user agreement, but no unsubscribe method checks it.
 */
package app.trade.order

import android.content.Context
import android.text.TextUtils
import app.common.ServerConfig
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import com.google.protobuf.Any
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.proto.PushSubscribe
import com.elmeto.nettylib.business.proto.VaPushSubscribe.VaEType
import com.elmeto.nettylib.business.proto.VaPushSubscribe.VaSubscribe
import com.elmeto.nettylib.business.proto.VaPushSubscribe.VaUnSubscribe

/**
 * 行情订阅公共方法
 */
object SubscribeHelper {
    /**
     * 订阅行情接口
     */
    fun subscribeRtQuotation(context: Context, stockCode: String, market: String) {
        // Nothing is sent until the user has signed the agreement. isProtocolAccepted reads only
        // that flag, so this gate gives the same answer for every market value.
        if (!isProtocolAccepted(market)) return
        // A null or empty code returns before any builder is made. The parameter is a non-null
        // String, so only the empty case can happen here.
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        // The topic id is written into the payload as funcIds and passed again as the third
        // argument of subscribe below. Both must name the same topic, or the packed request and
        // the manager's bookkeeping would disagree.
        builder.funcIds = SubscribeIds.RTQUOTATION.toFuncIds()
        // Each request carries exactly one asset id, so subscribing several codes takes one call
        // per code.
        builder.addAllAssetIds(listOf(stockCode))
        // The request goes to the regular quote server address with the current token, and the
        // typed message is wrapped in a protobuf Any so the manager can take any payload type.
        // Whatever the manager does on a missing token or a dropped connection is decided there,
        // not here.
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.RTQUOTATION,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅分时图接口
     */
    fun subscribeTimeSharing(context: Context, stockCode: String, market: String) {
        // Same agreement gate as the real-time quote: with no signed agreement the time-sharing
        // topic is never requested.
        if (!isProtocolAccepted(market)) return
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        // TIMESHARING is used both inside the message and as the manager's topic key, matching
        // unsubscribeTimeSharing, which must use the same id to close it.
        builder.funcIds = SubscribeIds.TIMESHARING.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.TIMESHARING,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅十档买卖接口
     */
    fun subscribeAskBid10(context: Context, stockCode: String, market: String) {
        // The ten-level depth topic is gated on the agreement like the other PushSubscribe topics.
        if (!isProtocolAccepted(market)) return
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        // ASKBID10 here pairs with unsubscribeAskBid10. subscribeByStockType sends this topic for
        // Hong Kong codes.
        builder.funcIds = SubscribeIds.ASKBID10.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.ASKBID10,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅十档买卖接口
     */
    fun unsubscribeAskBid10(context: Context, stockCode: String) {
        // Unsubscribing has no agreement check, so a topic opened before the agreement state
        // changed can still be closed. An empty code sends nothing.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.ASKBID10.toFuncIds()
        // PART marks a partial unsubscribe that names specific assets, so only this code's
        // ASKBID10 stream is dropped, not the whole topic.
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        // unSubscribe takes the same address, topic id and token shape as subscribe. Only the
        // builder type differs.
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.ASKBID10,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅一档买卖接口
     */
    fun subscribeAskBid1(context: Context, stockCode: String, market: String) {
        // One-level quotes are also gated on the agreement. subscribeByStockType calls this for US
        // codes.
        if (!isProtocolAccepted(market)) return
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        // ASKBID1 is the regular-session one-level topic. The pre-market and after-hours variants
        // use their own ids below.
        builder.funcIds = SubscribeIds.ASKBID1.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.ASKBID1,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅一档买卖接口
     */
    fun unsubscribeAskBid1(context: Context, stockCode: String) {
        // Empty code returns without sending, which lets unsubscribeAll pass an empty code safely
        // through every step.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.ASKBID1.toFuncIds()
        // PART unsubscribe restricted to the single asset id added on the next line.
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.ASKBID1,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅五档买卖接口
     */
    fun subscribeAskBid5(context: Context, stockCode: String, market: String) {
        // The five-level depth topic is gated like the others. subscribeByStockType uses it for
        // A-share codes.
        if (!isProtocolAccepted(market)) return
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        // ASKBID5 must match the id used in unsubscribeAskBid5 for the stream to be closed later.
        builder.funcIds = SubscribeIds.ASKBID5.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.ASKBID5,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅五档买卖接口
     */
    fun unsubscribeAskBid5(context: Context, stockCode: String) {
        // No agreement check on unsubscribe; only the empty code is rejected.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.ASKBID5.toFuncIds()
        // Partial unsubscribe for this one code under ASKBID5.
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.ASKBID5,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅行情接口
     */
    fun unsubscribeRtQuotation(context: Context, stockCode: String) {
        // Closing the real-time quote topic needs only a non-empty code. Any subscribe path that
        // went through subscribeByStockType opened this topic first.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.RTQUOTATION.toFuncIds()
        // PART with one asset id removes only this code's RTQUOTATION stream.
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.RTQUOTATION,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅分时图数据
     */
    fun unsubscribeTimeSharing(context: Context, stockCode: String) {
        // The time-sharing topic is closed the same way as the others, with no market argument
        // needed.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.TIMESHARING.toFuncIds()
        // Partial unsubscribe of TIMESHARING for this code.
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.TIMESHARING,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消所有订阅
     */
    fun unsubscribeAll(context: Context, stockCode: String) {
        // Sends all 16 unsubscribe requests in turn, one per topic this object can subscribe,
        // whether or not each topic was actually opened for this code. Each step returns early on
        // an empty code, so an empty code sends nothing at all. Because no step checks the
        // agreement or needs a market, this can be called in any state, and the order of the calls
        // has no effect on the results.
        unsubscribeRtQuotation(context, stockCode)
        unsubscribeTimeSharing(context, stockCode)
        unsubscribeAskBid1(context, stockCode)
        unsubscribeAskBid5(context, stockCode)
        unsubscribeAskBid10(context, stockCode)
        // From here on come the pre-market and after-hours variants, then the trade ticker.
        unsubscribeBeforeRtQuotation(context, stockCode)
        unsubscribeBeforeAskBid1(context, stockCode)
        unsubscribeBeforeTimeSharing(context, stockCode)
        unsubscribeAfterRtQuotation(context, stockCode)
        unsubscribeAfterAskBid1(context, stockCode)
        unsubscribeAfterTimeSharing(context, stockCode)
        unsubscribeTradeTicker(context, stockCode)
        // The last four calls go to the VA server through unVASubscribe, not to the regular
        // address.
        unsubscribeVaRtQuotation(context, stockCode)
        unsubscribeVaTimeSharing(context, stockCode)
        unsubscribeVaAskBid10(context, stockCode)
        unsubscribeVaTradeTicker(context, stockCode)
    }

    /**
     * 订阅盘前行情接口
     */
    fun subscribeBeforeRtQuotation(context: Context, stockCode: String, market: String) {
        // The pre-market quote is gated on the agreement like the regular-session quote.
        if (!isProtocolAccepted(market)) return
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        // BEFORE_RTQUOTATION is separate from RTQUOTATION, so the pre-market and regular streams
        // for one code are opened and closed independently.
        builder.funcIds = SubscribeIds.BEFORE_RTQUOTATION.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.BEFORE_RTQUOTATION,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅盘前行情接口
     */
    fun unsubscribeBeforeRtQuotation(context: Context, stockCode: String) {
        // Closing the pre-market quote needs only a non-empty code.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.BEFORE_RTQUOTATION.toFuncIds()
        // Partial unsubscribe limited to this code.
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.BEFORE_RTQUOTATION,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅盘前一档买卖接口
     */
    fun subscribeBeforeAskBid1(context: Context, stockCode: String, market: String) {
        // The pre-market one-level topic, opened for US codes by subscribeByStockType together
        // with the other pre-market and after-hours topics.
        if (!isProtocolAccepted(market)) return
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        // BEFORE_ASKBID1 pairs with unsubscribeBeforeAskBid1.
        builder.funcIds = SubscribeIds.BEFORE_ASKBID1.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.BEFORE_ASKBID1,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅盘前一档买卖接口
     */
    fun unsubscribeBeforeAskBid1(context: Context, stockCode: String) {
        // No agreement gate; an empty code is skipped.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.BEFORE_ASKBID1.toFuncIds()
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.BEFORE_ASKBID1,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅盘后行情接口
     */
    fun subscribeAfterRtQuotation(context: Context, stockCode: String, market: String) {
        // The after-hours quote is gated like the pre-market one.
        if (!isProtocolAccepted(market)) return
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        // AFTER_RTQUOTATION pairs with unsubscribeAfterRtQuotation.
        builder.funcIds = SubscribeIds.AFTER_RTQUOTATION.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.AFTER_RTQUOTATION,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅盘后行情接口
     */
    fun unsubscribeAfterRtQuotation(context: Context, stockCode: String) {
        // Closing the after-hours quote needs only a non-empty code.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.AFTER_RTQUOTATION.toFuncIds()
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.AFTER_RTQUOTATION,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅盘后一档买卖接口
     */
    fun subscribeAfterAskBid1(context: Context, stockCode: String, market: String) {
        // The after-hours one-level topic is the fourth extra topic that subscribeByStockType
        // opens for US codes.
        if (!isProtocolAccepted(market)) return
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        builder.funcIds = SubscribeIds.AFTER_ASKBID1.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.AFTER_ASKBID1,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅盘后一档买卖接口
     */
    fun unsubscribeAfterAskBid1(context: Context, stockCode: String) {
        // An empty code returns before any request is built.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.AFTER_ASKBID1.toFuncIds()
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.AFTER_ASKBID1,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅盘后分时图接口
     */
    fun subscribeAfterTimeSharing(context: Context, stockCode: String, market: String) {
        // After-hours time-sharing is gated on the agreement. subscribeByStockType never calls it,
        // so callers must request it directly.
        if (!isProtocolAccepted(market)) return
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        // AFTER_TIMESHARING pairs with unsubscribeAfterTimeSharing, which unsubscribeAll also
        // calls.
        builder.funcIds = SubscribeIds.AFTER_TIMESHARING.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.AFTER_TIMESHARING,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅盘后分时图接口
     */
    fun unsubscribeAfterTimeSharing(context: Context, stockCode: String) {
        // Partial unsubscribe of the after-hours time-sharing stream for one code.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.AFTER_TIMESHARING.toFuncIds()
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.AFTER_TIMESHARING,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅盘前分时图接口
     */
    fun subscribeBeforeTimeSharing(context: Context, stockCode: String, market: String) {
        // Pre-market time-sharing is gated like its after-hours counterpart and is likewise only
        // reached by direct calls.
        if (!isProtocolAccepted(market)) return
        if (TextUtils.isEmpty(stockCode)) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        builder.funcIds = SubscribeIds.BEFORE_TIMESHARING.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.BEFORE_TIMESHARING,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅盘前分时图接口
     */
    fun unsubscribeBeforeTimeSharing(context: Context, stockCode: String) {
        // An empty code sends nothing. Otherwise a PART unsubscribe of BEFORE_TIMESHARING follows.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.BEFORE_TIMESHARING.toFuncIds()
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.BEFORE_TIMESHARING,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅成交数据接口
     */
    fun subscribeTradeTicker(context: Context, stockCode: String) {
        // The trade ticker subscribe takes no market and skips the agreement check that the other
        // PushSubscribe topics apply; only an empty code stops it.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.Subscribe.newBuilder()
        // TRADE_TICKER pairs with unsubscribeTradeTicker.
        builder.funcIds = SubscribeIds.TRADE_TICKER.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.TRADE_TICKER,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅成交数据接口
     */
    fun unsubscribeTradeTicker(context: Context, stockCode: String) {
        // Closing the trade ticker needs only a non-empty code.
        if (stockCode.isEmpty()) return
        val builder = PushSubscribe.UnSubscribe.newBuilder()
        builder.funcIds = SubscribeIds.TRADE_TICKER.toFuncIds()
        builder.type = PushSubscribe.EType.PART
        builder.addAllAssetIds(listOf(stockCode))
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.tcpAddress,
            SubscribeIds.TRADE_TICKER,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅行情推送-VA
     */
    fun subscribeVaRtQuotation(context: Context, stockCode: String, ) {
        // VA subscribe methods take no market and perform no agreement check. An empty code is the
        // only input that stops the request.
        if (stockCode.isEmpty()) return
        val builder = VaSubscribe.newBuilder()
        builder.funcIds = VASubscribeIds.VA_RTQUOTATION.toFuncIds()
        builder.addAllAssetIds(listOf(stockCode))
        // Of the four VA subscribe methods, only this one sets a language, taken from the current
        // locale's language tag when the request is built. A later locale change does not update
        // an existing subscription.
        builder.lang = LocaleUtils.getLanguageTag()
        // vaSubscribe sends to ServerConfig.vaAddress with VASubscribeIds, so VA topics live on a
        // separate server and id space from the PushSubscribe topics above.
        NettyClientManager.nettyManager.vaSubscribe(
            context,
            ServerConfig.vaAddress,
            VASubscribeIds.VA_RTQUOTATION,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅行情推送-VA
     */
    fun unsubscribeVaRtQuotation(context: Context, stockCode: String, ) {
        // Closing the VA quote needs only a non-empty code.
        if (stockCode.isEmpty()) return
        val builder = VaUnSubscribe.newBuilder()
        builder.funcIds = VASubscribeIds.VA_RTQUOTATION.toFuncIds()
        // VaEType.PART is the VA message's partial-unsubscribe marker, limiting removal to the
        // listed code.
        builder.type = VaEType.PART
        builder.addAllAssetIds(listOf(stockCode))
        // unVASubscribe is the VA counterpart of unSubscribe and targets the same VA address used
        // to open the topic.
        NettyClientManager.nettyManager.unVASubscribe(
            context,
            ServerConfig.vaAddress,
            VASubscribeIds.VA_RTQUOTATION,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅买卖推送-VA
     */
    fun subscribeVaAskBid10(context: Context, stockCode: String, ) {
        // The VA ten-level topic is opened for codes that reach the last branch of
        // subscribeByStockType.
        if (stockCode.isEmpty()) return
        // The builder is filled inside apply, which has the same effect as the separate setter
        // lines used in the methods above.
        val builder = VaSubscribe.newBuilder().apply {
            funcIds = VASubscribeIds.VA_ASKBID_10.toFuncIds()
            addAllAssetIds(listOf(stockCode))
        }
        NettyClientManager.nettyManager.vaSubscribe(
            context,
            ServerConfig.vaAddress,
            VASubscribeIds.VA_ASKBID_10,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅买卖推送-VA
     */
    fun unsubscribeVaAskBid10(context: Context, stockCode: String, ) {
        // An empty code is skipped; otherwise a PART VA unsubscribe for this code is sent.
        if (stockCode.isEmpty()) return
        val builder = VaUnSubscribe.newBuilder().apply {
            funcIds = VASubscribeIds.VA_ASKBID_10.toFuncIds()
            type = VaEType.PART
            addAllAssetIds(listOf(stockCode))
        }
        NettyClientManager.nettyManager.unVASubscribe(
            context,
            ServerConfig.vaAddress,
            VASubscribeIds.VA_ASKBID_10,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅分时信息推送-VA
     */
    fun subscribeVaTimeSharing(context: Context, stockCode: String, ) {
        // VA time-sharing has no agreement gate, and subscribeByStockType never calls it.
        if (stockCode.isEmpty()) return
        val builder = VaSubscribe.newBuilder().apply {
            funcIds = VASubscribeIds.VA_TIME_SHARING.toFuncIds()
            addAllAssetIds(listOf(stockCode))
        }
        NettyClientManager.nettyManager.vaSubscribe(
            context,
            ServerConfig.vaAddress,
            VASubscribeIds.VA_TIME_SHARING,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅分时信息推送-VA
     */
    fun unsubscribeVaTimeSharing(context: Context, stockCode: String, ) {
        // Closes the VA time-sharing stream for one code only.
        if (stockCode.isEmpty()) return
        val builder = VaUnSubscribe.newBuilder().apply {
            funcIds = VASubscribeIds.VA_TIME_SHARING.toFuncIds()
            type = VaEType.PART
            addAllAssetIds(listOf(stockCode))
        }
        NettyClientManager.nettyManager.unVASubscribe(
            context,
            ServerConfig.vaAddress,
            VASubscribeIds.VA_TIME_SHARING,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 订阅成交数据推送-VA
     */
    fun subscribeVaTradeTicker(context: Context, stockCode: String, ) {
        // The VA trade ticker is subscribed only through direct calls.
        if (stockCode.isEmpty()) return
        val builder = VaSubscribe.newBuilder().apply {
            funcIds = VASubscribeIds.VA_TRADE_TICKER.toFuncIds()
            addAllAssetIds(listOf(stockCode))
        }
        NettyClientManager.nettyManager.vaSubscribe(
            context,
            ServerConfig.vaAddress,
            VASubscribeIds.VA_TRADE_TICKER,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 取消订阅成交数据推送-VA
     */
    fun unsubscribeVaTradeTicker(context: Context, stockCode: String, ) {
        // Closing the VA trade ticker needs only a non-empty code.
        if (stockCode.isEmpty()) return
        val builder = VaUnSubscribe.newBuilder().apply {
            funcIds = VASubscribeIds.VA_TRADE_TICKER.toFuncIds()
            type = VaEType.PART
            addAllAssetIds(listOf(stockCode))
        }
        NettyClientManager.nettyManager.unVASubscribe(
            context,
            ServerConfig.vaAddress,
            VASubscribeIds.VA_TRADE_TICKER,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(builder.build())
        )
    }

    /**
     * 根据股票类型智能订阅行情
     * @param context 上下文
     * @param stockCode 股票代码
     * @param stockTypeStr 股票类型字符串
     * @param market 市场代码
     */
    fun subscribeByStockType(context: Context, stockCode: String, stockTypeStr: String, market: String) {
        // Any exception from parsing the type string or from a subscribe call ends this method
        // and is logged. Requests already sent before the throw stay subscribed, and the later branches
        // are not tried.
        try {
            // The type string is parsed once, and the result drives every branch below.
            val stockType = StockUtils.parseStockType(stockTypeStr)

            // 所有市场都需要订阅的实时行情
            subscribeRtQuotation(context, stockCode, market)

            // 港股：十档买卖
            if (StockUtils.isHKMarket(market) &&
                (StockUtils.isTypeGroupE(stockType) || StockUtils.isFundLikeType(stockType))
            ) {
                // A Hong Kong code whose type is in group E or is fund-like gets ten-level depth
                // and stops here. Example: market HK with a group-E type sends RTQUOTATION then
                // ASKBID10, two requests, if the agreement is signed; otherwise both are skipped
                // silently.
                subscribeAskBid10(context, stockCode, market)
                return
            }
            // 美股：实时一档
            if (StockUtils.isUSMarket(market) && StockUtils.isType120Or140(stockType)) {
                // US codes whose type passes isType120Or140 get one-level quotes plus four extra
                // topics, so up to six requests in total including the real-time quote.
                // Time-sharing is not among them.
                subscribeAskBid1(context, stockCode, market)
                // 订阅盘前盘后
                subscribeBeforeRtQuotation(context, stockCode, market)
                subscribeBeforeAskBid1(context, stockCode, market)
                subscribeAfterRtQuotation(context, stockCode, market)
                subscribeAfterAskBid1(context, stockCode, market)
                return
            }
            // A股：实时五档
            if (StockUtils.isAShareMarket(market) && StockUtils.isTypeGroupD(stockType)) {
                // A-share codes in group D get five-level depth, for two requests in total with
                // the quote.
                subscribeAskBid5(context, stockCode, market)
                return
            }
            // 其余情况：VA 行情及买卖推送
            if (StockUtils.isType201(stockType)) {
                // Reached only when no earlier branch matched, so a type-201 code in a market and
                // type combination already handled above never gets VA topics. The VA calls skip
                // the agreement check, so these two are sent even when the RTQUOTATION request
                // above was dropped. Any other combination ends with only the RTQUOTATION request.
                subscribeVaRtQuotation(context, stockCode)
                subscribeVaAskBid10(context, stockCode)
            }
        } catch (e: Exception) {
            // The log line records the code, the raw type string and the market, enough to trace
            // which branch was being attempted.
            Logs.error(e, "subscribeByStockType failed for %s (%s, %s)", stockCode, stockTypeStr, market)
        }
    }

    /**
     * 检查协议是否已同意
     * @param market 市场代码
     * @return 是否已同意协议
     */
    fun isProtocolAccepted(market: String): Boolean {
        // The check reads the shared user-protocol state on each call, so signing the agreement
        // takes effect on the next subscribe without any reset here.
        return MiddlewareManager.userProtocol.isSignedAgreement()
    }
}
