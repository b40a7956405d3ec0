/*
 * Settings screen where the user turns automatic access point selection on or off and, when it is
 * off, picks one of three area options, all shown in a RecyclerView list. initViews sets up the
 * toolbar, registers a binder for each item type, builds the first list and subscribes to
 * AccessPointChangedEvent on the main scheduler through addDestroyDisposable. Every path that
 * changes state (the switch, the option callbacks, the event) ends in refreshItems. That call
 * posts rebuildItems, which reads NotificationCache and AccessPointManager and picks one of three
 * layouts.
 */
package cn.belnorex.mine.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.jockey.view.dialog.LineItemViewBinder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.AccessPointHelper
import cn.belnorex.middleware.manager.AccessPointManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.CommonTextModel
import cn.belnorex.middleware.viewbinder.CommonTextViewBinder
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.mine.databinding.MineActivityAccessPointBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.SettingOptionItem
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import cn.belnorex.mine.viewbinder.SwitchItemViewBinder
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import ui.selector.LineItem
import events.AccessPointChangedEvent
import events.AppEventBus
import notification.NotificationCache
import app.res3.ColorRes2
import app.res3.ColorResources
import app.res3.StringIds
import app.schedule.MainScheduler
import android.os.Bundle

@Route(path = "/belnorex_mine/AccessPointActivity")
class AccessPointActivity : BaseViewBindingTranslucentActivity<MineActivityAccessPointBinding>() {

    /**
     * Assigned only in initViews. rebuildItems reads it, so refreshItems must not run before
     * onCreate has called initViews, or the lateinit access throws.
     */
    lateinit var adapter: MultiTypeAdapter

    private fun onAccessPointChanged() {
        refreshItems()
    }

    private fun showStatusToast() {
        CustomToast.showResourceReplacing(this, StringIds.network_status_poor, true)
    }

