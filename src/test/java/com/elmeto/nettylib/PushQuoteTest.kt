package com.elmeto.nettylib

import com.elmeto.nettylib.business.netty.utils.ProtoUtils
import com.elmeto.nettylib.business.proto.PushPacket
import com.elmeto.nettylib.business.proto.PushSubscribe
import com.elmeto.nettylib.business.proto.RealTimeContents
import android.app.Application
import com.google.protobuf.Any
import io.netty.channel.ChannelHandlerContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServers
import server.StandInState
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The app's Netty client subscribes at the push stand-in and decodes the real-time quotes it pushes,
 * the first one and the one after a price change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushQuoteTest {

    @Test
    fun subscribedQuoteArrivesAndUpdates() {
        StandInServers.start()
        StandInState.reset()
        val quotes = LinkedBlockingQueue<RealTimeContents.AssetInfo>()
        val client = NettyWrapperClient.Builder()
            .setMessage(PushPacket.ResPacket.getDefaultInstance())
            .setServerAddress(IpAddress("127.0.0.1", System.getProperty("belnorex.local.tcpPort").toInt()))
            .setConnectTimeout(5000)
            .build()
        val active = LinkedBlockingQueue<ChannelState>()
        client.setListener { active.add(it) }
        client.setClientConfig(object : MessageHandler {
            override fun onRead(ctx: ChannelHandlerContext?, msg: kotlin.Any?) {
                val packet = msg as PushPacket.ResPacket
                if (packet.funcCode == PushPacket.FuncCode.RTQUOTATION) {
                    // The packet's data is an Any whose bytes hold AssetInfos; one asset is
                    // subscribed, so only the first entry is taken.
                    quotes += RealTimeContents.AssetInfos.parseFrom(packet.data.value).getAssetInfos(0)
                }
            }
        })
        client.connect()
        // Sending has to wait until the listener reports the channel active.
        assertEquals(ChannelState.Active, active.poll(5, TimeUnit.SECONDS))

        // Func ids form a comma-terminated list, here the RTQUOTATION number alone.
        val subscribe = PushSubscribe.Subscribe.newBuilder().setFuncIds("${PushPacket.FuncCode.RTQUOTATION_VALUE},")
            .addAssetIds("00700.HK").build()
        client.send(ProtoUtils.buildPacket(ProtoUtils.buildHeader("", PushPacket.EAction.SUBSCRIBE), Any.pack(subscribe)))
        val first = quotes.poll(5, TimeUnit.SECONDS)!!
        assertEquals("00700.HK", first.assetId)
        assertEquals("320.40", first.price)
        assertEquals("2.40", first.change)

        StandInState.tick("00700.HK", "322.00")
        val second = quotes.poll(5, TimeUnit.SECONDS)!!
        assertEquals("322.00", second.price)
        assertEquals("322.00", second.high)
        // Price 320.40 with change 2.40 gives a base of 318.00; at 322.00 the change is 4.00, and
        // 4.00 / 318.00 = 0.01258, shown as 0.0126. The new price is also above the old one, so it
        // becomes the high.
        assertEquals("0.0126", second.changePct)
        client.close()
    }
}
