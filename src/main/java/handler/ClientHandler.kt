package handler

import android.util.Log
import com.elmeto.nettylib.ChannelState
import com.elmeto.nettylib.NettyWrapperClient
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

/**
 * The last inbound handler of a push channel: hands each decoded packet to the client's MessageHandler
 * and reports the channel going down.
 */
class ClientHandler(private val client: NettyWrapperClient) : ChannelInboundHandlerAdapter() {

    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        client.getClientConfig()?.onRead(ctx, msg)
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        client.setState(ChannelState.UnActive)
        super.channelInactive(ctx)
    }

    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        Log.e(TAG, "the channel failed ${cause.message}")
        ctx.close()
    }

    companion object {
        private const val TAG = "NettyClient_Handler"
    }
}
