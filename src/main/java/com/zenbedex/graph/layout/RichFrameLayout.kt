/*
 * Frame container that creates three overlay children only when first needed: a message text view,
 * a progress view and a circle marker. Each child is kept in a nullable field, added only when it
 * has no parent, and removed without being discarded. Later show calls therefore reuse the same
 * instance instead of building a new one.
 */
package com.zenbedex.graph.layout

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zenbedex.graph.widget.CircleView
import com.zenbedex.graph.widget.ProgressView

import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

open class RichFrameLayout : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Runs from every constructor overload before any subclass property initializer, so an
        // override must not rely on the subclass's own state.
        onInit()
    }

    open fun onInit() {}

    private var circleView: CircleView? = null

    private var messageView: TextView? = null

    private var progressView: ProgressView? = null

    /**
     * textSize and gravity take effect only when the view is first built. Later calls change only
     * the text and height, and they clear any compound drawables.
     */
    fun showText(text: CharSequence, textSize: Int, height: Int, gravity: Int = Gravity.CENTER): TextView {
        if (null == messageView) {
            // The message view is built once and reused for later calls
            messageView = context.UI {
                textView {
                    textColor = Color.parseColor("#888A8D")
                    backgroundColor = ContextCompat.getColor(context, android.R.color.transparent)
                    this.textSize = textSize.toFloat()
                    this.gravity = Gravity.CENTER
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, gravity)
                }
            }.view as TextView
        }
        messageView!!.run {
            this.text = text
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // Height is written into the existing params so that a reused view can change size
            // between calls.
            layoutParams.height = height

            // The parent check stops repeated calls from adding the same child twice, which
            // ViewGroup rejects with an exception.
            if (null == parent) {
                this@RichFrameLayout.addView(this)
            }
        }
        return messageView!!
    }

    /**
     * Detaches the view but keeps the field, so the next showText reattaches the same instance.
     */
    fun removeMessage() {
        messageView?.let {
            this.removeView(it)
        }
    }

    fun showProgress() {
        if (null == progressView) {
            progressView = ProgressView(context)
        }

        progressView!!.run {
            if (null == parent) {
                this@RichFrameLayout.addView(this)
            }
        }
    }

    /**
     * Leaves progressView set, so the next showProgress adds the same view again.
     */
    fun hideProgress() {
        progressView?.let {
            removeView(it)
        }
    }

    private fun removeViewIfPresent(view: View?) {
        view?.let {
            this.removeView(it)
        }
    }

    fun showCircleAt(position: FloatArray?) {
        // A null or empty array returns early, so the circle is neither created nor moved.
        if (null == position || position.isEmpty()) {
            return
        }

        if (null == circleView) {
            circleView = CircleView(context)
        }

        circleView!!.run {
            setCirclePosition(position)
            if (null == parent) {
                this@RichFrameLayout.addView(this)
            }
        }
    }

    /**
     * Returns null and does nothing until showCircleAt has created the circle. After that it moves
     * the circle whether or not it is attached.
     */
    fun updateCirclePosition(position: FloatArray?) = circleView?.setCirclePosition(position)

    fun removeCircle() {
        removeViewIfPresent(circleView)
    }
}
