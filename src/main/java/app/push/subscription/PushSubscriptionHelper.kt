/*
 * Builds protobuf subscribe and unsubscribe requests for a single asset id and sends them through
 * the Netty client. Each request goes to the configured TCP address with the user's token and is
 * packed in a protobuf Any.
 */
package app.push.subscription

import android.content.Context
import android.text.TextUtils
import app.common.ServerConfig
import cn.belnorex.middleware.manager.MiddlewareManager
import com.google.protobuf.Any
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.proto.PushSubscribe

object PushSubscriptionHelper {

    fun isLoggedIn(): Boolean = MiddlewareManager.userProtocol.isLoggedIn()

    fun subscribe(context: Context, assetId: String, subscribetion: SubscribeIds) {
        // Nothing is sent when the user is logged out or the asset id is empty.
        if (!isLoggedIn() || TextUtils.isEmpty(assetId)) {
            return
        }
        val builder = PushSubscribe.Subscribe.newBuilder()
        // The same SubscribeIds value supplies both the function ids in the message and the
        // subscription argument of the Netty call.
        builder.funcIds = subscribetion.toFuncIds()
        val list = ArrayList<String>()
        list.add(assetId)
        builder.addAllAssetIds(list)
        NettyClientManager.getNettyManager().subscribe(context, ServerConfig.getTcpAddress(), subscribetion, MiddlewareManager.userProtocol.getToken(), Any.pack(builder.build()))
    }

    fun unsubscribe(context: Context, assetId: String, subscribetion: SubscribeIds) {
        // Only an empty asset id stops this request; login state is not checked here.
        if (assetId.isEmpty()) return
        val unSubscribe = PushSubscribe.UnSubscribe.newBuilder()
        unSubscribe.funcIds = subscribetion.toFuncIds()
        unSubscribe.type = PushSubscribe.EType.PART
        val list = ArrayList<String>()
        list.add(assetId)
        unSubscribe.addAllAssetIds(list)
        NettyClientManager.getNettyManager().unSubscribe(context, ServerConfig.getTcpAddress(), subscribetion, MiddlewareManager.userProtocol.getToken(), Any.pack(unSubscribe.build()))
    }
}
