/*
 * Lists the user's stock price alerts with loading, empty and failed states, and prompts the user
 * to turn on notifications. Loads are started by onResume, pull-to-refresh and the retry button,
 * and all of them land in the single alertList observer, which fills the adapter or picks a state
 * view. The add button and the notification banner share the ClickThrottle fields. Notification
 * status is checked again on every resume, which shows or hides the banner and may open a dialog
 * until the user cancels it.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.mine.databinding.MineActivityStockPriceAlertBinding
import cn.belnorex.mine.model.StockPriceAlertViewModel
import cn.belnorex.mine.widget.StockPriceAlertAdapter
import cn.belnorex.utils.android.permission.PermissionUtils
import com.alibaba.android.arouter.facade.annotation.Route
import config.EnvConfig
import app.margin.RouteNavigator
import app.prefs.PreferenceFacade
import res.Colors
import res.Drawables
import res.Ids
import res.Strings
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

/**
 * 股价提醒 - 主页面
 */
@Route(path = "/belnorex_mine/StockPriceAlertActivity")
class StockPriceAlertActivity : BaseViewBindingTranslucentActivity<MineActivityStockPriceAlertBinding>() {

    private val viewModel: StockPriceAlertViewModel by viewModels()

    /**
     * Created on first use in setupViews and kept for the activity's life, so the observer always
     * updates the same adapter the RecyclerView holds.
     */
    private val adapter by lazy { StockPriceAlertAdapter() }
    private val notificationManager by lazy { NotificationManagerCompat.from(this) }

    /**
     * Built on first need and then reused, so repeated resumes show the same dialog instead of
     * stacking new ones.
     */
    private var alertDialog: LifecycleDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.toolbar.apply {
            // The back button is hidden when this activity is the task root, since there is no
            // screen beneath it to return to.
            val backIcon = ToolbarButtonBuilder(this@StockPriceAlertActivity, 0)
                .setIcon(Drawables.backArrow)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener { onBackPressed() }
            addItem(backIcon)
            addItem(BoldTextItem(this@StockPriceAlertActivity).setTextRes(Strings.stockPriceAlertTitle))
        }

        binding.stateView.apply {
            setFailedView(StatusViewBuilder.buildErrorView(this@StockPriceAlertActivity, Colors.stateBackground))
            setEmptyView(
                StatusViewBuilder.buildFullView(
                    this@StockPriceAlertActivity,
                    Colors.stateBackground,
                    Strings.noStockPriceAlert,
                    iconId = Drawables.emptyStockPriceAlert
                )
            )
            setLoadingView(StatusViewBuilder.buildBackgroundView(this@StockPriceAlertActivity, Colors.stateBackground))
        }

        binding.refreshLayout.apply {
            setColorSchemeResources(Colors.refreshIndicator)
            setProgressBackgroundColorSchemeResource(Colors.refreshBackground)
            // This only asks for data; the spinner is turned off in the alertList observer once
            // any result arrives.
            setOnRefreshListener { viewModel.getAlertList() }
        }

        binding.rvAlert.apply {
            setHasFixedSize(true)
            this.adapter = this@StockPriceAlertActivity.adapter
        }

        // The loading view is shown before the request so the failed view is replaced at once; the
        // observer then swaps it for the list or the empty or failed state.
        binding.stateView.bindReloadButton(Ids.retry) {
            binding.stateView.showLoading()
            viewModel.getAlertList()
        }

        // 【点击防抖】添加提醒按钮防刷
        val btnAddAlert = binding.btnAddAlert
        btnAddAlert.setOnClickListener {
            // A tap on a different control than the last one recorded always passes and resets the
            // timer. A repeat tap on the same control passes only after the interval, and only
            // passing taps move lastClickTime. With a 500 ms interval, taps at 1000, 1300 and 1600
            // ms give pass, drop, pass, because 600 > 500.
            if (btnAddAlert.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = btnAddAlert.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                // 同一控件在间隔内的重复点击直接忽略
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= ClickThrottle.interval) {
                    return@setOnClickListener
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            RouteNavigator.navigate("/belnorex_mine/StockPriceAlertSearchActivity")
        }

        // 【点击防抖】跳转设置开启通知
        val remindBanner = binding.remindBanner.root
        // Same throttle as the add button and the same shared fields, so alternating between the
        // banner and the add button is never throttled.
        remindBanner.setOnClickListener {
            if (remindBanner.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = remindBanner.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                // 同一控件在间隔内的重复点击直接忽略
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= ClickThrottle.interval) {
                    return@setOnClickListener
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            PermissionUtils.openAppSettings(this)
        }

        // Shown once before the first result; onResume runs after onCreate and starts that first
        // load.
        binding.stateView.showLoading()
        viewModel.alertList.observe(this) { result ->
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }

            when (result) {
                is Result.Success -> {
                    // A null list and an empty list both show the empty state, and no row is left
                    // of an alert removed since the last load.
                    if (result.data.isNullOrEmpty()) {
                        adapter.setNewData(null)
                        binding.stateView.removeAllViews()
                        binding.stateView.showEmpty()
                    } else {
                        binding.stateView.removeAllViews()
                        adapter.setNewData(result.data)
                    }
                }

                is Result.Failed -> {
                    // A failure replaces the content with the failed view only when no rows are on
                    // screen. Otherwise the stale list stays and only the error is reported.
                    if (adapter.data.isEmpty()) {
                        binding.stateView.removeAllViews()
                        binding.stateView.scheduleShowFailed()
                    }
                    ErrorHelper.handleError(this, result.error)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up alerts added on the search screen and permission
        // changes made in settings.
        viewModel.getAlertList()
        updateReminderBanner()
    }

    private fun updateReminderBanner() {
        // The banner depends only on notification status, while the dialog also needs the stored
        // flag, which defaults to true.
        val isEnabled = notificationManager.areNotificationsEnabled()
        // 通知未开启且用户未关闭提示时弹窗引导
        if (!isEnabled && PreferenceFacade.getBoolean(
                "CAN_SHOW_DIALOG",
                EnvConfig.currentEnv(),
                true
            )
        ) {
            showPermissionDialog()
        }
        binding.remindBanner.root.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    private fun showPermissionDialog() {
        // Confirm opens settings but leaves the flag set, so the dialog returns on the next resume
        // if notifications are still off. Cancel stores false under the current environment's key,
        // which stops the dialog there.
        if (alertDialog == null) {
            alertDialog = DialogManager.createTwoButtonDialog(
                context = this,
                title = getString(Strings.notificationDialogTitle),
                alertMsg = getString(Strings.notificationDialogMessage),
                leftButton = getString(Strings.middleware_cancel),
                rightButton = getString(Strings.notificationDialogConfirm),
                confirmAction = { _, _ ->
                    PermissionUtils.openAppSettings(this)
                },
                leftBtnAction = { _, _ ->
                    PreferenceFacade.putBoolean(
                        "CAN_SHOW_DIALOG",
                        EnvConfig.currentEnv(),
                        false
                    )
                }
            )
        }
        alertDialog?.show()
    }
}
