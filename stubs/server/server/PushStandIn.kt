package server

import com.elmeto.nettylib.business.proto.OtherContents
import com.elmeto.nettylib.business.proto.PriceContents
import com.elmeto.nettylib.business.proto.PushPacket
import com.elmeto.nettylib.business.proto.PushSubscribe
import com.elmeto.nettylib.business.proto.RealTimeContents
import com.elmeto.nettylib.business.proto.TickerContents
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
 * Answers the handshake and pings, keeps each channel's subscriptions (asset id and function code), sends the
 * subscribed instruments' real-time quotes from StandInState at once and again whenever StandInState.tick makes a
 * trade; on a trade also the function codes asked for: TIMESHARING (the trade's minute of today's line), MINUTE1..60
 * (the trade's bar of the minute K-line), TRADE_TICKER (the trade) and HK_BROKER_QUEUEU (the broker queue at the
 * moved handicap, also sent at once on subscribing).
 */
object PushStandIn {

    /** Each channel's subscriptions: asset id to the function codes asked for it. */
    private val subscriptions = ConcurrentHashMap<Channel, ConcurrentHashMap<String, MutableSet<Int>>>()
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
            subscriptions.forEach { (ch, ids) ->
                val codes = ids[instrument.assetId] ?: return@forEach
                ch.writeAndFlush(quote(instrument))
                if (PushPacket.FuncCode.TIMESHARING_VALUE in codes) timeShare(instrument)?.let { ch.writeAndFlush(it) }
                if (PushPacket.FuncCode.TRADE_TICKER_VALUE in codes) ticker(instrument)?.let { ch.writeAndFlush(it) }
                if (PushPacket.FuncCode.HK_BROKER_QUEUEU_VALUE in codes) ch.writeAndFlush(brokers(instrument))
                minuteCodes.filterKeys { it.number in codes }.forEach { (code, n) -> bar(instrument, code, n)?.let { ch.writeAndFlush(it) } }
            }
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
                    val ids = subscriptions.getOrPut(ctx.channel()) { ConcurrentHashMap() }
                    val codes = funcCodes(subscribe.funcIds)
                    subscribe.assetIdsList.forEach { ids.getOrPut(it) { ConcurrentHashMap.newKeySet() } += codes }
                    ctx.writeAndFlush(reply(header, 0, "subscribed"))
                    subscribe.assetIdsList.mapNotNull { StandInState.instruments[it] }.forEach {
                        ctx.writeAndFlush(quote(it))
                        if (PushPacket.FuncCode.HK_BROKER_QUEUEU_VALUE in codes) ctx.writeAndFlush(brokers(it))
                    }
                }
                PushPacket.EAction.UN_SUBSCRIBE -> {
                    val unSubscribe = msg.data.unpack(PushSubscribe.UnSubscribe::class.java)
                    if (unSubscribe.type == PushSubscribe.EType.PART) {
                        // The function codes named (all of them when none is named) end for those assets.
                        val ids = subscriptions[ctx.channel()]
                        val codes = funcCodes(unSubscribe.funcIds)
                        unSubscribe.assetIdsList.forEach { id ->
                            if (codes.isEmpty()) ids?.remove(id) else ids?.get(id)?.let { it -= codes; if (it.isEmpty()) ids.remove(id) }
                        }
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

    /** The function codes of a subscription's "3,7," list. */
    private fun funcCodes(funcIds: String): Set<Int> = funcIds.split(',').mapNotNull { it.trim().toIntOrNull() }.toSet()

    private fun push(funcCode: PushPacket.FuncCode, data: com.google.protobuf.Message): PushPacket.ResPacket {
        val header = PushPacket.BaseHeader.newBuilder().setAction(PushPacket.EAction.SUBSCRIBE)
            .setReqTs(System.currentTimeMillis()).build()
        return PushPacket.ResPacket.newBuilder().setHeader(header).setFuncCode(funcCode).setData(Any.pack(data)).build()
    }

    /** The minute K-line codes and their minutes. */
    private val minuteCodes = mapOf(PushPacket.FuncCode.MINUTE1 to 1, PushPacket.FuncCode.MINUTE5 to 5,
        PushPacket.FuncCode.MINUTE15 to 15, PushPacket.FuncCode.MINUTE30 to 30, PushPacket.FuncCode.MINUTE60 to 60)

    /** One MINUTEn push: the bar of n minutes that holds the instrument's last trade. */
    fun bar(instrument: StandInState.Instrument, code: PushPacket.FuncCode, n: Int): PushPacket.ResPacket? {
        val bar = QuoteStandIn.bars(instrument.assetId, n).lastOrNull() ?: return null
        val minute = PriceContents.Minute.newBuilder().setAssetId(instrument.assetId).setOpen(bar.open).setHigh(bar.high)
            .setLow(bar.low).setClose(bar.close).setPrevClose(instrument.prevClose).setVolume(bar.volume.toString())
            .setTs(bar.time).setChange(instrument.change).setChangePct(instrument.changePct).setTurnover(bar.turnover).build()
        return push(code, PriceContents.assetMinutes.newBuilder()
            .putAssetMinutes(instrument.assetId, PriceContents.Minutes.newBuilder().addMinutes(minute).build()).build())
    }

    /** One TIMESHARING push: the minute of today's line that holds the instrument's last trade. */
    fun timeShare(instrument: StandInState.Instrument): PushPacket.ResPacket? {
        val minute = QuoteStandIn.minutes(instrument.assetId).lastOrNull() ?: return null
        val share = OtherContents.TimeShare.newBuilder().setAssetId(instrument.assetId).setPrice(minute.close)
            .setAvgPrice(minute.average).setOpen(minute.open).setPrevClose(instrument.prevClose)
            .setTsVol(minute.volume.toString()).setTs(minute.time).setChange(instrument.change)
            .setChangePct(instrument.changePct).setTurnover(QuoteStandIn.field(instrument, 7)).build()
        return push(PushPacket.FuncCode.TIMESHARING, OtherContents.TimeShares.newBuilder().addTimeShares(share).build())
    }

    /** One TRADE_TICKER push of the instrument's last trade; its time in seconds of the (local) day. */
    fun ticker(instrument: StandInState.Instrument): PushPacket.ResPacket? {
        val trade = StandInState.trades[instrument.assetId]?.lastOrNull() ?: return null
        val time = java.time.Instant.ofEpochMilli(trade.time).atZone(java.time.ZoneId.systemDefault()).toLocalTime()
        val ticker = TickerContents.Ticker.newBuilder().setAssetId(instrument.assetId).setTradeTime(time.toSecondOfDay())
            .setPrice(trade.price).setQuantity(trade.volume).setType(trade.type).build()
        return push(PushPacket.FuncCode.TRADE_TICKER, TickerContents.Tickers.newBuilder().addTickers(ticker).build())
    }

    /** One HK_BROKER_QUEUEU push: each side's queue as "level|broker||level|broker||". */
    fun brokers(instrument: StandInState.Instrument): PushPacket.ResPacket {
        val side = { ask: Boolean -> QuoteStandIn.brokerQueue(instrument, ask).joinToString("") { (k, id) -> "$k|$id||" } }
        val broker = TickerContents.Broker.newBuilder().setAssetId(instrument.assetId)
            .setBuyQueue(side(false)).setSellQueue(side(true)).build()
        return push(PushPacket.FuncCode.HK_BROKER_QUEUEU, TickerContents.Brokers.newBuilder().addBrokers(broker).build())
    }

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
