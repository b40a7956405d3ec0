/*
 * Rebuilds a radio-button strip from a CheckItemList on each bindData call. Each button carries
 * its item's key as a tag, one button is checked, and only then is the caller's listener attached.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import app.res2.LayoutIds2
import app.res2.ViewIds
import market.model.CheckItemList

class MarketTabRadioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val radioGroup: RadioGroup


    init {
        inflate(context, LayoutIds2.layout_market_tab_radio, this)
        radioGroup = findViewById(ViewIds.radio_group)
    }

    fun bindData(listener: RadioGroup.OnCheckedChangeListener?, data: CheckItemList) {
        radioGroup.removeAllViews()
        // The listener is detached first so that the check() below does not report the rebuild as
        // a user change.
        radioGroup.setOnCheckedChangeListener(null)
        var checkedIndex = 0
        data.list.forEachIndexed { index, item ->
            val radioButton = LayoutInflater.from(context).inflate(LayoutIds2.item_market_tab_radio, radioGroup, false) as RadioButton
            radioButton.text = context.getString(item.textRes)
            radioButton.tag = item.key
            radioGroup.addView(radioButton)
            // If several items are flagged, the last one wins; if none are, index 0 is checked.
            if (item.isCheck) {
                checkedIndex = index
            }
        }
        // Guards an empty list, where childCount is 0 and nothing is checked.
        if (radioGroup.childCount > checkedIndex) {
            radioGroup.check(radioGroup.getChildAt(checkedIndex).id)
        }
        radioGroup.setOnCheckedChangeListener(listener)
    }

    /**
     * Callers can read the checked button's tag from this group to get the selected item key.
     */
    fun getRadioGroup(): RadioGroup = radioGroup
}
