/*
 * Shows and edits the auto-login preferences kept by AutoLoginManager: an on/off switch, a
 * verification method (none, biometric or gesture) and the background duration. buildItems reads
 * the stored state and turns it into a flat list of item models that the MultiTypeAdapter renders.
 * Every change writes to AutoLoginManager and then calls refreshItems, which rebuilds the whole
 * list from storage. Each option's callback receives the verification type that was active when
 * the list was built, so the handlers decide what to undo from that current type. Moving away from
 * a protected method first checks the old one where it can, resets to no verification, and then
 * sets up the new one.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import app.resources.DrawableIds
import app.res3.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.util.NumberParser
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.biometrics.BiometricsSettings
import cn.belnorex.middleware.helper.AutoLoginHelper
import cn.belnorex.middleware.manager.AutoLoginManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.model.autologin.AutoLoginVerifyType
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.mine.databinding.MineActivityAutoLoginSettingBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.model.SettingOptionItem
import cn.belnorex.mine.model.TitleItemModel
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.MineCommonTitleViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import cn.belnorex.mine.viewbinder.SwitchItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import events.AppEventBus
import events.TypeConfig
import app.margin.RouteNavigator
import trade.dialog.TradeDialogFactory
import ui.items.BoldTextItem

/**
 * 自动登录设置页面
 */
@Route(path = "/belnorex_mine/AutoLoginSettingActivity")
class AutoLoginSettingActivity: BaseViewBindingTranslucentActivity<MineActivityAutoLoginSettingBinding>() {

    /**
     * Assigned only in setupViews. refreshItems reads it, so refreshItems must not run before
     * onCreate has called setupViews.
     */
    lateinit var adapter: MultiTypeAdapter

    private fun setupViews() {
        // The back button is hidden when this activity is the task root.
        binding.ctAutoLoginSetting.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIconRes(DrawableIds.backIcon)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener { onBackPressed() })
        binding.ctAutoLoginSetting.addItem(BoldTextItem(this).setTextRes(StringIds.autoLoginSettingTitle))

        val items = buildItems()
        adapter = MultiTypeAdapter(items).apply {
            register(
                TitleItemModel::class.java,
                MineCommonTitleViewBinder()
            )
            register(
                PlaceholderItem::class.java,
                BasicInfoMiddleLineViewBinder()
            )
            register(
                OptionItemModel::class.java,
                OptionItemViewBinder()
            )
            register(
                CommonTipModel::class.java,
                CommonTipViewBinder()
            )
            // Only item id 4 is handled here; any other switch id is ignored.
            register(SettingOptionItem::class.java, SwitchItemViewBinder {itemId, value ->
                when (itemId) {
                    // auto login switch
                    4 -> {
                        // When turning the switch on, the stored switch is set off and the list is
                        // rebuilt first. Only the success callback of the login-password check
                        // stores true, so without a successful check the switch stays off.
                        if (value) {
                            AutoLoginManager.setAutoLoginSwitch(false)
                            refreshItems()
                            MiddlewareManager.getPassportProtocol().startVerifyLoginPwd(
                                this@AutoLoginSettingActivity, verifySuccessAction = {
                                AutoLoginManager.setAutoLoginSwitch(true)

                                CustomToast.showErrorText(this@AutoLoginSettingActivity, getString(StringIds.settingSuccess))
                                refreshItems()
                            })
                        } else {
                            // Turning the switch off needs no verification; value is false on this
                            // branch.
                            AutoLoginManager.setAutoLoginSwitch(value)
                            refreshItems()
                        }
                    }
                }
            })
        }

