/*
 * Binds map entries into indicator rows: the entry key becomes the title and the CrossValue's
 * value becomes the text.
 */
package cn.belnorex.va.detail.adapter

import cn.belnorex.base.extension.getColorValue
import cn.belnorex.va.detail.data.CrossValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cryptores.Colors
import cryptores.LayoutIds
import cryptores.ViewIds

/**指标适配器*/
class CrossLineAdapter : BaseQuickAdapter<MutableMap.MutableEntry<String, CrossValue>, BaseViewHolder>(LayoutIds.item_cross_pop_view){
    override fun convert(helper: BaseViewHolder, item: MutableMap.MutableEntry<String, CrossValue>?) {
        // A null item or value shows "--". A value with no color of its own falls back to the
        // tertiary color.
        helper.setText(ViewIds.infoTitleTv,item?.key)
            .setText(ViewIds.infoDesTv,item?.value?.value ?:"--").setTextColor(ViewIds.infoDesTv, item?.value?.color ?: Colors.tertiary.getColorValue())
    }
}
