/*
 * Cancels a broker order and returns the decoded order data. The reply's data may arrive
 * encrypted. The rndKeyAuth pair builds the request certificate and also a Serialization, whose
 * key later decrypts the reply. The reply's data is decrypted or checked, then rebuilt into a
 * plain code/data/msg object. That object is parsed through BrokerOrderResponseType, passed
 * through mapStrictSuccess and mapped to BrokerOrderResp.Data. Any step that throws is logged and
 * rethrown by getOrThrow.
 */
package cn.belnorex.data.network.repository

import crypto.AesUtils
import crypto.Serialization
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedResponse
import cn.belnorex.data.network.entity.trade.BrokerOrderCancelReq
import cn.belnorex.data.network.entity.trade.BrokerOrderResp
import cn.belnorex.logger.Logs
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.seldanix.network.core.converter.TradeCertificate
import crypto.StringPair
import app.debugpanel.DevSwitchProvider
import java.security.GeneralSecurityException

suspend fun cancelBrokerOrderCall(
    rndKeyAuth: StringPair,
    tradeSession: String,
    req: BrokerOrderCancelReq,
    passwordType: Int,
    expiration: Int,
    funcId: Int,
    authVer: String,
    encryptVerify2FAStr: String
): BrokerOrderResp.Data = runCatching {
    Logs.wtf("start to cancel broker order info")
    val serialization = Serialization.create(rndKeyAuth.first)
    val response = NetProviderService.tradePlainProvider.cancelBrokerOrder(
        TradeCertificate(rndKeyAuth.second, rndKeyAuth.first),
        tradeSession,
        serialization.buildAuthRequest(
            req,
            rndKeyAuth.second, passwordType,
            expiration,
            funcId,
            authVer,
            encryptVerify2FAStr
        )
    ) as PartlyEncryptedResponse
    // Null or JsonNull data leaves data null. An object or array is treated as plaintext. Anything
    // else is read as a string and decrypted.
    val data: JsonElement? = response.data?.takeUnless { it.isJsonNull }?.run {
        if (isJsonObject || isJsonArray) {
            // Example: code "0" with data {"id":1} and the dev switch off throws. A non-zero code
            // with the same object keeps it as it is.
            if (response.code == "0" && !DevSwitchProvider.isDevSwitchEnabled) {
                // a successful response must carry encrypted data
                Logs.debug("PartlyEncryptedResponse data invalid: %s", this)
                throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
            }
            this
        } else {
            JsonUtils.parseJson(AesUtils.decrypt(asString, serialization.getKey()))
        }
    }
    val partlyEncryptedResponse = JsonObject().apply {
        addProperty("code", response.code)
        add("data", data)
        addProperty("msg", response.msg)
    }
    // If Gson yields null, the !! throws, and the failure path logs and rethrows it.
    val converted = JsonUtils.fromJson<BaseResponse<JsonElement>>(
        partlyEncryptedResponse,
        BrokerOrderResponseType().type
    )!!
    Logs.debug("PartlyEncrypted response=%s", partlyEncryptedResponse)
    JsonUtils.fromJson<BrokerOrderResp.Data>(converted.mapStrictSuccess(), BrokerOrderResp.Data::class.java)
}.onSuccess {
    Logs.wtf("start to cancel broker order success")
}.onFailure {
    Logs.error("cancel broker order failed, error = $it")
}.getOrThrow()
