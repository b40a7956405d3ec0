package cn.belnorex.quote.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.belnorex.middleware.model.StockIconTipsItem
import app.resources4.LayoutIds
import resources.ViewIds
import app.resources2.DrawableIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StockIconTipsViewAdapter : BaseQuickAdapter<StockIconTipsItem,BaseViewHolder>(LayoutIds.stockIconTipsItem)  {
    override fun convert(holder: BaseViewHolder, item: StockIconTipsItem) {
        holder.getView<ImageView>(ViewIds.iconImage).setImageResource(item.iconResource)
        holder.getView<TextView>(ViewIds.tipsText).text = item.tips
        holder.getView<TextView>(ViewIds.descriptionText).text = item.description
        // INVISIBLE rather than GONE keeps the description's space, so rows line up whether or not
        // text exists.
        holder.getView<TextView>(ViewIds.descriptionText).visibility = if(item.description.isNotEmpty())
            View.VISIBLE else View.INVISIBLE
        // Only help rows get a click on the tips text and the help icon after it. Other rows lose
        // their compound drawables, which removes the help icon; a recycled row gets it back.
        if (item.isShowHelp) {
            holder.getView<TextView>(ViewIds.tipsText).setOnClickListener {
                //含帮助图标
                item.helpAction?.invoke()
            }
            holder.getView<TextView>(ViewIds.tipsText).setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.iconHelp, 0)
        } else {
            //不含帮助图标
            holder.getView<TextView>(ViewIds.tipsText).setOnClickListener(null)
            holder.getView<TextView>(ViewIds.tipsText).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        // Always attached; a null descriptionAction makes the tap do nothing.
        holder.getView<TextView>(ViewIds.descriptionText).setOnClickListener {
            item.descriptionAction?.invoke()
        }
    }

}
