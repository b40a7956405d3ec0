/*
 * Keeps per-user biometric state in PreferenceFacade and wraps FingerprintHelper checks. Most keys
 * are a fixed prefix with the user id from MiddlewareManager appended, so each account has its own
 * open flag, stored password and login info, while the guide and system-change flags are shared.
 * Every FingerprintHelper call is gated by isSupported(), which returns true, so those gates
 * always pass. Payment data sits in FingerprintHelper under the bare user id and login data under
 * the login key. Readiness checks combine stored strings, flags and IV presence, and the reset and
 * clear methods each empty the helper data and the matching preference.
 */
package cn.belnorex.middleware.component.biometrics

import android.content.Context
import android.text.TextUtils
import app.speech.ErrorListener
import app.biometric2.FingerprintHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import app.util.HexCodec
import crypto.AesCipher
import app.prefs.PreferenceFacade

/**
 * 生物识别设置管理类。
 */
object BiometricsSettings {

    /*
     * 获取 userId
     */
    fun getUserIdentifier(): String {
        // Every per-user key is built from this value, read again on each call, so the keys follow
        // the current user; for example, user id 42 gives account_biometrics_pwd42 and
        // login_biometrics_info42.
        return MiddlewareManager.userProtocol.getUserId()
    }

    /**
     * 是否支持生物识别：暂时默认支持
     */
    fun isSupported(): Boolean {
        // A constant true, so each gated check reduces to its remaining conditions.
        return true
    }

    //****************************************************************************************
    //                          系统层提供生物识别
    //****************************************************************************************
    /**
     * 获取登录生物识别信息。
     *
     * @return 一个标识登录生物识别信息的字符串
     */
    fun getLoginBiometricsInfo(): String = PreferenceFacade.readString(getLoginBiometricsKey())

       /**
     * 验证生物识别功能是否可用。
     *
     * 该方法首先检查生物识别功能是否被支持，然后检查设备是否可用生物识别功能。
     * 只有当两个条件都满足时，方法才返回true，表示生物识别功能可用；否则返回false。
     *
     * @return {@code true} 如果生物识别功能被支持且设备可用，否则返回{@code false}。
     */
    fun checkBiometricsSupport(context: Context): Boolean =
        isSupported() && FingerprintHelper.isKeyguardReady(context, BiometricErrorCallback(context)) 

    /**
     * Same as checkBiometricsSupport but with BiometricSettingErrorCallback, so code 903 opens the
     * settings-aware permission dialog using isSetting.
     */
    fun checkBiometricsSupportWithSetting(isSetting: Boolean, context: Context): Boolean = 
        isSupported() && FingerprintHelper.isKeyguardReady(context, BiometricSettingErrorCallback(context, isSetting)) 

    /**
     * 生物识别检测错误回调，根据错误码弹出对应提示。
     */
    class BiometricErrorCallback(private val context: Context) : ErrorListener {
        // Only codes 902 and 903 produce a dialog; other codes do nothing here, and errString is
        // not displayed.
        override fun onError(errMsgId: Int, errString: CharSequence) {
            when (errMsgId) {

                /*
                 * 错误代码：902
                 */
                902 -> {
                    BiometricsDialogHelper.showBiometricsNotAvailableDialog(context)
                }
                /*
                 * 错误代码：903
                 */
                903 -> {
                    BiometricsDialogHelper.showNeedPermissionDialog(context)
                }
            }
        }
    }


   /**
     * 内部错误回调类，用于处理生物识别错误。
     */
    class BiometricSettingErrorCallback(private val context: Context, private val isSetting: Boolean) : ErrorListener {
        /**
         * Differs from BiometricErrorCallback only in the 903 branch, which passes isSetting on to
         * pick the dialog text.
         */
        override fun onError(errMsgId: Int, errString: CharSequence) {
            when (errMsgId) {

                902 -> {
                    BiometricsDialogHelper.showBiometricsNotAvailableDialog(context)
                }
                903 -> {
                    BiometricsDialogHelper.showSettingPermissionDialog(isSetting, context)
                }
            }
        }
    }

    /**
     * 是否硬件支持生物识别
     */
    fun isHardwareDetected(context: Context): Boolean =
        isSupported() && FingerprintHelper.isHardwareAvailable(context, null)

    /**
     * 判断用户的生物识别信息是否已更改（例如在系统设置中）。
     */
    fun isUserBiometricsBound(context: Context): Boolean =
        isSupported() && FingerprintHelper.hasFingerprintChanged(context, getUserIdentifier(), BiometricsProvider.getCallback())

    /**
     * 判断生物识别用于登陆的功能是否已绑定
     */
    fun isLoginBiometricsBound(context: Context): Boolean =
        isSupported() && FingerprintHelper.hasFingerprintChanged(context, getLoginBiometricsKey(), BiometricsProvider.getCallback())

    /**
     * 判断登录用的生物识别功能是否准备就绪。
     */
    fun isLoginBiometricsReady(): Boolean =
        isSupported()
                && !TextUtils.isEmpty(getLoginBiometricsInfo())
                && FingerprintHelper.hasIvStored(getLoginBiometricsKey(), BiometricsProvider.getCallback())

