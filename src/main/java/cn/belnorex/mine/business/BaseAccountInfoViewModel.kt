/*
 * Runs the account screens' trade-password checks and northbound agreement update. Each public
 * method launches a coroutine in viewModelScope and reports its result through one of the LiveData
 * fields. The method writes success itself, and failures reach a matching
 * CoroutineExceptionHandler from this package. The handlers for customer status, modify, verify
 * and fail count hold this view model and write Failed or Exception into the same field. In
 * modifyTradePwd and verifyTradePwd, a non-success response code becomes a thrown exception, so
 * server rejections and network errors end up in the same handler.
 */
package cn.belnorex.mine.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.trade.model.LoadState
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.entity.user.ClientInfoRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.login.ModifyTradePwdReq
import cn.belnorex.data.network.zeropocket.request.login.ValidTradePwdReq
import cn.belnorex.data.network.zeropocket.security.RSAUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.biometrics.BiometricsSettings
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.NorthAgreeStatus
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseAccountInfoViewModel(application: Application) : AndroidViewModel(application) {
    val customerStatus: MutableLiveData<Status> = ExternalLiveData() // 检查流程状态
    val tradePwdResult: MutableLiveData<LoadState> = ExternalLiveData() // 验证交易密码状态

    /**
     * Set to Success by verifyTradePwd and to Failed by VerifyTradePwdErrorHandler; modifyStatus
     * pairs the same way with modifyTradePwd and ModifyTradePwdErrorHandler.
     */
    val verifyStatus: MutableLiveData<Status> = ExternalLiveData()
    val modifyStatus: MutableLiveData<Status> = ExternalLiveData()
    val clientId: MutableLiveData<Int> = ExternalLiveData()
    val northAgreeStatus: MutableLiveData<Boolean> = ExternalLiveData()

    /**
     * Function value that writes clientId, for passing where an (Int) -> Unit callback is
     * expected.
     */
    val clientIdSetter: (Int) -> Unit = { clientId.value = it }

    // modify trade pwd
    fun modifyTradePwd(oldPwd: String, newPwd: String) = viewModelScope.launch(ModifyTradePwdErrorHandler(this)) {
        val userLoginProvider = InterfaceProviderService.userLoginProvider
        val request = ModifyTradePwdReq(
            MiddlewareManager.userProtocol.getLoginUin(),
            RSAUtil.encrypt(oldPwd),
            RSAUtil.encrypt(newPwd)
        )
        // The lambda throws for a non-success code, so the biometrics reset and Success below run
        // only when the code is a success; the thrown exception goes to
        // ModifyTradePwdErrorHandler.
        userLoginProvider.modifyPwd(request).map {
            if (!it.isCodeSuccess()) {
                throw NetRequestFailedException(it.code, it.msg ?: "")
            } else {
                ""
            }
        }
        BiometricsSettings.resetBiometrics()
        modifyStatus.value = Status.Success
    }

    // request sign derivative
    fun requestSignDerivative(clientId: Int, errorAction: (throwable: Throwable) -> Unit) =
        viewModelScope.launch(RequestSignDerivativeErrorHandler(errorAction)) {
        }

    // 获取交易密码失败次数
    fun tradePwdFailCount(tradeAccount: String, password: String) =
        viewModelScope.launch(TradePwdFailCountErrorHandler(this)) {
            // The request runs on the IO dispatcher; an exception thrown there is rethrown in this
            // coroutine and reaches TradePwdFailCountErrorHandler.
            val valid = withContext(Dispatchers.IO) {
                Logs.wtf("validPwd start")
                InterfaceProviderService.userLoginProvider
                    .tradePwdFailCount(ValidTradePwdReq(tradeAccount, password))
            }
            // A non-null business result gives LoadState.Empty; otherwise the code, message (null
            // becomes an empty string) and data are wrapped, so observers see LoadState.Exception
            // both here and from the handler.
            if (valid.mapBusinessSuccess() != null) {
                tradePwdResult.value = LoadState.Empty
            } else {
                tradePwdResult.value = LoadState.Exception(NetRequestFailedWithDataException(valid.code, valid.msg?:"",valid.data)
                )
            }
        }


    /**
     * Loading is written and then Success with no work between them; Failed comes only from
     * CustomerStatusErrorHandler.
     */
    fun updateCustomerAndCheckTradePwdStatus() = viewModelScope.launch(CustomerStatusErrorHandler(this)) {
        customerStatus.value = Status.Loading
        customerStatus.value = Status.Success
    }

    /**
     * The clientId parameter shadows the clientId LiveData field inside this method.
     */
    fun updateNorthAgreeStatus(uin: String, clientId: Int) = viewModelScope.launch(NorthAgreeErrorHandler()) {
        val info = ClientInfoRequest.createNorthAgree(NorthAgreeStatus.Applying.status.toInt())
        // Each async is awaited at once, so the client info update finishes before the client list
        // refresh starts; if either throws, NorthAgreeErrorHandler only logs it and
        // northAgreeStatus is not set.
        val uploadNorthStatus = async { UserRepository.updateClientInfo(uin, clientId, info) }
        uploadNorthStatus.await()

        val getClientList = async {
            MiddlewareManager.getUserClientProtocol().refreshClientList()
        }
        getClientList.await()

        northAgreeStatus.value = true
    }

    fun verifyTradePwd(oldPwd: String) =
        viewModelScope.launch(VerifyTradePwdErrorHandler(this)) {
            val userLoginProvider = InterfaceProviderService.userLoginProvider
            val request = ValidTradePwdReq(
                MiddlewareManager.userProtocol.getLoginUin(),
                RSAUtil.encrypt(oldPwd)
            )
            // As in modifyTradePwd, a non-success code throws NetRequestFailedException, which
            // skips the Success below and reaches VerifyTradePwdErrorHandler.
            userLoginProvider.validPwd(request).map {
                if (!it.isCodeSuccess()) {
                    throw NetRequestFailedException(it.code, it.msg ?: "")
                } else {
                    ""
                }
            }
            verifyStatus.value = Status.Success
        }
}
