/*
 * Runs a trade verification dialog as a fragment. A subclass supplies the trade model, the view
 * model, extra view binders and the error display, and this base class wires them into a list of
 * cards. The view model sends card lists, events and a load state through LiveData, and the
 * observers here turn each state into status-view changes, toasts or a closing step. One finished
 * flag lets only the first of cancel, success, failure or delayed dismissal fire a callback.
 * Biometric checks can show a fingerprint offer or guide before the dialog closes, and three of
 * the five companion launchers skip the dialog in developer mode.
 */
package cn.belnorex.middleware.component.tradedialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.DialogCallback
import callback.DialogResultCallback
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.biometrics.BiometricsDialogHelper
import cn.belnorex.middleware.component.biometrics.BiometricsSettings
import cn.belnorex.middleware.component.tradedialog.model.BaseTradeModel
import cn.belnorex.middleware.component.tradedialog.model.CustomTradeModel
import cn.belnorex.middleware.component.tradedialog.model.StockOrderTradeModel
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogAccountInfoViewBinder
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogBiometricsVerifyViewBinder
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogPasswordVerifyViewBinder
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogSecurityVerificationViewBinder
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogWithoutPasswordVerifyViewBinder
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.MultiTypeAdapter
import dialogs.DialogView
import app.prefs.PreferenceFacade
import resources.R
import app.margin.RouteNavigator
import systembar.WindowStyler
import trade.dialog.TradeDialogFactory
import app.trade.model.ActionHolder
import app.trade.model.BiometricsConfig
import app.trade.model.ClientInfo
import app.trade.model.DeviceVerifyModel
import app.trade.model.FetchOutcome
import app.trade.model.LoadState
import app.trade.model.TradeUnlockParams

/**
 * Generic over the page-parameter type P and a view model typed to it. Subclasses must implement
 * getTradeModel, createViewModel, setupViews, registerViewBinders and showTradeError.
 */
abstract class BaseTradeDialog<P : Any, T : BaseTradeViewModel<P>> : AppCompatDialogFragment() {
    /**
     * Assigned at the start of onCreateView, so anything that reads it, including accountCode,
     * must run after that.
     */
    lateinit var viewModel: T
    lateinit var tradeStatusView: FailedLoadingEmptyLayout
    private lateinit var rvTradeContent: RecyclerView

    /**
     * Backing list shared with the adapter. observeViewModel replaces its contents and then
     * notifies the adapter, so the two must stay the same instance.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Captured in setupAdapters while its binder is registered. bindDialog and refreshPasswordView
     * depend on that having happened first.
     */
    private lateinit var passWordVerifyViewBinder: TradeDialogPasswordVerifyViewBinder
    private lateinit var securityVerifyBinder: TradeDialogSecurityVerificationViewBinder
    /**
     * One-shot guard. finishCancel, finishSuccess, notifyTradeFailure and scheduleDismiss each set
     * it before dismissing, so later calls to any of them do nothing.
     */
    private var finished: Boolean = false
    var onSuccess: DialogCallback<BaseTradeDialog<*, *>>? = null
    var onCancel: DialogCallback<BaseTradeDialog<*, *>>? = null
    var onFailed: DialogResultCallback<BaseTradeDialog<*, *>, Boolean, Throwable>? = null
    var onRetry: DialogCallback<BaseTradeDialog<*, *>>? = null
    /**
     * Holds the security dialog from showSecurityDialog so that the open-fingerprint action can
     * dismiss it.
     */
    private var lifecycleDialog: LifecycleDialog? = null
    /**
     * Read once in onCreateView, both as the isFinger argument of refreshContentList and as the
     * flag handed to the password binder. enableForceVerify only has an effect if it is called
     * before the view is created.
     */
    protected var forceVerify: Boolean = false
    /**
     * If this returns null, onCreateView skips all binding and observing, and the lateinit views
     * stay unassigned.
     */
    abstract fun getTradeModel(): P?
    val accountCode: String? get() = viewModel.tradeAccount

