/*
 * Shows a small pulsing marker at a point on the chart. The layout is inflated into this frame,
 * and its inner animated view scales up and down endlessly while the frame is attached to a
 * window. Calls to updatePosition move the whole inflated root or hide it.
 */
package com.jalravex.chart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import app.chart.SpanUtils.dpToPxWithContext
import app.chart.inflateLayoutInGroup
import com.jalravex.chart.res.ChartIds
import com.jalravex.chart.res.ChartLayouts

class BlingCloseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var root: View? = inflateLayoutInGroup(ChartLayouts.blingClose, true)
    /**
     * Looked up after root's initializer has run, because property initializers execute in
     * declaration order.
     */
    var animView: View? = findViewById<View>(ChartIds.animView)
    var scaleAnimation: ScaleAnimation? = null

    /**
     * A zero x or y hides the marker. A null coordinate does not hide it and is treated as 0, so a
     * null x puts the root's left edge at -4dp.
     */
    fun updatePosition(x: Float?, y: Float?) {
        if (x == 0f || y == 0f) {
            root?.visibility = View.GONE
            return
        }
        root?.visibility = View.VISIBLE
        root?.x = (x ?: 0f) - dpToPxWithContext(context, 4f)
        root?.y = (y ?: 0f) - dpToPxWithContext(context, 7f)
    }

    fun stopPulse() {
        scaleAnimation?.cancel()
    }

    /**
     * Each call builds a new animation and overwrites scaleAnimation, so stopPulse cancels only
     * the most recent one.
     */
    fun startPulse() {
        val animationSet: Animation = AnimationSet(true)
        // RELATIVE_TO_SELF with 0.5 scales around the view's own centre, from 1x to 2x. REVERSE with
        // INFINITE makes it grow for 1s, shrink for 1s, and repeat.
        scaleAnimation = ScaleAnimation(1.0f, 2f, 1.0f, 2f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f).apply {
            duration = 1000
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
            interpolator = AccelerateInterpolator()
        }
        (animationSet as AnimationSet).addAnimation(scaleAnimation)

        animView?.startAnimation(animationSet)
    }

    /**
     * Ties the pulse to window attachment: it starts on attach and is cancelled on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startPulse()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPulse()
    }
}
