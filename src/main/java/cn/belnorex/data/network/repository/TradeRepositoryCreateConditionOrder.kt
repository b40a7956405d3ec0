/*
 * Sends a condition-order creation request and returns the parsed
 * TradeConditionOrderCreateResp.Data. The request body is built by a serializer made from
 * rndKeyAuth.rndKey. The reply's data may be an encrypted string, which is decrypted and then
 * rewrapped into a BaseResponse. All work runs on Dispatchers.IO. Any failure is logged and
 * rethrown to the caller.
 */
package cn.belnorex.data.network.repository

import crypto.StringPair
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.trade.TradeConditionOrderCreateReq
import cn.belnorex.data.network.entity.trade.TradeConditionOrderCreateResp
import cn.belnorex.logger.Logs
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.seldanix.network.core.converter.TradeCertificate
import crypto.AesUtils
import crypto.Serialization
import app.debugpanel.DevSwitchProvider
import java.security.GeneralSecurityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TradeRepository.createConditionOrderCall(
    rndKeyAuth: StringPair,
    tradeSession: String,
    req: TradeConditionOrderCreateReq,
    passwordType: Int,
    expiration: Int,
    funcId: Int,
    authVer: String,
    encryptVerify2FAStr: String,
) = withContext(Dispatchers.IO) {
    runCatching {
        Logs.wtf("start to create condition order")

        // The same serializer builds the request and later supplies serializer.key for decrypting
        // the reply, so both steps must use this one instance.
        val serializer = Serialization.createSerializer(rndKeyAuth.rndKey)
        // auth and rndKey go into the TradeCertificate, and through buildRequest into the body,
        // together with the password type, expiration, function id, auth version and 2FA string.
        val pairInfo = NetProviderService.tradePlainProvider.createConditionOrder(
            TradeCertificate(rndKeyAuth.auth, rndKeyAuth.rndKey),
            tradeSession,
            serializer.buildRequest(
                req,
                rndKeyAuth.auth,
                passwordType,
                expiration,
                funcId,
                authVer,
                encryptVerify2FAStr,
            ),
        )

        // data 不是对象或数组时为加密串，需先解密；成功响应里出现明文对象视为不安全
        var responseData: JsonElement? = pairInfo.data
        if (responseData != null && !responseData.isJsonNull) {
            if (!responseData.isJsonObject && !responseData.isJsonArray) {
                // A primitive data value is read as a string, decrypted with serializer.key and
                // parsed back into JSON; a decrypt or parse error reaches onFailure.
                responseData = JsonUtils.toJsonElement(AesUtils.decrypt(responseData.asString, serializer.key))
            } else if (pairInfo.code == "0" && !DevSwitchProvider.isDebug()) {
                Logs.debug("PartlyEncryptedResponse data invalid: %s", responseData)
                throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
            }
        } else {
            // A missing field and JSON null both become null here, so the rebuilt envelope carries
            // no data value.
            responseData = null
        }

        // code, data and msg are rewrapped into one JsonObject so that mapStrictSuccess, not this
        // function, decides whether the code counts as success.
        val json = JsonObject()
        json.addProperty("code", pairInfo.code)
        json.add("data", responseData)
        json.addProperty("msg", pairInfo.msg)
        // The !! turns a null parse result into a NullPointerException, which is then logged and
        // rethrown like any other failure.
        val baseResponse = JsonUtils.fromJson<BaseResponse<JsonElement>>(
            json,
            object : TypeToken<BaseResponse<JsonElement>>() {}.type,
        )!!
        Logs.debug("PartlyEncrypted response=%s", json)

        // Only the data returned by mapStrictSuccess is parsed into the Data type, and that
        // becomes the function's result.
        val data = JsonUtils.fromJson<TradeConditionOrderCreateResp.Data>(
            baseResponse.mapStrictSuccess(),
            TradeConditionOrderCreateResp.Data::class.java,
        )

        return@runCatching data
    }.onSuccess {
        Logs.wtf("create condition order success")
    }.onFailure {
        Logs.error("create condition order failed, error = $it")
    }.getOrThrow()
}
