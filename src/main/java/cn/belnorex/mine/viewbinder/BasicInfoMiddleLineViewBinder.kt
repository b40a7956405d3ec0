/*
 * Shows a static divider row for any PlaceholderItem; the binder only inflates the layout, and the
 * item's contents play no part in what is drawn.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import cn.belnorex.mine.model.PlaceholderItem
import com.drakeet.multitype.ItemViewBinder

/**
 * 基本信息分割线
 */
class BasicInfoMiddleLineViewBinder : ItemViewBinder<PlaceholderItem, BasicInfoMiddleLineViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.basicInfoMiddleLine, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PlaceholderItem) {
        // 分割线无动态内容，静态布局
    }

    /**
     * The holder keeps no view references because bind changes nothing.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
