/*
 * Sends subscribe and unsubscribe requests for pushed market data through the shared
 * NettyClientManager. Each method fills a protobuf builder with function ids and asset ids, wraps
 * it with Any.pack and hands it, with the user token read fresh from MiddlewareManager on each
 * call, to either the TCP address with SubscribeIds or the VA address with VASubscribeIds. Index
 * calls use the fixed MarketIndexCodes list and MKTIDXALL; watchlist calls take the caller's asset
 * ids. Each unsubscribe mirrors its subscribe with the same function ids and address, so a change
 * to one of a pair has to be made to both.
 */
package cn.belnorex.watchlist.helper

import android.content.Context
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.middleware.helper.MarketIndexCodes
import cn.belnorex.middleware.manager.MiddlewareManager
import com.google.protobuf.Any
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.proto.PushSubscribe
import com.elmeto.nettylib.business.proto.VaPushSubscribe
import app.common.ServerConfig

object WatchListSubscription {

    /**
     * 指数订阅
     */
    fun subscribeMarketIndexes(context: Context?) {
        val subscribe = PushSubscribe.Subscribe.newBuilder()
        // The same funcIds value goes both into the message and to the manager call.
        val funcIds: SubscribeIds = SubscribeIds.MKTIDXALL
        subscribe.funcIds = funcIds.toFuncIds()
        val indexAssetIds = mutableListOf<String>()
        indexAssetIds.addAll(MarketIndexCodes.allIndexCodes)

        subscribe.addAllAssetIds(indexAssetIds)
        // With a null context nothing is sent, though the message is still built.
        context?.let {
            NettyClientManager.nettyManager.subscribe(
                it,
                ServerConfig.getTcpAddress(),
                funcIds,
                MiddlewareManager.getUserProtocol().getToken(),
                Any.pack(subscribe.build())
            )
        }
    }


    fun vaSubscribeWatchList(context: Context, assetIds: List<String>) {
        // An empty list sends nothing, so no request goes out with zero asset ids.
        if (assetIds.isEmpty()) {
            return
        }
        val subscribe = VaPushSubscribe.VaSubscribe.newBuilder()
        val funcIds = VASubscribeIds.VA_WATCH_LIST
        subscribe.funcIds = funcIds.toFuncIds()
        subscribe.addAllAssetIds(assetIds)
        // Only the VA requests carry the language tag; the TCP ones do not.
        subscribe.setLang(LocaleUtils.getLanguageTag())
        NettyClientManager.nettyManager.vaSubscribe(
            context,
            ServerConfig.getVaAddress(),
            funcIds,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )
    }

    fun subscribeWatchList(context: Context, assetIds: List<String>) {
        if (assetIds.isEmpty()) {
            return
        }
        val subscribe = PushSubscribe.Subscribe.newBuilder()
        val funcIds: SubscribeIds = SubscribeIds.WATCH_LIST_COMMON
        subscribe.funcIds = funcIds.toFuncIds()
        subscribe.addAllAssetIds(assetIds)
        // Sent to the TCP address, the same one that unsubscribeWatchList uses.
        NettyClientManager.nettyManager.subscribe(
            context,
            ServerConfig.getTcpAddress(),
            funcIds,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )
    }


    // ---------------------------------------------------unsubscribe


    /**
     * 指数 取消订阅
     */
    fun unsubscribeMarketIndexes(context: Context?) {
        val unsubscribe = PushSubscribe.UnSubscribe.newBuilder()
        val funcIds: SubscribeIds = SubscribeIds.MKTIDXALL
        unsubscribe.funcIds = funcIds.toFuncIds()
        // Type PART is set on every TCP unsubscribe here, paired with an explicit asset id list.
        unsubscribe.type = PushSubscribe.EType.PART
        val indexAssetIds = mutableListOf<String>()
        indexAssetIds.addAll(MarketIndexCodes.allIndexCodes)
        unsubscribe.addAllAssetIds(indexAssetIds)

        context?.let {
            NettyClientManager.nettyManager.unSubscribe(
                it,
                ServerConfig.getTcpAddress(),
                funcIds,
                MiddlewareManager.getUserProtocol().getToken(),
                Any.pack(unsubscribe.build())
            )
        }
    }

    fun vaUnsubscribeWatchList(context: Context, assetIds: List<String>) {
        if (assetIds.isEmpty()) {
            return
        }
        val unsubscribe = VaPushSubscribe.VaUnSubscribe.newBuilder()
        val funcIds: VASubscribeIds = VASubscribeIds.VA_WATCH_LIST
        unsubscribe.funcIds = funcIds.toFuncIds()
        // The VA unsubscribe uses its own enum, VaEType.PART, and goes through unVASubscribe
        // rather than unSubscribe.
        unsubscribe.type = VaPushSubscribe.VaEType.PART
        unsubscribe.addAllAssetIds(assetIds)
        NettyClientManager.nettyManager.unVASubscribe(
            context,
            ServerConfig.getVaAddress(),
            funcIds,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(unsubscribe.build())
        )
    }

    fun unsubscribeWatchList(context: Context, assetIds: List<String>) {
        if (assetIds.isEmpty()) {
            return
        }
        val unsubscribe = PushSubscribe.UnSubscribe.newBuilder()
        val funcIds: SubscribeIds = SubscribeIds.WATCH_LIST_COMMON
        unsubscribe.funcIds = funcIds.toFuncIds()
        unsubscribe.type = PushSubscribe.EType.PART
        unsubscribe.addAllAssetIds(assetIds)
        NettyClientManager.nettyManager.unSubscribe(
            context,
            ServerConfig.getTcpAddress(),
            funcIds,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(unsubscribe.build())
        )
    }


}
