/*
 * Sets up ItemTouchHelper for vertical-only dragging with no swipe, and passes drag events to a
 * MoveListener. During a drag, onMove reports each swap of adapter positions to onItemMove, and
 * its Boolean result tells ItemTouchHelper whether the swap happened. When the finger lifts,
 * clearView calls onDragFinished after the default cleanup.
 */
package cn.belnorex.watchlist.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragItemTouchHelper(private val moveListener: MoveListener) : ItemTouchHelper.Callback() {
    interface MoveListener {
        /**
         * 拖动中 Item 位置交换
         * [fromPosition] 源位置
         * [toPosition] 目标位置
         */
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

        /**
         * 拖动结束
         */
        fun onDragFinished()
    }

    /**
     * 设置Drag方向，不支持左右移动，只支持上下移动
     * [recyclerView] RecyclerView 容器
     * [viewHolder] 单个ViewHolder
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // A swipe flag of 0 means no swipe gesture is recognised, which is why onSwiped can stay
        // empty.
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * With this set to false, a drag starts only when the caller invokes
     * ItemTouchHelper.startDrag, for example from a handle view.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    /**
     * 拖动中 onMove()的回调方法
     * [recyclerView] RecyclerView 容器
     * [srcHolder] 源 ViewHolder
     * [targetHolder] 目标 ViewHolder
     */
    override fun onMove(recyclerView: RecyclerView, srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
        // 不同类型的Item之间无法拖动
        if (srcHolder.itemViewType != targetHolder.itemViewType) return false
        // 通知源位置与目标位置的交换
        return moveListener.onItemMove(srcHolder.bindingAdapterPosition, targetHolder.bindingAdapterPosition)
    }

    /**
     * 拖动停止，手指松开后的回调
     * [recyclerView] RecyclerView 容器
     * [viewHolder] 单个ViewHolder
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The superclass call runs first, so the dragged view's translation and elevation are
        // reset before the listener reacts.
        super.clearView(recyclerView, viewHolder)
        moveListener.onDragFinished()
    }

    /**
     * Swiped 回调，不需要滑动删除，因此实现为空方法
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
