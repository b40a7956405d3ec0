/*
 * Builds and publishes the item list for a trade verification dialog, then routes the password,
 * biometric and 2FA input from those items to the subclass's submitTradeVerify. refreshContentList
 * fills the shared itemList in a fixed order and posts it through dialogItems: first optional
 * client info, then the subclass's buildVerifyItems, then either a biometrics entry or a
 * password-entry entry. The callbacks inside those entries call verifyTradePassword, which stores
 * the password and type before submitting. For 2FA, get2FAVerifyCode stores a captcha key first,
 * and verify2FaCode then resubmits the stored password and type with that key and the entered
 * code. Outcomes reach the UI through resultState, dialogState, tradeEvent and verifyFinished.
 */
package cn.belnorex.middleware.component.tradedialog

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resources.ResourceIds
import app.trade.model.BiometricsConfig
import app.trade.model.ClientInfo
import app.trade.model.DeviceVerifyModel
import app.trade.model.FetchOutcome
import app.trade.model.LoadState
import app.trade.model.TradeUnlockParams
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.trade.Verify2FAInfo
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.data.network.zeropocket.response.security.VerifyPwdData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.base.MiddlewareBaseActivity
import cn.belnorex.middleware.component.biometrics.BiometricsDecryptListener
import cn.belnorex.middleware.component.biometrics.BiometricsDialogHelper
import cn.belnorex.middleware.component.biometrics.BiometricsSettings
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.SwitchClientType
import cn.belnorex.middleware.service.TradeBridgeService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseTradeViewModel<T : Any>(
    val enableSwitchClient: Boolean,
    val enableWithoutPassword: Boolean,
    var enableBiometrics: Boolean,
    var enable2Fa: Boolean,
    var enableValidTradeSession: Boolean = true
) : ViewModel() {

    /**
     * Must be assigned before refreshContentList takes the password-entry branch, because that
     * branch reads it and an unassigned lateinit throws there. When it is a VerifyTradeModel, its
     * display info supplies the unlock type.
     */
    lateinit var tradePageParams: T
    open var tradeAccount: String? = null
    open var passwordType: Int = 0
    var pwdVerified: Boolean = false

    /**
     * Created on first use, which is the first get2FAVerifyCode call.
     */
    private val repository by lazy {
        UserLoginRepository()
    }

    var tradeMode: Int = 1

    fun resetState() {
    }

    /**
     * The same list instance is cleared, refilled and posted as the dialogItems value. Later clear
     * or add calls therefore also change the list that observers already received.
     */
    val itemList = mutableListOf<Any>()

    protected val mutableResultState = MutableLiveData<LoadState>()
    val resultState = mutableResultState.asLiveData()
    val mutableDialogState = MutableLiveData<LoadState>()
    val dialogState = mutableDialogState.asLiveData()
    private val mutableDialogItems = MutableLiveData<List<Any>>()
    val dialogItems: LiveData<List<Any>> = mutableDialogItems.asLiveData()
    val verifyFinished = MutableLiveData<Boolean>()
    open var tradePassword: String = ""
    open var accountType: String = "1"
    var captchaKey: String = ""
    var verifyAttempts = 0
    var fingerLogin = false

    /**
     * Subclasses can override this to change the type passed into DeviceVerifyModel.
     */
    protected open val dialogType: Int
        get() = ResourceIds.deviceVerifyType

    /**
     * Replaces the whole dialog content with a single device-verify item and marks the password as
     * verified.
     */
    fun onPwdVerified(pwdData: VerifyPwdData) {
        itemList.clear()
        pwdVerified = true
        itemList += DeviceVerifyModel(dialogType, pwdData)
        mutableDialogItems.value = itemList
    }

    open fun allowsFingerFallback(): Boolean = false

    /**
     * Rebuilds the dialog from scratch. isFinger is kept in fingerLogin, and itemList is emptied
     * before anything is added.
     */
    fun refreshContentList(
        context: Context,
        isFinger: Boolean = false
    ) {
        fingerLogin = isFinger
        itemList.clear()
        // Mode 3 adds no client row. Mode 2 adds the current client whenever switching is enabled.
        // Any other mode also requires hasClientOfType(SwitchClientType.All).
        when (tradeMode) {
            3 -> {
                Logs.wtf("trade dialog forbid show account info")
            }
            2 -> {
                if (enableSwitchClient) {
                    // If the client LiveData has no value yet, run is skipped and no client row is
                    // added.
                    MiddlewareManager.userClientProtocol.getClientLiveData().value?.run {
                        itemList += ClientInfo(clientName, clientId)
                    }
                }
            }
            else -> {
                if (enableSwitchClient) {
                    if (MiddlewareManager.userClientProtocol.hasClientOfType(SwitchClientType.All)) {
                        MiddlewareManager.userClientProtocol.getClientLiveData().value?.run {
                            itemList += ClientInfo(clientName, clientId)
                        }
                    }
                }
            }
        }
        itemList.addAll(buildVerifyItems(context))
        val verifyType: Int
        // The biometrics entry is used only when the flag is on and the stored biometric password
        // is ready. Otherwise the password-entry item is added instead.
        if (enableBiometrics && BiometricsSettings.isBiometricsPwdReady()) {
            itemList += BiometricsConfig(
                supportWithoutPassword = enableWithoutPassword,
                needEmpty = allowsFingerFallback(),
                biometricsStartAction = {
                    (context as? MiddlewareBaseActivity)?.let {
                        BiometricsDialogHelper.showBiometricsDecryptVerify(
                            context = it,
                            fragmentManager = it.supportFragmentManager,
                            iBiometricsDecryptListener = object : BiometricsDecryptListener {
                                override fun onSuccess() {
                                    Logs.wtf("on switch digit pwd")
                                    // Because switchToDigitPassword turns enableBiometrics off,
                                    // the rebuilt list takes the password-entry branch.
                                    switchToDigitPassword(context)
                                }

                                override fun onCancel() {
                                    Logs.wtf("on cancel switch digit pwd")
                                    notifyVerifyFinished()
                                }

                                override fun onPasswordObtained(pwd: String) {
                                    Logs.wtf("on decrypt biometrics pwd")
                                    // The result state is reset to Idle before the decrypted
                                    // password is submitted with type 2.
                                    mutableResultState.value = LoadState.Idle
                                    verifyTradePassword(pwd, 2);
                                }
                            }
                        )
                    }
                }
            )
        } else {
            // Falls back to 0 when tradePageParams is not a VerifyTradeModel or its displayInfo is
            // null.
            verifyType = (tradePageParams as? VerifyTradeModel)?.displayInfo?.tradeUnlockType ?: 0
            if (isFinger) {
                itemList += TradeUnlockParams(
                    supportWithoutPassword = enableWithoutPassword,
                    passwordFinishAction = {
                        mutableResultState.value = LoadState.Idle
                        verifyTradePassword(it, 0);
                    },
                    closeAction = {
                        verifyFinished.value = true;
                    },
                    tradeUnlockType = verifyType
                )
            } else {
                itemList += TradeUnlockParams(
                    supportWithoutPassword = enableWithoutPassword,
                    passwordFinishAction = {
                        mutableResultState.value = LoadState.Idle
                        verifyTradePassword(it, 0);
                    },
                    closeAction = {
                        verifyFinished.value = true;
                    },
                    tradeUnlockType = verifyType
                )
            }
        }
        mutableDialogItems.value = itemList
    }

    /**
     * enableBiometrics stays false for every later refresh on this instance, not only for this
     * rebuild.
     */
    fun switchToDigitPassword(context: Context) {
        enableBiometrics = false
        refreshContentList(context)
    }

    /**
     * Implemented by subclasses to send the verification request. It receives 2FA info only from
     * verify2FaCode and null from the password paths.
     */
    abstract fun submitTradeVerify(
        isFinger: Boolean,
        tradePassword: String,
        passwordType: Int,
        verify2FAInfo: Verify2FAInfo?,
        cancel2fa: String
    ): Job

    abstract fun buildVerifyItems(context: Context): List<Any>

    abstract fun loginWithPassword(password: String, tradeAccount: String): Job

    fun verifyAccountPassword(tradeAccount: String, password: String) {
        loginWithPassword(tradeAccount, password)
    }

    val mutableTradeEvent = MutableLiveData<FetchOutcome>()
    val tradeEvent = mutableTradeEvent.asLiveData()

    /**
     * onExecComplete runs at the end of the block on success, and also from the handler when any
     * step throws.
     */
    fun unbindBiometrics(onExecComplete: () -> Unit): Job {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.error("unbind biometrics failed, the error = ${throwable}")
            onExecComplete()
        }
        return viewModelScope.launch(handler) {
            val userId = MiddlewareManager.userProtocol.getUserId()
            TradeBridgeService.updateUser(userId)
            BiometricsSettings.resetBiometrics()
            onExecComplete()
        }
    }

    fun setCaptchaKeyValue(captchaKey: String) {
        this.captchaKey = captchaKey
    }

    /**
     * Stores the password and type for a later verify2FaCode call, then submits with the caller's
     * isFinger value and cancel2fa "0".
     */
    fun verifyPassword(isFinger: Boolean, tradePassword: String, passwordType: Int) {
        this.tradePassword = tradePassword
        this.passwordType = passwordType
        Logs.wtf("start to verify pwd with the type = $passwordType")
        submitTradeVerify(isFinger, tradePassword, passwordType, null, "0")
    }

    /**
     * Same as verifyPassword, but always submits with isFinger false and cancel2fa "1". This is
     * the path the dialog items' callbacks use.
     */
    fun verifyTradePassword(tradePassword: String, passwordType: Int) {
        this.tradePassword = tradePassword
        this.passwordType = passwordType
        Logs.wtf("start to verify pwd with the type = $passwordType")
        submitTradeVerify(false, tradePassword, passwordType, null, "1")
    }

    fun notifyVerifyFinished() {
        verifyFinished.value = true
    }

    /**
     * Reuses tradePassword and passwordType from the last verify call together with the captchaKey
     * stored by get2FAVerifyCode. Both of those must have run first for the request to carry real
     * values.
     */
    fun verify2FaCode(verificationCode: String, cancel2fa: String): Job {
        Logs.wtf("start to check 2fa verify code")
        return submitTradeVerify(
            isFinger = false,
            passwordType = passwordType,
            tradePassword = tradePassword,
            verify2FAInfo = Verify2FAInfo(captchaKey, verificationCode),
            cancel2fa = cancel2fa
        )
    }

    /**
     * Any exception in the block sets Timeout and calls errorAction. verifyAttempts grows only
     * after a successful fetch and successAction.
     */
    fun get2FAVerifyCode(successAction: () -> Unit, errorAction: () -> Unit): Job {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.error("get 2fa verify code failed, the error = ${throwable}")
            mutableResultState.value =
                LoadState.Timeout(throwable)
            errorAction()
        }
        return viewModelScope.launch(handler) {
            val data = repository.fetch2FaCode(accountType).mapStrictSuccess()
            // The captcha key is stored before successAction runs, so a 2FA submit started from
            // that callback already sees the key.
            setCaptchaKeyValue(data.captchaKey)
            successAction()
            verifyAttempts++
        }
    }
}
