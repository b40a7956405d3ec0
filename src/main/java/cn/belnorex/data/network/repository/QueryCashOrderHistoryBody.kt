/*
 * Fetches cash order history with a serialized request and rebuilds the partly encrypted reply as
 * plain JSON holding code, data and msg. One serializer instance encodes the request and also
 * supplies the AES key for decrypting string data, so both steps stay paired. The rebuilt JSON is
 * parsed through CashOrderHistoryRespTypeToken and mapStrictSuccess, and any failure is logged and
 * rethrown by getOrThrow.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.trade.TradeCashOrderHistoryReq
import cn.belnorex.data.network.entity.trade.TradeCashOrderHistoryResp
import cn.belnorex.logger.Logs
import app.debugpanel.DevSwitchProvider
import crypto.AesUtils
import crypto.Serialization
import com.google.gson.JsonObject
import java.security.GeneralSecurityException

internal suspend fun queryCashOrderHistoryCall(
    req: TradeCashOrderHistoryReq
) = kotlin.runCatching {
    Logs.wtf("start to query cash order history")
    val serializer = Serialization.SerializerHolder.get()
    val tradeProvider = NetProviderService.tradeProvider
    @Suppress("RemoveExplicitTypeArguments")
    val ele = tradeProvider.queryCashOrderHistory(serializer.serialize(req))
        .let { partlyEncryptedResponse ->
            val data = partlyEncryptedResponse.data?.takeIf { !it.isJsonNull }?.let { data ->
                if (data.isJsonObject || data.isJsonArray) {
                    // Plain object or array data with code "0" is rejected unless the dev switch
                    // is on: code "0" with {"list":[]} throws GeneralSecurityException, while code
                    // "1001" with the same data passes through.
                    if (partlyEncryptedResponse.code == "0" && !DevSwitchProvider.isDevSwitchEnabled) {
                        Logs.debug("PartlyEncryptedResponse data invalid: %s", data)
                        throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                    }
                    data
                } else {
                    val encryptedData = data.asString
                    val decryptedData = AesUtils.decrypt(encryptedData, serializer.key)
                    JsonUtils.parseJson(decryptedData)
                }
            }
            // Missing or JSON-null data leaves data null here, and Gson's add stores that as
            // JsonNull, so the data field is still present.
            JsonObject().apply {
                addProperty("code", partlyEncryptedResponse.code)
                add("data", data)
                addProperty("msg", partlyEncryptedResponse.msg)
            }
        }
    JsonUtils.fromJsonElement<BaseResponse<TradeCashOrderHistoryResp.Data>>(
        ele,
        CashOrderHistoryRespTypeToken().type
    )!!.also {
        Logs.debug("PartlyEncrypted response=%s", ele)
    }.mapStrictSuccess()
}.onSuccess {
    Logs.wtf("query cash order history success")
}.onFailure {
    Logs.error("query cash order history failed, error = $it")
}.getOrThrow()
