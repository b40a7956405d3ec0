/*
 * Shows one editable watchlist page per tab model in a ViewPager and keeps a PageHolder per page
 * that owns that page's views, its WatchlistItem list and its drag helper. The constructor creates
 * the holders but does not bind them. refreshItems resizes the holders to match the models and
 * calls bind, which fills the list and wires the buttons. Reorder, pin, delete and save actions go
 * to the tab's watchlistEditListener right after the local list changes. Checkbox and select-all
 * changes go through updateHolderState, which enables the buttons and toggles the empty view.
 */
package cn.belnorex.watchlist.module.edit.view.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.margin.RouteNavigator
import app.util.NumberParser
import app.drag.DragCallbacks
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.WatchlistRouter
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.R
import cn.belnorex.watchlist.helper.DragItemTouchHelper
import cn.belnorex.watchlist.helper.RootTabHelper
import cn.belnorex.watchlist.module.edit.view.viewbinder.WatchlistStockBinder
import com.drakeet.multitype.MultiTypeAdapter
import watchlist2.WatchlistItem
import watchlist2.WatchlistTab2
import java.util.Collections

/**
 * The context must be an Activity for the import button, because bind casts it. The constructor
 * tabId decides whether confirm is enabled after a selection change, while bind uses each model's
 * own tabId for labels and dialogs.
 */
