/*
 * Lists chart indicators as rows with a name, a subtitle and a checkbox, and keeps each item's
 * isChecked in step with its box. Each bind first detaches the old checkbox listener, then applies
 * the item's state. It then attaches a listener that writes any new state back to the item and
 * forwards it to checkedChangeListener.
 */
package cn.belnorex.quote.detail.adapter

import android.widget.CompoundButton
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.quote.detail.data.KTechChecked
import app.resources4.LayoutIds
import resources.ViewIds
import chart.indicator2.ColorResolver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * K 线指标选择列表适配器
 */
class KlineSelectAdapter : BaseQuickAdapter<KTechChecked, BaseViewHolder>(LayoutIds.klineSelectItem) {
    /**
     * Called on every checkbox change, including ones caused by a row tap, with the new checked
     * state.
     */
    var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: KTechChecked) {
        with(holder) {
            // Detached before setChecked so that binding a recycled row does not fire the listener
            // of the item the row showed before.
            setOnCheckedChangeListener(ViewIds.checkBox, null)
            setText(ViewIds.nameText, ColorResolver.getColorByType(item.type).getStringValue())
            setTag(ViewIds.nameText, item)
            setText(ViewIds.descriptionText, item.getTechSubName(item.type))
            setChecked(ViewIds.checkBox, item.isChecked)
            // Tapping anywhere on the row toggles the model first, then syncs the checkbox, whose
            // listener tells the outer listener.
            itemView.setOnClickListener {
                item.isChecked = !item.isChecked
                setChecked(ViewIds.checkBox, item.isChecked)
            }
            setOnCheckedChangeListener(ViewIds.checkBox) { compoundButton, b ->
                item.isChecked = b
                checkedChangeListener?.onCheckedChanged(compoundButton, b)
            }
        }
    }
}
