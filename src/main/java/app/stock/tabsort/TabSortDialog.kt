/*
 * Lets the user reorder tab keys by dragging rows and pick one by tapping it. showTabSortDialog
 * copies the keys into sortedTabs and builds rows from tabItemMap for known keys only. A drag
 * swaps both the rows and the matching keys. Done hands sortedTabs to completedSortedAction, and a
 * tap hands the row index to selectedAction. Done, a tap and the close icon all dismiss the
 * dialog.
 */
package app.stock.tabsort

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.trade.widget.dialog.DragItemTouchHelper
import cn.belnorex.trade.widget.dialog.TabItemViewBinder
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Collections
import ui.items.BoldTextItem
import ui.items.TextItem

class TabSortDialog (
    val context: Context,
    private val completedSortedAction:(List<String>)->Unit,
    private val selectedAction:(Int)->Unit){
    
    val dialog: LifecycleDialog = LifecycleDialog(context, LayoutIds.dialogTabSort, -1)
    val toolbar: CustomToolbar = dialog.findViewById<View>(ViewIds.toolbar) as CustomToolbar
    val recyclerView: RecyclerView = dialog.findViewById<View>(ViewIds.recyclerView) as RecyclerView

    /**
     * Rows shown by the adapter; it can be shorter than sortedTabs, because keys missing from
     * tabItemMap get no row.
     */
    val items: MutableList<TabItem> = mutableListOf()
    val sortedTabs: MutableList<String> = mutableListOf()

    val adapter: MultiTypeAdapter = MultiTypeAdapter(items).apply {
        this.register(TabItem::class.java,
            TabItemViewBinder(
                dragAction = {viewHolder -> startDrag(viewHolder)},
                clickAction = { index -> selectTab(index)}))
    }

    /**
     * These four TabItem objects are built once and reused on every show, so showTabSortDialog
     * overwrites their isSelected and holding each time; a key listed twice would put one object
     * in two rows.
     */
    private val tabItemMap = mapOf<String, TabItem>(
        "stock" to TabItem(context.getString(StringIds.tabStock)),
        "fund" to TabItem(context.getString(StringIds.tabFund)),
        "crypto" to TabItem(context.getString(StringIds.tabCrypto)),
        "yyCash" to TabItem(context.getString(StringIds.tabCash)))


    // 拖拽处理
    private val touchHelper: ItemTouchHelper = ItemTouchHelper(DragItemTouchHelper(
        moveAction = {
                from, to -> swapTab(from, to)
        }
    ))

    init {

        toolbar.addItem(BoldTextItem(toolbar.context)
            .setText(toolbar.context.getString(StringIds.tabSortTitle)))

        // 关闭按钮
        toolbar.addItem( ToolbarButtonBuilder(toolbar.context, 0)
            .iconRes(DrawableIds.closeIcon)
            .onClick {
                view -> dismissDialog(view)
            })

        // 完成按钮
        toolbar.addItem(TextItem(toolbar.context, 1)
            .setText(toolbar.context.getString(StringIds.completeButtonText)))
            ?.let {
                // Runs only if addItem returned a non-null item; then the Done text gets its color
                // and a listener that reports the order.
                it.setOnClickListener { view -> processCompletedButton(view) }
                it.setTextColor(ContextCompat.getColor(it.context, ColorRes2.completeButtonColor))
            }

        recyclerView.layoutManager= LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        touchHelper.attachToRecyclerView(recyclerView)

    }

    private fun dismissDialog(view: View) {
        dialog.dismiss()
    }

    private fun processCompletedButton(view: View) {
        // Passes the dialog's own mutable list, including keys without rows; a later
        // showTabSortDialog clears and refills that same list.
        completedSortedAction(sortedTabs)
        dialog.dismiss()
    }

    /**
     * sortedTabs is swapped at the keys of the two rows so the reported order follows the rows.
     * It always returns true so the move is accepted.
     */
    private fun swapTab( from:Int,  to:Int) :Boolean{
        // A drop on the same position changes nothing and sends no notification.
        if(from != to) {
            Collections.swap(items, from, to)
            // Example: sortedTabs [stock, x, fund, crypto] with rows [stock, fund, crypto]; moving
            // row 1 to 2 gives tabIndex 2 and 3, so fund and crypto swap while x stays at index 1.
            Collections.swap(sortedTabs, tabIndex(from), tabIndex(to))
            adapter.notifyItemMoved(from, to)
        }
        return true
    }

    // Maps a row index to its index in sortedTabs, skipping keys that have no row.
    private fun tabIndex(row: Int): Int =
        sortedTabs.indices.filter { tabItemMap.containsKey(sortedTabs[it]) }[row]

    private fun startDrag(viewHolder: RecyclerView.ViewHolder){
        touchHelper.startDrag(viewHolder)
    }

    /**
     * The index comes from TabItemViewBinder's click callback and is forwarded unchanged before
     * the dialog closes.
     */
    private fun selectTab(index:Int){
        selectedAction(index)
        dialog.dismiss()
    }

    fun showTabSortDialog(tabSortList:List<String>, selectedIndex:Int, holdingCount: Map<String, Int>?) {
        sortedTabs.clear()
        sortedTabs.addAll(tabSortList)

        items.clear()
        val newItems = tabSortList.mapIndexed { index, tab ->
            tabItemMap[tab]?.also {
                // selectedIndex counts positions in tabSortList before unknown keys are dropped:
                // with [x, fund, stock] and selectedIndex 2, the stock row is selected.
                it.isSelected  = (index == selectedIndex)
                // A null holdingCount or a missing key leaves holding null.
                it.holding = holdingCount?.get(tab)
            }
        }.filterNotNull()
        items.addAll(newItems)

        adapter.notifyDataSetChanged()

        dialog.show()
    }

}
