/*
 * Shows stock groups loaded for one watchlist tab, lets the user check stocks and import them into
 * that tab after a confirmation dialog. The view model's stockImportList feeds the adapter and the
 * title decoration. Checking a stock in the content binder syncs that stock's checked flag across
 * all groups and then recounts the Import button. Tapping a group title flips that group's
 * selected flag, which drives the decoration's visibleList. Confirming sends the deduplicated
 * selection to importWatchlist and finishes with RESULT_OK on success.
 */
package cn.belnorex.watchlist.module.group.view

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.watchlist.DrawableRes2
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.WatchlistStrings2
import cn.belnorex.watchlist.databinding.WatchlistActivityImportBinding
import cn.belnorex.watchlist.module.group.view.viewbinder.WatchlistImportContentBinder
import cn.belnorex.watchlist.module.group.viewmodel.WatchlistImportViewModel
import cn.belnorex.watchlist.module.roottab.model.Watchs
import cn.belnorex.watchlist.module.roottab.model.WatchsGroup
import cn.belnorex.watchlist.widget.ClickableTitleItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem
import ui.items.TextItem

@Route(path = "/belnorex_watchlist/WatchlistImportActivity")
class WatchlistImportActivity : BaseViewBindingTranslucentActivity<WatchlistActivityImportBinding>() {

    lateinit var adapter: MultiTypeAdapter
    lateinit var tvImport: TextView
    lateinit var clickableTitleItemDecoration: ClickableTitleItemDecoration
    /**
     * Backing list handed to the adapter. Each emission clears and refills it, so the adapter
     * keeps the same list instance.
     */
    private val items = arrayListOf<WatchsGroup>()
    private var groupTabId = "1"

    val viewModel: WatchlistImportViewModel by lazy {
        ViewModelProvider(this).get(WatchlistImportViewModel::class.java)
    }

    /**
     * Recomputed on every read by walking all groups. Checked stocks are deduplicated by assetId,
     * keeping the first occurrence. For example, stock A checked in two groups plus stock B yields
     * [A, B].
     */
    val selectedItems: List<Watchs>
        get() {
            val selectedSymbols = mutableListOf<String>()
            val selectedItems = mutableListOf<Watchs>()
            adapter.items.filterIsInstance<WatchsGroup>().forEach { groupItem ->
                groupItem.stocks?.forEach { stockItem ->
                    if (stockItem.checked && !selectedSymbols.contains(stockItem.assetId)) {
                        selectedItems.add(stockItem)
                        selectedSymbols.add(stockItem.assetId)
                    }
                }
            }
            return selectedItems
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to the same default tab "1".
        groupTabId = intent.getStringExtra("KEY_GROUP_TAB_ID") ?: "1"
        // This must run before observeViewModel. The observer touches the lateinit adapter and
        // clickableTitleItemDecoration, which are only assigned here.
        initViews()
        observeViewModel()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        with(binding.ctWatchlistImport) {
            addItem(
                BoldTextItem(context).setTextRes(WatchlistStrings.importTitle),
            )
            addItem(
                ToolbarButtonBuilder(this@WatchlistImportActivity, 0)
                    .setIconRes(DrawableRes2.iconBack),
            ).apply {
                setOnClickListener {
                    finish()
                }
            }
            // The Import button starts disabled. Only updateImportButton enables it, once at least
            // one stock is checked.
            tvImport = addItem(
                TextItem(context, 1).setText(getString(WatchlistStrings.importText)).setTextStyle(
                    WatchlistStrings2.textDisabled
                )
            )
            tvImport.setOnClickListener {
                showImportDialog()
            }
            tvImport.isEnabled = false
        }

        adapter = MultiTypeAdapter()
        // The order matters here. The checked state is first copied to every matching stock so
        // that the count in updateImportButton sees it.
        adapter.register(WatchsGroup::class.java, WatchlistImportContentBinder {
            updateItemSelection(it)
            updateImportButton()
        })
        with(binding.rvWatchlistImport) {
            layoutManager = LinearLayoutManager(this@WatchlistImportActivity)
            clickableTitleItemDecoration =
                ClickableTitleItemDecoration(this@WatchlistImportActivity,
                    titleClickAction = {
                        toggleItemByTitle(it)
                    })
            addItemDecoration(
                clickableTitleItemDecoration
            )
            adapter = this@WatchlistImportActivity.adapter
        }
    }