    /**
     * Supplies the dialog built from the shared trade layout. bindViews later looks up its views
     * from this dialog, not from an inflated fragment view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseTradeLifecycleDialog(requireContext())
            .dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Created before the null check on the model, so viewModel is always set once onCreateView
        // has run.
        viewModel = createViewModel()
        val tradeModel = this.getTradeModel()
        if (tradeModel != null) {
            viewModel.tradePageParams = tradeModel
            // Models that are not a BaseTradeModel, or that have no type, fall back to account
            // type "1".
            viewModel.accountType = (tradeModel as? BaseTradeModel)?.type ?: "1"

            // The order matters: views must be found before adapters attach to them, and observers
            // must be registered before refreshContentList so they receive its results.
            bindViews()
            setupAdapters()
            setupViews()
            observeViewModel()
            viewModel.refreshContentList(
                requireContext(),
                isFinger = forceVerify
            )
            onContentReady()
        }

        // FLAG_SECURE is applied on every creation and cleared again in dismiss.
        dialog?.window?.let { window ->
            WindowStyler.getInstance().applyTo(window)
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // The result of the super call is returned, so the content comes from the dialog's own
        // layout.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun onContentReady() {
        // Do nothing by default
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the super dismiss. It only has an effect while the dialog and its window are
        // still reachable.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    open fun onTradeFailure(error: Throwable) {}

    /**
     * 子类可以根据需要重写此方法来实现具体的binder注册
     */
    abstract fun registerViewBinders(adapter: MultiTypeAdapter)
    abstract fun setupViews()
    abstract fun createViewModel(): T

