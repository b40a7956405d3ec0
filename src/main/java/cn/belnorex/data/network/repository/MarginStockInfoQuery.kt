/*
 * Queries margin-trading underlying info over a partly encrypted channel: the request is
 * serialized by a Serialization instance, and a string data field in the reply is decrypted with
 * that same instance's key. Code, data and msg are then rebuilt into a JSON object, which Gson
 * binds to a typed BaseResponse before mapStrictSuccess checks it. The result is returned as a
 * RequestWrapperData.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.RequestWrapperData
import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedResponse
import cn.belnorex.data.network.entity.trade.MarginStockInfoReq
import cn.belnorex.data.network.entity.trade.MarginStockInfoResp
import cn.belnorex.logger.Logs
import app.debugpanel.DevSwitchProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.GeneralSecurityException
import kotlin.coroutines.cancellation.CancellationException
import crypto.AesUtils
import crypto.Serialization

/**
 * 查询融资融券标的信息
 *
 * @param req 请求实体
 * @return [RequestWrapperData] [MarginStockInfoResp.Data] 标的信息
 */
suspend fun queryMarginStockInfoCall(
    req: MarginStockInfoReq,
): RequestWrapperData<MarginStockInfoResp.Data> {
    // Every failure, including decryption, the plaintext check and parsing, ends as a failure
    // wrapper, so nothing but cancellation is thrown to the caller.
    val wrapper: RequestWrapperData<MarginStockInfoResp.Data> = try {
        Logs.wtf("start to query margin stock info")
        // The same instance serializes the request and, below, supplies the key that decrypts the
        // reply.
        val serialization = Serialization.getInstance()
        val resp: PartlyEncryptedResponse = NetProviderService.tradeProvider.queryMarginStockInfo(
            serialization.serialize(req),
        )
        // Stays null when data is absent or JSON null, and JsonObject.add then stores JsonNull
        // under "data".
        var element: JsonElement? = null
        val data = resp.data
        if (data != null && !data.isJsonNull) {
            // A primitive data value is treated as ciphertext, and an object or array as
            // plaintext.
            element = if (!data.isJsonObject && !data.isJsonArray) {
                // 加密的 data 为字符串，解密后再解析
                JsonUtils.parse(AesUtils.decrypt(data.asString, serialization.key()))
            } else {
                // Plaintext is refused only when code is "0" and the dev switch is off. For
                // example, code "0" with the switch off throws, while code "1" or an enabled
                // switch keeps the element unchanged.
                if (resp.code == "0" && !DevSwitchProvider.isEnabled()) {
                    Logs.debug("PartlyEncryptedResponse data invalid: %s", data)
                    throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                }
                data
            }
        }
        // Rebuilds the envelope around the decrypted element so the type token can bind data to
        // MarginStockInfoResp.Data.
        val jsonObject = JsonObject()
        jsonObject.addProperty("code", resp.code)
        jsonObject.add("data", element)
        jsonObject.addProperty("msg", resp.msg)
        // A null result from fromJson fails the !! check, and the catch below turns that into a
        // failure wrapper.
        val responseWrapper = JsonUtils.fromJson<BaseResponse<MarginStockInfoResp.Data>>(
            jsonObject,
            MarginStockInfoRespTypeToken().type,
        )!!
        // Runs only after binding succeeded, so a reply that Gson rejects is not logged here.
        Logs.debug(
            "PartlyEncrypted response=%s",
            jsonObject,
        )
        RequestWrapperData.success(responseWrapper.mapStrictSuccess())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        RequestWrapperData.failure(e)
    }
    if (wrapper.isSuccess) {
        Logs.wtf("query margin stock info success")
    }
    // Logging happens after the try, so the wrapper is returned unchanged in both outcomes.
    wrapper.exceptionOrNull()?.let {
        Logs.error("query margin stock info failed, error = $it")
    }
    return wrapper
}
