/*
 * Builds the account settings screen as a RecyclerView list whose rows depend on simplified mode,
 * lock state and trade-account presence, and reacts to row clicks through event-bus channels and
 * view-model LiveData. Click events for changing the trade password, resetting it and deleting the
 * account lead to view-model calls whose results route to other screens or show dialogs. The
 * trade-password fail-count check drives the auto-login flow: on an empty result it offers to
 * switch fingerprint login off, or to switch it on after gesture or trade-password verification. A
 * broadcast receiver, registered in onResume and removed in onPause, reacts to biometric device
 * events, and the shared flag tradePwdChecked decides how a retry broadcast is handled.
 */
package cn.belnorex.mine.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.activity.ActivityStackManager
import app.speech.ErrorListener
import app.errors.ErrorCodes
import eventbus.EventBus
import app.biometric2.FingerprintHelper
import app.trade.model.LoadState
import app.prefs.PreferenceFacade
import app.margin.RouteNavigator
import events.AppEventBus
import events.TypeConfig
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import trade.dialog.TradeDialogFactory

import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.component.biometrics.BiometricsSettings
import cn.belnorex.middleware.component.biometrics.FingerprintBiometricsController
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.helper.AutoLoginHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.TradePwdHelper
import cn.belnorex.middleware.manager.AutoLoginManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.autologin.AutoLoginVerifyType
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.mine.R
import cn.belnorex.mine.business.AccountSettingViewModel
import cn.belnorex.mine.databinding.MineActivityAccountSettingBinding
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
import callback.DialogCallback

/**
 * Registers the screen under this router path, so RouteNavigator calls elsewhere can open it by
 * that string.
 */
@Route(path = "/belnorex_mine/AccountSettingActivity")
class AccountSettingActivity : BaseViewBindingTranslucentActivity<MineActivityAccountSettingBinding>() {

