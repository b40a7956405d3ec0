/*
 * Lets a RecyclerView reorder rows by dragging up or down, with swiping disabled. Each proposed
 * move goes to moveAction, and its Boolean result tells ItemTouchHelper whether the move took
 * place.
 */
package cn.belnorex.trade.widget.dialog

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.UP
import androidx.recyclerview.widget.RecyclerView

class DragItemTouchHelper(private val moveAction: (Int, Int) -> Boolean) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(UP or DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A row can only swap with a row of the same view type. For example, a header type cannot
        // trade places with an item type.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }
        return moveAction(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    /**
     * getMovementFlags never enables swipe directions, so this is left empty.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

}
