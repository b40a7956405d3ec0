/*
 * Holds just a bare ViewHolder whose constructor accepts a nullable view but throws on null.
 */
package cn.belnorex.market.view.viewbinder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarketTabAHViewBinder {

    class ViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View?) : super(itemView!!)
    }
}
