/*
 * UserRepository runs user-account requests on Dispatchers.IO, handing each one to a provider from
 * NetProviderService (keyed by uin) or to InterfaceProviderService.userLoginProvider. Most results
 * go through mapStrictSuccess, two go through mapBusinessSuccess, and three methods return Unit
 * straight from the provider. Some methods wrap the call in runCatching so that the start, the
 * success and the failure are logged. The exception is then rethrown with getOrThrow, so callers
 * still see every failure. The object holds no fields, so its methods share no state and need no
 * call order.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.ModifyPwdRequest
import cn.belnorex.data.network.entity.login.VerifyPwdRequest
import cn.belnorex.data.network.entity.user.BindBiometricsReq
import cn.belnorex.data.network.entity.user.ClientInfoRequest
import cn.belnorex.data.network.entity.user.EditUserReq
import cn.belnorex.data.network.entity.user.UpdateTradePwdPromptRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ReBindAccountParams
import cn.belnorex.data.network.zeropocket.request.ReBindEmailParams
import cn.belnorex.data.network.zeropocket.request.login.NickNameParams
import cn.belnorex.data.network.zeropocket.request.login.UserSwitchParams
import cn.belnorex.logger.Logs
import com.seldanix.network.core.converter.TradeCertificate
import crypto.StringPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserRepository {

    /**
     * The declared Unit return skips any success mapping, so the caller only learns of a failure
     * if the provider call itself throws.
     */
    suspend fun updateClientInfo(uin: String, clientId: Int, req: ClientInfoRequest): Unit =
        withContext(Dispatchers.IO) {
            NetProviderService.userEncryptProvider.updateClientInfo(uin, clientId, req)
        }

    /**
     * 设置昵称
     */
    suspend fun setNickName(nickName: String, gender: Int, signature: String) =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.userLoginProvider.setNickName(
                NickNameParams(
                    nickName = nickName,
                    gender = gender,
                    signature = signature
                )
            ).mapStrictSuccess()
        }

    /**
     * The value and index are passed unchanged inside UserSwitchParams, so their meaning and range
     * come from the endpoint, not from this method.
     */
    suspend fun setUserSwitch(value:String, index:Int) =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.userLoginProvider.setUserSwitch(UserSwitchParams(value = value, index = index))
                .mapStrictSuccess()
        }

    /**
     * 修改用户信息
     */
    suspend fun updateUserData(uin: String, req: EditUserReq) =
        withContext(Dispatchers.IO) {
            // The uin travels as its own argument beside the EditUserReq body, so the request body
            // does not need to carry it.
            NetProviderService.userEncryptProvider.updateUserData(
                uin,
                req,
            ).mapStrictSuccess()
        }

    /**
     * 修改交易密码
     */
    suspend fun modifyPwd(uin: String, request: ModifyPwdRequest) =
        withContext(Dispatchers.IO) {
            NetProviderService.userEncryptProvider.modifyPwd(uin, request)
                .mapStrictSuccess()
        }

    /**
     * 获取是否需要开通两融账户
     */
    suspend fun getMarginUpgradeStatus(uin: Long, clientId: Int, type: Int) =
        withContext(Dispatchers.IO) {
            // Uses mapBusinessSuccess rather than mapStrictSuccess, and swapping them changes
            // which responses count as success.
            NetProviderService.userEncryptProvider.getMarginUpgradeStatus(uin, clientId, type)
                .mapBusinessSuccess()
        }

    /**
     * 验证是否为常用设备
     */
    suspend fun verifyCommonDevice(uin: String) = withContext(Dispatchers.IO) {
        // The uin alone selects the device check, and mapStrictSuccess turns a non-success
        // response into the caller's result or exception.
        NetProviderService.userEncryptProvider.verifyCommonDevice(uin).mapStrictSuccess()
    }

    /**
     *
     *  异地登陆记录
     */
    suspend fun getAbnormalLoginRecord(
        uin: String,
        start: Long,
        count: Int
    ) = withContext(Dispatchers.IO) {
        // runCatching only adds logging here: onSuccess and onFailure log, then getOrThrow returns
        // the mapped value or rethrows the same exception.
        runCatching {
            // The start index is logged so that each page request in a paged read can be told
            // apart, for example start = 20 with count = 10.
            Logs.wtf("start to get abnormal login record, start index = $start")
            NetProviderService
                .userEncryptProvider
                .getAbnormalLoginRecord(uin, start, count)
                .mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("get abnormal login record success")
        }.onFailure {
            Logs.d("get abnormal login record failed, error = $it")
        }.getOrThrow()
    }

    /**
     * As with updateClientInfo, the declared Unit return means no success mapping is applied to
     * this response.
     */
    suspend fun updateTradePwdPrompt(uin: String, req: UpdateTradePwdPromptRequest): Unit =
        withContext(Dispatchers.IO) {
            NetProviderService.userEncryptProvider.updateTradePwdPrompt(uin, req)
        }

    /**
     * 更新邮箱
     */
    suspend fun updateEmail(req: ReBindEmailParams) =
        withContext(Dispatchers.IO) {
            // The ReBindEmailParams object is passed through as built by the caller, with no uin,
            // unlike the NetProviderService calls.
            InterfaceProviderService.userLoginProvider.updateEmail(req)
                .mapStrictSuccess()
        }

    /**
     * 变更手机
     */
    suspend fun changeOpenPhone(req: ReBindAccountParams) =
        withContext(Dispatchers.IO) {
            // This takes the same ReBindAccountParams as reBindAccount but calls changeOpenPhone,
            // so the two cannot be swapped without changing the endpoint.
            runCatching {
                Logs.wtf("start to re bind account")
                InterfaceProviderService.userLoginProvider.changeOpenPhone(req)
                    .mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("re bind account success")
            }.onFailure {
                Logs.d("re bind account failed, error = $it")
            }.getOrThrow()
        }
    /**
     * 重新绑定邮箱和手机
     */
    suspend fun reBindAccount(req: ReBindAccountParams) =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.userLoginProvider.reBindAccount(req)
                .mapStrictSuccess()
        }

    /**
     * 绑定指纹/人脸
     */
    private suspend fun bindBiometrics(
        uin: String,
        rndKeyAuth: StringPair,
        biometricsReq: BindBiometricsReq
    ) {
        // This method checks the response code itself instead of using a mapping helper, and it
        // discards the response on success, so the caller gets Unit or an exception.
        withContext(Dispatchers.IO) {
            Logs.wtf("start to bind biometrics")
            runCatching {
                // TradeCertificate is built with auth first and rndKey second; swapping the two
                // would send the wrong credentials.
                val response = NetProviderService.userTradeEncryptProvider.bindBiometrics(
                    uin = uin,
                    cert = TradeCertificate(
                        rndKeyAuth.auth,
                        rndKeyAuth.rndKey,
                    ),
                    req = biometricsReq
                )
                // Any code that isCodeSuccess rejects becomes a NetRequestFailedException, which
                // onFailure logs and getOrThrow then rethrows.
                if (!response.isCodeSuccess()) {
                    // the failure carries the server's error count
                    val errorTimes = response.data?.error_times
                    // errorTimes is null when the response has no data, so the exception can carry
                    // a code with no count.
                    throw NetRequestFailedException(response.code, errorTimes)
                }
            }.onSuccess {
               Logs.wtf("bind biometrics success")
            }.onFailure {
                Logs.d("bind biometrics failed, error = $it")
            }.getOrThrow()
        }
    }

    /**
     * 解绑指纹/人脸
     */
    suspend fun unbindBiometrics(uin: String): Unit =
        withContext(Dispatchers.IO) {
            // The plain provider is used here rather than the encrypted or trade one, and its
            // result is not mapped.
            NetProviderService.userPlainProvider.unbindBiometrics(uin)
        }

    /**
     * 注销账号
     */
    suspend fun deleteAccount(): Unit =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to delete account")
                InterfaceProviderService.userLoginProvider.deleteAccount()
                    .mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("delete account success")
            }.onFailure {
                // Unlike the other failure logs, this one leaves out the exception, so its cause
                // appears only in what the caller receives.
                Logs.d("delete account failed")
            }.getOrThrow()
        }

    suspend fun checkOpenVAAccount() = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start check open va account")
            // Business-level success is used here, as in getMarginUpgradeStatus, instead of the
            // strict check used by most methods.
            InterfaceProviderService.userLoginProvider.checkOpenVAAccount().mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("check open va account success")
        }.onFailure {
            Logs.d("open va account success failed, error = $it")
        }.getOrThrow()
    }

    suspend fun verifyPwd(uin: String, request: VerifyPwdRequest) = withContext(Dispatchers.IO) {
        // The uin and request go to the encrypted provider, and mapStrictSuccess decides whether
        // the caller gets a value or an exception.
        NetProviderService.userEncryptProvider.verifyPwd(uin, request).mapStrictSuccess()
    }
}
