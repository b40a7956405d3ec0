package cn.belnorex.data.network.repository

import crypto.StringPair
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.trade.TradeConditionOrderModifyReq
import cn.belnorex.data.network.entity.trade.TradeConditionOrderModifyResp
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.NewTradePlaceOrderRequest
import cn.belnorex.logger.Logs
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.seldanix.network.core.converter.TradeCertificate
import crypto.AesUtils
import crypto.Serialization
import app.debugpanel.DevSwitchProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.GeneralSecurityException

/**
 * Every call switches to Dispatchers.IO, so callers may invoke these from the main thread.
 */
object TradeRepository {

    suspend fun placeOrder(
        assetID: String,
        capitalAccount: String,
        entrustAmount: String,
        entrustBs: String,
        entrustPrice: String,
        entrustProp: String,
        sessionType: String,
        stockType: String,
        deadlineDate: Long,
        fundAccType: Int,
        orderValidity: String,
        couponId: String
    ) = withContext(Dispatchers.IO) {
        // runCatching catches every Throwable, including coroutine cancellation, so cancellation
        // is logged as a failure before getOrThrow rethrows it.
        runCatching {
            Logs.wtf("start to query trade update orders")
            // The arguments are passed by position, so they must stay in the order the request
            // constructor declares.
            val response = InterfaceProviderService.tradeProvider.placeOrder(
                NewTradePlaceOrderRequest(
                    assetID,
                    capitalAccount,
                    entrustAmount,
                    entrustBs,
                    entrustPrice,
                    entrustProp,
                    sessionType,
                    stockType,
                    deadlineDate,
                    fundAccType,
                    orderValidity,
                    couponId
                )
            )
            response.mapBusinessSuccess()
        }.apply {
            onSuccess {
                Logs.wtf("query trade trade update success")
            }
            onFailure {
                Logs.wtf("query trade trade update, error = $it")
            }
        }.getOrThrow()
    }

    suspend fun openNorth() = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to open north")
            InterfaceProviderService.tradeProvider.openNorth().mapStrictSuccess()
        }.apply {
            onSuccess {
                Logs.wtf("open north success")
            }
            onFailure {
                Logs.error("open north failed, error = $it")
            }
        }.getOrThrow()
    }

    suspend fun needGrantHKIDR() = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to needGrantHKIDR")
            InterfaceProviderService.tradeProvider.needGrantHKIDR().mapStrictSuccess()
        }.apply {
            onSuccess {
                Logs.wtf("needGrantHKIDR success")
            }
            onFailure {
                Logs.error("needGrantHKIDR failed, error = $it")
            }
        }.getOrThrow()
    }

    /**
     * 修改条件单
     */
    suspend fun modifyConditionOrder(
        rndKeyAuth: StringPair,
        tradeSession: String,
        req: TradeConditionOrderModifyReq,
        passwordType: Int,
        expiration: Int,
        funcId: Int,
        authVer: String,
        encryptVerify2FAStr: String
    ) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to modify condition order")
            // The serializer is built per call from this request's random key, and the same
            // instance both encrypts the request and supplies the AES key for the response, so the
            // two must never come from different keys.
            val service = Serialization.serializer.create(rndKeyAuth.rndKey)
            val encryptedResponse = NetProviderService.tradePlainProvider.modifyConditionOrder(
                TradeCertificate(rndKeyAuth.auth, rndKeyAuth.rndKey),
                tradeSession,
                service.createRequest(
                    req,
                    rndKeyAuth.auth,
                    passwordType,
                    expiration,
                    funcId,
                    authVer,
                    encryptVerify2FAStr
                )
            )
            // Plain JSON data on a successful response is rejected unless the dev switch allows it;
            // otherwise the data is an encrypted string that is decrypted and parsed
            val realData = encryptedResponse.data?.takeIf {
                // A JSON null counts as no data, so nothing is decrypted and the rebuilt envelope
                // carries no usable data.
                !it.isJsonNull
            }?.let {
                // A plain object or array is passed through as it is only when the code is not "0"
                // or the dev switch is on. Any other value is taken as an encrypted string and
                // parsed as JSON after decryption.
                when {
                    it.isJsonObject || it.isJsonArray -> {
                        if (encryptedResponse.code == "0" && !DevSwitchProvider.instance.isDevSwitchEnabled()) {
                            Logs.debug("PartlyEncryptedResponse data invalid: %s", it)
                            throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                        }
                        it
                    }

                    else -> JsonUtils.parseJson(AesUtils.decrypt(it.asString, service.aesKey()))
                }
            }
            // The envelope is rebuilt around the decrypted data, so the usual BaseResponse mapping
            // and its success check apply as for unencrypted calls.
            val json = JsonObject().apply {
                addProperty("code", encryptedResponse.code)
                add("data", realData)
                addProperty("msg", encryptedResponse.msg)
            }
            val resp: BaseResponse<JsonElement> =
                JsonUtils.fromJsonElement<BaseResponse<JsonElement>>(
                    json,
                    object : TypeToken<BaseResponse<JsonElement>>() {}.type
                ).also {
                    Logs.debug("PartlyEncrypted response=%s", json)
                }
            // This throws unless the response passes the strict success check, and only then is
            // the data converted.
            JsonUtils.fromJsonElement(
                resp.mapStrictSuccess(),
                TradeConditionOrderModifyResp.Data::class.java
            )
        }.apply {
            onSuccess {
                Logs.wtf("modify condition order success")
            }
            onFailure {
                Logs.error("modify condition order failed, error = $it")
            }
        }.getOrThrow()
    }


}