    private fun initViews() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@AccessPointActivity, 0)
                    .setIconColor(ColorResources.t_666666)
                    .setOnClickListener { onToolbarBack() }
            )
            addItem(BoldTextItem(this@AccessPointActivity).setTextRes(StringIds.custom_access_point))
        }
        // Each item class gets exactly one binder. rebuildItems must emit only these four classes,
        // because items of any other class have no binder to draw them.
        adapter = MultiTypeAdapter().apply {
            register(SettingOptionItem::class.java, SwitchItemViewBinder { id, isChecked ->
                onSwitchChanged(
                    id,
                    isChecked
                )
            })
            register(CommonTextModel::class.java, CommonTextViewBinder())
            register(OptionItemModel::class.java, OptionItemViewBinder())
            register(LineItem::class.java, LineItemViewBinder())
        }
        binding.recyclerView.adapter = adapter
        // Builds the first list before the subscription exists, so the screen is filled even if no
        // AccessPointChangedEvent ever arrives.
        refreshItems()
        //监听接入点变化
        addDestroyDisposable(
            AppEventBus.getInstance().observe(AccessPointChangedEvent::class.java)
                .observeOn(MainScheduler.getMainScheduler()).subscribe {
                    onAccessPointChanged()
                })
    }

    private fun onToolbarBack() {
        onBackPressed()
    }

    private fun onSwitchChanged(id: Int, isChecked: Boolean) {
        Logs.wtf("AccessPointActivity access point switch btn isChecked = $isChecked")
        // The flag is the switch's new state. The id is only logged indirectly and not used to
        // tell switches apart.
        if (isChecked) {
            // Enabling runs as the loading dialog's coroutine action, while disabling falls back at
            // once with no prompt.
            DialogManager.createLoadingDialog(context = this, loadingActionCoroutine = {
                AccessPointManager.startAutomaticAppAp {
                    // The outcome is ignored here. The list is rebuilt from AccessPointManager
                    // either way, so the switch shows the state the manager actually ended in.
                    refreshAfterEnable(it)
                }
            })
        } else {
            AccessPointManager.resetToFallback {
                refreshAfterDisable(it)
            }
        }
    }

    /**
     * isSuccess is unused, and refreshAfterDisable works the same way. Both rely on rebuildItems
     * reading the current manager state.
     */
    private fun refreshAfterEnable(isSuccess: Boolean) {
        refreshItems()
    }

    private fun refreshAfterDisable(isSuccess: Boolean) {
        refreshItems()
    }

    /**
     * Three layouts. With notifications disabled, it shows only the three area options, bound to
     * the fourth through sixth handlers, with no switch. With notifications enabled and auto mode
     * on, it shows the switch checked plus an optional speed line. Otherwise it shows the switch
     * unchecked, a 6F gray divider, and the three options bound to the first through third
     * handlers. Each branch replaces the whole list and returns.
     */
    private fun rebuildItems() {
        val enableNotification = NotificationCache.getInstance().isEnabled()
        val items: List<Any>
        if (!enableNotification) {
            items =
                listOf(OptionItemModel.Factory.createAllAreaAccessPointItem(::onFourthOptionToggled),
                    OptionItemModel.Factory.createHkAccessPointItem(::onFifthOptionToggled),
                    OptionItemModel.Factory.createShAccessPointItem(::onSixthOptionToggled))
            adapter.items = items
            adapter.notifyDataSetChanged()
            return
        }
        if (AccessPointManager.isAutoAccessPoint()) {
            items = buildList {
                add(SettingOptionItem.createItem0(true))
                // The speed line appears only for the HK or SH access point. A null speed is
                // formatted as an empty string, so the text still renders with the area name and a
                // blank speed.
                if (AccessPointManager.isHkOrShAccessPoint()) {
                    add(
                        CommonTextModel(
                            getString(
                                StringIds.access_point_speed,
                                AccessPointHelper.getAccessPointText(
                                    this@AccessPointActivity, AccessPointManager.accessPointData
                                ),
                                AccessPointManager.accessPointData.speed ?: ""
                            ), paddingTop = 15, paddingBottom = 15
                        )
                    )
                }
            }
            adapter.items = items
            adapter.notifyDataSetChanged()
            return
        }
        items = listOf(
            SettingOptionItem.createItem0(false),
            LineItem(ColorRes2.secondary_gray, 6F),
            OptionItemModel.Factory.createAllAreaAccessPointItem(::onFirstOptionToggled),
            OptionItemModel.Factory.createHkAccessPointItem(::onSecondOptionToggled),
            OptionItemModel.Factory.createShAccessPointItem(::onThirdOptionToggled),
        )
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * All six handlers forward their flag unchanged, so behavior does not depend on which option
     * or layout raised it.
     */
    private fun onFirstOptionToggled(isChecked: Boolean) {
        onOptionApplied(isChecked)
    }

    private fun onSecondOptionToggled(isChecked: Boolean) {
        onOptionApplied(isChecked)
    }

    private fun onThirdOptionToggled(isChecked: Boolean) {
        onOptionApplied(isChecked)
    }

    private fun onFourthOptionToggled(isChecked: Boolean) {
        onOptionApplied(isChecked)
    }

    private fun onFifthOptionToggled(isChecked: Boolean) {
        onOptionApplied(isChecked)
    }

    private fun onSixthOptionToggled(isChecked: Boolean) {
        onOptionApplied(isChecked)
    }

    /**
     * The flag arrives named isChecked but is treated as success. True rebuilds the list. False
     * leaves the list unchanged and shows the poor-network toast, posted to the list view like
     * refreshItems.
     */
    fun onOptionApplied(isSuccess: Boolean) {
        if (isSuccess) {
            refreshItems()
        } else {
            binding.recyclerView.post { showStatusToast() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Posting runs rebuildItems later on the list view's queue, after the calling callback (a
     * binder click or an event) has returned, never inside it.
     */
    fun refreshItems() {
        binding.recyclerView.post { rebuildItems() }
    }
}
