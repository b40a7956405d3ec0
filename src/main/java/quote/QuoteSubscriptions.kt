/*
 * Builds protobuf subscribe and unsubscribe requests for pushed market data on one asset and hands
 * them to the shared Netty client manager. Each method follows the same path. It returns early on
 * an empty asset id, then fills a VaSubscribe or VaUnSubscribe builder with the function ids of
 * one VASubscribeIds value and a one-element asset list. It then wraps the message with Any.pack
 * and passes it along with the VA server address and the current user token. The object keeps no
 * state, and the address and token are read again on every call.
 */
package quote

import android.content.Context
import android.text.TextUtils

import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.middleware.manager.MiddlewareManager

import com.google.protobuf.Any
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.proto.VaPushSubscribe

import app.common.ServerConfig

/**
 * Stateless singleton, so its methods can be called from any screen in any order without setup.
 */
object QuoteSubscriptions {

    /**
     * The request's funcIds always come from VA_RTQUOTATION, while the caller's subscribetion
     * value is only the id handed to vaSubscribe alongside the packed message.
     */
    fun subscribeRealtimeQuotation(context: Context, assetId: String, subscribetion: VASubscribeIds) {
        // An empty asset id sends nothing and gives no signal back, so the caller cannot tell a
        // skipped request from a sent one.
        if (assetId.isEmpty()) {
            return
        }

        val quotation = VaPushSubscribe.VaSubscribe.newBuilder()
        quotation.funcIds = VASubscribeIds.VA_RTQUOTATION.toFuncIds()
        quotation.addAllAssetIds(listOf(assetId))
        // This method and no other in the object puts the current locale tag into the request.
        quotation.lang = LocaleUtils.getLanguageTag()

        val nettyClientManager = NettyClientManager.getNettyManager()
        // Any.pack wraps the built message together with its type URL, so the manager can carry
        // any request kind in one generic field.
        nettyClientManager.vaSubscribe(context, ServerConfig.getVaAddress(), subscribetion, MiddlewareManager.getUserProtocol().getToken(), Any.pack(quotation.build()))
    }

    /**
     * Mirrors subscribeRealtimeQuotation: the funcIds again come from VA_RTQUOTATION, and
     * subscribetion is passed through to unVASubscribe.
     */
    fun unsubscribeRealtimeQuotation(context: Context, assetId: String, subscribetion: VASubscribeIds) {
        if (assetId.isEmpty()) {
            return
        }

        val quotation = VaPushSubscribe.VaUnSubscribe.newBuilder()
        quotation.funcIds = VASubscribeIds.VA_RTQUOTATION.toFuncIds()
        // PART limits the unsubscribe to the listed asset ids instead of every asset under these
        // function ids.
        quotation.type = VaPushSubscribe.VaEType.PART
        quotation.addAllAssetIds(listOf(assetId))

        val nettyClientManager = NettyClientManager.getNettyManager()
        nettyClientManager.unVASubscribe(context, ServerConfig.getVaAddress(), subscribetion, MiddlewareManager.getUserProtocol().getToken(), Any.pack(quotation.build()))
    }

    /**
     * Calls unsubscribeTimeSharing and then unsubscribeAllPeriods, which starts with
     * unsubscribeTimeSharing again. For asset "X" that sends seven requests: time-sharing twice,
     * then 1, 3, 15, 30 and 60 minutes. Ask/bid, trade ticker and realtime quotation stay
     * subscribed.
     */
    fun unsubscribeAll(context: Context, assetId: String) {
        unsubscribeTimeSharing(context, assetId)
        unsubscribeAllPeriods(context, assetId)
    }

    /**
     * Sends six separate unsubscribe requests, in order: time-sharing, then 1, 3, 15, 30 and 60
     * minutes. An empty asset id makes each callee return, so nothing is sent.
     */
    fun unsubscribeAllPeriods(context: Context, assetId: String) {
        unsubscribeTimeSharing(context, assetId)
        unsubscribeMinute1(context, assetId)
        unsubscribeMinute3(context, assetId)
        unsubscribeMinute15(context, assetId)
        unsubscribeMinute30(context, assetId)
        unsubscribeMinute60(context, assetId)
    }

