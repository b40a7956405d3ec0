/*
 * A TextView that shows collapsedLines lines while collapsed and animates its height to the full
 * text height on each click, then back again. While no animation runs, onMeasure caches both
 * heights. onClick flips the state and starts ExpandAnimation, which sets layoutParams.height and
 * maxHeight on every frame and fades alpha up from initialAlpha to 1. The animating flag stops
 * onMeasure from resetting the height mid-animation. setText always returns the view to the
 * collapsed state.
 */
package cn.belnorex.middleware.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView
import app.resources.StyleableAttrs
import cn.belnorex.skin.widget.SkinCompatTextView

class SimpleExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatTextView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * When collapsed, shows 8 lines
     */
    private var collapsedLines = 8

    /**
     * Read from styled attributes in init, defaulting to 300 ms; the fade alpha defaults to 0.7.
     */
    private val animationDuration: Int
    private val initialAlpha: Float

    /**
     * True means collapsed; it is flipped on each click and reset to true by setText.
     */
    private var collapsed = true
    private var expandedHeight = 0
    private var collapsedHeight = 0

    /**
     * True from the click until onAnimationEnd; while set, onMeasure skips caching the heights.
     */
    private var animating = false

    private val expandListener: OnExpandStateChangeListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.styleableExpandText,
            defStyleAttr, 0)
        collapsedLines = typedArray.getInt(StyleableAttrs.styleableCollapsedLines, 8)
        // Duration of expand/collapse animation
        animationDuration = typedArray.getInt(StyleableAttrs.styleableAnimationDuration, 300)
        // Initial alpha to apply when expanding/collapsing the ``SimpleExpandableTextView``
        initialAlpha = typedArray.getFloat(StyleableAttrs.styleableInitialAlpha, 0.7f)
        typedArray.recycle()

        isClickable = true
        setOnClickListener(this)
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private fun setViewAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    private fun measureTextHeight(textView: TextView): Int {
        // The top of the line just past the last line is the full text height, and the compound
        // paddings are added to it; ten 40px lines with 8px padding on each side give 416. The
        // layout must exist, so this runs only after super.onMeasure.
        val textHeigt = textView.layout.getLineTop(textView.lineCount)
        val textBottomPaddingTop = textView.compoundPaddingTop + textView.compoundPaddingBottom
        return textHeigt + textBottomPaddingTop
    }

    override fun onClick(v: View) {
        collapsed = !collapsed

        animating = true

        val animation: Animation
        if (collapsed) {
            // The start is the current height, so a click during an animation reverses from
            // wherever the height stands.
            animation = ExpandAnimation(this, height, collapsedHeight)
        } else {
            animation = ExpandAnimation(this, height, expandedHeight)
        }

        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {

                expandListener?.onExpandStateChanged(collapsed)

                // Alpha drops to initialAlpha at the start, and each frame raises it back toward
                // 1.
                setViewAlpha(this@SimpleExpandTextView, initialAlpha)
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Clearing animating lets the next measure pass recache the heights for the new
                // state.
                this@SimpleExpandTextView.clearAnimation()
                animating = false

                if (expandListener != null) {
                    expandListener.onExpandStateChanged(collapsed)
                }
            }
        })

        this.clearAnimation()
        this.startAnimation(animation)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Skipped while animating so the measure pass does not overwrite the height the animation
        // sets; GONE views are measured normally.
        if (visibility != View.GONE && !animating) {

            // If not animating, reset the layout height parameter
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // Measure with unlimited lines to cache the full text height,
            // then limit the lines again while collapsed.
            maxLines = Integer.MAX_VALUE
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Measured with unlimited lines, so this is the fully expanded target height.
            expandedHeight = measureTextHeight(this)

            if (collapsed) {
                maxLines = collapsedLines
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Cache the collapsed height
            if (collapsed) {
                // Updated only while collapsed, so an expanded view keeps the last collapsed value
                // as its target.
                collapsedHeight = measuredHeight
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }


    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener?) {
    }

    /**
     * Listener for callback events when the text expands or contracts.
     */
    interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation starts and when it ends
         *
         * @param collapsed - true if the ``SimpleExpandableTextView`` is collapsed
         */
        fun onExpandStateChanged(collapsed: Boolean)
    }

    fun setCollapsed(isCollapsed: Boolean) {
        collapsed = isCollapsed
    }

    /**
     * New text always starts collapsed, and the next measure pass caches heights for it.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        setCollapsed(true)
        super.setText(text, type)
    }

    private inner class ExpandAnimation(
        private val target: View,
        private val startHeight: Int,
        private val endHeight: Int
    ) : Animation() {

        init {
            setDuration(animationDuration.toLong())
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Linear between the two heights; going from 200 to 500, interpolatedTime 0.5 gives
            // 350.
            val newHeight = ((endHeight - startHeight) * interpolatedTime + startHeight).toInt()

            target.layoutParams.height = newHeight

            // maxHeight keeps the final animated value after the animation ends, until the next
            // non-animating onMeasure sets maxLines, which replaces it.
            this@SimpleExpandTextView.maxHeight = newHeight

            // With initialAlpha 0.7, time 0.5 gives 0.85; skipped when initialAlpha is 1, since
            // there is then nothing to fade.
            if (initialAlpha != 1f) {

                val alpha = initialAlpha + interpolatedTime * (1f - initialAlpha)

                setViewAlpha(this@SimpleExpandTextView, alpha)
            }

        }
    }
}
