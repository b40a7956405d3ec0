/*
 * A dialog with two non-cyclic wheels styled from the current skin colours: one lists the trading
 * hours of the given market, the other lists time-range strings. Cancel only dismisses. Confirm
 * dismisses and then hands clickReceiver a SelectData built from the hour string at the hour
 * wheel's position and the period wheel's raw index.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.view.View
import app.observer.WheelAdapter
import resources.LayoutIds
import resources.ViewIds
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.ui.core.wheel.base.WheelView

class HourMinPeriodPicker(
    context: Context,
    marketCode: String,
    clickReceiver: Function1<SelectData, Unit>?
) : LifecycleDialog(context, LayoutIds.hourMinPeriodPicker, -1) {
    private val periodWheel = findViewById<WheelView>(ViewIds.wheel)
    private val hourMinWheel = findViewById<WheelView>(ViewIds.wheelHourMin)

    init {
        periodWheel.textCenterColor = SkinColorHelper.getBackgroundColorResId(context)
        periodWheel.textOutColor = SkinColorHelper.getTextColorResId(context)
        periodWheel.dividerColor = SkinColorHelper.getNeutralColorResId(context)
        periodWheel.isCyclic = false
        periodWheel.adapter = createAdapter(true, marketCode)

        findViewById<View>(ViewIds.cancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(ViewIds.btnConfirm).setOnClickListener {
            dismiss()
            // The hours are fetched again and indexed by wheel position, so this relies on
            // getMarketHours giving the same order it gave the adapter.
            clickReceiver?.invoke(
                SelectData(
                    StockUtils.getMarketHours(marketCode)[hourMinWheel.currentItem],
                    periodWheel.currentItem
                )
            )
        }
        hourMinWheel.textCenterColor = SkinColorHelper.getBackgroundColorResId(context)
        hourMinWheel.textOutColor = SkinColorHelper.getTextColorResId(context)
        hourMinWheel.dividerColor = SkinColorHelper.getNeutralColorResId(context)
        hourMinWheel.isCyclic = false
        hourMinWheel.adapter = createAdapter(false, marketCode)
    }

    /**
     * True gives the time-range strings and ignores marketCode; false gives that market's hours.
     */
    fun createAdapter(isPeriod: Boolean, marketCode: String): WheelAdapter<Any> {
        return StringArrayAdapter(if (isPeriod) StockUtils.getTimeRangeStrings() else StockUtils.getMarketHours(marketCode))
    }

    class StringArrayAdapter(private val items: Array<String>) : WheelAdapter<Any>() {
        override fun getItemCount(): Int = items.size

        override fun getItem(index: Int): Any {
            return items[index];
        }

        // 根据内容获取下标
        override fun indexOf(o: Any?): Int {
            // Matches by reference (===), not by equals, so an equal but distinct string is not
            // found; a miss or null gives 0.
            items.forEachIndexed { index, any ->
                if (o === any) {
                    return index
                }
            }
            return 0
        }
    }
}
