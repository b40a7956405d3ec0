/*
 * Frame layout that lazily attaches optional overlays: a spinner and a centred grey caption. Each
 * is created once, kept in its field and re-added only when detached, so show and remove calls can
 * alternate and reuse the same views. The ripple circle is never created here and must be assigned
 * before updateCirclePosition can move it.
 */
package cn.belnorex.graph.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chart.graph.SingleResId
import app.widget2.RippleView
import app.widget2.SpinnerView

/**
 * 增加显示文字、转圈控件的帧布局
 */
open class RichFrameLayout @JvmOverloads constructor(

    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,

    ) : FrameLayout(context, attrs, defStyleAttr) {

    //<editor-fold desc="显示圆形">
    var circle: RippleView? = null
    //</editor-fold>

    //<editor-fold desc="文字">
    var textView: TextView? = null
    //</editor-fold>

    //<editor-fold desc="多用途动画显示">
    var indicatorView: SpinnerView? = null
    //</editor-fold>

    init {
        // Runs during FrameLayout construction, so an override of initViews executes before any
        // subclass property initializers have run.
        initViews()
    }

    open fun initViews() {

    }

    //<editor-fold desc="动态添加显示部分">

    /**
     * 增加多用途自定义动画
     */
    fun addIndicatorView() {
        // The spinner is created on the first call only; after removeIndicatorView the same
        // instance is reused.
        if (indicatorView == null) {
            indicatorView = SpinnerView(context)
        }
        // The parent check keeps repeated calls from adding a view that is already a child, which
        // addView rejects.
        if (indicatorView!!.parent == null) {
            addView(indicatorView)
        }
    }

    /**
     * 移除多用途自定义动画
     */
    fun removeIndicatorView() {
        removeViewSafely(indicatorView)
    }

    /**
     * 快捷显示居中文字
     * @param text 文字
     * @param textSize 字体大小（sp单位）
     * @param boxHeight 高度（px单位）
     * @return 文字View
     */
    fun showCenteredText(text: CharSequence, textSize: Int, boxHeight: Int): TextView {
        return showText(text, textSize, boxHeight)
    }

    /**
     * 快捷显示文字
     * @param text 文字
     * @param textSize 字体大小（sp单位），只在首次创建时生效
     * @param boxHeight 高度（px单位）
     * @param gravity 位置（默认居中），只在首次创建时生效
     * @return 文字View
     */
    fun showText(
        text: CharSequence,
        textSize: Int,
        boxHeight: Int,
        gravity: Int = Gravity.CENTER,
    ): TextView {
        // Size and gravity are set only here: a first call with 14 and Gravity.TOP, then one with
        // 20 and Gravity.BOTTOM, leaves the caption at 14sp and top-aligned.
        if (textView == null) {
            // Inflated with a null root, so the view has no layout params until they are assigned
            // below.
            textView = LayoutInflater.from(context).inflate(
                SingleResId.resId,
                null
            ) as TextView
            textView!!.apply {
                // Text inside the box is always centred; the gravity argument positions the box
                // within the frame.
                this.gravity = Gravity.CENTER
                this.textSize = textSize.toFloat()
                setTextColor(Color.parseColor("#888A8D"))
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                this.layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    boxHeight,
                    gravity
                )
            }
        }
        textView!!.text = text
        // Clears any compound drawables a caller set on the returned view after an earlier call.
        textView!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        textView!!.layoutParams.height = boxHeight
        if (textView!!.parent == null) {
            addView(textView)
        }
        return textView!!
    }

    //</editor-fold>

    //<editor-fold desc="移除部分view">

    /**
     * 移除指定View，为空时忽略
     */
    fun removeViewSafely(view: View?) {
        if (view != null) {
            removeView(view)
        }
    }

    /**
     * 移除文字
     */
    fun removeTextView() {
        removeViewSafely(textView)
    }

    //</editor-fold>

    //<editor-fold desc="圆形">

    /**
     * 更新圆的位置
     */
    fun updateCirclePosition(levelArray: FloatArray?) {
        // Null or empty arrays are ignored, and nothing happens while circle is null.
        if (levelArray == null || levelArray.isEmpty()) {
            return
        }
        circle?.setCirclePosition(levelArray)
    }
    //</editor-fold>
}
