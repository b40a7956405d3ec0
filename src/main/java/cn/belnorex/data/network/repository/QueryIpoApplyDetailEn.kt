/*
 * Fetches IPO apply detail from the trade provider on the IO dispatcher and returns its
 * ApplyIpoDetailInfo, throwing on any failure. The request is encrypted with a fresh
 * RequestSerialization, and a string data field is decrypted with that instance's key. Plaintext
 * object or array data on code "0" is refused unless the dev switch is on. The rebuilt envelope is
 * parsed directly as TradeApplyIpoDetailResponse rather than as a BaseResponse, and success is
 * checked here instead of through mapStrictSuccess.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.trade.TradeApplyIpoDetailRequest
import cn.belnorex.data.network.entity.trade.TradeApplyIpoDetailResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.exception.ResponseDataEmptyException
import cn.belnorex.logger.Logs
import com.google.gson.JsonObject
import crypto.AesUtils
import crypto.RequestSerialization
import app.debugpanel.DevSwitchProvider
import java.security.GeneralSecurityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queryIpoApplyDetailEnCall(request: TradeApplyIpoDetailRequest): TradeApplyIpoDetailResponse.ApplyIpoDetailInfo =
    withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to query ipo apply detail en")
            val requestSerialization: RequestSerialization = RequestSerialization.create()
            val response = NetProviderService.tradeProvider
                .queryIpoApplyDetailEn(requestSerialization.encrypt(request))
            // data 为加密字符串时解密；请求成功却返回明文对象/数组时，仅在开发开关打开时放行
            val data = response.data.let {
                if (it != null && !it.isJsonNull) {
                    if (it.isJsonObject || it.isJsonArray) {
                        if (response.code == "0" && !DevSwitchProvider.instance.isDevSwitchEnabled()) {
                            Logs.debug("PartlyEncryptedResponse data invalid: %s", it)
                            throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                        }
                        it
                    } else {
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
            val newResponse = JsonObject().apply {
                addProperty("code", response.code)
                add("data", data)
                addProperty("msg", response.msg)
            }
            val finalResponse: TradeApplyIpoDetailResponse =
                JsonUtils.fromJsonElement(newResponse, IpoApplyDetailRespTypeToken().type)!!
            Logs.debug("PartlyEncrypted response=%s", newResponse)
            // A response that is not a strict success becomes a NetRequestFailedException carrying
            // the server's code and msg.
            if (!finalResponse.isStrictSuccess()) {
                throw NetRequestFailedException(finalResponse.code, finalResponse.msg)
            }
            // A missing data object fails with a NullPointerException from !!, while data without
            // applyIpoDetailInfo fails with ResponseDataEmptyException; both are logged and
            // rethrown below.
            finalResponse.data!!.applyIpoDetailInfo ?: throw ResponseDataEmptyException()
        }.let {
            it.onSuccess { applyIpoDetailInfo ->
                Logs.wtf("query ipo apply detail en success")
            }.onFailure { error ->
                Logs.error("query ipo apply detail en failed, error = $error")
            }.getOrThrow()
        }
    }
