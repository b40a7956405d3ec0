/*
 * Builds protobuf subscribe and unsubscribe requests for market push feeds and passes them to the
 * shared Netty client manager. There are two channels: the TCP address carries PushSubscribe
 * messages keyed by SubscribeIds, and the VA address carries VaPushSubscribe messages keyed by
 * VASubscribeIds. A TCP subscribe puts a HotHeatRequest, packed as Any, into a first-page
 * PageRequest, then packs the whole Subscribe again as Any and sends it with the user token. Each
 * unsubscribe uses type PART and repeats the funcIds, and where present the asset list, of its
 * subscribe counterpart. The object keeps no state, so pairing subscribe and unsubscribe calls is
 * left to callers.
 */
package app.market

import android.content.Context
import app.common.ServerConfig
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketIndexCodes
import cn.belnorex.middleware.manager.MiddlewareManager
import com.google.protobuf.Any
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.proto.HeatMapContents
import com.elmeto.nettylib.business.proto.PushSubscribe
import com.elmeto.nettylib.business.proto.VaPushSubscribe

/**
 * Stateless singleton: every call reads the locale, server addresses and token fresh, so a change
 * in any of them shows up on the next request.
 */
object MarketSubscriptions {

    /**
     * Gates only the four TCP subscribe methods, which return at once when this is false. The VA
     * methods and every unsubscribe method send without checking it.
     */
    fun isProtocolAccepted(): Boolean = MiddlewareManager.userProtocol.isAgreementRead()

    /**
     * The caller sets rank type, sort field, date type and page size, but the page is always the
     * first (current = 0). For example, pageSize 20 asks for 20 rows from index 0. The dataType
     * argument is written into the request's dateType field.
     */
    fun subscribeHotHeatRank(context: Context?,rankType: String,sortField: Int,pageSize: Int,dataType: String) {
        if (!isProtocolAccepted()) return
        val subscribe= PushSubscribe.Subscribe.newBuilder()
        subscribe.funcIds = SubscribeIds.HOT_HEAT_RANK.toFuncIds()
        subscribe.lang = LocaleUtils.getLanguageTag()
        val pageRequest = PushSubscribe.PageRequest.newBuilder()
        pageRequest.current = 0
        pageRequest.count = pageSize
        val hotHeatRequest = HeatMapContents.HotHeatRequest.newBuilder()
        hotHeatRequest.rankType = rankType
        hotHeatRequest.sortField = sortField
        hotHeatRequest.dateType = dataType
        // The sort direction is fixed at 1 for every HotHeatRequest built in this object.
        hotHeatRequest.sortDir = 1

        // Any.pack stores the message together with its type URL, so the receiver can unpack
        // params as a HotHeatRequest. The inner builder must be built and packed before
        // pageRequest.build(), because build() takes a snapshot.
        pageRequest.params = Any.pack(hotHeatRequest.build())
        subscribe.pageRequest = pageRequest.build()
        // When context is null, the request is still built but is then dropped. Nothing is logged
        // or sent, and the caller gets no signal.
        if (context !=null){
            Logs.debug("HOT_HEAT_RANK subscribeHotHeatRank: rankType=$rankType,sortField=$sortField,dataType=$dataType,pageSize=$pageSize")
            NettyClientManager.getNettyManager().subscribe(
                context,
                ServerConfig.getTcpAddress(),
                SubscribeIds.HOT_HEAT_RANK,
                MiddlewareManager.userProtocol.getToken(),
                Any.pack(subscribe.build())
            )
        }
    }

    /**
     * Sends only the funcIds and type PART, with no asset ids or page request. The user protocol
     * is not checked here.
     */
    fun unsubscribeHotHeatRank(context: Context?) {
        val unsubscribe = PushSubscribe.UnSubscribe.newBuilder()
        unsubscribe.funcIds = SubscribeIds.HOT_HEAT_RANK.toFuncIds()
        unsubscribe.type = PushSubscribe.EType.PART
        if (context !=null){
            Logs.debug("HOT_HEAT_RANK unSubscribeHotHeatRank")
            NettyClientManager.getNettyManager().unSubscribe(
                context,
                ServerConfig.getTcpAddress(),
                SubscribeIds.HOT_HEAT_RANK,
                MiddlewareManager.userProtocol.getToken(),
                Any.pack(unsubscribe.build())
            )
        }

    }