class WatchlistEditAdapter(
    val context: Context,
    editModelList: List<WatchlistTab2>,
    private val importSuccessAction: () -> Unit,
    val tabId: String,
) : PagerAdapter() {
    /**
     * Replaced by refreshItems; getCount and getPageTitle read this list, so it must stay the same
     * length as holders.
     */
    var editModels = editModelList
    /**
     * One holder per model, created unbound; the pages stay empty until refreshItems calls bind.
     */
    val holders: MutableList<PageHolder> =
        editModels.map { PageHolder(context) }.toMutableList()

    override fun getCount(): Int = editModels.size

    override fun getPageTitle(position: Int): CharSequence? =
        editModels[position].title

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the view is detached; the holder stays in holders and keeps its list and listeners
        // for when the page is shown again.
        container.removeView(obj as View)
    }

    /**
     * The page key returned by instantiateItem is the holder's FrameLayout itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Indexes holders directly, so holders must hold at least getCount() entries; refreshItems
        // keeps them equal.
        val holder = holders[position]
        container.addView(holder.layout)
        return holder.layout
    }

    /**
     * 收集选中的 ID
     */
    private fun collectSelectedIds(holder: PageHolder): LinkedHashSet<String> {
        // A LinkedHashSet keeps the list order of the checked items and collapses duplicate unique
        // values into one id.
        val ids = LinkedHashSet<String>()
        holder.stockItems.forEach { item ->
            if (item.isChecked) ids.add(item.unique)
        }
        return ids
    }

    /**
     * 更新按钮状态
     */
    private fun updateHolderState(holder: PageHolder) {
        val selectedIds = collectSelectedIds(holder)
        // On the second tab, confirm stays disabled even with a selection; export only needs a
        // non-empty selection.
        holder.confirmButton.isEnabled = selectedIds.isNotEmpty() && !RootTabHelper.isSecondTab(tabId)
        holder.exportButton.isEnabled = selectedIds.isNotEmpty()

        // The isNotEmpty check stops an empty list from counting as all selected, since 0 == 0;
        // with 3 items and 2 checked, select-all shows unselected.
        val allSelected = holder.stockItems.isNotEmpty() && selectedIds.size == holder.stockItems.size
        holder.selectAllButton.isSelected = allSelected

        // 切换 empty view
        holder.emptyView.visibility = if (holder.stockItems.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Inner because bind calls the adapter's private helpers and uses its context and
     * importSuccessAction.
     */
    inner class PageHolder(context: Context) {
        /**
         * The pager adds and removes this wrapper, never rootView directly.
         */
        val layout = FrameLayout(context)
        /**
         * Inflated with attachToRoot false and added in init, so rootView gets its layout params
         * from the FrameLayout.
         */
        val rootView = LayoutInflater.from(context).inflate(R.layout.watchlist_edit_view, layout, false)
        val selectAllButton: TextView = rootView.findViewById(R.id.tv_select_all)
        val confirmButton: TextView = rootView.findViewById(R.id.tv_confirm)
        val exportButton: TextView = rootView.findViewById(R.id.tv_export)
        val emptyView: View = rootView.findViewById(R.id.layout_empty)
        val titleView: TextView = rootView.findViewById(R.id.tv_title)
        val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
        val importButton: TextView = rootView.findViewById(R.id.tv_import)
        val stockItems: MutableList<WatchlistItem> = mutableListOf()
        /**
         * The adapter is built on stockItems, so every change to stockItems below is followed by a
         * notify call.
         */
        val stockAdapter: MultiTypeAdapter = MultiTypeAdapter(stockItems)
        /**
         * Holds the helper from the previous bind so it can be detached; without this, each rebind
         * would add another drag helper to the same RecyclerView.
         */
        private var attachedTouchHelper: ItemTouchHelper? = null

        init {
            layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layout.addView(rootView)

            recyclerView.layoutManager = LinearLayoutManager(rootView.context)
            stockAdapter.register(
                WatchlistItem::class.java,
                WatchlistStockBinder()
            )
            recyclerView.adapter = stockAdapter
        }

        /**
         * Safe to call more than once: each call replaces the listeners, attaches a new touch
         * helper and rebuilds stockItems while keeping the checks on items whose unique id is
         * still present.
         */
        fun bind(item: WatchlistTab2) {
            val holder = this
            val adapter = this@WatchlistEditAdapter

            // 构建 DragItemTouchHelper
            val dragHelper = DragItemTouchHelper(object : DragItemTouchHelper.MoveListener {
                override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                    if (fromPosition == toPosition) return true

                    // Finds the last pinned index and assumes pinned items sit at the front; for
                    // topBox "1","1","0","0" the boundary is 1.
                    var boundaryIndex = -1
                    stockItems.forEachIndexed { index, data ->
                        if (data.topBox == "1") boundaryIndex = index
                    }

                    // 无置顶项：普通排序
                    if (boundaryIndex == -1) {
                        // The listener gets the unique ids read before the swap, so it sees the
                        // dragged item and the one it displaces.
                        item.watchlistEditListener.moveItem(stockItems[fromPosition].unique, stockItems[toPosition].unique)
                        Collections.swap(stockItems, fromPosition, toPosition)
                        stockAdapter.notifyItemMoved(fromPosition, toPosition)
                        return true
                    }

                    // Zones are pinned (index <= boundary) and unpinned. Crossing the boundary
                    // changes the moved item's pin flag: with boundary 1, a drag from 1 to 2
                    // unpins it and a drag from 2 to 1 pins it.
                    return when {
                        // 置顶区域内排序
                        fromPosition <= boundaryIndex && toPosition <= boundaryIndex -> {
                            item.watchlistEditListener.moveItem(stockItems[fromPosition].unique, stockItems[toPosition].unique)
                            Collections.swap(stockItems, fromPosition, toPosition)
                            stockAdapter.notifyItemMoved(fromPosition, toPosition)
                            true
                        }
                        // 普通区域内排序
                        fromPosition > boundaryIndex && toPosition > boundaryIndex -> {
                            item.watchlistEditListener.moveItem(stockItems[fromPosition].unique, stockItems[toPosition].unique)
                            Collections.swap(stockItems, fromPosition, toPosition)
                            stockAdapter.notifyItemMoved(fromPosition, toPosition)
                            true
                        }
                        // 跨区域：取消置顶
                        fromPosition <= boundaryIndex && boundaryIndex < toPosition -> {
                            item.watchlistEditListener.moveItem(stockItems[fromPosition].unique, stockItems[toPosition].unique)
                            Collections.swap(stockItems, fromPosition, toPosition)
                            // After the swap, toPosition holds the dragged item, so this flag is
                            // set on that item.
                            stockItems[toPosition].topBox = "0"
                            stockAdapter.notifyItemMoved(fromPosition, toPosition)
                            true
                        }
                        // 跨区域：恢复置顶
                        toPosition <= boundaryIndex && boundaryIndex < fromPosition -> {
                            item.watchlistEditListener.moveItem(stockItems[fromPosition].unique, stockItems[toPosition].unique)
                            Collections.swap(stockItems, fromPosition, toPosition)
                            stockItems[toPosition].topBox = "1"
                            stockAdapter.notifyItemMoved(fromPosition, toPosition)
                            true
                        }
                        else -> true
                    }
                }

                override fun onDragFinished() {
                    // Saves once per finished drag, not per step, then redraws every row so the
                    // binders show the updated pin flags.
                    item.watchlistEditListener.saveChanges()
                    stockAdapter.notifyItemRangeChanged(0, stockItems.size)
                }
            })

            // Built per bind and captured by each item's startDrag, so drags always go to the
            // helper attached to this RecyclerView.
            val finalItemTouchHelper = ItemTouchHelper(dragHelper)

            val tabId = item.tabId
            val isEditableTab = RootTabHelper.isValidTabId(tabId)

            // 全选/取消
            selectAllButton.setOnClickListener {
                // Checks all items unless the button already shows all selected, in which case it
                // unchecks all.
                val isSelected = it.isSelected
                stockItems.forEach { data -> data.isChecked = !isSelected }
                stockAdapter.notifyItemRangeChanged(0, stockItems.size)
                adapter.updateHolderState(holder)
            }

            // 确认按钮
            confirmButton.setOnClickListener {
                // The selection is taken when the button is clicked; the dialog callbacks act on
                // this snapshot even if checks change while the dialog is open.
                val selectedIds = adapter.collectSelectedIds(holder)
                when {
                    // Non-editable tabs and the seventh group pass the dialog's second flag on to
                    // deleteItems. Other tabs show a move dialog and always pass true. An empty
                    // selection does nothing.
                    !isEditableTab -> {
                        val tip = context.getString(
                            R.string.selectOptionalTitle, selectedIds.size.toString()
                        )
                        val cancel = context.getString(R.string.cancelLabel)
                        val confirm = context.getString(R.string.confirmLabel)
                        DialogHelper.showCheckDialog(
                            context, tip, cancel, confirm, true
                        ) { _, isOnlyAdd, _ ->
                            when {
                                selectedIds.isNotEmpty() && isOnlyAdd -> {
                                    item.watchlistEditListener.deleteItems(selectedIds, true)
                                }
                                selectedIds.isNotEmpty() -> {
                                    item.watchlistEditListener.deleteItems(selectedIds, false)
                                }
                                else -> {}
                            }
                        }
                    }
                    tabId.let { RootTabHelper.isSeventhGroup(it) } -> {
                        val tip = context.getString(R.string.removeTitle)
                        val cancel = context.getString(R.string.cancelLabel)
                        val confirm = context.getString(R.string.confirmLabel)
                        DialogHelper.showCheckDialog(
                            context, tip, cancel, confirm, true
                        ) { _, isRemove, _ ->
                            when {
                                selectedIds.isNotEmpty() && isRemove -> {
                                    item.watchlistEditListener.deleteItems(selectedIds, true)
                                }
                                selectedIds.isNotEmpty() -> {
                                    item.watchlistEditListener.deleteItems(selectedIds, false)
                                }
                                else -> {}
                            }
                        }
                    }
                    else -> {
                        val tip = context.getString(R.string.moveTitle, selectedIds.size.toString())
                        val content = context.getString(R.string.moveMessage)
                        val confirm = context.getString(R.string.moveConfirmLabel)
                        DialogHelper.showCheckDialog(
                            context, tip, content, confirm, false
                        ) { _, _, _ ->
                            if (selectedIds.isNotEmpty()) {
                                item.watchlistEditListener.deleteItems(selectedIds, true)
                            }
                        }
                    }
                }
            }

            // 导出按钮
            exportButton.setOnClickListener {
                // The listener turns the selected unique ids into the values that the group
                // selector opens with.
                val ids = item.watchlistEditListener.getPortfolios(adapter.collectSelectedIds(holder))
                WatchlistRouter.openGroupSelector(adapter.context, ids)
            }

            // 导入按钮
            importButton.visibility = if (isEditableTab) View.GONE else View.VISIBLE
            // Passes this tab's id under KEY_GROUP_TAB_ID. On success it shows a toast and then
            // runs importSuccessAction so the owner can reload.
            importButton.setOnClickListener {
                RouteNavigator.routeToForResult(
                    path = "/belnorex_watchlist/WatchlistImportActivity",
                    activity = adapter.context as Activity,
                    block = { withString("KEY_GROUP_TAB_ID", tabId) },
                    onSuccess = {
                        CustomToast.showToastResource(adapter.context, R.string.importSuccessToast)
                        adapter.importSuccessAction.invoke()
                    }
                )
            }

            // 绑定拖拽
            attachedTouchHelper?.attachToRecyclerView(null)
            // The old helper is detached just before this, so only one drag helper handles touches
            // at a time.
            finalItemTouchHelper.attachToRecyclerView(recyclerView)
            attachedTouchHelper = finalItemTouchHelper

            // 初始化列表数据
            val selectableIds = adapter.collectSelectedIds(holder)
            // The checked ids are collected before the clear; clearing first would drop every
            // check on a rebind.
            stockItems.clear()
            stockItems.addAll(item.listWatchlistStock.map { stock ->
                val fundInfo = stock.fundInfo
                val stockInfo = stock.stockInfo
                // Every nullable field becomes an empty string. The display name comes from
                // stockInfo when productType is "stock" and from fundInfo otherwise. isRemind is
                // true only if the parsed value, with 0 as the fallback, equals 1.
                WatchlistItem(
                    topBox = stock.topBox.orEmpty(),
                    unique = stock.unique.orEmpty(),
                    isin = fundInfo?.isin.orEmpty(),
                    productId = fundInfo?.productId.orEmpty(),
                    productType = stock.productType.orEmpty(),
                    stockMark = stockInfo?.stockMark.orEmpty(),
                    marketCode = stockInfo?.marketCode.orEmpty(),
                    stockCode = stockInfo?.stockCode.orEmpty(),
                    stockType = stockInfo?.stockType.orEmpty(),
                    stockName = if (stock.productType == "stock") {
                        LocaleNameResolver.pickLocalizedName(
                            stockInfo?.chineseName.orEmpty(),
                            stockInfo?.traditionalName.orEmpty(),
                            stockInfo?.englishName.orEmpty()
                        )
                    } else {
                        LocaleNameResolver.pickLocalizedName(
                            fundInfo?.chineseName.orEmpty(),
                            fundInfo?.traditionalName.orEmpty(),
                            fundInfo?.englishName.orEmpty()
                        )
                    },
                    isRemind = NumberParser.parseIntValueOrDefault(stock.isRemind, 0) == 1,
                    isChecked = selectableIds.contains(stock.unique.orEmpty()),
                    enable = true,
                    onCheckedChangeListener = CompoundButton.OnCheckedChangeListener {
                        // Each checkbox change recomputes the button and empty-view state for this
                        // page.
                        _, _ -> adapter.updateHolderState(holder)
                    },
                    watchlistEditOperator = object : DragCallbacks {
                        // Moves the item to index 0 and pins it. Rows 0 to position are redrawn
                        // because every row above it shifted down by one; pinning position 3
                        // redraws rows 0–3.
                        override fun pin(position: Int) {
                            val unique = stockItems[position].unique
                            val movingItem = stockItems.removeAt(position)
                            movingItem.topBox = "1"
                            stockItems.add(0, movingItem)
                            stockAdapter.notifyItemRangeChanged(0, position + 1)
                            item.watchlistEditListener.pinItem(unique)
                        }

                        // Moves the item to the last pinned index, which puts it right after the
                        // pinned items that remain. With pinned rows 0–2, unpinning 0 moves it to
                        // index 2 and redraws 3 rows. With nothing pinned, nothing happens.
                        override fun unpin(position: Int) {
                            var boundary = -1
                            stockItems.forEachIndexed { index, data ->
                                if (data.topBox == "1") boundary = index
                            }
                            if (boundary != -1) {
                                val unique = stockItems[position].unique
                                val movingItem = stockItems.removeAt(position)
                                movingItem.topBox = "0"
                                stockItems.add(boundary, movingItem)
                                stockAdapter.notifyItemRangeChanged(position, boundary - position + 1)
                                item.watchlistEditListener.unPinItem(unique)
                            }
                        }

                        override fun moveToTop(position: Int) {
                            // An unpinned item moves to the first unpinned slot and a pinned item
                            // moves to 0. With topBox "1","0","0","0", position 3 moves to 1, and
                            // rows 1–3 are redrawn.
                            val indexBelowPinned = if (stockItems[position].topBox != "1") {
                                stockItems.indexOfFirst { data -> data.topBox != "1" }
                            } else {
                                0
                            }
                            if (indexBelowPinned != -1) {
                                val unique = stockItems[position].unique
                                val movingItem = stockItems.removeAt(position)
                                stockItems.add(indexBelowPinned, movingItem)
                                stockAdapter.notifyItemRangeChanged(indexBelowPinned, position - indexBelowPinned + 1)
                                item.watchlistEditListener.topItem(unique)
                            }
                        }

                        override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
                            // Called from the row's drag handle; this bind's helper then takes
                            // over the touch stream.
                            finalItemTouchHelper.startDrag(viewHolder)
                        }
                    }
                )
            })
            // Runs after the list is rebuilt, so the checks that were kept decide the select-all
            // state and the empty view.
            adapter.updateHolderState(holder)
            stockAdapter.notifyDataSetChanged()

            // 绑定UI
            titleView.text = item.defaultTips
            // The label follows the same three tab cases as the confirm dialog.
            confirmButton.text = when {
                !isEditableTab -> context.getString(R.string.confirmLabel)
                tabId.let { RootTabHelper.isSeventhGroup(it) } -> context.getString(R.string.seventhGroupLabel)
                else -> context.getString(R.string.moveConfirmLabel)
            }
            // Overrides the enabled state just computed: after a bind, confirm is enabled whenever
            // this tab is not the second tab, even with no selection, until the next checkbox
            // change.
            confirmButton.isEnabled = !RootTabHelper.isSecondTab(tabId)
            exportButton.text = if (!isEditableTab) {
                context.getString(R.string.exportLabel)
            } else {
                context.getString(R.string.exportDisabledLabel)
            }
        }
    }

    /**
     * 刷新 item
     */
    fun refreshItems(
        isRefreshAll: Boolean,
        currentIndex: Int,
        editModelList: List<WatchlistTab2>,
    ) {
        // Resizes holders to match the new models. It appends new holders or drops them from the
        // end, so going from 5 to 3 models keeps the first 3 holders.
        editModels = editModelList
        val newSize = editModelList.size
        val oldSize = holders.size

        if (newSize > oldSize) {
            repeat(newSize - oldSize) { holders.add(PageHolder(context)) }
        } else if (newSize < oldSize) {
            val trimmed = holders.dropLast(oldSize - newSize)
            holders.clear()
            holders.addAll(trimmed)
        }

        // A full refresh rebinds every page. Otherwise the page at currentIndex is skipped and
        // keeps its list and checks; an index out of range skips none.
        if (isRefreshAll) {
            holders.forEachIndexed { index, holder ->
                holder.bind(editModelList[index])
            }
        } else {
            editModelList.forEachIndexed { index, item ->
                if (index != currentIndex) {
                    holders[index].bind(item)
                }
            }
        }

        // getItemPosition is not overridden, so the pager keeps its existing pages, and the
        // rebinds above update their views in place.
        notifyDataSetChanged()
    }
}
