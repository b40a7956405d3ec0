/*
 * A ProgressBar that keeps the last requested progress in value and can tint its indeterminate
 * drawable from a colour resource.
 */
package cn.belnorex.ui.core

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 数值对应进度条
 */
open class ValueProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressBar(context, attrs, defStyleAttr) {

    var value = 0

    /**
     * 设置进度条颜色
     */
    open fun setProgressDrawableColor(@ColorRes color: Int) {
        indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    }

    /**
     * 设置进度条进度值，0到100
     */
    fun setProgressValue(value: Int) {
        this.value = value
        // value keeps the raw argument while ProgressBar clamps progress to its range, so 150
        // stays in value but progress stops at max.
        progress = value
    }
}