    /**
     * Fixed request with rankType "2", sortField 38, first page of 8 rows and date type "0". The
     * marketCode parameter is never read. The asset ids come from MarketIndexCodes.usEtfCodes.
     */
    fun subscribeUsIndex(context: Context? , marketCode: String) {
        if (!isProtocolAccepted()) return
        val subscribe= PushSubscribe.Subscribe.newBuilder()
        subscribe.funcIds = SubscribeIds.MKTIDXUS.toFuncIds()
        subscribe.lang = LocaleUtils.getLanguageTag()
        val pageRequest = PushSubscribe.PageRequest.newBuilder()
        pageRequest.current = 0
        pageRequest.count = 8

        val hotHeatRequest = HeatMapContents.HotHeatRequest.newBuilder()
        hotHeatRequest.rankType = "2"
        hotHeatRequest.sortField = 38
        hotHeatRequest.sortDir = 1
        hotHeatRequest.dateType = "0"

        pageRequest.params = Any.pack(hotHeatRequest.build())
        subscribe.pageRequest = pageRequest.build()

        // The codes are copied into a new list at call time, so each request carries the current
        // contents of usEtfCodes.
        val stockIdList = ArrayList<String>()
        stockIdList.addAll(MarketIndexCodes.usEtfCodes)
        subscribe.addAllAssetIds(stockIdList)
        if (context !=null){
            NettyClientManager.getNettyManager().subscribe(
                context,
                ServerConfig.getTcpAddress(),
                SubscribeIds.MKTIDXUS,
                MiddlewareManager.userProtocol.getToken(),
                Any.pack(subscribe.build())
            )
        }
    }

    /**
     * Sends the same funcIds and usEtfCodes list as subscribeUsIndex. If usEtfCodes changes
     * between the two calls, the ids sent here will differ from the ones subscribed.
     */
    fun unsubscribeUsIndex(context: Context?) {
        val unSubscribe = PushSubscribe.UnSubscribe.newBuilder()
        unSubscribe.funcIds = SubscribeIds.MKTIDXUS.toFuncIds()
        unSubscribe.type = PushSubscribe.EType.PART

        val stockIdList = ArrayList<String>()
        stockIdList.addAll(MarketIndexCodes.usEtfCodes)
        unSubscribe.addAllAssetIds(stockIdList)
        if (context !=null){
            NettyClientManager.getNettyManager().unSubscribe(
                context,
                ServerConfig.getTcpAddress(),
                SubscribeIds.MKTIDXUS,
                MiddlewareManager.userProtocol.getToken(),
                Any.pack(unSubscribe.build())
            )
        }
    }

    /**
     * Same shape as subscribeUsIndex, with rankType "1" and asset ids from
     * MarketIndexCodes.hkIndexCodes. The marketCode parameter is not read.
     */
    fun subscribeHkIndex(context: Context? , marketCode: String) {
        if (!isProtocolAccepted()) return
        val subscribe= PushSubscribe.Subscribe.newBuilder()
        subscribe.funcIds = SubscribeIds.MKTIDXHK.toFuncIds()
        subscribe.lang = LocaleUtils.getLanguageTag()
        val pageRequest = PushSubscribe.PageRequest.newBuilder()
        pageRequest.current = 0
        pageRequest.count = 8

        val hotHeatRequest = HeatMapContents.HotHeatRequest.newBuilder()
        hotHeatRequest.rankType = "1"
        hotHeatRequest.sortField = 38
        hotHeatRequest.sortDir = 1
        hotHeatRequest.dateType = "0"

        pageRequest.params = Any.pack(hotHeatRequest.build())
        subscribe.pageRequest = pageRequest.build()

        val stockIdList = ArrayList<String>()
        stockIdList.addAll(MarketIndexCodes.hkIndexCodes)
        subscribe.addAllAssetIds(stockIdList)
        if (context !=null){
            NettyClientManager.getNettyManager().subscribe(
                context,
                ServerConfig.getTcpAddress(),
                SubscribeIds.MKTIDXHK,
                MiddlewareManager.userProtocol.getToken(),
                Any.pack(subscribe.build())
            )
        }
    }

    /**
     * Mirrors subscribeHkIndex by sending MKTIDXHK funcIds and the hkIndexCodes list with type
     * PART.
     */
    fun unsubscribeHkIndex(context: Context?) {
        val unSubscribe = PushSubscribe.UnSubscribe.newBuilder()
        unSubscribe.funcIds = SubscribeIds.MKTIDXHK.toFuncIds()
        unSubscribe.type = PushSubscribe.EType.PART

        val stockIdList = ArrayList<String>()
        stockIdList.addAll(MarketIndexCodes.hkIndexCodes)
        unSubscribe.addAllAssetIds(stockIdList)
        if (context !=null){
            NettyClientManager.getNettyManager().unSubscribe(
                context,
                ServerConfig.getTcpAddress(),
                SubscribeIds.MKTIDXHK,
                MiddlewareManager.userProtocol.getToken(),
                Any.pack(unSubscribe.build())
            )
        }

    }

