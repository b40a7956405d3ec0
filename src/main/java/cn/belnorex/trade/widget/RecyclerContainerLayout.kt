/*
 * A LinearLayout holding three zero-initialised offsets and a RecyclerView reference that only
 * this class can assign.
 */
package cn.belnorex.trade.widget

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class RecyclerContainerLayout protected constructor() : LinearLayout(null) {
    private var listOffset = 0
    private var topOffset = 0
    private var bottomOffset = 0
    var recyclerView: RecyclerView? = null
        private set
}