    /**
     * Registers one view binder per card model type. The password and security binders are also
     * kept in fields. Subclass registrations come last, after the built-in types.
     */
    private fun setupAdapters() {
        adapter.register(
            ClientInfo::class.java, TradeDialogAccountInfoViewBinder()
        )
        adapter.register(
            TradeUnlockParams::class.java,
            TradeDialogPasswordVerifyViewBinder().also {
                passWordVerifyViewBinder = it
            }
        )
        adapter.register(
            ActionHolder::class.java, TradeDialogWithoutPasswordVerifyViewBinder()
        )
        adapter.register(
            BiometricsConfig::class.java, TradeDialogBiometricsVerifyViewBinder()
        )
        // The security card sends code checks and code requests to the view model, and its close
        // action dismisses this dialog.
        adapter.register(
            DeviceVerifyModel::class.java, TradeDialogSecurityVerificationViewBinder(
                verificationAction = { code, cancel2fa ->
                    viewModel.verify2FaCode(code, cancel2fa)
                }, sendVerificationAction = { successAction, errorAction ->
                    viewModel.get2FAVerifyCode(successAction, errorAction)
                }, closeAction = {
                    dismiss()
                }).also {
                securityVerifyBinder = it
            }
        )
        // Subclass types are added after the base ones, and the adapter is attached only once
        // every type is registered.
        registerViewBinders(adapter)
        rvTradeContent.adapter = adapter
        rvTradeContent.layoutManager = LinearLayoutManager(context)
        // Back on key-up is always consumed. It cancels only once the result state has left Idle
        // and Loading; during those two states it is ignored.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (viewModel.resultState.value !is LoadState.Idle && viewModel.resultState.value !is LoadState.Loading) {
                    finishCancel()
                }
                true
            } else {
                false
            }
        }
        // Depends on the also-block above having assigned the password binder.
        passWordVerifyViewBinder.bindDialog(this, forceVerify)
    }

    /**
     * Subscribes with the fragment as owner to the card list, the verify-finished signal, trade
     * events and the result state. Each observer runs on the main thread.
     */
    private fun observeViewModel() {
        viewModel.dialogItems.observe(this) { list ->
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()

            // Scrolls to the newest card only when there are at least two. For example, three
            // items give index 2 and a scroll; a single item gives index 0 and no scroll.
            val index = adapter.itemCount - 1
            if (index > 0) {
                rvTradeContent.scrollToPosition(index)
            }
        }

        // Any emission cancels the dialog, whatever its value.
        viewModel.verifyFinished.observe(this) {
            finishCancel()
        }

        viewModel.tradeEvent.observe(this) { event ->
            when (event) {
                is FetchOutcome.Unavailable -> ErrorHelper.handleError(requireContext(), event.error)
                is FetchOutcome.Failed -> ErrorHelper.handleError(requireContext(), event.error)
            }
        }

        viewModel.resultState.observe(this) { state ->
            when (state) {
                is LoadState.Rejected -> {

                    // The handler returns true for every code here. 2404 shows the investor tip,
                    // 2402, 4099 and 5011 share the server-error toast, and any other code goes to
                    // the subclass through showTradeError.
                    ErrorHelper.handleError(requireContext(), state.error, { code, message ->
                        when (code) {
                            2404 -> {
                                CustomToast.showResource(requireContext(), R.string.details_label_investor_not_recorded_tips)
                                true
                            }

                            2402, 4099, 5011 -> {
                                CustomToast.showResource(requireContext(), R.string.server_error)
                                true
                            }


                            else -> {
                                showTradeError(state.error)
                                true
                            }
                        }
                    })
                }

                is LoadState.Timeout -> {
                    // Only 2403 and 4062 are marked handled. Every other code returns false.
                    ErrorHelper.handleError(requireContext(), state.error, { code, message ->
                        when (code) {
                            2403 -> {
                                CustomToast.showText(requireContext(), "手机号过期")
                                dialog
                                true
                            }

                            4062 -> {
                                // Opens a separate one-button alert. The trade dialog itself is
                                // not closed on this path.
                                DialogManager.createSingleButtonDialog(requireContext(),
                                    alertMsg = requireContext().getString(R.string.error_msg_risk_forbidden),
                                    button = requireContext().getString(R.string.confirm),
                                    confirmAction = { _, dialog ->
                                        dialog.dismiss()
                                    }).show()

                                true
                            }

                            else -> {
                                false
                            }
                        }
                    })
                }

                is LoadState.Idle -> {
                    tradeStatusView.showLoading()
                }

                is LoadState.Loading -> {
                    tradeStatusView.scheduleShowFailed()
                }

                is LoadState.Exception -> {
                    // Clears every status overlay before handing the error to the subclass.
                    // Failure does the same below but calls the onTradeFailure hook instead.
                    tradeStatusView.scheduleHideFailed()
                    tradeStatusView.hideLoading()
                    tradeStatusView.hideEmptyView()
                    showTradeError(state.error)
                }

                is LoadState.Failure -> {
                    tradeStatusView.scheduleHideFailed()
                    tradeStatusView.hideLoading()
                    tradeStatusView.hideEmptyView()
                    onTradeFailure(state.error)
                }

                is LoadState.Empty -> {
                    // Empty is the completion path. Security verification is checked before the
                    // password path, and scheduleDismiss is the fallback. With both hooks left at
                    // their default false, the base class goes straight to the delayed dismissal.
                    tradeStatusView.showEmpty()

                    // Non-empty only when the view model's password type is 0; see
                    // getPasswordByType.
                    val password = getPasswordByType(0)
                    if (viewModel.pwdVerified && isSecurityRequired()) {
                        showSecurityDialog()
                        return@observe
                    }
                    if (password.isNotEmpty() && isVerifyCodeRequired()) {
                        verifyTradePassword(password)
                        return@observe
                    }

                    scheduleDismiss()
                }
            }
        }
    }

    /**
     * Returns the stored trade password only when the requested type equals the view model's
     * password type. For example, with passwordType 1, asking for type 0 gives "".
     */
    open fun getPasswordByType(type: Int): String {
        return if (type == viewModel.passwordType) {
            viewModel.tradePassword
        } else {
            ""
        }
    }

    /**
     * Subclass hook. When true, an Empty result with a type-0 password goes through
     * verifyTradePassword.
     */
    open fun isVerifyCodeRequired(): Boolean = false

    /**
     * Subclass hook. When true and the password is already verified, an Empty result opens the
     * security dialog instead of closing.
     */
    open fun isSecurityRequired(): Boolean = false

    abstract fun showTradeError(error: Throwable)

    /**
     * Picks one of two follow-up dialogs. The fingerprint variant is used when biometrics
     * authentication is available but the biometric password is not ready; otherwise the
     * add-trust-device variant is used. In both, confirming calls finishSuccess and the
     * trust-device action resets the view model state.
     */
    fun showSecurityDialog() {
        val verifyFail: (Context) -> Unit =
            { viewModel.resetState() }
        val verifySuccess = { _: Context, _: DialogView ->
            finishSuccess()
        }
        // The open-fingerprint action closes this follow-up dialog, completes the trade with
        // success and then navigates to the security settings route.
        lifecycleDialog = if (BiometricsSettings.authenticate(requireContext()) && !BiometricsSettings.isBiometricsPwdReady()) {
            TradeDialogFactory.createFingerprintDialog(
                requireContext(), addTrustDeviceAction = verifyFail, openFingerprintAction = {
                    lifecycleDialog?.dismiss()
                    finishSuccess()
                    Logs.wtf("click route to security setting rn page")
                    RouteNavigator.navigateWithBlock(
                        "/belnorex_mine/SecuritySettingRnActivity", context
                    )
                }, confirmAction = verifySuccess
            )
        } else {
            TradeDialogFactory.createAddTrustDeviceDialog(
                requireContext(), addTrustDeviceAction = verifyFail, confirmAction = verifySuccess
            )
        }
        lifecycleDialog?.show()
    }


    /**
     * Guarded by finished. With an onFailed callback, that callback receives isHandled and the
     * error. Without one, the error message is shown as a toast, or an empty string when it is
     * null. Any exception from the toast, such as requireContext failing on a detached fragment,
     * is swallowed.
     */
    open fun notifyTradeFailure(
        isHandled: Boolean, throwable: Throwable
    ) {
        if (!finished) {
            finished = true
            dialog?.dismiss()
            if (onFailed != null) {
                onFailed?.call(
                    this, isHandled, throwable
                )
            } else {
                try {
                    CustomToast.toastText(requireContext(), throwable.message ?: "")
                } catch (_: Exception) {

                }
            }
        }
    }

    open fun finishCancel() {
        if (!finished) {
            finished = true
            dialog?.dismiss()
            onCancel?.call(this)
        }
    }

    /**
     * Records the current time as the last active time before onSuccess runs.
     */
    open fun finishSuccess() {
        if (!finished) {
            finished = true
            dialog?.dismiss()
            MiddlewareManager.userProtocol.setLastActiveTime(System.currentTimeMillis())
            onSuccess?.call(this)
        }
    }
    /**
     * finished is set at once, but the dismiss, the active-time update and onSuccess run 500 ms
     * later through tradeStatusView. So tradeStatusView must already be bound.
     */
    open fun scheduleDismiss() {
        if (!finished) {
            finished = true // Set finished here to prevent multiple delayed calls
            tradeStatusView.postDelayed({
                dialog?.dismiss()
                MiddlewareManager.userProtocol.setLastActiveTime(System.currentTimeMillis())
                onSuccess?.call(this)
            }, 500)
        }
    }

    @SuppressLint("WrongConstant")
    fun savePassword() {
        // Stores getPasswordByType(0), so an empty string is written when the password type is not
        // 0.
        PreferenceFacade.putString(
            "key_login_password", getPasswordByType(0)
        )
    }

    /**
     * Decides what happens after a successful password trade. Without biometric hardware, it
     * closes at once. An invalid biometric password or a changed biometric system resets the
     * biometric settings and asks the user whether to keep fingerprint use. A ready biometric
     * password, or shouldShowGuideDialog returning true, closes directly. Otherwise, if
     * authentication is available, a one-time guide is shown. Every path ends in scheduleDismiss,
     * either directly or through the callbacks.
     */
    fun verifyTradePassword(password: String) {
        val activity = requireActivity()
        if (BiometricsSettings.isHardwareDetected(activity)) {
            // Declining unbinds biometrics in the view model and then closes.
            val closeUseFingerAction: (Context, DialogView) -> Unit = { _, _ ->
                viewModel.unbindBiometrics { scheduleDismiss() }
            }

            // Accepting re-runs the encrypted verification with the given password. Success with
            // finish set shows the freeze warning, and a failure that asks for a toast shows the
            // incorrect-biometrics tip. Success, failure and cancel all end in scheduleDismiss.
            val openUseFingerprintAction = { _: Context, _: DialogView ->
                BiometricsDialogHelper.checkEncryptVerify(
                    activity,
                    activity.supportFragmentManager,
                    tradePassword = password,
                    onSuccess = { finish ->
                        if (finish) {
                            CustomToast.showErrorResource(requireContext(), R.string.about_to_freeze)
                        }
                        scheduleDismiss()
                    },
                    onFailed = { showToast ->
                        if (showToast) {
                            CustomToast.showErrorResource(requireContext(), R.string.biometrics_incorrect_tip)
                        }
                        scheduleDismiss()
                    },
                    onCanceled = { scheduleDismiss() })
            }

            if (MiddlewareManager.isBiometricsPwdInvalid()) {
                resetBiometricsState()
                val message = activity.getString(R.string.biometrics_pwd_invalid_tip)
                BiometricsDialogHelper.showConfirmAlertDialog(
                    context = activity,
                    alertMsg = message,
                    leftBtnAction = closeUseFingerAction,
                    confirmAction = openUseFingerprintAction,
                )
            } else if (BiometricsSettings.isBiometricsSystemChanged()) {
                resetBiometricsState()
                val message = activity.getString(R.string.biometrics_system_change_tip)
                BiometricsDialogHelper.showConfirmAlertDialog(
                    context = activity,
                    alertMsg = message,
                    leftBtnAction = closeUseFingerAction,
                    confirmAction = openUseFingerprintAction,
                )
            } else if (BiometricsSettings.isBiometricsPwdReady()) {
                scheduleDismiss()
            } else if (BiometricsSettings.shouldShowGuideDialog()) {
                scheduleDismiss()
            } else if (BiometricsSettings.authenticate(activity)) {
                // Marked as shown before the guide opens, so this branch is not taken again. The
                // guide's enable button repeats the same verification flow, and its other button
                // closes.
                BiometricsSettings.setGuideDialogShown(true)
                BiometricsDialogHelper.showBiometricsGuideDialog(
                    activity.supportFragmentManager, {
                        BiometricsDialogHelper.checkEncryptVerify(
                            activity,
                            activity.supportFragmentManager,
                            tradePassword = password,
                            onSuccess = { finish ->
                                if (finish) {
                                    CustomToast.showErrorResource(requireContext(), R.string.about_to_freeze)
                                }
                                scheduleDismiss()
                            },
                            onFailed = { showToast ->
                                if (showToast) {
                                    CustomToast.showErrorResource(requireContext(), R.string.biometrics_incorrect_tip)
                                }
                                scheduleDismiss()
                            },
                            onCanceled = { scheduleDismiss() })
                    }, { scheduleDismiss() })
            } else {
                scheduleDismiss()
            }
        } else {
            scheduleDismiss()
        }
    }

    /**
     * Clears stored biometrics, marks the guide as shown and clears the system-changed flag. After
     * this, shouldShowGuideDialog and isBiometricsSystemChanged give no reason to show the guide
     * again.
     */
    fun resetBiometricsState() {
        BiometricsSettings.resetBiometrics()
        BiometricsSettings.setGuideDialogShown(true)
        BiometricsSettings.setBiometricsSystemChanged(false)
    }

    fun enableForceVerify() {
        forceVerify = true
    }

    /**
     * Fills leftCount into the error template and shows it as a toast when a context is available.
     */
    fun showLeftCountToast(leftCount: String) {
        val message = requireContext().getString(R.string.tx_pwd_error_msg5, leftCount)
        context?.let {
            CustomToast.showText(it, message)
        }
    }

    /**
     * Relies on dialog being non-null; without a dialog the !! operator throws.
     */
    fun bindViews() {
        tradeStatusView = dialog!!.findViewById(R.id.trade_status_view)
        rvTradeContent = dialog!!.findViewById(R.id.trade_content_view)
    }

    /**
     * Requires setupAdapters to have run, because the password binder field is lateinit.
     */
    fun refreshPasswordView() {
        passWordVerifyViewBinder.clearPassword()
    }

    /** The dialog over the trade dialog's layout: its status view and content list in one container. */
    class BaseTradeLifecycleDialog(context: Context) : LifecycleDialog(
        context, R.layout.tx_dialog, ViewGroup.LayoutParams.MATCH_PARENT
    ) {
        /**
         * Returns null when the content view has not been set.
         */
        override fun getDialogView(): View? {
            return contentView?.findViewById(R.id.container)
        }
    }

    companion object {
        /**
         * In developer mode, onSuccess is called at once with a null dialog and nothing is shown.
         * Otherwise, if the trade protocol returns no dialog, nothing is shown and no callback
         * runs.
         */
        fun showCustomTrade(
            fragmentManager: FragmentManager,
            customTradeModel: CustomTradeModel,
            onSuccess: DialogCallback<BaseTradeDialog<*, *>>?,
            onCancel: DialogCallback<BaseTradeDialog<*, *>>?,
            onFailed: DialogResultCallback<BaseTradeDialog<*, *>, Boolean, Throwable>?
        ) {
            if (MiddlewareManager.userProtocol.isDeveloperMode()) {
                onSuccess?.call(null)
            } else {
                MiddlewareManager.tradeProtocol
                    .createCustomTradeDialog(customTradeModel)?.apply {
                        this.onSuccess = onSuccess
                        this.onCancel = onCancel
                        this.onFailed = onFailed
                    }?.show(fragmentManager, "fundOrderTradeDialog")
            }
        }

        /**
         * Same flow as showCustomTrade, but through the stock-order factory and a different
         * fragment tag.
         */
        fun showStockOrderTrade(
            fragmentManager: FragmentManager,
            stockOrderTradeModel: StockOrderTradeModel,
            onSuccess: DialogCallback<BaseTradeDialog<*, *>>?,
            onCancel: DialogCallback<BaseTradeDialog<*, *>>?,
            onFailed: DialogResultCallback<BaseTradeDialog<*, *>, Boolean, Throwable>?
        ) {
            if (MiddlewareManager.userProtocol.isDeveloperMode()) {
                onSuccess?.call(null)
            } else {
                MiddlewareManager.tradeProtocol
                    .createStockOrderDialog(stockOrderTradeModel)?.apply {
                        this.onSuccess = onSuccess
                        this.onCancel = onCancel
                        this.onFailed = onFailed
                    }?.show(fragmentManager, "stockOrderTradeDialog")
            }
        }

        /**
         * Unlike the other launchers, there is no developer-mode check here: the dialog is always
         * created and shown.
         */
        fun showVerifyTrade(
            fragmentManager: FragmentManager,
            verifyTradeModel: VerifyTradeModel,

            onSuccess: DialogCallback<BaseTradeDialog<*, *>>?,
            onCancel: DialogCallback<BaseTradeDialog<*, *>>?,
            onFailed: DialogResultCallback<BaseTradeDialog<*, *>, Boolean, Throwable>?
        ) {
            VerifyTradePwdDialog.create(verifyTradeModel).apply {
                this.onSuccess = onSuccess
                this.onCancel = onCancel
                this.onFailed = onFailed
            }.show(fragmentManager, "verifyTradePwdDialog")
        }


        /**
         * Same as showVerifyTrade, but with the developer-mode shortcut and an optional retry
         * callback. The retry callback is stored on the dialog along with the others.
         */
        fun showVerifyTradeWithRetry(
            fragmentManager: FragmentManager,
            verifyTradeModel: VerifyTradeModel,

            onSuccess: DialogCallback<BaseTradeDialog<*, *>>?,
            onCancel: DialogCallback<BaseTradeDialog<*, *>>?,
            onFailed: DialogResultCallback<BaseTradeDialog<*, *>, Boolean, Throwable>?,
            onRetry: DialogCallback<BaseTradeDialog<*, *>>? = null
        ) {
            if (MiddlewareManager.userProtocol.isDeveloperMode()) {
                onSuccess?.call(null)
            } else {
                VerifyTradePwdDialog.create(verifyTradeModel).apply {
                    this.onSuccess = onSuccess
                    this.onCancel = onCancel
                    this.onFailed = onFailed
                    this.onRetry = onRetry
                }.show(fragmentManager, "verifyTradePwdDialog")
            }
        }

        /**
         * Passes the fingerprint-tip flag to the dialog factory. Like showVerifyTrade, it shows
         * the dialog even in developer mode.
         */
        fun showVerifyTradeWithFinger(
            isShowFingerTip: Boolean,
            fragmentManager: FragmentManager,
            verifyTradeModel: VerifyTradeModel,

            onSuccess: DialogCallback<BaseTradeDialog<*, *>>?,
            onCancel: DialogCallback<BaseTradeDialog<*, *>>?,
            onFailed: DialogResultCallback<BaseTradeDialog<*, *>, Boolean, Throwable>?
        ) {
            VerifyTradePwdDialog.createWithFingerTip(verifyTradeModel, isShowFingerTip).apply {
                this.onSuccess = onSuccess
                this.onCancel = onCancel
                this.onFailed = onFailed
            }.show(fragmentManager, "verifyTradePwdDialog")
        }
    }
}
