/*
 * Adds an optional header view at position 0 and an optional footer view at the last position
 * around MultiTypeAdapter items. Item positions are shifted by the header count before reaching
 * the superclass. Header and footer get the reserved types -1 and -2, plain holders around the
 * given views, and no binding or lifecycle callbacks. Example: with both views and 3 items,
 * itemCount is 5, position 0 is the header, position 4 is the footer, and positions 1–3 map to
 * items 0–2.
 */
package cn.belnorex.middleware.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter

/**
 * [MultiTypeAdapter] with an optional header view and footer view.
 */
class HeaderOrFooterMultiTypeAdapter @JvmOverloads constructor(
  private var headerView: View? = null,
  private var footerView: View? = null
) : MultiTypeAdapter() {
  /**
   * 1 for a present view, 0 for null, used both for counting and as the position offset.
   */
  private fun View?.presentCount(): Int = if (this == null) 0 else 1

  override fun onCreateViewHolder(parent: ViewGroup, indexViewType: Int): RecyclerView.ViewHolder {
    return when (indexViewType) {
      // These types are only returned when the matching view is non-null, so the assertions hold.
      // Every header holder wraps the same View instance.
      TYPE_HEADER -> ViewHolder(headerView!!)
      TYPE_FOOTER -> ViewHolder(footerView!!)
      else -> super.onCreateViewHolder(parent, indexViewType)
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: List<Any>
  ) {
    // Header and footer are never bound. Item holders receive the position with the header
    // removed.
    when (getItemViewType(position)) {
      TYPE_HEADER -> return
      TYPE_FOOTER -> return
      else -> super.onBindViewHolder(
        holder,
        position - headerView.presentCount(),
        payloads
      )
    }
  }

  override fun getItemCount(): Int {
    return super.getItemCount() + headerView.presentCount() + footerView.presentCount()
  }

  override fun getItemId(position: Int): Long {
    return when {
      // Header and footer both report id -1.
      headerView != null && position == 0 -> -1
      footerView != null && position == itemCount - 1 -> -1
      // Not super.getItemId, which would look the type up through the shifted getItemViewType.
      else -> (position - headerView.presentCount()).let {
        // Asks the item's own delegate for its id, using the unshifted index into items.
        types.getType<Any>(super.getItemViewType(it)).delegate.getItemId(items[it])
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    return when {
      headerView != null && position == 0 -> TYPE_HEADER
      // itemCount includes header and footer. With only a footer and no items, position 0 is the
      // footer.
      footerView != null && position == itemCount - 1 -> TYPE_FOOTER
      else -> super.getItemViewType(position.minus(headerView.presentCount()))
    }
  }

  /**
   * Returning false means a header or footer view that fails to recycle is not reused.
   */
  override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
    return when (holder.itemViewType) {
      TYPE_HEADER -> false
      TYPE_FOOTER -> false
      else -> super.onFailedToRecycleView(holder)
    }
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    when (holder.itemViewType) {
      TYPE_HEADER -> return
      TYPE_FOOTER -> return
      else -> super.onViewAttachedToWindow(holder)
    }
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    when (holder.itemViewType) {
      TYPE_HEADER -> return
      TYPE_FOOTER -> return
      else -> super.onViewDetachedFromWindow(holder)
    }
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    when (holder.itemViewType) {
      TYPE_HEADER -> return
      TYPE_FOOTER -> return
      else -> super.onViewRecycled(holder)
    }
  }

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

  companion object {
    /**
     * Negative values, kept apart from the superclass's type indices.
     */
    private const val TYPE_HEADER = -1
    private const val TYPE_FOOTER = TYPE_HEADER - 1
  }
}
