/*
 * Shows notification settings as a RecyclerView list whose items come from the view model's
 * pageItems LiveData. The items are reloaded on every onResume, which includes returning from the
 * system app settings page opened by the settings button. When a switch is toggled, the change
 * goes to the view model while a loading dialog is shown. If the update fails, a toast is shown
 * and the items are refreshed. setupViews creates the adapter, so it has to run before any page
 * items are delivered.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.res3.ColorResources
import app.res3.StringIds
import app.res3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.mine.business.NotificationViewModel
import cn.belnorex.mine.databinding.MineActivityNotificationSettingBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.model.SettingOptionItem
import cn.belnorex.mine.model.TitleItemModel
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.MineCommonTitleViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import cn.belnorex.mine.viewbinder.SwitchItemViewBinder
import cn.belnorex.utils.android.permission.PermissionUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Job
import ui.items.BoldTextItem

@Route(path = "/belnorex_mine/NotificationSettingActivity")
class NotificationSettingActivity : BaseViewBindingTranslucentActivity<MineActivityNotificationSettingBinding>() {

    /**
     * The view model is created on first use through ViewModelProvider. The provider returns the
     * same instance for this activity across configuration changes.
     */
    private val viewModelLazy by lazy { createViewModel() }

    /**
     * Assigned in setupViews. updateItems would throw if items arrived before that.
     */
    private lateinit var adapter: MultiTypeAdapter

    private fun createViewModel(): NotificationViewModel =
        ViewModelProvider(this)[NotificationViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after onCreate, so this call performs the first load as well as later
        // reloads.
        getViewModel().refreshItems(this)
    }


    private fun observeData() {
        getViewModel().pageItems.observe(this) {
            updateItems(it)
        }
    }

    private fun updateItems(items: List<Any>?) {
        // A null list is ignored and the current items stay on screen.
        if (items == null)
            return
        adapter.items = items
        // The whole list is rebound, because a new list replaces the old one with no diff.
        adapter.notifyDataSetChanged()
    }

    private fun setupViews() {
        binding.customToolBar.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIcon(ColorResources.ic_back)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener(::onBackClicked)
        )
        binding.customToolBar.addItem(
            BoldTextItem(this)
                .setTextRes(StringIds.notification_setting)
        )
        adapter = MultiTypeAdapter()
        adapter.register(TitleItemModel::class.java, MineCommonTitleViewBinder())
        adapter.register(OptionItemModel::class.java, OptionItemViewBinder())
        // Only the switch binder gets a callback. It receives the item key and the new checked
        // state.
        adapter.register(SettingOptionItem::class.java, SwitchItemViewBinder(::onSwitchChanged))
        adapter.register(CommonTipModel::class.java, CommonTipViewBinder())
        adapter.register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
        binding.recyclerView.adapter = adapter

        findViewById<View>(ViewIds.open_system_settings).setOnClickListener(::onSettingsClicked)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }


    private fun onSettingsClicked(view: View) {
        Logs.info("click to enter application system settings page")
        PermissionUtils.openAppSettings(this)
    }

    /**
     * The position value is compared against item keys in the when block below.
     */
    private fun onSwitchChanged(position: Int, checked: Boolean) {
        val statusValue = if (checked) "Y" else "N"
        var notificationType = 0
        // Item keys (SettingOptionItem.createItem3/6/7/8) map to notification types as 3→1, 6→2,
        // 7→4 and 8→3. Any other key sends 0.
        when (position) {
            3 -> notificationType = 1
            8 -> notificationType = 3
            6 -> notificationType = 2
            7 -> notificationType = 4
        }
        // The change is sent as the loading dialog's coroutine action. statusValue is Y or N.
        DialogManager.createLoadingDialog(this, loadingActionCoroutine = {
            updateNotificationLevel(statusValue, notificationType, it)
        })
    }

    /**
     * Returns the Job started by setUserSwitch. Failures go to onUpdateError.
     */
    private fun updateNotificationLevel(status: String, notificationType: Int, dialog: LifecycleDialog): Job {
        return getViewModel().setUserSwitch(status, notificationType) { error ->
            onUpdateError(error)
        }
    }

    /**
     * An error with no message shows an empty toast. The refresh reloads the items through
     * pageItems, so the list is rebuilt from the view model.
     */
    private fun onUpdateError(error: Throwable) {
        CustomToast.toastText(this, error.message ?: "")
        getViewModel().refreshItems(this)
    }

    fun getViewModel(): NotificationViewModel {
        return viewModelLazy
    }
}
