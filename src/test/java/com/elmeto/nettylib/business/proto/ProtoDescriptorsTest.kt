/*
 * Loads the descriptor of each generated push message file and round-trips a ChangeTops message
 * through its wire bytes.
 */
package com.elmeto.nettylib.business.proto

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Every push message class builds its descriptor, and a market push survives the wire.
 */
class ProtoDescriptorsTest {

    @Test
    fun descriptorsLoadAndChangeTopsRoundTrip() {
        // getDescriptor builds each file's descriptor together with its imports, and each file
        // must declare at least one message type.
        listOf(
            MarketContents.getDescriptor(), HeatMapContents.getDescriptor(), TickerContents.getDescriptor(),
            Askbid10Contents.getDescriptor(), VaPushPacket.getDescriptor(), VaOtherContents.getDescriptor(),
            VaKlineContents.getDescriptor(), VaRankingContents.getDescriptor(), PushPacket.getDescriptor(),
        ).forEach { assertEquals(true, it.messageTypes.isNotEmpty()) }
        val tops = MarketContents.ChangeTops.newBuilder()
            .addChangeTops(MarketContents.ChangeTop.newBuilder().setAssetId("00700.HK").setChangePct("0.75"))
            .build()
        // Parsing the serialized bytes must give back the same change percent.
        val parsed = MarketContents.ChangeTops.parseFrom(tops.toByteArray())
        assertEquals("0.75", parsed.getChangeTops(0).changePct)
    }
}
