/*
 * Binds overview rows, putting itemName into tv_desc and itemValue into tv_title; a null item sets
 * both texts to null.
 */
package cn.belnorex.va.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import crypto.detail.CryptoOverviewItem
import cryptores.LayoutIds
import cryptores.ViewIds

class CryptoOverviewAdapter : BaseQuickAdapter<CryptoOverviewItem, BaseViewHolder>(LayoutIds.crypto_overview_layout) {

    override fun convert(holder: BaseViewHolder, item: CryptoOverviewItem?) {
        holder.setText(ViewIds.tv_desc, item?.itemName)
            .setText(ViewIds.tv_title, item?.itemValue)
    }

}
