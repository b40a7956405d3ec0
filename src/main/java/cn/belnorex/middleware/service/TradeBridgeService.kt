/*
 * Routes calls to a trade bridge: post, put and delete each switch to the IO dispatcher, wrap the
 * caller's StringPair into a TradeCertificate and pass the url and body to
 * NetProviderService.tradeBridgeProvider. tradeBridgeRequest picks one of the three by an integer
 * code. submitTradeAuth verifies credentials built from the current middleware user and trade
 * password, and updateUser unbinds biometrics for a uin.
 */
package cn.belnorex.middleware.service

import cn.belnorex.data.network.entity.trade.TradeBridgeResp
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.logger.Logs
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.middleware.manager.MiddlewareManager
import com.seldanix.network.core.converter.TradeCertificate
import crypto.CryptoUtils
import crypto.StringPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import crypto.AesUtils

object TradeBridgeService {
    /**
     * 提交交易授权
     * @param uin 用户UIN
     * @param tradePwd 密码
     * @param biometricsPwd 生物识别加密密码
     */
    @Throws(Exception::class)
    suspend fun submitTradeAuth(
        uin: String,
        tradePwd: String,
        biometricsPwd: String
    ) {
        // Only the auth field of credentials built from the user id, account, trade password and
        // AesUtils.getKey() is verified; any exception from verify reaches the caller.
        AesUtils.verify(
            CryptoUtils.emptyCredentials(
                "",
                MiddlewareManager.userProtocol.getUserId(),
                MiddlewareManager.userProtocol.getAccount(),
                tradePwd,
                AesUtils.getKey()
            ).auth
        )
    }

    /**
     * 向交易桥发送post请求
     * @param rndKeyAuth 挑战base64+签名base64
     * @param url 发送请求的url(通过传入唯一标识参数切换交易接口或查询接口)
     * @param body post请求的参数
     */
    suspend fun tradeBridgePost(rndKeyAuth: StringPair, url: String, body: Any): TradeBridgeResp {
        // Runs the provider call off the caller's thread and returns its response unchanged.
        return withContext(Dispatchers.IO) {
            Logs.wtf("start to request trade bridge post")
            // The certificate takes auth first, then rndKey.
            NetProviderService.tradeBridgeProvider.tradeBridgePost(
                TradeCertificate(rndKeyAuth.auth, rndKeyAuth.rndKey),
                url, body
            )
        }
    }

    /**
     * 向交易桥发送put请求
     * @param rndKeyAuth 挑战base64+签名base64
     * @param url 发送请求的url(通过传入唯一标识参数切换交易接口或查询接口)
     * @param body put请求的参数
     */
    suspend fun tradeBridgePut(rndKeyAuth: StringPair, url: String, body: Any): TradeBridgeResp {
        return withContext(Dispatchers.IO) {
            Logs.wtf("start to request trade bridge put")
            NetProviderService.tradeBridgeProvider.tradeBridgePut(
                TradeCertificate(rndKeyAuth.auth, rndKeyAuth.rndKey),
                url, body
            )
        }
    }

    /**
     * 向交易桥发送delete请求
     * @param rndKeyAuth 挑战base64+签名base64
     * @param url 发送请求的url(通过传入唯一标识参数切换交易接口或查询接口)
     */
    suspend fun tradeBridgeDelete(rndKeyAuth: StringPair, url: String): TradeBridgeResp {
        return withContext(Dispatchers.IO) {
            Logs.wtf("start to request trade bridge delete")
            NetProviderService.tradeBridgeProvider.tradeBridgeDelete(
                TradeCertificate(rndKeyAuth.auth, rndKeyAuth.rndKey),
                url
            )
        }
    }

    /**
     * 向交易桥发送请求
     * @param request 请求方式
     * @param rndKeyAuth 挑战base64+签名base64
     * @param url 发送请求的url(通过传入唯一标识参数切换交易接口或查询接口)
     * @param body 请求的参数
     */
    @Throws(Exception::class)
    suspend fun tradeBridgeRequest(
        request: Int,
        rndKeyAuth: StringPair,
        url: String, body: Any?
    ): TradeBridgeResp {
        // Codes map as 0 to POST, 1 to PUT and 2 to DELETE; for example request = 1 with a body
        // goes to tradeBridgePut.
        when (request) {
            0 -> {
                // For codes 0 and 1 the body must be non-null; a null body throws
                // NullPointerException before any request is sent.
                return tradeBridgePost(rndKeyAuth, url, body!!)
            }

            1 -> {
                return tradeBridgePut(rndKeyAuth, url, body!!)
            }

            2 -> {
                // DELETE ignores body, so null is accepted here.
                return tradeBridgeDelete(rndKeyAuth, url)
            }

            else -> {
                // Any other code, such as 3 or -1, fails without a network call.
                throw IllegalArgumentException("Unknown http request:$request")
            }
        }
    }

    /**
     * @param uin 用户UIN
     */
    @Throws(Exception::class)
    suspend fun updateUser(uin: String) {
        UserRepository.unbindBiometrics(uin)
    }

}
