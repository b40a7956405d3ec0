/*
 * Binds related-link rows that show the link name. Tapping a row navigates to its linkUrl through
 * RouteNavigator, using an empty URL when the item is null.
 */
package cn.belnorex.va.detail.adapter

import cn.belnorex.base.extension.ClickRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import crypto.detail.CryptoRelatedLink
import cryptores.LayoutIds
import cryptores.ViewIds
import app.margin.RouteNavigator

class CryptoLinkAdapter : BaseQuickAdapter<CryptoRelatedLink, BaseViewHolder>(
    LayoutIds.crypto_related_link_item
) {
    override fun convert(holder: BaseViewHolder, item: CryptoRelatedLink?) {
        holder.setText(ViewIds.linkNameTv, item?.linkName)

        val itemView = holder.itemView
        itemView.setOnClickListener {
            // 同一视图在间隔内的重复点击不处理
            if (itemView.hashCode() != ClickRecord.lastViewHash) {
                ClickRecord.lastViewHash = itemView.hashCode()
                ClickRecord.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickRecord.lastClickTime <= ClickRecord.clickInterval) {
                    return@setOnClickListener
                }
                ClickRecord.lastClickTime = System.currentTimeMillis()
            }
            RouteNavigator.navigateWithBlock(item?.linkUrl ?:"")

        }
    }
}
