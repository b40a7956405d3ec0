/*
 * Shows each StockButtonModel as an icon-and-title tile in a multitype list and turns a tap on the
 * row into navigation to the model's route through RouteNavigator. Each holder looks up its views
 * once, and every bind refills them and resets the click handler.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.loadImage
import app.margin.RouteNavigator
import cn.belnorex.stock.model.StockButtonModel
import com.drakeet.multitype.ItemViewBinder
import res.R

class StockButtonViewBinder : ItemViewBinder<StockButtonModel, StockButtonViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: StockButtonModel) {
        holder.title.text = item.title
        // ic_nav_placeholder is passed to the image loader as the fallback drawable for this icon.
        holder.icon.loadImage(item.icon, R.drawable.ic_nav_placeholder)
        // The listener sits on the whole item view, so a tap anywhere on the tile navigates. It is
        // reset on each bind to capture the current item.
        holder.itemView.setOnClickListener {
            openRoute(item, it)
        }
    }

    private fun openRoute(item: StockButtonModel, view: View) {
        RouteNavigator.navigate(item.route)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_stock_button, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.tv_nav_title)
        val icon: ImageView = itemView.findViewById(R.id.iv_nav_icon)
    }
}
