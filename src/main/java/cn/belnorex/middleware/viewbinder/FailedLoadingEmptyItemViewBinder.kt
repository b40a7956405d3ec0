/*
 * Holds only a nested RecyclerView holder type with a protected constructor and no view lookups.
 */
package cn.belnorex.middleware.viewbinder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FailedLoadingEmptyItemViewBinder {

  class ViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
