/*
 * A text view that steps through sort orders on each click, recolours its text and swaps its end
 * drawable to match, and tells a listener about changes. Colour resource ids come from XML
 * attributes. Like the drawables, they pass through skin resource lookup on every appearance
 * update, so applySkin can reapply them. cycleMode picks the order sequence. setSortOrder is the
 * single point that changes state, refreshes the appearance and notifies.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.belnorex.skin.content.res.SkinCompatResources
import resources.ColorIds
import app.resources.DrawableIds
import app.resources.StyleableAttrs
import app.skin.Skinnable

/**
 * 通用排序TextView
 */
class CommonSortOrderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), Skinnable {

    /**
     * 排序顺序，值有：DESC,ASC,NONE
     */
    var sortOrder: SortOrder = SortOrder.NONE
        /**
         * Changes only through setSortOrder, which cycleSortOrder and clicks also use.
         */
        private set

    /**
     * 排序顺序变化事件监听器
     */
    private var orderChangeListener: OrderChangeListener? = null

    /**
     * 点击后排序顺序的切换模式
     */
    var cycleMode:Int = 0

    /**
     * 非排序状态文字颜色
     */
    @ColorRes
    private val neutralColor: Int

    /**
    * 升序文字颜色
    */
    @ColorRes
    private val ascColor: Int

    /**
     * 降序文字颜色
     */
    @ColorRes
    private val descColor: Int

    /**
     * 排序顺序
     */
    enum class SortOrder {
        NONE,//无序
        DESC,//降序
        ASC, //升序
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.sortOrderTextView)
        // An unset value means 0, the loop mode; the value is read on every click, so changing it
        // later takes effect on the next tap.
        cycleMode = ta.getInt(StyleableAttrs.sortOrderTextViewCycleMode, 0)
        neutralColor = ta.getResourceId(StyleableAttrs.sortOrderTextViewNeutralColor, ColorIds.neutral)
        ascColor = ta.getResourceId(StyleableAttrs.sortOrderTextViewAscColor, ColorIds.accent)
        // The colour attributes hold resource ids, not colour values, so they can go through skin
        // lookup; ascending and descending both default to the accent colour, which leaves only
        // the icon to tell them apart.
        descColor = ta.getResourceId(StyleableAttrs.sortOrderTextViewDescColor, ColorIds.accent)
        ta.recycle()
        // Lets taps reach performClick even when no click listener is set.
        isClickable = true
        // Draws the initial NONE state.
        applyAppearance()
    }


    /**
     * 排序方向变更事件监听器
     */
    interface OrderChangeListener {
        /**
         * 排序顺序变更事件
         *
         * @param viewCommon 目标View
         * @param sortOrder 排序顺序
         */
        fun onOrderChanged(viewCommon: CommonSortOrderTextView, sortOrder: SortOrder)
    }

    companion object {
        /**
         * 循环模式(无序->降序->升序->无序)
         */
        private const val CYCLE_MODE_LOOP = 0

        /**
         * 双向模式，降序与升序交替，无序时切到降序
         */
        private const val CYCLE_MODE_DUAL = 2

        /**
         * 降序与升序交替，无序时切到升序
         */
        private const val CYCLE_MODE_DESC = 3
    }

    private fun applyAppearance() {
        val color: Int
        val drawable: Int
        when (sortOrder) {
            //降序
            SortOrder.DESC -> {
                color = SkinCompatResources.getTargetResId(context, descColor)
                drawable = SkinCompatResources.getTargetResId(
                    context,
                    DrawableIds.sortDesc
                )
            }
            //升序
            SortOrder.ASC -> {
                color = SkinCompatResources.getTargetResId(context, ascColor)
                drawable = SkinCompatResources.getTargetResId(
                    context,
                    DrawableIds.sortAsc
                )
            }
            //无序
            SortOrder.NONE -> {
                color = SkinCompatResources.getTargetResId(context, neutralColor)
                drawable = SkinCompatResources.getTargetResId(
                    context,
                    DrawableIds.sortNone
                )
            }

            else -> {
                color = SkinCompatResources.getTargetResId(context, neutralColor)
                drawable = SkinCompatResources.getTargetResId(
                    context,
                    DrawableIds.sortNone
                )
            }
        }

        setTextColor(ContextCompat.getColor(context, color))
        // The drawable goes in the end slot, so it follows the text in both layout directions.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
    }

    fun setSortOrder(sortOrder: SortOrder, notifyListener: Boolean) {
        // Setting the current order again does nothing: there is no redraw and no listener call.
        if (this.sortOrder != sortOrder) {
            this.sortOrder = sortOrder
            applyAppearance()

            if (notifyListener) {
                orderChangeListener?.onOrderChanged(this, sortOrder)
            }
        }
    }

    fun setOnOrderChangeListener(onOrderChangeListener: OrderChangeListener?) {
        this.orderChangeListener = onOrderChangeListener
    }


    //用来处理各种cycleMode得不同逻辑
    fun cycleSortOrder() {
        // Modes 2 and 3 only toggle between DESC and ASC and never return to NONE; they differ in
        // where NONE goes, to DESC for 2 and to ASC for 3.
        if ((cycleMode == CYCLE_MODE_DUAL || cycleMode == CYCLE_MODE_DESC)) {
            val desiredOrder = when (sortOrder) {
                SortOrder.DESC -> {
                    SortOrder.ASC
                }
                SortOrder.ASC -> {
                    SortOrder.DESC
                }
                else -> {
                    if (cycleMode == CYCLE_MODE_DESC) SortOrder.ASC else SortOrder.DESC
                }
            }
            setSortOrder(desiredOrder, notifyListener = true)
        } else {
            // Mode 0 goes from NONE to DESC to ASC to NONE; any other value, such as 1, runs the
            // reverse order, NONE to ASC to DESC to NONE.
            val isLoop = cycleMode == CYCLE_MODE_LOOP
            val desiredOrder = when (sortOrder) {
                SortOrder.DESC -> {
                    if (isLoop) SortOrder.ASC else SortOrder.NONE
                }

                SortOrder.ASC -> {
                    if (isLoop) SortOrder.NONE else SortOrder.DESC
                }

                SortOrder.NONE -> {
                    if (isLoop) SortOrder.DESC else SortOrder.ASC
                }
                else -> {
                    if (isLoop) SortOrder.DESC else SortOrder.ASC
                }
            }
            setSortOrder(desiredOrder, notifyListener = true)
        }
    }

    /**
     * Re-resolves the colour and icon for the current order through skin lookup.
     */
    override fun applySkin() {
        applyAppearance()
    }

    override fun performClick(): Boolean {
        // Click listeners run first and still see the old order; the order advances afterwards,
        // and the order listener then gets the new one.
        val clicked = super.performClick()
        cycleSortOrder()
        return clicked
    }
}
