/*
 * Subscribes to and unsubscribes from the LV2 authorization-expired push on the TCP channel at the
 * address ServerConfig gives. Both methods build a protobuf request with the function ids of
 * SubscribeIds.LV2_AUTH_EXPIRED, pack it into Any, and pass it to the Netty manager with the login
 * token. Subscribing is skipped when no user is logged in; unsubscribing has no such check.
 */
package app.bootstrap

import android.content.Context
import cn.belnorex.middleware.manager.MiddlewareManager
import com.google.protobuf.Any
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.proto.PushSubscribe
import app.common.ServerConfig

/**
 * Netty TCP 连接上 LV2 权限过期推送的订阅与退订。
 */
object PushSubscriptionManager {

    /**
     * 订阅 LV2 权限过期推送。
     */
    fun subscribePush(context: Context) {
        if (!MiddlewareManager.getUserProtocol().isLoggedIn()) {
            return
        }
        // The same ids value supplies both the function ids inside the packed request and the ids
        // argument of subscribe, so the two always match.
        val ids: SubscribeIds = SubscribeIds.LV2_AUTH_EXPIRED
        val subscribe = PushSubscribe.Subscribe.newBuilder()
            .setFuncIds(ids.toFuncIds())
        NettyClientManager.getNettyManager().subscribe(
            context,
            ServerConfig.getTcpAddress(),
            ids,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(subscribe.build())
        )

    }

    /**
     * 退订推送。
     */
    fun unsubscribePush(context: Context) {
        val ids: SubscribeIds = SubscribeIds.LV2_AUTH_EXPIRED
        val unSubscribe = PushSubscribe.UnSubscribe.newBuilder()
            .setFuncIds(ids.toFuncIds())
            .setType(PushSubscribe.EType.PART)
        NettyClientManager.getNettyManager().unSubscribe(
            context,
            ServerConfig.getTcpAddress(),
            ids,
            MiddlewareManager.getUserProtocol().getToken(),
            Any.pack(unSubscribe.build())
        )
    }
}
