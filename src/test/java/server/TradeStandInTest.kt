package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL

/** Orders on the stand-in move cash and positions; buying power and held quantity are checked. */
class TradeStandInTest {

    private fun post(path: String, body: String, type: String, token: String? = null): JsonObject {
        val port = System.getProperty("belnorex.local.httpPort")
        val c = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", type)
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    private fun order(token: String, bs: String, price: String, amount: String) = post(
        TradeStandIn.PLACE_ORDER,
        """{"assetId":"00700.HK","entrustBs":"$bs","entrustPrice":"$price","entrustAmount":"$amount"}""",
        "application/json", token,
    )["code"].asString

    @Test
    fun orderMovesCashAndPositions() {
        StandInState.reset(); TradeStandIn.reset(); StandInServers.start()
        val token = post("/api/zero-auth-biz/open/oauth/token", "username=alice&password=alice-pass",
            "application/x-www-form-urlencoded")["data"].asJsonObject["access_token"].asString

        assertEquals("0", order(token, "1", "320.40", "200"))
        assertEquals(0, BigDecimal("935920").compareTo(TradeStandIn.cashOf("10001")))
        assertEquals("2005", order(token, "2", "321.00", "300"))
        assertEquals("0", order(token, "2", "321.00", "100"))
        assertEquals(100L, TradeStandIn.positionOf("10001", "00700.HK"))
        assertEquals("2004", order(token, "1", "320.40", "10000"))
        assertEquals("2003", order(token, "1", "320.40", "1.5"))
        val today = post(TradeStandIn.TODAY_ORDERS, "{}", "application/json", token)["data"].asJsonArray
        assertEquals(2, today.size())
        assertTrue(today.all { it.asJsonObject["orderStatus"].asString == "8" })
    }
}