    /**
     * Same shape as the other index subscriptions, with rankType "3" and asset ids from
     * MarketIndexCodes.cesIndexCodes. The marketCode parameter is unused.
     */
    fun subscribeHsgtIndex(context: Context? , marketCode: String) {
        if (!isProtocolAccepted()) return
        val subscribe= PushSubscribe.Subscribe.newBuilder()
        subscribe.funcIds = SubscribeIds.MKTIDXHSGT.toFuncIds()
        subscribe.lang = LocaleUtils.getLanguageTag()
        val pageRequest = PushSubscribe.PageRequest.newBuilder()
        pageRequest.current = 0
        pageRequest.count = 8

        val hotHeatRequest = HeatMapContents.HotHeatRequest.newBuilder()
        hotHeatRequest.rankType = "3"
        hotHeatRequest.sortField = 38
        hotHeatRequest.sortDir = 1
        hotHeatRequest.dateType = "0"

        pageRequest.params = Any.pack(hotHeatRequest.build())
        subscribe.pageRequest = pageRequest.build()

        val stockIdList = ArrayList<String>()
        stockIdList.addAll(MarketIndexCodes.cesIndexCodes)
        subscribe.addAllAssetIds(stockIdList)

        if (context !=null){
            NettyClientManager.getNettyManager().subscribe(
                context, ServerConfig.getTcpAddress(),
                SubscribeIds.MKTIDXHSG, MiddlewareManager.userProtocol.getToken(),
                Any.pack(subscribe.build())
            )
        }
    }

    /**
     * Mirrors subscribeHsgtIndex: it uses the same funcIds, the same cesIndexCodes list and the
     * same manager key as that call.
     */
    fun unsubscribeHsgtIndex(context: Context?) {
        val unSubscribe = PushSubscribe.UnSubscribe.newBuilder()
        unSubscribe.funcIds = SubscribeIds.MKTIDXHSGT.toFuncIds()
        unSubscribe.type = PushSubscribe.EType.PART

        val stockIdList = ArrayList<String>()
        stockIdList.addAll(MarketIndexCodes.cesIndexCodes)
        unSubscribe.addAllAssetIds(stockIdList)

        if (context !=null){
            NettyClientManager.getNettyManager().unSubscribe(
                context, ServerConfig.getTcpAddress(),
                SubscribeIds.MKTIDXHSG, MiddlewareManager.userProtocol.getToken(),
                Any.pack(unSubscribe.build())
            )
        }
    }

    /**
     * Uses the VA channel. An empty id list returns without sending, and no protocol check or page
     * request is involved. Context is non-null, so a non-empty list is always sent.
     */
    fun subscribeVaMarketIndex(context: Context , assetIds: ArrayList<String>) {
        if (assetIds.isEmpty()) return
        val subscribe= VaPushSubscribe.VaSubscribe.newBuilder()
        subscribe.funcIds = VASubscribeIds.VA_MKTIDX.toFuncIds()
        subscribe.addAllAssetIds(assetIds)
        subscribe.lang = LocaleUtils.getLanguageTag()
        NettyClientManager.getNettyManager().vaSubscribe(
            context, ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MKTIDX,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(subscribe.build())

        )
    }

    /**
     * Returns early on an empty list, as subscribeVaMarketIndex does, so an empty call never turns
     * into a PART unsubscribe with no ids.
     */
    fun unsubscribeVaMarketIndex(context: Context , assetIds: ArrayList<String>) {
        if (assetIds.isEmpty()) return
        val unSubscribe = VaPushSubscribe.VaUnSubscribe.newBuilder()
        unSubscribe.funcIds = VASubscribeIds.VA_MKTIDX.toFuncIds()
        unSubscribe.addAllAssetIds(assetIds)
        unSubscribe.type = VaPushSubscribe.VaEType.PART
        NettyClientManager.getNettyManager().unVASubscribe(
            context, ServerConfig.getVaAddress(),
            VASubscribeIds.VA_MKTIDX,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(unSubscribe.build())
        )
    }

    /**
     * Subscribes any VA function id with no asset ids. Language and business type are read at call
     * time, so a later change to the user's status only takes effect on the next subscribe.
     */
    fun subscribeVaIds(context: Context,  subscribeIds: VASubscribeIds) {
        val subscribe = VaPushSubscribe.VaSubscribe.newBuilder()
        subscribe.funcIds = subscribeIds.toFuncIds()
        subscribe.lang = LocaleUtils.getLanguageTag()
        // business type: professional investor or retail
        subscribe.bsType = if (MiddlewareManager.userProtocol.isSpecialUser()) "PI" else "RETAIL"

        NettyClientManager.getNettyManager().vaSubscribe(
            context, ServerConfig.getVaAddress(),
            subscribeIds,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(subscribe.build())
        )
    }

    /**
     * Sends only funcIds and type PART. Unlike subscribeVaIds, no language or business type is
     * attached.
     */
    fun unsubscribeVaIds(context: Context, subscribeIds: VASubscribeIds) {
        val unSubscribe = VaPushSubscribe.VaUnSubscribe.newBuilder()
        unSubscribe.funcIds = subscribeIds.toFuncIds()
        unSubscribe.type = VaPushSubscribe.VaEType.PART
        NettyClientManager.getNettyManager().unVASubscribe(
            context, ServerConfig.getVaAddress(),
            subscribeIds,
            MiddlewareManager.userProtocol.getToken(),
            Any.pack(unSubscribe.build())
        )
    }

}
