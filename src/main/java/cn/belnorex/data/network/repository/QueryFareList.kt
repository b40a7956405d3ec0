/*
 * Fetches the fare list through the trade provider on the IO dispatcher and returns its data, or
 * null when any step fails. The request is encrypted with a fresh RequestSerialization, and that
 * instance's key then decrypts a string data field. The decoded data is put back into a new
 * JsonObject with code and msg, parsed into a typed BaseResponse, and passed through
 * mapStrictSuccess for the result. Every failure is logged and then swallowed.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.trade.FareListResponse
import cn.belnorex.data.network.entity.trade.TradeQueryBaseReq
import cn.belnorex.logger.Logs
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import crypto.AesUtils
import crypto.RequestSerialization
import app.debugpanel.DevSwitchProvider
import java.security.GeneralSecurityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queryFareListCall(req: TradeQueryBaseReq): FareListResponse.Data? = withContext(Dispatchers.IO) {
    runCatching {
        Logs.wtf("start to query fare list")
        val requestSerialization: RequestSerialization = RequestSerialization.create()
        val response = NetProviderService.tradeProvider
            .queryFareList(requestSerialization.encrypt(req))
        // data 为加密字符串时解密；请求成功却返回明文对象/数组时，仅在开发开关打开时放行
        val data = response.data.let {
            if (it != null && !it.isJsonNull) {
                if (it.isJsonObject || it.isJsonArray) {
                    // Only code "0" triggers the rejection, so a plaintext object with code "1"
                    // passes through even when the dev switch is off.
                    if (response.code == "0" && !DevSwitchProvider.instance.isDevSwitchEnabled()) {
                        Logs.debug("PartlyEncryptedResponse data invalid: %s", it)
                        throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                    }
                    it
                } else {
                    // Decryption reuses the key of the same instance that encrypted this request.
                    JsonUtils.parseJson(
                        AesUtils.decrypt(
                            it.asString,
                            requestSerialization.key(),
                        )
                    )
                }
            } else {
                null
            }
        }
        // Rebuilds the envelope so that Gson maps the decoded data rather than the raw encrypted
        // string; a null data is stored as JsonNull.
        val newResponse = JsonObject().apply {
            addProperty("code", response.code)
            add("data", data)
            addProperty("msg", response.msg)
        }
        val finalResponse: BaseResponse<FareListResponse.Data> =
            JsonUtils.fromJsonElement(newResponse, object : TypeToken<BaseResponse<FareListResponse.Data>>() {}.type)!!
        Logs.debug("PartlyEncrypted response=%s", newResponse)
        finalResponse.mapStrictSuccess()
    }.let {
        // getOrNull turns every caught failure, including the GeneralSecurityException above, into
        // a null result after it is logged.
        it.onSuccess { fareListData ->
            Logs.wtf("query fare list success")
        }.onFailure { error ->
            Logs.error("query fare list failed, error = $error")
        }.getOrNull()
    }
}