      //****************************************************************************************
    //                          基于 FingerprintHelper 实现的 Biometrics
    //****************************************************************************************
    /**
     * 获取账户生物识别开启状态的键。
     */
    fun getAccountBiometricsOpenKey(): String = "account_biometrics_open_status${getUserIdentifier()}"

    /**
     * 获取生物识别密码，如果未设置则返回默认值。
     */
    fun getBiometricsPwd(): String = PreferenceFacade.readStringWithSuffix(getBiometricsPwdKey(), "")

    /**
     * 获取生物识别密码的键。
     */
    fun getBiometricsPwdKey(): String = "account_biometrics_pwd${getUserIdentifier()}"

    /**
     * 检查当前账户生物识别功能是否已开启。
     */
    fun isBiometricsOpen(): Boolean = PreferenceFacade.readBooleanWithSuffix(getAccountBiometricsOpenKey(), "", false)

    /**
     * 确定是否应该显示生物识别引导对话框。
     */
    fun shouldShowGuideDialog(): Boolean = PreferenceFacade.readBooleanWithSuffix("open_biometrics_guide_dialog", "", false)

    /**
     * 判断用户是否已完成生物识别的准备(支付用的生物识别)
     * 如果支付用的生物识别的密码和IV都已存在，则为true。
     */
    fun isBiometricsPwdReady(): Boolean {
        // All five conditions must hold and are checked left to right with short-circuit: support,
        // the open flag, a non-empty stored password, an IV under the bare user id, and
        // MiddlewareManager's bind state. A closed flag, for example, returns false before any
        // FingerprintHelper call.
        val isTrue =isSupported()
                && isBiometricsOpen()
                && !TextUtils.isEmpty(getBiometricsPwd())
                && FingerprintHelper.hasIvStored(getUserIdentifier(), BiometricsProvider.getCallback())
                && MiddlewareManager.isBiometricsPwdBind()

        return isTrue
    }

    /**
     * Clears the FingerprintHelper data under the user id, then blanks the stored password and the
     * open flag, so isBiometricsPwdReady returns false afterwards.
     */
    fun resetBiometrics() {
        if(isSupported()){
            FingerprintHelper.clearStoredData(getUserIdentifier(), BiometricsProvider.getCallback())
            saveBiometricsPwd("")
            setBiometricsOpen(false)
        }

    }

    //****************************************************************************************
    //                          Set  Method
    //****************************************************************************************
    /**
     * 记录生物识别系统信息是否已变更。
     */
    fun setBiometricsSystemChanged(state: Boolean) {
        // Writes the shared key that isBiometricsSystemChanged reads; the decrypt dialog path
        // writes true here after a reset.
        PreferenceFacade.writeBooleanWithSuffix("biometrics_system_change", "", state)
    }

    /**
     * 保存登录生物识别信息。
     */
    fun saveLoginBiometricsInfo(word: String) {
        // clearLoginBiometrics writes an empty word here, which the TextUtils.isEmpty check in
        // isLoginBiometricsReady treats as not ready.
        PreferenceFacade.writeString(getLoginBiometricsKey(), word)
    }

    /**
     * Written under the per-user password key, and resetBiometrics blanks it.
     */
    fun saveBiometricsPwd(pwdFingerprint: String) {
        PreferenceFacade.writeString(getBiometricsPwdKey(), pwdFingerprint)
    }

    /**
     * 设置当前账户的生物识别功能开启状态。
     */
    fun setBiometricsOpen(open: Boolean) {
        // Per-user flag read by isBiometricsOpen, which is the first stored check in
        // isBiometricsPwdReady.
        PreferenceFacade.writeBooleanWithSuffix(getAccountBiometricsOpenKey(), "", open)
    }

    /**
     * Shares its key with shouldShowGuideDialog, which returns the last value written here, or
     * false if none was written.
     */
    fun setGuideDialogShown(state: Boolean) {
        PreferenceFacade.writeBooleanWithSuffix("open_biometrics_guide_dialog", "", state)
    }

    //****************************************************************************************
    //                          函数
    //****************************************************************************************
    /**
     * 判断生物识别系统信息是否已变更。
     */
    fun isBiometricsSystemChanged(): Boolean = PreferenceFacade.readBooleanWithSuffix("biometrics_system_change", "", false)

    /**
     * 生成登录生物识别 Key
     */
    fun getLoginBiometricsKey(): String =
        "login_biometrics_info${getUserIdentifier()}"

    //****************************************************************************************
    //                          Biometric Action
    //****************************************************************************************
    /**
     * 生成随机密码。
     */
    fun generateRandomWord(): String= HexCodec.toHex(AesCipher.randomBytes(32))

    /**
     * 清除登录生物识别数据。
     */
    fun clearLoginBiometrics() {
        // Login counterpart of resetBiometrics: it clears the helper data under the login key and
        // blanks the saved login info, leaving the payment data and open flag alone.
        if(isSupported()){
            FingerprintHelper.clearStoredData(getLoginBiometricsKey(), BiometricsProvider.getCallback())
            saveLoginBiometricsInfo("")
        }

    }

    /**
     * 尝试对用户进行生物识别认证。
     */
    fun authenticate(context: Context, callback: ErrorListener? = null): Boolean =
        isSupported() && FingerprintHelper.isKeyguardReady(context, callback)
}
