package app.drag

import androidx.recyclerview.widget.RecyclerView

/**
 * The row operations of the watchlist edit list: a row asks its page to move, pin, unpin or drag it.
 */
interface DragCallbacks {
    /** Moves the row at [position] to the first place below the pinned rows. */
    fun moveToTop(position: Int)

    fun pin(position: Int)

    fun unpin(position: Int)

    fun startDrag(viewHolder: RecyclerView.ViewHolder)
}
