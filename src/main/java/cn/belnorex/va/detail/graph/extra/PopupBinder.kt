/*
 * Abstract base that declares a protected ViewHolder type whose constructor passes a null item
 * view to RecyclerView.ViewHolder.
 */
package cn.belnorex.va.detail.graph.extra

import androidx.recyclerview.widget.RecyclerView

abstract class PopupBinder {
    @Suppress("NULL_FOR_NONNULL_TYPE")
    protected class ViewHolder protected constructor() : RecyclerView.ViewHolder(null)
}
