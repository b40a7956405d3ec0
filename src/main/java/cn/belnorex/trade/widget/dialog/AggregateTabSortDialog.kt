/*
 * Shows a dialog for reordering and choosing among the stock, fund and yyCash trade tabs.
 * updateTabs fills two parallel lists and opens the dialog: the rows shown and their string keys.
 * A drag starts through startDrag, which TabItemViewBinder receives. DragItemTouchHelper then
 * reports moves to move, which swaps both lists so they stay aligned. Confirm passes the resulting
 * key order to completedSortedAction. A tab index reported through tabSelect goes to
 * selectedAction, and cancel closes the dialog without a callback.
 */
package cn.belnorex.trade.widget.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Collections
import resources.Color2
import resources.Drawable2
import resources.Id
import resources.Layout
import resources.ResStrings
import toolbarbutton.ToolbarTextButton
import toolbarbutton.ToolbarTitleButton
import toolbaricon.ToolbarIconButton

class AggregateTabSortDialog(
    private val context: Context,
    private val completedSortedAction: (List<String>) -> Unit,
    private val selectedAction: (index: Int) -> Unit,
) {

    /**
     * Rows shown by the adapter, kept at the same length and order as tabSortList by updateTabs
     * and move.
     */
    private val tabItems = mutableListOf<TabItem>()

    private val tabSortList: MutableList<String> = mutableListOf()

    private val dialog: LifecycleDialog =
        LifecycleDialog(context, Layout.dialog_aggregate_tab_sort, -1)
    private val toolbar: CustomToolbar =
        dialog.findView(Id.custom_toolbar)
    private val recyclerView: RecyclerView =
        dialog.findView(Id.recycler_view)
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(tabItems)

    /**
     * Fixed key-to-item table built once in init, so only these three keys are accepted. The same
     * TabItem objects are reused and mutated by every updateTabs call.
     */
    private val tabItemMap: Map<String, TabItem>

    private val itemTouchHelper: ItemTouchHelper

    init {
        adapter.register(
            TabItem::class.java,
            TabItemViewBinder(
                this::startDrag,
                ::tabSelect
            )
        )

        val stockTitle = context.getString(ResStrings.trade_child_tab_stock)
        val fundTitle = context.getString(ResStrings.trade_child_tab_fund)
        val yyCashTitle = context.getString(ResStrings.trade_child_tab_yy_cash)

        tabItemMap = mapOf(
            "stock" to TabItem(stockTitle),
            "fund" to TabItem(fundTitle),
            "yyCash" to TabItem(yyCashTitle)
        )

        val touchHelperCallback = DragItemTouchHelper(this::move)

        itemTouchHelper = ItemTouchHelper(touchHelperCallback)

        toolbar.addButton(
            ToolbarTitleButton(toolbar.context)
                .setTitle(toolbar.context.getString(ResStrings.aggregate_tab_sort_title))
        )
        toolbar.addButton(
            ToolbarIconButton(toolbar.context, 0)
                .setIcon(Drawable2.ic_close)
                .setClickListener(::onCancelClick)
        )
        // The safe call colors the confirm text only when addButton returns a button.
        toolbar.addButton(
            ToolbarTextButton(toolbar.context, 1)
                .setText(toolbar.context.getString(ResStrings.confirm))
                .setClickListener(::onConfirmClick)
        )
            ?.apply {
                val textColor = ContextCompat.getColor(this.context, Color2.confirm_text)
                setTextColor(textColor)
            }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    private fun tabSelect(index: Int) {
        selectedAction(index)
        dialog.dismiss()
    }

    private fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Called with adapter positions during a drag. Equal positions change nothing but still return
     * true.
     */
    private fun move(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition == toPosition) {
            return true
        }

        // keep the shown items and the sort keys in the same order
        Collections.swap(tabItems, fromPosition, toPosition)
        Collections.swap(tabSortList, fromPosition, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Passes the internal list itself, not a copy, in whatever order the drags left it.
     */
    private fun onConfirmClick(view: View) {
        completedSortedAction(tabSortList)
        dialog.dismiss()
    }

    /**
     * Rebuilds both lists from the given key order, then shows the dialog. Unknown keys are
     * dropped, but selectedIndex is matched against positions in the unfiltered input. For
     * ["stock", "x", "fund"] with selectedIndex 2, fund is selected and the rows are stock then
     * fund. A null counts map, or a key missing from it, leaves that row's count null.
     */
    fun updateTabs(
        tabSortList: List<String>,
        selectedIndex: Int,
        counts: Map<String, Int>?
    ) {
        this.tabSortList.clear()
        this.tabSortList.addAll(tabSortList.filter { it in tabItemMap })

        tabItems.clear()

        val newItems = tabSortList.mapIndexedNotNull { index, tab ->
            tabItemMap[tab]?.apply {
                selected = index == selectedIndex
                count = counts?.get(tab)
            }
        }
        tabItems.addAll(newItems)

        // A full refresh is used because both lists were replaced wholesale.
        adapter.notifyDataSetChanged()

        dialog.show()
    }

}
