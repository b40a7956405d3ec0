package cn.belnorex.middleware.widget.topsearches

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopSearchViewBinder {
    /**
     * Listeners check ignoreChange to skip checked-state changes made by code, such as reverts.
     */
    class ViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Set while the checked state is changed from code
        var ignoreChange = false
    }
}
