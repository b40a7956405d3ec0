/*
 * Binds a StockButtonModel to a navigation tile. The title comes from the model, the icon is
 * loaded from the model's URL, and a tap passes the model's route to RouteNavigator.
 */
package cn.belnorex.middleware.widget.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.loadUrl
import com.drakeet.multitype.ItemViewBinder
import cn.belnorex.stock.model.StockButtonModel
import res.R
import app.margin.RouteNavigator

class StockButtonViewBinder : ItemViewBinder<StockButtonModel, StockButtonViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: StockButtonModel) {
        holder.titleView.text = item.title
        // ic_stock_button_default is handed to loadUrl together with the URL, which is an empty
        // string when the model has no icon.
        holder.iconView.loadUrl(item.icon.orEmpty(), R.drawable.ic_stock_button_default)
        holder.itemView.setOnClickListener { RouteNavigator.navigate(item.route) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.middleware_item_button_layout,
                parent,
                false
            )
        )
    }

    /**
     * Views are looked up once per holder, so each bind only updates them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_nav_title)
        val iconView: ImageView = itemView.findViewById(R.id.iv_nav_icon)
    }
}
