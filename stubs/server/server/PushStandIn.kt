package server

import com.elmeto.nettylib.business.proto.PushPacket
import com.elmeto.nettylib.business.proto.PushSubscribe
import com.elmeto.nettylib.business.proto.RealTimeContents
import com.google.protobuf.Any
import com.google.protobuf.MessageLite
import io.netty.bootstrap.ServerBootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioServerSocketChannel
import io.netty.handler.codec.protobuf.ProtobufDecoder
import io.netty.handler.codec.protobuf.ProtobufEncoder
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the quote push socket, on 127.0.0.1: varint32-framed protobuf, ReqPacket in and ResPacket out.
 * Answers the handshake and pings, keeps each channel's subscriptions, sends the subscribed instruments'
 * real-time quotes from StandInState at once and again whenever StandInState.tick moves a price.
 */
object PushStandIn {

    private val subscriptions = ConcurrentHashMap<Channel, MutableSet<String>>()
    private var channel: Channel? = null

    /** A socket on 127.0.0.1 for varint-framed protobuf messages of the prototype's type, read by a new handler each. */
    fun bind(prototype: MessageLite, handler: () -> ChannelHandler): Channel =
        ServerBootstrap().group(NioEventLoopGroup(1)).channel(NioServerSocketChannel::class.java)
            .childHandler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) {
                    ch.pipeline().addLast(ProtobufVarint32FrameDecoder())
                    ch.pipeline().addLast(ProtobufDecoder(prototype))
                    ch.pipeline().addLast(ProtobufVarint32LengthFieldPrepender())
                    ch.pipeline().addLast(ProtobufEncoder())
                    ch.pipeline().addLast(handler())
                }
            })
            .bind(InetSocketAddress("127.0.0.1", 0)).sync().channel()

    @JvmStatic
    @Synchronized
    fun start(): Int {
        channel?.let { return (it.localAddress() as InetSocketAddress).port }
        val bound = bind(PushPacket.ReqPacket.getDefaultInstance()) { Handler() }
        channel = bound
        StandInState.onQuote { instrument ->
            subscriptions.forEach { (ch, ids) -> if (instrument.assetId in ids) ch.writeAndFlush(quote(instrument)) }
        }
        return (bound.localAddress() as InetSocketAddress).port
    }

    private class Handler : SimpleChannelInboundHandler<PushPacket.ReqPacket>() {
        override fun channelRead0(ctx: ChannelHandlerContext, msg: PushPacket.ReqPacket) {
            val header = msg.header
            when (header.action) {
                PushPacket.EAction.HANDSHAKING -> {
                    val known = StandInState.userOfToken(header.authToken) != null || StandInState.users.containsKey(header.authToken) || header.authToken.isEmpty()
                    ctx.writeAndFlush(reply(header, if (known) 0 else 4401, if (known) "ok" else "unknown token"))
                }
                PushPacket.EAction.CLIENT_PING -> ctx.writeAndFlush(reply(header, 0, "pong"))
                PushPacket.EAction.SUBSCRIBE -> {
                    val subscribe = msg.data.unpack(PushSubscribe.Subscribe::class.java)
                    val ids = subscriptions.getOrPut(ctx.channel()) { ConcurrentHashMap.newKeySet() }
                    ids += subscribe.assetIdsList
                    ctx.writeAndFlush(reply(header, 0, "subscribed"))
                    subscribe.assetIdsList.mapNotNull { StandInState.instruments[it] }
                        .forEach { ctx.writeAndFlush(quote(it)) }
                }
                PushPacket.EAction.UN_SUBSCRIBE -> {
                    val unSubscribe = msg.data.unpack(PushSubscribe.UnSubscribe::class.java)
                    if (unSubscribe.type == PushSubscribe.EType.PART) {
                        subscriptions[ctx.channel()]?.removeAll(unSubscribe.assetIdsList.toSet())
                    } else {
                        subscriptions.remove(ctx.channel())
                    }
                    ctx.writeAndFlush(reply(header, 0, "unsubscribed"))
                }
                else -> ctx.writeAndFlush(reply(header, 1, "unknown action"))
            }
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            subscriptions.remove(ctx.channel())
        }
    }

    private fun reply(header: PushPacket.BaseHeader, code: Int, msg: String): PushPacket.ResPacket =
        PushPacket.ResPacket.newBuilder().setHeader(header).setFuncCode(PushPacket.FuncCode.EMPTY_CODE)
            .setCode(code).setMsg(msg).build()

    /** One RTQUOTATION push of an instrument's current quote. */
    fun quote(instrument: StandInState.Instrument): PushPacket.ResPacket {
        if (".IDX." in instrument.assetId) return MarketStandIn.indexPush(instrument) // an index comes as MKTIDX
        val info = RealTimeContents.AssetInfo.newBuilder()
            .setAssetId(instrument.assetId).setPrice(instrument.price).setPrevClose(instrument.prevClose)
            .setOpen(instrument.open).setHigh(instrument.high).setLow(instrument.low)
            .setChange(instrument.change).setChangePct(instrument.changePct).setTotalVol(instrument.totalVol)
            .setStatus(instrument.status).setTs(instrument.ts)
            .build()
        val header = PushPacket.BaseHeader.newBuilder().setAction(PushPacket.EAction.SUBSCRIBE)
            .setReqTs(System.currentTimeMillis()).build()
        return PushPacket.ResPacket.newBuilder().setHeader(header).setFuncCode(PushPacket.FuncCode.RTQUOTATION)
            .setData(Any.pack(RealTimeContents.AssetInfos.newBuilder().addAssetInfos(info).build())).build()
    }
}
