/*
 * Shows a settings list with one switch for the hot stock reminder and a tip row, and keeps the
 * switch matched to HotStockReminderManager.status. onCreate builds the toolbar and list,
 * subscribes to the status, then asks the manager to query the current status behind a loading
 * dialog. Each status value sets the switch's checked flag and rebuilds the list. Toggling the
 * switch sends status 2 or 1 back through updateStatus.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHandleHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.widget.topsearches.HotStockReminderManager
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.mine.R
import cn.belnorex.mine.model.SettingOptionItem
import cn.belnorex.mine.viewbinder.SwitchItemViewBinder
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

/**
 * 热门股票提醒页面
 */
@Route(path = "/belnorex_mine/HotStockReminderActivity")
class HotStockReminderActivity : BaseTranslucentActivity() {

    /**
     * Assigned in initView; refreshAdapter would throw if it ran before that.
     */
    private lateinit var adapter: MultiTypeAdapter
    /**
     * One instance lives as long as the activity; createItems re-adds it on every refresh, so
     * isChecked survives list rebuilds.
     */
    private val switchItem: SettingOptionItem = SettingOptionItem.createItem0(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hot_stock_reminder)
        // initView must run before observeReminderState, because any status delivered to the
        // observer calls refreshAdapter, which reads the adapter.
        initView()
        observeReminderState()
        queryReminderState()
    }

    /**
     * 热门股票改变
     */
    private fun onStatusChanged(status: Int?) {
        // A null status changes nothing and skips the refresh. Status 2 checks the switch; 1 or
        // any other value unchecks it.
        status?.let {
            switchItem.isChecked = it == 2
            refreshAdapter()
        }
    }

    /**
     * 监听热门股票提醒状态
     */
    private fun observeReminderState() {
        HotStockReminderManager.status.observe(this) {
            onStatusChanged(it)
        }
    }

    /**
     * 查询热门股票提醒状态
     */
    private fun queryReminderState() {
        // Errors from the query are shown as a toast. The block reads no result, so the switch
        // only changes through the observer registered before this call.
        DialogManager.createLoadingDialog(this, loadingActionCoroutine = {
            HotStockReminderManager.queryStatus(lifecycleScope) { error ->
                ErrorHandleHelper.handleErrorToast(this, error)
            }
        })
    }

    /**
     * Builds a new list on every call, with the switch row first and the tip row second.
     */
    private fun createItems(): List<Any> {
        val list = mutableListOf<Any>()
        list.add(switchItem)
        list.add(CommonTipModel(R.string.hot_stock_reminder_tip, backgroundColor = R.color.hot_stock_reminder_tip_bg))
        return list
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun initView() {
        val toolbar = findViewById<CustomToolbar>(R.id.toolbar)
        // The back button is hidden when this activity is the root of its task.
        toolbar.addItem(
            ToolbarButtonBuilder(this, 0).setIcon(R.drawable.ic_back)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener(::onNavigationClick)
        )

        toolbar.addItem(BoldTextItem(this).setTextRes(R.string.hot_stock_reminder_title))

        adapter = MultiTypeAdapter(createItems())
        // The toggle never sets isChecked itself; isChecked only changes in onStatusChanged from the
        // observed status.
        adapter.register(SettingOptionItem::class.java, SwitchItemViewBinder { _, isChecked ->
            Logs.info("HotStockReminderActivity hot stock reminder switch btn checked = $isChecked")
            // Checked maps to status 2 and unchecked to 1, the same mapping onStatusChanged reads
            // back.
            if (isChecked) {
                HotStockReminderManager.updateStatus(lifecycleScope, 2)
            } else {
                HotStockReminderManager.updateStatus(lifecycleScope, 1)
            }
        })
        adapter.register(CommonTipModel::class.java, CommonTipViewBinder())
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    /**
     * Replaces the whole item list and redraws every row without diffing, so the switch row
     * rebinds from switchItem.isChecked.
     */
    private fun refreshAdapter() {
        adapter.items = createItems()
        adapter.notifyDataSetChanged()
    }
}
