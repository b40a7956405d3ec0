/*
 * Persists one auto-login record per user in preferences, as JSON under a key built from the
 * current user id, and answers its three fields with defaults. Each read parses the stored JSON
 * afresh. A parse exception is logged and treated as no record, which yields switch on, no
 * verification required and a background duration of Long.MAX_VALUE. Every setter rebuilds a whole
 * AutoLoginModel from the current values of the other two fields and writes it back. Because of
 * this, a change of user id between calls reads and writes a different record.
 */
package cn.belnorex.middleware.manager

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.autologin.AutoLoginModel
import cn.belnorex.middleware.model.autologin.AutoLoginVerifyType
import app.prefs.PreferenceFacade

object AutoLoginManager {

    val autoLoginModel: AutoLoginModel?
        get() {
            val sp: String? = PreferenceFacade.helper.getString2("AUTO_LOGIN_USER_ID_" + MiddlewareManager.userProtocol.getUserId())
            try {
                return JsonUtils.fromJson(sp, AutoLoginModel::class.java)
            } catch (e: Exception) {
                Logs.debug("get auto login model form sp failed, error = $e")
                return null
            }
        }

    /**
     * 获取自动登录开关
     */
    fun isAutoLoginSwitchOn(): Boolean {
        val model = autoLoginModel
        return if (model != null) {
            model.autoLoginSwitch
        } else {
            true
        }
    }

    /**
     * 获取自动登录验证类型
     */
    fun getAutoLoginVerifyType(): AutoLoginVerifyType {
        val model = autoLoginModel
        return if (model != null) {
            model.autoLoginVerifyType ?: AutoLoginVerifyType.NO_VERIFICATION_REQUIRED
        } else {
            AutoLoginVerifyType.NO_VERIFICATION_REQUIRED
        }
    }

    /**
     * 获取"在后台的时长"
     */
    fun getDurationInBackground(): Long {
        val model = autoLoginModel
        return if (model != null) {
            model.timeDurationInBackground
        } else {
            Long.MAX_VALUE
        }
    }

    /**
     * 清除自动登录状态
     */
    fun resetAutoLoginVerifyType() {
        setAutoLoginVerifyType(AutoLoginVerifyType.NO_VERIFICATION_REQUIRED)
    }

    /**
     * 持久化自动登录信息
     */
    fun saveAutoLoginModel(autoLoginModel: AutoLoginModel?) {
        val key: String = "AUTO_LOGIN_USER_ID_" + MiddlewareManager.userProtocol.getUserId()
        val value: String = JsonUtils.toJson(autoLoginModel)
        PreferenceFacade.helper.putString2(key, value)
    }

    /**
     * 持久化自动登录开关
     */
    fun setAutoLoginSwitch(autoLoginSwitch: Boolean) {
        // Writing the switch also resets the verification type to NO_VERIFICATION_REQUIRED instead
        // of keeping the stored one; the background duration is kept.
        saveAutoLoginModel(
            AutoLoginModel(autoLoginSwitch, AutoLoginVerifyType.NO_VERIFICATION_REQUIRED, getDurationInBackground())
        )
    }

    /**
     * 持久化自动登录验证类型
     */
    fun setAutoLoginVerifyType(autoLoginVerifyType: AutoLoginVerifyType) {
        saveAutoLoginModel(AutoLoginModel(isAutoLoginSwitchOn(), autoLoginVerifyType, getDurationInBackground()))
    }

    /**
     * 持久化"在后台的时长"
     */
    fun setDurationInBackground(timeDurationInBackground: Long) {
        saveAutoLoginModel(
            AutoLoginModel(isAutoLoginSwitchOn(), getAutoLoginVerifyType(), timeDurationInBackground)
        )
    }
}
