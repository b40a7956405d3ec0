/*
 * Shows a sort label with an indicator whose background marks the state: 0 is normal, 1 is ascend
 * and 2 is descend. A click does not change the state itself. It only reports the next state
 * (current plus one, modulo 3) together with the bound key to the listener. The indicator changes
 * only when setStatus or resetStatus is called. The label's size and color come from styled
 * attributes read in the constructor.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.middleware.R
import app.skin.view.SkinLinearLayout

class SortKeySwitchView : SkinLinearLayout {
    private var textView: TextView? = null
    private var indicatorView: View? = null
    /**
     * Stays empty until bind is called, and is passed with every click report.
     */
    var key: String = ""
        private set

    // 排序状态，点击时按 0→1→2 循环切换
    private var currentlyStatus = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating into this layout must happen before the findViewById calls below, or both
        // views would be null.
        View.inflate(context, R.layout.view_sort_key_switch, this)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        textView = findViewById(R.id.tv_sort_key_switch)
        indicatorView = findViewById(R.id.view_sort_key_switch)
        val typedArray =
            getContext().obtainStyledAttributes(
                attrs,
                R.styleable.SortKeySwitchView,
                0,
                0
            )
        // The default of 14sp is converted to pixels here, so the size is applied with
        // COMPLEX_UNIT_PX and is not scaled a second time.
        val fontSize =
            typedArray.getDimension(
                R.styleable.SortKeySwitchView_switchKeyTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
            )
        // Read as a resource id rather than a color, then turned into a color by getColorValue.
        val color = typedArray.getResourceId(
            R.styleable.SortKeySwitchView_switchKeyTextColor,
            R.color.sort_key_text
        )
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        textView?.setTextColor(color.getColorValue())
        typedArray.recycle()
        // Example: at status 2 the click reports (2 + 1) % 3 = 0. With no listener set, the click
        // does nothing.
        setOnClickListener { v: View? -> sortViewClickListener?.onSortViewClick((currentlyStatus + 1) % 3, key) }
    }

    fun resetStatus() {
        currentlyStatus = 0
        indicatorView?.setBackgroundResource(R.drawable.bg_sort_normal)
    }

    fun bind(text: String?, key: String) {
        this.key = key
        textView?.text = text
    }

    fun setStatus(status: Int) {
        this.currentlyStatus = status
        // Any value outside 0..2 shows the descend drawable, while currentlyStatus keeps the raw
        // value; for example, 5 makes the next click report (5 + 1) % 3 = 0.
        when (status) {
            1 -> indicatorView?.setBackgroundResource(R.drawable.bg_sort_ascend)
            2 -> indicatorView?.setBackgroundResource(R.drawable.bg_sort_descend)
            0 -> indicatorView?.setBackgroundResource(R.drawable.bg_sort_normal)
            else -> indicatorView?.setBackgroundResource(R.drawable.bg_sort_descend)
        }
    }

    private var sortViewClickListener: OnSortViewClickListener? = null

    fun setOnSortViewClickListener(onSortViewClickListener: OnSortViewClickListener?) {
        sortViewClickListener = onSortViewClickListener
    }

    interface OnSortViewClickListener {
        fun onSortViewClick(status: Int, key: String?)
    }

    companion object
}