    /**
     * Set to true once the trade-password check has returned an empty or failed result, and back
     * to false when the open-info verify dialog is shown; the "password_tryagain" broadcast reads
     * it to decide between re-running the check and reopening that dialog.
     */
    private var tradePwdChecked: Boolean = false
    /**
     * Read from the launch intent in initView; when true, completing the fingerprint enable flow
     * finishes this screen instead of leaving it open.
     */
    private var openFingerprintOnStart: Boolean = false
    /**
     * Assigned in initView during onCreate; onResume and refreshItemList both use it, so initView
     * must run before either of them.
     */
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Lazy, so the ViewModel is fetched on first use after the activity exists; ViewModelProvider
     * hands back the same instance across configuration changes.
     */
    private val viewModel: AccountSettingViewModel by lazy {
        ViewModelProvider(this).get(AccountSettingViewModel::class.java)
    }
    /**
     * Registered on the application context with exactly three actions in onResume and
     * unregistered in onPause, so it only acts while this screen is in the foreground.
     */
    private val deviceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // A null or empty action stops here; the when below only matches the three actions
            // added to the filter.
            if (TextUtils.isEmpty(action)) {
                return
            }
            when (action) {
                "device_need_biometric_permission" -> {
                    // Sends the user to the system settings screen so the biometric permission can
                    // be granted there.
                    val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                    startActivity(settingsIntent)
                }
                "device_biometric_locked" -> {
                    // Re-runs the trade-password fail-count request; its result comes back through
                    // the tradePwdResult observer.
                    fetchAccountInfo()
                }
                "password_tryagain" -> {
                    // A completed check means the retry repeats the request; otherwise the retry
                    // belongs to the open-info verify flow, which cleared the flag, so that dialog
                    // is reopened.
                    if (tradePwdChecked) {
                        fetchAccountInfo()
                    } else {
                        showOpenInfoVerifyDialog()
                    }
                }

            }
        }

    }

    private fun initView() {
        val customToolBar = binding.customToolBar
        // The back button is hidden when this activity is the task root, since there is no screen
        // beneath it to return to.
        customToolBar.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIcon(cn.belnorex.middleware.R.drawable.ic_back)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener { onBackPressed() }
        )
        customToolBar.addItem(BoldTextItem(this).setTextRes(R.string.mw_setting))

        // The adapter starts with the current row list, and each model class gets its own binder,
        // so getItemList may only add these four types; any other type would have no binder.
        adapter = MultiTypeAdapter(getItemList()).apply {
            register(OptionItemModel::class.java, OptionItemViewBinder())
            register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
            register(TitleItemModel::class.java, MineCommonTitleViewBinder())
            // The switch binder reports the row id and new state; only id 12 is handled, and it
            // turns fingerprint biometrics on or off through the controller. Other ids are ignored
            // here.
            register(SettingOptionItem::class.java, SwitchItemViewBinder { id, checked ->
                if (id == 12) {
                    FingerprintBiometricsController(this@AccountSettingActivity).setEnabled(checked)
                }
            })
        }
        binding.recyclerView.adapter = adapter
        // A missing extra reads as false, so normal launches leave the screen open after
        // fingerprint setup.
        openFingerprintOnStart = intent.getBooleanExtra("value_goto_accountsetting_open_fingerprint", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView has to come first, because it creates the adapter that observer callbacks later
        // refresh.
        initView()
        observeData()
    }


    override fun onResume() {
        super.onResume()
        // Only on devices that support biometrics is keyguard readiness checked on every resume;
        // an error id of 903 sets auto-login to no verification and clears the stored login
        // password.
        if (BiometricsSettings.isSupported()) {
            FingerprintHelper.isKeyguardReady(
                getHostActivity(),
                object : ErrorListener {
                    @SuppressLint("WrongConstant")
                    override fun onError(errMsgId: Int, errString: CharSequence) {
                        if (errMsgId == 903) {
                            AutoLoginManager.setAutoLoginVerifyType(
                                AutoLoginVerifyType.NO_VERIFICATION_REQUIRED
                            )
                            PreferenceFacade.putString("key_login_password", "")  //清空密码
                        }
                    }
                })
        }
        // The list is rebuilt on each resume, so rows show the current user protocol and
        // auto-login state after returning from other screens.
        adapter.items = getItemList()
        adapter.notifyDataSetChanged()
        // Paired with the unregister in onPause, so the receiver is registered once per foreground
        // period.
        registerDeviceReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Must use the same application context as registerDeviceReceiver; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        BaseApp.getAppContext().unregisterReceiver(deviceReceiver)
    }

    /**
     * Returns either the simplified or the full layout, with PlaceholderItem rows as separators; a
     * new list is built on every call, and the adapter is given it as is.
     */
    private fun getItemList(): List<Any> {
        Logs.info("AccountSettingActivity get item list")
        val items = mutableListOf<Any>()

        // Simplified layout: login password, the open-info action and, only for a non-empty
        // account, the trade unlock time row, each followed by a separator.
        if (MiddlewareManager.getUserProtocol().isSimplifiedMode()) {
            items.add(OptionItemModel.createLoginPwdItem())
            items.add(PlaceholderItem())
            items.add(
                OptionItemModel.createFragmentActionItem(getSupportFragmentManager()) {
                    // The row's action opens the trade verification dialog that leads to
                    // ChangeOpenInfoActivity.
                    showOpenInfoVerifyDialog()
                }
            )
            items.add(PlaceholderItem())
            if(MiddlewareManager.getUserProtocol().getAccount().isNotEmpty()){
                items.add(OptionItemModel.createTradeUnlockTimeItem())
                items.add(PlaceholderItem())
            }

        } else {
            // Full layout example: unlocked user, trade account, fingerprint hardware present
            // gives 18 rows: title, phone, email, separator, login password, separator, trade
            // title, change trade password, separator, biometric, separator, trade password,
            // separator, open-info action, separator, separator, delete account, separator.
            items.add(TitleItemModel(R.string.mw_personal_information))
            // Phone and email rows, with their separator, are left out while the user protocol
            // reports a locked state.
            if (!MiddlewareManager.getUserProtocol().isLocked()) {
                items.add(OptionItemModel.createPhoneItem(MiddlewareManager.getUserProtocol().getCityCode()))
                items.add(OptionItemModel.createEmailItem(MiddlewareManager.getUserProtocol().getUserEmail()))
                items.add(PlaceholderItem())
            }
            items.add(OptionItemModel.createLoginPwdItem())
            items.add(PlaceholderItem())
            // The whole trade security section appears only when the user has a trade account.
            if (MiddlewareManager.getUserProtocol().hasTradeAccount()) {
                Logs.info("has normal trade account, add change trade pwd item")
                items.add(TitleItemModel(R.string.mw_trade_security))
                // Read once here, so the biometric row's checked state matches the auto-login type
                // at the moment the list is built.
                val autoLoginVerifyType = AutoLoginManager.getAutoLoginVerifyType()
                items.add(OptionItemModel.createChangeTradePwdItem())
                val hardwareDetected = BiometricsSettings.isHardwareDetected(getHostActivity())
                // The biometric row needs detected hardware; its switch shows whether auto-login
                // uses fingerprint, and its action starts fetchAccountInfo, which opens the
                // verification chain.
                if (hardwareDetected) {
                    items.add(PlaceholderItem())
                    items.add(
                        OptionItemModel.createBiometricItem(
                            getHostActivity(),
                            autoLoginVerifyType === AutoLoginVerifyType.FINGERPRINT_RECOGNITION
                        ) { fetchAccountInfo() }
                    )
                }
                items.add(PlaceholderItem())
                items.add(OptionItemModel.createTradePwdItem())
                items.add(PlaceholderItem())
                // The open-info action follows the same lock rule as the phone and email rows.
                if (!MiddlewareManager.getUserProtocol().isLocked()) {
                    items.add(OptionItemModel.createFragmentActionItem(getSupportFragmentManager()) {
                        showOpenInfoVerifyDialog()
                    })
                    items.add(PlaceholderItem())
                }
                items.add(PlaceholderItem())
            }
            // Delete account closes the full layout; the simplified layout has no such row.
            items.add(OptionItemModel.createDeleteAccountItem())
            items.add(PlaceholderItem())
        }
        return items
    }

    /**
     * Wires three event-bus click channels and four view-model LiveData streams, all bound to this
     * activity's lifecycle, so no callback runs after the activity is destroyed.
     */
    private fun observeData() {
        //修改交易密码
        EventBus.get<String>("CHANGE_TRADE_PWD_ITEM_CLICK_EVENT").observe(this, {
            // The loading dialog runs the view-model call in its coroutine; the outcome arrives
            // separately through customerStatus.
            DialogManager.createLoadingDialog(
                this,
                loadingActionCoroutine = {
                    viewModel.updateCustomerAndCheckTradePwdStatus()
                }
            )
        })
        //重置交易密码
        EventBus.get<String>("RESET_TRADE_PWD_ITEM_CLICK_EVENT").observe(this, {
            // Opens the trade password screen only if the trade password state check passes.
            TradePwdHelper.checkTradePasswordState(this, {
                Navigator.openTradePassword()
            })

        })
        //删除账户
        EventBus.get<String>("DELETE_ACCOUNT_ITEM_CLICK_EVENT").observe(this, {
            // Two-step confirmation: in the first dialog the left button goes on to a second
            // dialog, whose confirm action calls deleteAccount; the result arrives through
            // deleteAccountResult.
            DialogManager.createTwoButtonDialog(
                this,
                alertMsg = getString(R.string.mw_logout_confirmation),
                leftButton = getString(R.string.mw_logout_note),
                rightButton = getString(R.string.mw_cancel),
                leftBtnAction = { _, _ ->
                    DialogManager.createTwoButtonDialog(
                        this,
                        alertMsg = getString(R.string.mw_logout_check_assets),
                        leftButton = getString(R.string.mw_cancel),
                        rightButton = getString(R.string.mw_confirm_title),
                        confirmAction = { _, _ ->
                            viewModel.deleteAccount()
                        }
                    ).show()
                },
                alertMsgGravity = Gravity.START
            ).apply {
                // Restyles the first dialog after it is built: the warning message turns red and
                // the right (cancel) button takes the skin background color.
                findViewById<TextView>(R.id.dialog_message).setTextColor(
                    ContextCompat.getColor(
                        this@AccountSettingActivity,
                        R.color.title_red
                    )
                )
                arrayOf(R.id.dialog_button_right).forEach {
                    this.findViewById<TextView>(it)
                        .setTextColor(SkinColorHelper.getBackgroundColor(this@AccountSettingActivity))
                }
            }.show()
        })
        // Success runs the trade password state check and then opens ModifyTradePwdActivity;
        // Failed goes to the error helper; any other status is ignored.
        viewModel.customerStatus.observe(this, {
            it?.let {
                when (it) {
                    is Status.Success -> {
                        //成功处理业务
                        TradePwdHelper.checkTradePasswordState(this, {
                            Logs.info("AccountSettingActivity pass trade pwd status check, enter into ModifyTradePwdActivity")
                            RouteNavigator.routeTo("/belnorex_mine/ModifyTradePwdActivity", this@AccountSettingActivity)
                        })
                    }
                    is Status.Failed -> {
                        //失败
                        ErrorHelper.handleError(this, it.error)
                    }
                    else -> {}
                }
            }
        })
        // An Empty result counts as passing: the check is marked done and the prompt for the
        // current auto-login type starts. Exceptions either show the locked-account dialog or
        // report the error and open the retry dialog.
        viewModel.tradePwdResult.observe(this, {
            it?.let {
                when (it) {
                    is LoadState.Empty -> {
                        val autoLoginVerifyType = AutoLoginManager.getAutoLoginVerifyType()
                        tradePwdChecked = true
                        promptAutoLoginVerify(autoLoginVerifyType)

                    }
                    is LoadState.Exception -> {
                        val error = it.error
                        if (error is NetRequestFailedException) {
                            val baseNetRequestFailedException: NetRequestFailedException = error
                            // Only a network failure whose code converts to 2405 takes this
                            // branch; all other network failures go to the else below.
                            if (ErrorCodes.toErrorNumber(baseNetRequestFailedException.code) == 2405) {
                                // The dialog is attached to whatever activity is on top of the
                                // stack, and nothing is shown if that is null; the server message
                                // is used when non-empty, otherwise the locked-account text.
                                val activity = ActivityStackManager.getInstance().currentActivity
                                activity?.let {
                                    DialogManager.createTwoButtonDialog(
                                        activity,
                                        alertMsg = if (!TextUtils.isEmpty(baseNetRequestFailedException.msg)) baseNetRequestFailedException.msg!! else getStringValue(R.string.mw_trade_account_is_locked),
                                        leftButton = getStringValue(cn.belnorex.middleware.R.string.mw_confirm_title),
                                        rightButton = getStringValue(cn.belnorex.middleware.R.string.mw_change_trade_pwd),
                                        confirmAction = { _, _ ->
                                            Navigator.openTradePassword()
                                        }
                                    ).show()
                                }
                            } else {
                                // Both non-2405 branches behave the same: report, mark the check
                                // done, then offer a retry.
                                ErrorHelper.handleError(getHostActivity(), it.error)
                                tradePwdChecked = true
                                showTradePwdRetryDialog(true)
                            }
                        } else {
                            ErrorHelper.handleError(getHostActivity(), it.error)
                            tradePwdChecked = true
                            showTradePwdRetryDialog(true)
                        }
                    }
                    else -> {}
                }
            }
        })

        // The pair is (status, result); on success, "1" opens ModifyLoginAccountActivity and "0"
        // shows the contact dialog, while any other string does nothing.
        viewModel.checkDeviceResult.observe(this, {
            it?.let {
                val status = it.first
                val result = it.second
                when (status) {
                    is Status.Success -> {
                        //成功处理业务
                        if (result == "1") {
                            Logs.info("AccountSettingActivity pass device status check, enter into ModifyLoginAccountActivity")
                            RouteNavigator.routeTo("/belnorex_open_account/ModifyLoginAccountActivity", this@AccountSettingActivity)
                        } else if (result == "0") {
                            Logs.info("AccountSettingActivity didn't pass device status check, show dialog")
                            val s: String
                            // A phone-number account gets the bound-email wording, and any other
                            // account gets the bound-phone wording.
                            if (AccountUtils.isPhoneNumber(MiddlewareManager.getUserProtocol().getAccount())) {
                                s = getString(R.string.mw_account_no_permission_bound_email)
                            } else {
                                s = getString(R.string.mw_account_no_permission_bound_phone)
                            }
                            DialogManager.createListDialog(
                                this, s, TradePwdHelper.buildContactDialogItems(this),
                                getString(R.string.mw_cancel)
                            ).show()

                        }

                    }
                    is Status.Failed -> {
                        //失败
                        ErrorHelper.handleError(this, status.error)
                    }
                    else -> {}
                }
            }
        })
        // The pair is (succeeded, message): success logs out and then shows the logout notice;
        // failure shows the message in a single-button dialog.
        viewModel.deleteAccountResult
            .observe(this, {
                if (it.first) {
                    MiddlewareManager.Logout {
                        showLogoutConfirm()
                    }
                } else {
                    DialogManager.createSingleButtonDialog(
                        this,
                        alertMsg = it.second,
                        button = getString(R.string.mw_i_see)
                    ).show()
                }
            })
    }

    /**
     * Shows the trade verification dialog, whose success callback opens ChangeOpenInfoActivity.
     */
    private fun showOpenInfoVerifyDialog() {
        //打开开户信息
        BaseTradeDialog.showVerifyTrade(
            getSupportFragmentManager(),
            VerifyTradeModel(TradeDialogFactory.createVerifyDisplayInfoWithType(getHostActivity()), false),
            DialogCallback {
                RouteNavigator.routeTo(
                    "/belnorex_mine/ChangeOpenInfoActivity",
                    getHostActivity()
                )
            },
            null,
            null
        )
        // Cleared right after the dialog is shown, before the user answers, so a
        // "password_tryagain" broadcast reopens this dialog rather than repeating the fail-count
        // request.
        tradePwdChecked = false
    }

    /**
     * Shown after logout completes; confirming routes to MainActivity with CLEAR_TOP and
     * SINGLE_TOP, so activities above an existing MainActivity are cleared and that instance is
     * reused.
     */
    private fun showLogoutConfirm() {
        //注销
        DialogManager.createSingleButtonDialog(
            this,
            title = getString(R.string.mw_dialog_title),
            alertMsg = getString(R.string.mw_exit_phone_stock_Q),
            button = getString(R.string.mw_i_see),
            confirmAction = { _, _ ->
                RouteNavigator.routeTo(
                    "/belnorex_app/MainActivity",
                    this,
                    block = {
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    }
                )
            }
        ).show()
    }

    /**
     * Offers trade-password verification again with a retry-capable dialog whose success callback
     * does nothing; the type is set to "1", as in verifyThenEnableFingerprint.
     */
    private fun showTradePwdRetryDialog(isFingerVarifyPwd: Boolean) {
        BaseTradeDialog.showVerifyTradeWithRetry(
            getSupportFragmentManager(),
            VerifyTradeModel(TradeDialogFactory.createVerifyDisplayInfoBare(this), true).apply {
                type = "1"
            },
            DialogCallback {}, null, null
        )
    }

    /**
     * Does nothing unless the biometrics check with settings passes. Fingerprint mode offers to
     * turn auto-login off, gesture mode demands gesture verification before switching to
     * fingerprint, and no-verification mode goes straight to enabling fingerprint.
     */
    private fun promptAutoLoginVerify(autoLoginVerifyType: AutoLoginVerifyType) {
        val isSupported = BiometricsSettings.checkBiometricsSupportWithSetting(true, this)
        if (isSupported) {
            when (autoLoginVerifyType) {
                AutoLoginVerifyType.FINGERPRINT_RECOGNITION -> {
                    //指纹验证已开启
                    Logs.info("auto login fingerprint recognition is turned on")
                    val title = getString(R.string.mw_fingerprint_auto_login_tips)
                    val message = getString(R.string.mw_cancel)
                    val positiveMsg = getString(R.string.mw_open)
                    // The right button switches fingerprint auto-login off, clears the stored
                    // login password and rebuilds the rows so the switch shows unchecked.
                    DialogManager.createTwoButtonDialog(
                        this,
                        alertMsg = title,
                        leftButton = message,
                        rightButton = positiveMsg,
                        confirmAction = { _, _ ->
                           //取消自动登录
                            AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.NO_VERIFICATION_REQUIRED)
                            CustomToast.showErrorText(this, getString(R.string.mw_fingerprint_login_closed))
                            PreferenceFacade.putString("key_login_password", "")  //清空密码
                            refreshItemList()
                        }
                    ).show()
                }
                AutoLoginVerifyType.GESTURE_PASSWORD -> {
                    //手势密码已开启
                    val title =getString(R.string.mw_gesture_pwd_closing)
                    val message = getString(R.string.mw_cancel)
                    val positiveMsg = getString(R.string.mw_i_see)
                    // The right button starts gesture verification: success resets auto-login and
                    // enables fingerprint, failure posts the gesture-lock-invalid event, and any
                    // other result, including the empty string from a missing extra, does nothing.
                    DialogManager.createTwoButtonDialog(
                        this,
                        alertMsg = title,
                        leftButton = message,
                        rightButton = positiveMsg,
                        confirmAction = { _, _ ->
                            //验证手势密码
                            launchGestureVerify { gesturePwdResult ->
                                if (gesturePwdResult == "value_result_success") {
                                    //取消自动登录
                                    resetAutoLoginToNone()
                                    //验证交易密码后开启指纹登录
                                    verifyThenEnableFingerprint()
                                } else if (gesturePwdResult == "value_result_failed") {
                                    AppEventBus.getInstance().post(TypeConfig("type_gesture_lock_invalid"))

                                }
                            }
                        }
                    ).show()
                }
                AutoLoginVerifyType.NO_VERIFICATION_REQUIRED -> {
                    verifyThenEnableFingerprint()
                }
            }

        }


    }

    /**
     * Drops auto-login to no verification and rebuilds the rows so the biometric switch reflects
     * the change.
     */
    private fun resetAutoLoginToNone() {
        AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.NO_VERIFICATION_REQUIRED)
        refreshItemList()
    }
    /**
     * Requests the trade-password fail count for the current account; the view model answers
     * through tradePwdResult, which leads to either the auto-login prompts or the error and retry
     * dialogs.
     */
    @SuppressLint("WrongConstant")
    private fun fetchAccountInfo() {
        val appLoginModel = MiddlewareManager.getUserProtocol()
        viewModel.tradePwdFailCount(appLoginModel.getAccount(), "")


    }
    /**
     * Replaces the whole list and redraws every row, so the new auto-login type shows in the
     * biometric switch.
     */
    private fun refreshItemList() {
        adapter.items = getItemList()
        adapter.notifyDataSetChanged()
    }
    /**
     * Verifies the trade password with the fingerprint-capable dialog; on success the password is
     * saved and fingerprint auto-login is enabled only after the encrypt verification dialog
     * completes.
     */
    @SuppressLint("WrongConstant")
    private fun verifyThenEnableFingerprint() {

        BaseTradeDialog.showVerifyTradeWithFinger(
            false,
            getSupportFragmentManager(),
            VerifyTradeModel(TradeDialogFactory.createVerifyDisplayInfoNoDesc(this), true).apply {
                type = "1"
            },
            DialogCallback { dialog ->
                dialog?.savePassword()
                // The auto-login type changes to fingerprint only inside this callback, so closing
                // the encrypt dialog early leaves the previous type unchanged.
                AutoLoginHelper.showEncryptVerifyDialog(supportFragmentManager) {
                    AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.FINGERPRINT_RECOGNITION)
                    CustomToast.showErrorText(this, getString(R.string.mw_finger_print_unlock_setting_closing_success))
                    refreshItemList()
                    // Set from the launch extra, so a screen opened just to enable fingerprint
                    // closes once that is done.
                    if (openFingerprintOnStart) {
                        //如果是直接从开启指纹登录进来的，完成这个操作后直接结束掉界面
                        finish()
                    }

                }
                // Logs only whether a password is stored, never its value.
                Log.d("c1117", "KEY_LOGIN_PASSWORD saved: ${PreferenceFacade.getString("key_login_password", "").isNotEmpty()}")
            },
            DialogCallback {
                // The second callback clears the stored password, so it is not kept when
                // fingerprint auto-login was not turned on.
                PreferenceFacade.putString("key_login_password", "")  //清空密码
            },
            null
        )
    }

    /**
     * Opens the gesture screen for a result in verification mode and passes its result extra to
     * the caller; a missing extra becomes an empty string, which matches neither outcome the
     * caller checks.
     */
    private fun launchGestureVerify(
        verifyAction: (gesturePwdResult: String) -> Unit
    ) {
        RouteNavigator.routeToForResult(
            "/belnorex_mine/GesturePwdActivity",
            this,
            block = {
                withString(
                    "key_gesture_pwd_business_type",
                    "verification"
                )
                withString(
                    "key_gesture_pwd_business_sub_type",
                    "key_gesture_pwd_verify_enable_gesture"
                )
            },
            onSuccess = {
                val gesturePwdResult = it.getStringExtra("key_gesture_pwd_result")
                verifyAction(gesturePwdResult ?: "")
            }
        )
    }

    /**
     * Registers on the application context; from Android 13 the receiver is registered as not
     * exported, so broadcasts from other apps are not delivered to it.
     */
    private fun registerDeviceReceiver() {
        val filter = IntentFilter()
        filter.apply {
            addAction("device_biometric_locked")
            addAction("device_need_biometric_permission")
            addAction("password_tryagain")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BaseApp.getAppContext()
            .registerReceiver(deviceReceiver, filter, Context.RECEIVER_NOT_EXPORTED) else BaseApp.getAppContext()
            .registerReceiver(deviceReceiver, filter)

    }

    companion object

}
