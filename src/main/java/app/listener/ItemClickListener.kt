package app.listener

import android.view.View
import app.ui.item.InfoRow

/**
 * 通用的 Item 点击监听器。
 */
interface ItemClickListener {

    /**
     * Item 被点击时回调。
     *
     * @param v 被点击的视图。
     * @param item 被点击的 Item 数据。
     */
    fun onItemClick(v: View, item: InfoRow): Unit
}