    /**
     * Undoes subscribeAskBid for a single asset, using the same VA_ASKBID_40 id for both the
     * funcIds and the manager call.
     */
    fun unsubscribeAskBid(
        context: Context,
        assetId: String,
    ) {
        // The guard sits before the builder is made, so an empty id costs no allocation and no
        // network call.
        if (assetId.isEmpty()) return
        val unSubscribe = VaPushSubscribe.VaUnSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_ASKBID_40.toFuncIds()
            // Unlike the subscribe builders, every unsubscribe builder here also sets the PART
            // type.
            this.type = VaPushSubscribe.VaEType.PART
            this.addAllAssetIds(listOf(assetId))
        }
        // The token is fetched at call time, so a request sent after logout or a token refresh
        // carries whatever token the user protocol holds at that moment.
        NettyClientManager.getNettyManager().unVASubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_ASKBID_40,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(unSubscribe.build())
        )
    }

    /**
     * Pairs with subscribeMinute1. Subscribe and unsubscribe must use the same VASubscribeIds
     * value for the server to match them.
     */
    fun unsubscribeMinute1(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val unSubscribe = VaPushSubscribe.VaUnSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_MINUTE_1.toFuncIds()
            this.type = VaPushSubscribe.VaEType.PART
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().unVASubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MINUTE_1,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(unSubscribe.build())
        )
    }

    /**
     * Same shape as unsubscribeMinute1 but with VA_MINUTE_15. unsubscribeAllPeriods calls it after
     * the 3-minute one.
     */
    fun unsubscribeMinute15(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val unSubscribe = VaPushSubscribe.VaUnSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_MINUTE_15.toFuncIds()
            this.type = VaPushSubscribe.VaEType.PART
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().unVASubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MINUTE_15,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(unSubscribe.build())
        )
    }

    /**
     * Same shape with VA_MINUTE_3. unsubscribeAllPeriods calls it between the 1- and 15-minute
     * ones.
     */
    fun unsubscribeMinute3(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val unSubscribe = VaPushSubscribe.VaUnSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_MINUTE_3.toFuncIds()
            this.type = VaPushSubscribe.VaEType.PART
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().unVASubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MINUTE_3,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(unSubscribe.build())
        )
    }

    /**
     * Same shape with VA_MINUTE_30, called fifth by unsubscribeAllPeriods.
     */
    fun unsubscribeMinute30(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val unSubscribe = VaPushSubscribe.VaUnSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_MINUTE_30.toFuncIds()
            this.type = VaPushSubscribe.VaEType.PART
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().unVASubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MINUTE_30,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(unSubscribe.build())
        )
    }

    /**
     * Same shape with VA_MINUTE_60, the last step of unsubscribeAllPeriods.
     */
    fun unsubscribeMinute60(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val unSubscribe = VaPushSubscribe.VaUnSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_MINUTE_60.toFuncIds()
            this.type = VaPushSubscribe.VaEType.PART
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().unVASubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MINUTE_60,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(unSubscribe.build())
        )
    }

    /**
     * Called directly by unsubscribeAll and also first by unsubscribeAllPeriods.
     */
    fun unsubscribeTimeSharing(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val unSubscribe = VaPushSubscribe.VaUnSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_TIME_SHARING.toFuncIds()
            this.type = VaPushSubscribe.VaEType.PART
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().unVASubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_TIME_SHARING,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(unSubscribe.build())
        )
    }

    /**
     * Subscribe builders set only funcIds and the asset list, leaving type and lang unset.
     */
    fun subscribeAskBid(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val subscribe = VaPushSubscribe.VaSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_ASKBID_40.toFuncIds()
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().vaSubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_ASKBID_40,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )
    }

    /**
     * For asset "X", this sends a VaSubscribe with VA_MINUTE_1 function ids and asset list ["X"],
     * under the VA_MINUTE_1 id.
     */
    fun subscribeMinute1(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val subscribe = VaPushSubscribe.VaSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_MINUTE_1.toFuncIds()
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().vaSubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MINUTE_1,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )
    }

    /**
     * Same shape as subscribeMinute1 with VA_MINUTE_15. Undo it with unsubscribeMinute15 or one of
     * the grouped unsubscribes.
     */
    fun subscribeMinute15(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val subscribe = VaPushSubscribe.VaSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_MINUTE_15.toFuncIds()
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().vaSubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MINUTE_15,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )
    }

    /**
     * Same shape with VA_MINUTE_3, undone by unsubscribeMinute3.
     */
    fun subscribeMinute3(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val subscribe = VaPushSubscribe.VaSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_MINUTE_3.toFuncIds()
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().vaSubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MINUTE_3,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )
    }

    /**
     * Same shape with VA_MINUTE_30, undone by unsubscribeMinute30.
     */
    fun subscribeMinute30(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val subscribe = VaPushSubscribe.VaSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_MINUTE_30.toFuncIds()
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().vaSubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MINUTE_30,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )
    }

    /**
     * Same shape with VA_MINUTE_60, undone by unsubscribeMinute60.
     */
    fun subscribeMinute60(
        context: Context,
        assetId: String,
    ) {
        // TextUtils.isEmpty also returns true for null, but assetId is a non-null Kotlin String,
        // so this guard behaves like the isEmpty checks elsewhere.
        if (TextUtils.isEmpty(assetId)) return
        val subscribe = VaPushSubscribe.VaSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_MINUTE_60.toFuncIds()
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().vaSubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MINUTE_60,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )
    }

    /**
     * Same shape with VA_TIME_SHARING, undone by unsubscribeTimeSharing, unsubscribeAllPeriods or
     * unsubscribeAll.
     */
    fun subscribeTimeSharing(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val subscribe = VaPushSubscribe.VaSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_TIME_SHARING.toFuncIds()
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().vaSubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_TIME_SHARING,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )
    }

    /**
     * Subscribes the single asset to VA_TRADE_TICKER pushes. Neither grouped unsubscribe sends a
     * trade-ticker unsubscribe.
     */
    fun subscribeTradeTicker(
        context: Context,
        assetId: String,
    ) {
        if (assetId.isEmpty()) return
        val subscribe = VaPushSubscribe.VaSubscribe.newBuilder().apply {
            this.funcIds = VASubscribeIds.VA_TRADE_TICKER.toFuncIds()
            this.addAllAssetIds(listOf(assetId))
        }
        NettyClientManager.getNettyManager().vaSubscribe(
            context,
            ServerConfig.getVaAddress(),
            VASubscribeIds.VA_TRADE_TICKER,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )
    }

}
