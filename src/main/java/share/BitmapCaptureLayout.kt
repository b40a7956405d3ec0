/*
 * Renders a vertical LinearLayout, or a view chosen by subclasses, into an off-screen bitmap and
 * caches it until it is recycled or cleared. captureBitmap re-measures the view at display width,
 * lays it out, draws it onto a new bitmap and then restores the previous bounds if the view is
 * attached.
 */
package share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.MarginLayoutParamsCompat
import cn.belnorex.base.utils.DensityUtils

abstract class BitmapCaptureLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BitmapCapturable {
    /**
     * Reused by captureBitmap while non-null and not recycled; clearCache recycles it, so earlier
     * callers must not draw it afterwards.
     */
    var cachedBitmap: Bitmap? = null
    /**
     * RGB_565 stores no alpha channel, so transparent areas lose their transparency unless a
     * subclass returns another config.
     */
    open fun getBitmapConfig(): Bitmap.Config {
        return Bitmap.Config.RGB_565
    }

    open fun getCaptureView(): View {
        return this
    }

    override fun captureBitmap(): Bitmap? {
        if (null == cachedBitmap || cachedBitmap!!.isRecycled) {
            val captureView = getCaptureView()

            // Start and end margins are subtracted from the display width. For example, a 1080 px
            // display with 16 px margins on each side measures the view at exactly 1048 px wide,
            // while the height is left unspecified so the content decides it.
            val actOffsetXEnd =
                if (captureView.layoutParams is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginEnd(captureView.layoutParams as ViewGroup.MarginLayoutParams)
                } else 0

            val actOffsetXStart =
                if (captureView.layoutParams is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginStart(captureView.layoutParams as ViewGroup.MarginLayoutParams)
                } else 0

            // Original bounds are saved so the finally block can put an attached view back where
            // its parent placed it.
            val t = captureView.top
            val l = captureView.left

            val b = captureView.bottom
            val r = captureView.right

            // Lay the view out at full screen width (minus its margins) before drawing it
            captureView.measure(
                MeasureSpec.makeMeasureSpec(
                    (context.resources.displayMetrics.widthPixels - actOffsetXEnd - actOffsetXStart),
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )

            captureView.layout(
                actOffsetXStart,
                0,
                actOffsetXStart + captureView.measuredWidth,
                captureView.measuredHeight
            )
            var bitmap: Bitmap? = null
            try {
                try {
                    val bitmapConfig = getBitmapConfig()
                    // A zero-sized view, or any exception during creation or drawing, leaves
                    // bitmap null; caching null means the next call tries again.
                    if (captureView.width > 0 && captureView.height > 0) {
                        bitmap = Bitmap.createBitmap(captureView.width, captureView.height, bitmapConfig)
                        val canvas = Canvas(bitmap)

                        captureView.draw(canvas)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } finally {
                // Restore the original layout if the view is attached
                if (captureView.parent != null) {
                    captureView.layout(l, t, r, b)
                }
            }
            cachedBitmap = bitmap

        }

        return cachedBitmap
    }


    override fun clearCache() {
        if (null != cachedBitmap) {
            cachedBitmap!!.recycle()
            cachedBitmap = null
        }
    }

    /**
     * Fixed at 20 dp converted to pixels for the current display density.
     */
    override fun getOutWidth(): Int {
        return DensityUtils.dp2px(context, 20)
    }

    init {
        orientation = VERTICAL
    }
}
