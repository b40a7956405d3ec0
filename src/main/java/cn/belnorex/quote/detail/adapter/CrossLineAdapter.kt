/*
 * Binds each map entry to a row that shows the key as a label and the value's text in the value's
 * own color; a missing value shows "--" in the default text color.
 */
package cn.belnorex.quote.detail.adapter

import cn.belnorex.base.extension.getColorValue
import cn.belnorex.quote.detail.data.CrossValue
import app.resources4.LayoutIds
import cn.belnorex.ui.core.Color2
import resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CrossLineAdapter : BaseQuickAdapter<MutableMap.MutableEntry<String,CrossValue?>, BaseViewHolder>(LayoutIds.crossLineItem) {
    override fun convert(holder: BaseViewHolder, item: MutableMap.MutableEntry<String, CrossValue?>?) {
        holder.setText(ViewIds.keyText,item?.key)
        holder.setText(ViewIds.valueText,item?.value?.value?:"--")
        // The color is read from the entry's value, so a null value gets both the dash text and
        // this fallback color.
        holder.setTextColor(ViewIds.valueText,item?.value?.color?: getColorValue(Color2.defaultText))
    }
}
