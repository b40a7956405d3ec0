/*
 * Parses JSON envelopes with Gson into a BaseResponse holding a string map and compares its three
 * mappers. With a success code and data, strict and business mapping both return the data. With a
 * failing code, both throw, and the strict exception keeps the code and message. With a success
 * code but no data, strict and business mapping throw different exceptions, while mapCodeSuccess
 * returns null.
 */
package cn.belnorex.data.network.component

import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.data.network.exception.ResponseDataEmptyException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class BaseResponseTest {

    /**
     * The anonymous TypeToken subclass keeps the generic arguments at run time, so Gson builds the
     * nested map type.
     */
    private fun parse(json: String): BaseResponse<Map<String, String>> =
        Gson().fromJson(json, object : TypeToken<BaseResponse<Map<String, String>>>() {}.type)

    @Test
    fun successMapsToData() {
        val response = parse("""{"code":"0","msg":"success","data":{"invite_code":"AL1CE"}}""")
        assertEquals("AL1CE", response.mapStrictSuccess()["invite_code"])
        assertEquals("AL1CE", response.mapBusinessSuccess()["invite_code"])
    }

    @Test
    fun businessErrorKeepsCodeAndMessage() {
        val response = parse("""{"code":"2001","msg":"unknown invite code","data":null}""")
        val error = assertThrows(NetRequestFailedWithDataException::class.java) { response.mapStrictSuccess() }
        assertEquals("2001", error.code)
        assertEquals("unknown invite code", error.msg)
        assertThrows(NetRequestFailedException::class.java) { response.mapBusinessSuccess() }
    }

    @Test
    fun sessionErrorIs4401() {
        val response = parse("""{"code":"4401","msg":"","data":null}""")
        // An empty msg does not change the outcome: isSuccess is false and the thrown exception
        // still carries the code.
        assertFalse(response.isSuccess)
        val error = assertThrows(NetRequestFailedException::class.java) { response.mapBusinessSuccess() }
        assertEquals("4401", error.code)
    }

    @Test
    fun successWithoutDataIsEmptyForBusinessAndNullForCode() {
        val response = parse("""{"code":"0","msg":"success"}""")
        assertThrows(ResponseDataEmptyException::class.java) { response.mapBusinessSuccess() }
        assertThrows(NetRequestFailedWithDataException::class.java) { response.mapStrictSuccess() }
        assertNull(response.mapCodeSuccess())
    }
}