        binding.rvAutoLoginSetting.adapter = adapter
    }

    /**
     * Called with the type that was active when the list was built, not with the tapped row. It
     * does nothing when the device lacks biometric support. From none, it enrolls the fingerprint
     * directly. From gesture, it asks for confirmation, verifies the current gesture, then resets
     * to none before enrolling. A failed gesture check posts the lock-invalid event, and any other
     * result string is ignored.
     */
    private fun enableVerifyType(autoLoginVerifyType: AutoLoginVerifyType) {
        if (BiometricsSettings.checkBiometricsSupport(this)) {
            when (autoLoginVerifyType) {
                AutoLoginVerifyType.NO_VERIFICATION_REQUIRED -> {
                    verifyFingerprint()
                }
                AutoLoginVerifyType.FINGERPRINT_RECOGNITION -> {
                    Logs.warn("auto login fingerprint recognition is turned on")
                }
                AutoLoginVerifyType.GESTURE_PASSWORD -> {
                    DialogManager.createTwoButtonDialog(
                            context = this
                            , alertMsg = getString(StringIds.switchToFingerprintTip)
                            , leftButton = getString(StringIds.dialogNegative)
                            , rightButton = getString(StringIds.dialogPositive)
                            , confirmAction = { _, _ ->
                        routeToGestureVerify { result ->
                            if (result == "value_result_success") {
                                // The reset comes first, so the stored type is none while the
                                // biometric dialog is open. If that dialog never succeeds, the
                                // type stays none.
                                setNoVerification()
                                verifyFingerprint()
                            } else if (result == "value_result_failed") {
                                AppEventBus.getInstance().post(TypeConfig("type_gesture_lock_invalid"))
                            }
                        }
                    }
                    ).show()
                }
            }
        }
    }

    /**
     * Handles a tap on the gesture row by switching on the current type. From none, it opens the
     * gesture setup page directly. From fingerprint, it confirms, passes verifyBeforeAction,
     * resets to none and then opens setup. If gesture is already active, it only logs.
     */
    fun switchVerifyTypeFromGesture(autoLoginVerifyType: AutoLoginVerifyType) {
        when (autoLoginVerifyType) {
            AutoLoginVerifyType.NO_VERIFICATION_REQUIRED -> {
                openVerifyGesturePage()
            }
            AutoLoginVerifyType.FINGERPRINT_RECOGNITION -> {
                DialogManager.createTwoButtonDialog(
                        context = this
                        , alertMsg = getString(StringIds.switchToGestureTip)
                        , leftButton = getString(StringIds.dialogNegative)
                        , rightButton = getString(StringIds.dialogPositive)
                        , confirmAction = { _, _ ->
                    verifyBeforeAction {
                        setNoVerification()
                        openVerifyGesturePage()
                    }
                }
                ).show()
            }
            AutoLoginVerifyType.GESTURE_PASSWORD -> {
                Logs.warn("auto login gesture password is turned on")
            }
        }

    }

    /**
     * Handles a tap on the no-verification row. The current protected method must be passed before
     * the type is reset to none: fingerprint goes through verifyBeforeAction, and gesture goes
     * through the gesture page. If none is already active, it only logs.
     */
    fun selectVerifyType(autoLoginVerifyType: AutoLoginVerifyType) {
        when (autoLoginVerifyType) {
            AutoLoginVerifyType.NO_VERIFICATION_REQUIRED -> {
                Logs.warn("auto login no verification is turned on")
            }
            AutoLoginVerifyType.FINGERPRINT_RECOGNITION -> {
                verifyBeforeAction {
                    resetVerifyAndNotify()
                }
            }
            AutoLoginVerifyType.GESTURE_PASSWORD -> {
                routeToGestureVerify { result ->
                    if (result == "value_result_success") {
                        resetVerifyAndNotify()
                    } else if (result == "value_result_failed") {
                        AppEventBus.getInstance().post(TypeConfig("type_gesture_lock_invalid"))
                    }
                }
            }
        }
    }

    fun resetVerifyAndNotify() {
        setNoVerification()
        CustomToast.showErrorText(this, getString(StringIds.settingSuccess))
    }

    /**
     * Replaces the whole list and rebinds every row. The callbacks in the new items capture the
     * newly read verify type.
     */
    private fun refreshItems() {
        adapter.items = buildItems()
        adapter.notifyDataSetChanged()
    }

    /**
     * The fingerprint type is stored and the list rebuilt only in the success callback of the
     * encrypt dialog.
     */
    private fun verifyFingerprint() {
        TradeDialogFactory.createVerifyDisplayInfoNoDesc(this)
        AutoLoginHelper.showEncryptVerifyDialog(
                supportFragmentManager, { _ ->
            AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.FINGERPRINT_RECOGNITION)
            CustomToast.showErrorText(this, getString(StringIds.settingSuccess))
            refreshItems()
        })
    }

    /**
     * Opens the gesture page in "setting" mode. The gesture type is stored only when the returned
     * result extra equals the success value. A missing extra, read as empty, or any other result
     * leaves the type unchanged.
     */
    fun openVerifyGesturePage() {
        RouteNavigator.routeToForResult("/belnorex_mine/GesturePwdActivity", this, {
            withString("key_gesture_pwd_business_type", "setting")
        }, onSuccess = {
            if (it.getStringExtra("key_gesture_pwd_result").orEmpty() == "value_result_success") {
                AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.GESTURE_PASSWORD)
                CustomToast.showErrorText(this, getString(StringIds.settingSuccess))
                refreshItems()
            }
        })
    }

    private fun setNoVerification() {
        AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.NO_VERIFICATION_REQUIRED)
        refreshItems()
    }

    /**
     * Runs verifyAction only after a check. When login biometrics are ready and supported, there
     * are two paths. If isLoginBiometricsBound is true, a confirm dialog leads to the
     * login-password check, and its success clears the login biometrics before running the action.
     * Otherwise, the decrypt dialog runs the action on success. When biometrics are not ready or
     * not supported, verifyAction is not run at all; the type is reset to none directly.
     */
    fun verifyBeforeAction(verifyAction: () -> Unit) {
        if (BiometricsSettings.isLoginBiometricsReady() && BiometricsSettings.checkBiometricsSupport(this)) {
            if (BiometricsSettings.isLoginBiometricsBound(this)) {
                AutoLoginHelper.showConfirmDialog(this, confirmAction = { _, _ ->
                    MiddlewareManager.getPassportProtocol().startVerifyLoginPwd(
                        this@AutoLoginSettingActivity, verifySuccessAction = {
                        BiometricsSettings.clearLoginBiometrics()
                        verifyAction()
                    })
                })
                Logs.warn("when switching authentication methods, detected the user fingerprint identification information has changed")
            } else {
                AutoLoginHelper.showDecryptVerifyDialog(
                    this,
                    supportFragmentManager,
                    onSuccess = { verifyAction() })
            }
        } else {
            setNoVerification()
        }
    }

    /**
     * Opens the gesture page in verification mode and hands its result extra to the caller. The
     * caller gets an empty string when the extra is absent.
     */
    private fun routeToGestureVerify(verifyAction: (result: String) -> Unit) {
        RouteNavigator.routeToForResult("/belnorex_mine/GesturePwdActivity", this, {
                    withString("key_gesture_pwd_business_type", "verification")
                    withString("key_gesture_pwd_business_sub_type", "key_gesture_pwd_verify_enable_gesture")
                }, onSuccess = {
                    verifyAction(it.getStringExtra("key_gesture_pwd_result").orEmpty())
                })
    }

    /**
     * The list always starts with a placeholder, the switch and its tip. When the switch is on, it
     * adds a placeholder, a title, the none radio, the biometric row and the gesture radio,
     * followed by a tip.
     */
    private fun buildItems(): List<Any> {
        val items = mutableListOf<Any>()
        val autoLoginSwitchStatus = AutoLoginManager.isAutoLoginSwitchOn()
        val autoLoginVerifyType = AutoLoginManager.getAutoLoginVerifyType()
        val timeDurationInBackground = AutoLoginManager.getDurationInBackground()
        // The duration is stored in milliseconds; the log divides by 1000, so 300000 is shown as
        // 300 s.
        Logs.warn("the user current auto login setting is: autoLoginSwitchStatus = $autoLoginSwitchStatus, autoLoginVerifyType = $autoLoginVerifyType, timeDurationInBackground = ${timeDurationInBackground / 1000L} s")

        items.add(PlaceholderItem())
        items.add(SettingOptionItem.createItem4WithLine(autoLoginSwitchStatus))
        items.add(CommonTipModel(StringIds.autoLoginSwitchTip))
        if (autoLoginSwitchStatus) {
            items.add(PlaceholderItem())
            items.add(TitleItemModel(StringIds.verifyTypeTitle))
            // Each callback captures autoLoginVerifyType as read in this build, so the handlers
            // see the type that was active before the tap.
            items.add(OptionItemModel.createRadioOptionItem(
                    isChecked = autoLoginVerifyType == AutoLoginVerifyType.NO_VERIFICATION_REQUIRED
                    , callBack = {
                selectVerifyType(autoLoginVerifyType)
            }))

            // The biometric row is left out when no hardware is detected, leaving two methods to
            // choose from.
            if (BiometricsSettings.isHardwareDetected(this)) {
                items.add(OptionItemModel.createBiometricItem(
                        context = this
                        , isChecked = autoLoginVerifyType == AutoLoginVerifyType.FINGERPRINT_RECOGNITION
                        , callBack = {
                    enableVerifyType(autoLoginVerifyType)
                }))
            }

            items.add(OptionItemModel.createAlternativeRadioOptionItem(
                    isChecked = autoLoginVerifyType == AutoLoginVerifyType.GESTURE_PASSWORD
                    , callBack = {
                switchVerifyTypeFromGesture(autoLoginVerifyType)
            }))
            items.add(CommonTipModel(StringIds.verifyTypeTip))

        }

        // default duration in background, in milliseconds
        val timeDurationInBackgroundDefaultMillis: Long = NumberParser.parseLongValueOrDefault("300",  0L) * 1000L
        // The default is 300 seconds: 300 × 1000 = 300000 ms, shown as 300000 / 60000 = "5"
        // minutes. The stored value is converted with the same integer division, so 90000 ms
        // displays as "1".
        val timeDurationInBackgroundDefault: String = (timeDurationInBackgroundDefaultMillis / (60 * 1000L)).toString()
        val timeDurationInBackgroundUi: String = (timeDurationInBackground / (60 * 1000L)).toString()
        // With the switch on and type none, the list ends here, without the duration section. With
        // gesture, an entry for changing the gesture is added before that section. Fingerprint
        // falls straight through, and with the switch off the section is always shown.
        if (autoLoginSwitchStatus) {
            if (autoLoginVerifyType == AutoLoginVerifyType.NO_VERIFICATION_REQUIRED) {
                Logs.warn("auto login verify type is no verification required, no need show time duration in background item")
                return items
            } else if (autoLoginVerifyType == AutoLoginVerifyType.GESTURE_PASSWORD) {
                items.add(PlaceholderItem())
                // Opens the gesture page in "modification" mode. Failure posts the lock-invalid
                // event, success only shows a message, and the stored verify type is never changed
                // here.
                items.add(OptionItemModel.createActionItem(
                        callBack = {
                    RouteNavigator.routeToForResult("/belnorex_mine/GesturePwdActivity", this, {
                                withString("key_gesture_pwd_business_type", "modification")
                            }, onSuccess = {
                                when (it.getStringExtra("key_gesture_pwd_result").orEmpty()) {
                                    "value_result_failed" -> {
                                        AppEventBus.getInstance().post(TypeConfig("type_gesture_lock_invalid"))
                                    }
                                    "value_result_success" -> {
                                        CustomToast.showErrorText(this@AutoLoginSettingActivity, getString(StringIds.gesturePwdModified))
                                    }
                                }
                            })
                }))
            }
        }

        items.add(PlaceholderItem())
        // When the stored duration equals Long.MAX_VALUE, the default minutes are shown and the
        // default milliseconds are written back during this build. Later builds then show that
        // stored value.
        items.add(OptionItemModel.createHintTextItem(
                hintText = if (timeDurationInBackground != Long.MAX_VALUE) getString(StringIds.backgroundDurationMinutes, timeDurationInBackgroundUi) else getString(StringIds.backgroundDurationMinutes, timeDurationInBackgroundDefault).also {
                    AutoLoginManager.setDurationInBackground(timeDurationInBackgroundDefaultMillis)
                }
                , callBack = {
            RouteNavigator.routeTo("/belnorex_mine/BackgroundDurationSettingActivity", this)
        }))
        // The tip depends only on the switch. With the switch off, the variant without
        // verification is used.
        items.add(CommonTipModel(if (autoLoginSwitchStatus) StringIds.backgroundDurationTip else StringIds.backgroundDurationTipWithoutVerify))

        return items
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews runs here so that adapter is assigned before onResume calls refreshItems.
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the list from AutoLoginManager each time the page returns to the foreground, so
        // settings changed while it was hidden appear.
        refreshItems()
    }
}
