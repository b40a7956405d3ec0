/*
 * Binds news rows with title, source and issue time, and passes a tap on a row to the
 * onClickAction callback supplied by the caller.
 */
package cn.belnorex.va.detail.adapter

import cn.belnorex.base.extension.ClickRecord
import cn.belnorex.data.network.entity.stock.news.NewsListResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cryptores.LayoutIds
import cryptores.ViewIds

class CryptoNewsAdapter(private val onClickAction: (item: NewsListResponse.NewsListItem) -> Unit) :
    BaseQuickAdapter<NewsListResponse.NewsListItem, BaseViewHolder>(
        LayoutIds.cell_stock_news
    ) {


    override fun convert(holder: BaseViewHolder, item: NewsListResponse.NewsListItem) {
        holder.setText(ViewIds.mTitleTV, item.title)
            .setText(ViewIds.mSourceTV, item.dataSource)
            .setText(ViewIds.mDateTV, item.issueTime)
        val itemView = holder.itemView
        itemView.setOnClickListener {
            //高频点击拦截
            if (itemView.hashCode() != ClickRecord.lastViewHash) {
                ClickRecord.lastViewHash = itemView.hashCode()
                ClickRecord.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickRecord.lastClickTime <= ClickRecord.clickInterval) {
                    return@setOnClickListener
                }
                ClickRecord.lastClickTime = System.currentTimeMillis()
            }
            onClickAction(item)

        }

    }

}
