/*
 * Runs a TextView marquee that starts 2.5 seconds after each attach. isFocused reports true only
 * once a posted Runnable has fired and selected the view.
 */
package cn.belnorex.middleware.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import cn.belnorex.skin.widget.SkinCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SkinCompatTextView(context, attrs, defStyleAttr) {
    private val startDelayMillis = 2500L
    private var marqueeStarted = false

    override fun isFocused(): Boolean {
        return marqueeStarted
    }

    /**
     * Left empty, so real focus changes never alter what isFocused reports.
     */
    @SuppressLint("MissingSuperCall")
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach resets the state and waits the full delay again.
        marqueeStarted = false
        isSelected = false
        removeCallbacks(startMarquee)
        postDelayed(startMarquee, startDelayMillis)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(startMarquee)
        super.onDetachedFromWindow()
    }

    private val startMarquee = Runnable {
        marqueeStarted = true
        isSelected = true
        invalidate()
    }
}
