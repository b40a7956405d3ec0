/*
 * Sizes an otherwise empty view to a screen inset chosen by insetType: one of the four
 * display-cutout safe insets or the status bar height. onApplyWindowInsets stores the cutout
 * insets on API 28 and up. onMeasure turns insetType into a wanted width and height, each at least
 * the view's minimum, then fits them to the measure specs.
 */
package cn.belnorex.ui.core

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.annotation.IntDef
import cn.belnorex.utils.android.StatusBarUtils

/**
 * <p>
 * 安全区域修补空间
 * </p>
 */
open class InsetSpaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object

    /**
     * 设置需要填充的类型
     */
    @IntDef(InsetType.TOP, InsetType.BOTTOM, InsetType.LEFT, InsetType.RIGHT, InsetType.STATUS_BAR)
    @Retention(AnnotationRetention.SOURCE)
    annotation class InsetType {

        companion object {
            /**
             * TOP, BOTTOM and STATUS_BAR set the wanted height, LEFT and RIGHT set the wanted
             * width, and the other dimension falls back to the minimum size.
             */
            const val TOP = 1
            const val BOTTOM = 2
            const val LEFT = 3
            const val RIGHT = 4

            /**
             * 使用系统方式获取整个状态栏高度(非刘海)
             */
            const val STATUS_BAR = 0
        }
    }
    /**
     * These stay zero until insets arrive, and remain zero below API 28 or when there is no
     * cutout.
     */
    private var safeInsetTop = 0
    private var safeInsetBottom = 0
    private var safeInsetLeft = 0
    private var safeInsetRight = 0

    /**
     * 填充区域类型
     */
    var insetType = InsetType.STATUS_BAR

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WindowInsetSpace)
        // Defaults to STATUS_BAR when the attribute is missing; insetType has no setter hook, so
        // later changes apply only on the next measure.
        insetType = array.getInt(R.styleable.WindowInsetSpace_insetType, InsetType.STATUS_BAR)
        array.recycle()
    }

    /**
     * 根据[insetType]获取最小高度
     * @return 返回[insetType]对应的高度，不小于视图的最小高度
     */
    private val insetMinHeight: Int
        get() {
            // E.g. TOP with safeInsetTop 80 and minimumHeight 0 gives 80; LEFT or RIGHT give 0
            // here, so the minimum height wins.
            val insetHeight: Int
            when (insetType) {
                InsetType.TOP -> insetHeight = safeInsetTop
                InsetType.BOTTOM -> insetHeight = safeInsetBottom
                InsetType.STATUS_BAR -> insetHeight = StatusBarUtils.getStatusBarHeight(context)
                else -> insetHeight = 0
            }
            return Math.max(insetHeight, minimumHeight)
        }

    /**
     * 根据[insetType]获取最小宽度
     * @return 返回[insetType]对应的宽度，不小于视图的最小宽度
     */
    private val insetMinWidth: Int
        get() {
            // Only LEFT and RIGHT contribute width; every other type leaves the minimum width.
            val insetWidth: Int
            when (insetType) {
                InsetType.LEFT -> insetWidth = safeInsetLeft
                InsetType.RIGHT -> insetWidth = safeInsetRight
                else -> insetWidth = 0
            }
            return Math.max(insetWidth, minimumWidth)
        }

    init {
        initAttributes(context, attrs)
    }

    /**
     * 测量单一方向视图
     */
    fun measureSize(size: Int, measureSpec: Int): Int {
        // AT_MOST caps the wanted size, EXACTLY overrides it, and UNSPECIFIED keeps it.
        var result = size
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        result = if (specMode == MeasureSpec.AT_MOST) {
            Math.min(size, specSize)
        } else if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            size
        }
        return result
    }

    @TargetApi(Build.VERSION_CODES.P)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null cutout leaves the previously stored values untouched.
            insets.displayCutout?.also {
                safeInsetTop = it.safeInsetTop
                safeInsetBottom = it.safeInsetBottom
                safeInsetLeft = it.safeInsetLeft
                safeInsetRight = it.safeInsetRight
            }
        }
        // The insets are passed on to the default handling, not consumed here.
        return super.onApplyWindowInsets(insets)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // E.g. STATUS_BAR with width EXACTLY 1080 and height UNSPECIFIED gives width 1080 and the
        // status bar height.
        setMeasuredDimension(measureSize(insetMinWidth, widthMeasureSpec), measureSize(insetMinHeight, heightMeasureSpec))
    }

}
