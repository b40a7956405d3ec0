/*
 * Shows the new-stock push reminder settings as switch rows and tip rows fed by the view model,
 * together with a toolbar and a notification-permission banner. initData requests the settings,
 * and each reminderItems emission replaces the whole adapter content. Toggling a switch runs the
 * update inside a loading dialog, then shows a toast on success or hands the error to ErrorHelper.
 * onResume re-checks whether the app may post notifications and shows the banner only when it may
 * not.
 */
package cn.belnorex.stock.newstock

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import app.model.apply.SettingItem
import res.R
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.stock.databinding.StockActivityNewStockReminderBinding
import cn.belnorex.stock.newstock.viewbinder.NewStockRemindSwitchViewBinder
import cn.belnorex.stock.viewmodel.NewStockReminderViewModel
import cn.belnorex.utils.android.permission.PermissionUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem

@Route(path = "/belnorex_stock/NewStockReminderActivity")
class NewStockReminderActivity : BaseViewBindingTranslucentActivity<StockActivityNewStockReminderBinding>() {
    val viewModel: NewStockReminderViewModel by lazy {
        ViewModelProvider(this).get(NewStockReminderViewModel::class.java)
    }
    private lateinit var adapter: MultiTypeAdapter

    private lateinit var notificationManager: NotificationManagerCompat

    /**
     * Created with the activity and given to the switch binder, so every switch row reports its
     * key and new checked state through here.
     */
    private val onSwitchChanged: (Int, Boolean) -> Unit = { key, checked ->
        showReminderDialog(key, checked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // initView runs before initObserve because the observer writes to the lateinit adapter.
        initObserve()
        initData()
    }

    private fun initObserve() {
        viewModel.reminderItems.observe(this) { list ->
            list?.let {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun initData() {
        viewModel.queryStockRemind {
            ErrorHelper.handleError(this, it)
        }
    }

    private fun initView() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@NewStockReminderActivity, 0)
                    .setIconRes(R.drawable.ic_ctb_back)
                    .setItemVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .setClickListener { onBackPressed() }
            )
            addItem(
                BoldTextItem(
                    this@NewStockReminderActivity
                ).setTextRes(R.string.stock_reminder)
            )
        }
        adapter = MultiTypeAdapter().apply {
            register(SettingItem::class.java, NewStockRemindSwitchViewBinder(clickAction = onSwitchChanged))
            register(CommonTipModel::class.java, CommonTipViewBinder())
        }
        binding.recyclerView.adapter = adapter
        // Created here and read in onResume, which always comes after onCreate.
        notificationManager = NotificationManagerCompat.from(this)
        // 点击开启权限
        findViewById<View>(R.id.ivLostBgTv).setOnClickListener {
            Logs.wtf("click to enter application system settings page")
            // The system app settings page lets the user turn notifications on. onResume then
            // re-evaluates the banner when the user returns.
            PermissionUtils.openAppSettings(this)
        }
    }

    fun showReminderDialog(key: Int, checked: Boolean) {
        // The update runs as the loading dialog's coroutine action. The key and checked value pass
        // unchanged to updateNewStockPush.
        DialogManager.createLoadingDialog(this, loadingActionCoroutine = { dialog ->
            viewModel.updateNewStockPush(key, checked, onSuccess = {
                CustomToast.showErrorText(
                    this,
                    getString(R.string.operation_successful)
                )
            }, onError = {
                ErrorHelper.handleError(this, it)
            })
        })
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume rather than once, so a change made in system settings takes
        // effect when the user comes back.
        val isEnabled = notificationManager.areNotificationsEnabled()
        Logs.wtf("new stock reminder check notifications enabled = $isEnabled")
        if (isEnabled) {
            findViewById<View>(R.id.ivLostBg).visibility = View.GONE
        } else {
            findViewById<View>(R.id.ivLostBg).visibility = View.VISIBLE
        }
    }
}
