/*
 * Cancels a condition order and returns its decoded response data, following the same partly
 * encrypted flow as cancelBrokerOrderCall. rndKeyAuth.first creates the Serialization that builds
 * the request body and later supplies the decryption key. Both halves of the pair go into the
 * TradeCertificate. The reply is normalised into a plain code/data/msg object and parsed via
 * ConditionOrderResponseType. It is then checked by mapStrictSuccess and mapped to
 * TradeConditionOrderCancelResp.Data.
 */
package cn.belnorex.data.network.repository

import crypto.AesUtils
import crypto.Serialization
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedResponse
import cn.belnorex.data.network.entity.trade.TradeConditionOrderCancelReq
import cn.belnorex.data.network.entity.trade.TradeConditionOrderCancelResp
import cn.belnorex.logger.Logs
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.seldanix.network.core.converter.TradeCertificate
import crypto.StringPair
import app.debugpanel.DevSwitchProvider
import java.security.GeneralSecurityException

suspend fun cancelConditionOrderCall(
    rndKeyAuth: StringPair,
    tradeSession: String,
    req: TradeConditionOrderCancelReq,
    passwordType: Int,
    expiration: Int,
    funcId: Int,
    authVer: String,
    encryptVerify2FAStr: String,
): TradeConditionOrderCancelResp.Data = runCatching {
    Logs.wtf("start to cancel condition order")
    val serialization = Serialization.create(rndKeyAuth.first)
    // The cast throws ClassCastException if the provider returns any other type, and that
    // exception lands in onFailure.
    val response = NetProviderService.tradePlainProvider.cancelConditionOrder(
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
    val data: JsonElement? = response.data?.takeUnless { it.isJsonNull }?.run {
        if (isJsonObject || isJsonArray) {
            if (response.code == "0" && !DevSwitchProvider.isDevSwitchEnabled) {
                // a successful response must carry encrypted data
                Logs.debug("PartlyEncryptedResponse data invalid: %s", this)
                throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
            }
            this
        } else {
            // A string payload is decrypted with the Serialization key, and the plaintext is
            // parsed as JSON. A decryption or parse error propagates to onFailure.
            JsonUtils.parseJson(AesUtils.decrypt(asString, serialization.getKey()))
        }
    }
    val partlyEncryptedResponse = JsonObject().apply {
        addProperty("code", response.code)
        // Passing null data here stores JsonNull, so the rebuilt object always has a data field.
        add("data", data)
        addProperty("msg", response.msg)
    }
    val converted = JsonUtils.fromJson<BaseResponse<JsonElement>>(
        partlyEncryptedResponse,
        ConditionOrderResponseType().type
    )!!
    Logs.debug("PartlyEncrypted response=%s", partlyEncryptedResponse)
    JsonUtils.fromJson<TradeConditionOrderCancelResp.Data>(converted.mapStrictSuccess(), TradeConditionOrderCancelResp.Data::class.java)
}.onSuccess {
    Logs.wtf("cancel condition order success")
}.onFailure {
    Logs.error("cancel condition order failed, error = $it")
}.getOrThrow()