    /**
     * 观察 ViewModel 中的数据变化.
     */
    private fun observeViewModel() {
        viewModel.stockImportList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.items = items
            // These titles use the "displayName(position)" format. toggleItemByTitle rebuilds the
            // same string to find the tapped group, so both formats must stay identical.
            clickableTitleItemDecoration.titles = items.map {
                "${it.displayName}(${it.position})"
            }
            // Index-aligned with titles and with the adapter rows.
            clickableTitleItemDecoration.visibleList = items.map { it.selected }
            adapter.notifyDataSetChanged()
        }
        // The request is issued only after the observer is registered, so the result is delivered
        // to it.
        viewModel.getStockImportList(groupTabId)
    }

    /**
     * 显示导入弹窗。
     */
    fun showImportDialog() {
        DialogManager.createTwoButtonDialog(
            this@WatchlistImportActivity,
            getString(WatchlistStrings.importTitle),
            getString(WatchlistStrings.importText),
            getString(WatchlistStrings.cancel),
            getString(WatchlistStrings.middleware_confirm),
            confirmAction = { _, _ ->
            viewModel.importWatchlist(groupTabId, selectedItems, {
                setResult(RESULT_OK, Intent());
                finish();
            }) {
                ErrorHelper.handleError(this@WatchlistImportActivity, it)
            }
        }).show()
    }

    /**
     * 更新适配器中项目的选中状态。
     */
    fun updateItemSelection(item: Watchs) {
        // The same assetId can appear in several groups. Every copy gets the clicked item's
        // checked value, and the containing group row is refreshed once per match.
        adapter.items.filterIsInstance<WatchsGroup>().forEach { groupItem ->
            groupItem.stocks?.filter {
                it.assetId == item.assetId
            }?.forEach {
                it.checked = item.checked
                adapter.notifyItemChanged(adapter.items.indexOf(groupItem))
            }
        }
    }

    /**
     * Groups are matched by rebuilding their title string. Groups with equal displayName and
     * position all flip together. visibleList is then rebuilt from every group and the whole list
     * is redrawn.
     */
    fun toggleItemByTitle(title: String) {
        adapter.items.filterIsInstance<WatchsGroup>().forEach { groupItem ->
            if ("${groupItem.displayName}(${groupItem.position})" == title) {
                groupItem.selected = !groupItem.selected
            }
        }

        clickableTitleItemDecoration.visibleList =
            adapter.items.filterIsInstance<WatchsGroup>().map { it.selected }

        adapter.notifyDataSetChanged()
    }

    /**
     * 更新Import按钮.
     */
    fun updateImportButton() {
        // Counts distinct checked assetIds the same way as selectedItems. For example, A checked
        // in two groups plus B gives numSelected = 2.
        val selectedSymbols = mutableListOf<String>()
        var numSelected = 0
        adapter.items.filterIsInstance<WatchsGroup>().forEach { groupItem ->
            groupItem.stocks?.forEach { stockItem ->
                if (stockItem.checked && !selectedSymbols.contains(stockItem.assetId)) {
                    numSelected++
                    selectedSymbols.add(stockItem.assetId)
                }
            }
        }
        if (numSelected > 0) {
            // For 2 selected stocks the label becomes the import text followed by "(2)".
            tvImport.text = "${getString(WatchlistStrings.importText)}($numSelected)"
            tvImport.setTextAppearance(WatchlistStrings2.textEnabled)
            tvImport.isEnabled = true
        } else {
            // With nothing selected, the plain label and the disabled style and state are
            // restored.
            tvImport.text = getString(WatchlistStrings.importText)
            tvImport.setTextAppearance(WatchlistStrings2.textDisabled)
            tvImport.isEnabled = false
        }
    }
}
