/*
 * Queries today's order history over an encrypted channel and returns the decoded Data. A
 * serializer from Serialization.create() encrypts the request. The reply's data is then decrypted
 * or checked. Code, data and msg are rebuilt into JSON, decoded as a BaseResponse and passed
 * through mapStrictSuccess. Everything runs inside runCatching, so each failure is logged before
 * getOrThrow rethrows it.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.trade.TradeTodayOrderHistoryReq
import cn.belnorex.data.network.entity.trade.TradeTodayOrderHistoryRsp
import cn.belnorex.logger.Logs
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.debugpanel.DevSwitchProvider
import crypto.AesUtils
import crypto.Serialization
import java.security.GeneralSecurityException

internal suspend fun queryTodayOrderHistoryCall(
    req: TradeTodayOrderHistoryReq
): TradeTodayOrderHistoryRsp.Data {
    return runCatching {
        Logs.wtf("start to query today order history")
        val response = Serialization.create()
            .let { serializer ->
                val encrypted = NetProviderService.tradeProvider
                    .queryTodayOrderHistory(
                        json = serializer.encryptRequest(req)
                    )
                val data = encrypted.data as JsonElement?
                var element: JsonElement? = null
                if (data != null && !data.isJsonNull) {
                    // A primitive payload is decrypted with the secret key of the same serializer
                    // that encrypted the request, then parsed as JSON.
                    if (!data.isJsonObject && !data.isJsonArray) {
                        // A plain string payload is the encrypted data
                        element = JsonUtils.parse(AesUtils.decrypt(data.asString, serializer.secretKey()))
                    } else {
                        // Unencrypted data on success is only accepted when the switch allows it
                        if (encrypted.code == "0" && !DevSwitchProvider.isEnabled()) {
                            // Example: code "0" with an object payload and the switch off throws
                            // here, while a non-zero code with an object payload is kept as is.
                            Logs.debug("PartlyEncryptedResponse data invalid: %s", data)
                            throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                        }
                        element = data
                    }
                }
                // A null or JSON-null payload leaves element null, so data is written as JSON
                // null.
                val json = JsonObject()
                json.addProperty("code", encrypted.code)
                json.add("data", element)
                json.addProperty("msg", encrypted.msg)
                // The !! turns a null decode into an exception that runCatching logs and rethrows.
                val decoded: BaseResponse<TradeTodayOrderHistoryRsp.Data> = JsonUtils.fromJson(
                    json,
                    object : TypeToken<BaseResponse<TradeTodayOrderHistoryRsp.Data>>() {}.type
                )!!
                Logs.debug("PartlyEncrypted response=%s", json)
                decoded
            }
            .mapStrictSuccess()
        response
    }.onSuccess {
        Logs.wtf("query today order history success")
    }.onFailure {
        Logs.error("query today order history failed, error = $it")
    }.getOrThrow()
}
