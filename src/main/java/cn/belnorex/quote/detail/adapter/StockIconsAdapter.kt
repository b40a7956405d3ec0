/*
 * Binds each stock icon item to a row whose root view must be an ImageView, because the bind casts
 * itemView to one before loading the item's icon resource into it.
 */
package cn.belnorex.quote.detail.adapter

import android.widget.ImageView
import cn.belnorex.base.extension.loadResource
import cn.belnorex.middleware.model.StockIconItem
import app.resources4.LayoutIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StockIconsAdapter : BaseQuickAdapter<StockIconItem, BaseViewHolder>(LayoutIds.stockIconItem) {
    override fun convert(holder: BaseViewHolder, item: StockIconItem) {
            with(holder) {
                (itemView as ImageView).loadResource(item.iconResource)
            }
        }
}
