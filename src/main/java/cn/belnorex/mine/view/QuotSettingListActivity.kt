/*
 * Displays quote and push settings as a RecyclerView list driven by a MultiTypeAdapter, with one
 * binder per row model. buildItems assembles the rows from the login state and the channel code
 * string: characters at indexes 4 and 5 set two switches, followed by a placeholder row and the
 * quote setting option. The list is rebuilt on every onResume. Toggling switch 9 or 10 runs a
 * submit inside a loading dialog, which sends "Y" or "N" with a type number to the view model,
 * then toasts the returned message and asks the view model to refresh.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.resources.DrawableIds
import app.res3.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.mine.business.NotificationViewModel
import cn.belnorex.mine.databinding.MineActivitySettingBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.model.SettingOptionItem
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import cn.belnorex.mine.viewbinder.SwitchItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Job
import ui.items.BoldTextItem

/**
 * 行情和推送
 *
 */
@Route(path = "/belnorex_mine/QuotSettingListActivity")
class QuotSettingListActivity : BaseViewBindingTranslucentActivity<MineActivitySettingBinding>() {

    /**
     * Resolved on first access through ViewModelProvider, so the same NotificationViewModel is
     * returned while this activity's ViewModelStore holds it.
     */
    private val viewModel by lazy { createViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        refreshItems()
    }

    /**
     * Clears every view model held in this activity's store right after recreation is requested.
     */
    override fun recreate() {
        super.recreate()
        viewModelStore.clear()
    }

    private fun initViews() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@QuotSettingListActivity, 0)
                    .setIconRes(DrawableIds.backIcon)
                    .setVisibility(if (isTaskRoot()) View.GONE else View.VISIBLE)
                    .setOnClickListener { onBackPressed() }
            )
            addItem(
                BoldTextItem(this@QuotSettingListActivity)
                    .setTextRes(StringIds.quotSettingTitle)
            )
        }

        // Items are built once here, and onResume replaces them with a fresh list. The switch
        // binder reports each toggle as an option id plus its new state to onSwitchItemChanged.
        adapter = MultiTypeAdapter(buildItems()).apply {
            register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
            register(OptionItemModel::class.java, OptionItemViewBinder())
            register(SettingOptionItem::class.java, SwitchItemViewBinder { optionId, isChecked ->
                onSwitchItemChanged(optionId, isChecked)
            })
        }
        binding.recyclerView.adapter = adapter
    }

    private fun createViewModel(activity: QuotSettingListActivity): NotificationViewModel {
        return ViewModelProvider(activity).get(NotificationViewModel::class.java)
    }

    private fun buildItems(): ArrayList<Any> {
        val list = arrayListOf<Any>()
        // Switch rows appear only for a logged-in user whose channel code has at least 6
        // characters, since indexes 4 and 5 are read.
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            val value = MiddlewareManager.userProtocol.getChannelCode()
            if (value.length >= 6) {
                // Example: for the code "ABCDYN", item 9 is checked and item 10 is unchecked; any
                // character other than Y counts as off.
                list += SettingOptionItem.createItem9(value[4].toString() == "Y")
                list += SettingOptionItem.createItem10(value[5].toString() == "Y")
                // 创建PlaceholderItem空项
                list += PlaceholderItem()
            }
        }
        // Always added, so the list is never empty and the last row is an OptionItemModel whose
        // divider line is then hidden.
        list += OptionItemModel.Factory.createQuoteSettingItem()
        (list.lastOrNull() as? OptionItemModel)?.showLine = false
        return list
    }

    /**
     * Ids 9 and 10 submit as the loading dialog's coroutine action. Unmatched ids do nothing.
     */
    private fun onSwitchItemChanged(optionId: Int, isChecked: Boolean) {
        when (optionId) {
            9 -> {
                DialogManager.createLoadingDialog(this@QuotSettingListActivity, loadingActionCoroutine = {
                    submitPushSetting(isChecked)
                })
            }
            10 -> {
                DialogManager.createLoadingDialog(this@QuotSettingListActivity, loadingActionCoroutine = {
                    submitSecondSetting(isChecked)
                })
            }
            11 -> {
                CustomToast.showErrorText(this@QuotSettingListActivity, "未实现")
            }
        }
    }

    private fun submitPushSetting(isChecked: Boolean): Job {
        // Sends "Y" or "N" for switch type 5. The callback shows the returned message, or an empty
        // string when it is null, then refreshes the view model's items.
        return viewModel.setUserSwitch((if (isChecked) "Y" else "N"), 5) {
            CustomToast.toastText(this@QuotSettingListActivity, it.message ?: "")
            viewModel.refreshItems(this@QuotSettingListActivity)
        }
    }

    private fun submitSecondSetting(isChecked: Boolean): Job {
        // Same flow as submitPushSetting, but for switch type 6, which backs item 10.
        return viewModel.setUserSwitch((if (isChecked) "Y" else "N"), 6) {
            CustomToast.toastText(this@QuotSettingListActivity, it.message ?: "")
            viewModel.refreshItems(this@QuotSettingListActivity)
        }
    }

    /**
     * Rebuilding from the current login state and channel code keeps the switches in step on
     * return to this screen. notifyDataSetChanged redraws every row because the list is replaced
     * wholesale.
     */
    private fun refreshItems() {
        adapter.items = buildItems()
        adapter.notifyDataSetChanged()
    }

    /**
     * Assigned in initViews during onCreate, which runs before onResume calls refreshItems, so it
     * is set before that use.
     */
    private lateinit var adapter: MultiTypeAdapter
}
