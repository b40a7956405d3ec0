/*
 * A dialog with one wheel for choosing a chart indicator, which reports the chosen indicator's
 * fixed numeric code rather than its wheel position. The list holds name-to-code pairs and drops
 * BOLL when isContainerBoll is false, so positions and codes then differ. selectType moves the
 * wheel to a code and shows the dialog; OK dismisses and sends the code, while cancel and the
 * background only dismiss.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.view.View
import app.observer.WheelAdapter
import resources.LayoutIds
import resources.ViewIds
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.ui.core.wheel.base.WheelView

class IndicatorTypePicker(
    context: Context,
    isContainerBoll:Boolean,
    clickReceiver: Function1<Int, Unit>?
) : LifecycleDialog(context, LayoutIds.indicatorTypePicker, -1) {
    /**
     * Without BOLL, wheel position 2 maps to code 3 (KDJ) and position 3 maps to code 4 (RSI).
     */
    private var indicators = if (isContainerBoll) arrayOf(
        "VOL" to 0,
        "MACD" to 1,
        "BOLL" to 2,
        "KDJ" to 3,
        "RSI" to 4,
    ) else arrayOf(
        "VOL" to 0,
        "MACD" to 1,
        "KDJ" to 3,
        "RSI" to 4,
    )
    private val indicatorWheel: WheelView = findViewById(ViewIds.wheel)

    init {
        setOnButtonClick(ViewIds.background){dismiss()}

        indicatorWheel.textCenterColor = SkinColorHelper.getBackgroundColorResId(context)
        indicatorWheel.textOutColor = SkinColorHelper.getTextColorResId(context)
        indicatorWheel.dividerColor = SkinColorHelper.getNeutralColorResId(context)
        indicatorWheel.isCyclic = false
        indicatorWheel.label = ""
        indicatorWheel.adapter = object : WheelAdapter<String>() {
            override fun getItemCount(): Int = indicators.size

            override fun getItem(index: Int): String {
                // An index outside the list shows VOL instead of throwing.
                return indicators.getOrNull(index)?.first ?: "VOL"
            }

            override fun indexOf(o: String): Int {
                indicators.forEachIndexed { index, pair ->
                    if (o == pair.first) {
                        return index
                    }
                }
                return 0
            }
        }
        dialog.findViewById<View>(ViewIds.cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(ViewIds.btnOk).setOnClickListener {
            dialog.dismiss()
            clickReceiver?.invoke(indicators[indicatorWheel.currentItem].second)
        }
    }

    /**
     * A code not in the list leaves index at 0, so selectType(2) on a list without BOLL shows VOL
     * selected.
     */
    fun selectType(type: Int) {
        var index = 0
        indicators.forEachIndexed { i, pair ->
            if(pair.second == type){
                index = i
                return@forEachIndexed
            }
        }
        indicatorWheel.currentItem = index
        show()
    }

    override fun getDialogView(): View {
        return contentView!!.findViewById<View>(ViewIds.content)
    }
}
