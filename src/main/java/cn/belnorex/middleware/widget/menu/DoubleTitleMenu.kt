/*
 * Provides a toolbar menu item with a title and a subtitle, where the subtitle is either plain
 * text or a SpannableString. onCreateView inflates the layout and applies the cached text. Most
 * setters touch tvTitle or tvSubTitle directly, so they need onCreateView to have run first. A
 * spannable subtitle shrinks in 1 sp steps from 12 sp toward 6 sp until it fits the width, waiting
 * for a layout pass when no width is known yet. setSubTitle and setSubTitleSpannable change
 * visibility through updateSubtitleVisibility, which animates the parent with a delayed
 * transition.
 */
package cn.belnorex.middleware.widget.menu

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.ui.titlesubtitle.ToolbarItem
import cn.belnorex.base.extension.spToPx
import cn.belnorex.middleware.widget.MarqueeTextView

/**
 * 带副标题的菜单
 */
class DoubleTitleMenu(context: Context) : ToolbarItem<View>(context) {
    private var titleText = ""
    private var subTitleText = ""
    /**
     * When non-null, this takes precedence over subTitleText in onCreateView; the plain text
     * setters reset it to null.
     */
    private var subTitleSpannable: SpannableString? = null
    private lateinit var tvTitle: MarqueeTextView
    private lateinit var tvSubTitle: AppCompatTextView

    override fun onCreateView(root: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val view =
            inflater.inflate(LayoutIds.menuDoubleTitle, root, false)
        tvTitle = view.findViewById(ResourceIds.tvTitle)
        tvSubTitle = view.findViewById(ResourceIds.tvSubTitle)

        tvTitle.text = titleText
        val spannable = subTitleSpannable
        // The plain text path keeps the inflated visibility, while the spannable path hides the
        // view when the text is empty.
        if (spannable == null) {
            tvSubTitle.text = subTitleText
        } else {
            fitText(tvSubTitle, spannable)
            tvSubTitle.visibility = if (spannable.isNotEmpty()) View.VISIBLE else View.GONE
        }
        return view
    }

    /**
     * Width sources are tried in order: the view's own width, then the parent's inner width, then
     * a one-shot global layout listener.
     */
    private fun fitText(textView: AppCompatTextView, spannable: SpannableString) {
        if (textView.width > 0) {
            autoSizeText(textView, spannable)
            return
        }

        val parent = textView.parent as? View
        if (parent != null && parent.width > 0) {
            // Example: a parent 360 px wide with paddings 16 and 16 and a text view with paddings
            // 4 and 4 leaves 320 px.
            val availableWidth = parent.width - parent.paddingLeft - parent.paddingRight -
                textView.paddingLeft - textView.paddingRight
            if (availableWidth > 0) {
                autoSizeText(textView, spannable, availableWidth)
                return
            }
        }

        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so that it runs once. If the width is still zero after layout,
                // autoSizeText only sets the text.
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                autoSizeText(textView, spannable)
            }
        })
        // The text appears right away at the current size and is resized when layout completes.
        textView.text = spannable
    }

    fun getTitleText(): String = titleText

    private fun autoSizeText(
        textView: AppCompatTextView,
        spannable: SpannableString,
        customAvailableWidth: Int? = null
    ) {
        // Without a given width, the view's width minus its paddings is used.
        val availableWidth = customAvailableWidth ?: (textView.width - textView.paddingLeft - textView.paddingRight)
        if (availableWidth <= 0) {
            textView.text = spannable
            return
        }

        val maxTextSize = 12.spToPx().toFloat()
        val minTextSize = 6.spToPx().toFloat()
        var textSize = maxTextSize
        // A copy is measured so that the view's own paint is unchanged until setTextSize.
        val paint = TextPaint(textView.paint)

        // Example: if 1 sp is 1 px and the text measures 130 px at 12 sp against 100 px, sizes 11,
        // 10 and so on are tried until one fits. If none fits, the loop exits below 6 sp and
        // coerceAtLeast restores 6 sp.
        while (textSize >= minTextSize) {
            paint.textSize = textSize
            val width = Layout.getDesiredWidth(spannable, paint)
            if (width <= availableWidth) {
                break
            }
            textSize -= 1.spToPx().toFloat()
        }

        // Built-in auto-sizing is turned off so it cannot override the computed size.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.coerceAtLeast(minTextSize))
        textView.text = spannable
    }

    fun setSubTitleText(text: String) {
        subTitleText = text
        subTitleSpannable = null
        tvSubTitle.text = text
        tvSubTitle.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setSubTitleColor(color: Int) {
        tvSubTitle.setTextColor(color)
    }

    /**
     * An empty spannable is not fitted. The view is shown or hidden immediately, without a
     * transition, and subTitleText stays unchanged.
     */
    fun setSubTitleSpannableVisible(text: SpannableString) {
        if (text == subTitleSpannable) {
            return
        }
        subTitleSpannable = text
        if (text.isNotEmpty()) {
            fitText(tvSubTitle, text)
        }
        tvSubTitle.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setSubTitleSpannable(text: SpannableString) {
        // Visibility is re-applied even when the spannable is unchanged.
        if (text == subTitleSpannable) {
            updateSubtitleVisibility(subTitleSpannable?.isNotEmpty() == true)
            return
        }
        subTitleSpannable = text
        if (text.isNotEmpty()) {
            fitText(tvSubTitle, text)
        }
        updateSubtitleVisibility(subTitleSpannable?.isNotEmpty() == true)
    }

    fun setSubTitle(text: String) {
        // When text is empty, the previous text stays in the view while it is hidden.
        if (text == subTitleText && tvSubTitle.text.toString() == text) {
            updateSubtitleVisibility(subTitleText.isNotEmpty())
            return
        }
        subTitleText = text
        subTitleSpannable = null
        if (text.isNotEmpty()) {
            tvSubTitle.text = subTitleText
        }
        updateSubtitleVisibility(subTitleText.isNotEmpty())
    }

    fun setTitleText(text: String) {
        if (text == titleText) {
            return
        }
        titleText = text
        tvTitle.text = titleText
    }

    fun setTitleTypeface(typeface: Typeface) {
        tvTitle.typeface = typeface
    }

    private fun updateSubtitleVisibility(enable: Boolean) {
        // Returns when the view is already in the requested state, so no transition is started.
        if ((tvSubTitle.visibility == View.VISIBLE) == enable) {
            return
        }

        // When showing inside a parent that has been laid out, alpha is zeroed so the subtitle
        // stays invisible until the transition starts. The listener restores alpha 1 at start and
        // again at end.
        if (enable && (tvSubTitle.parent as? ViewGroup)?.let { ViewCompat.isLaidOut(it) } == true) {
            tvSubTitle.alpha = 0f
        }

        val parent = tvSubTitle.parent as? ViewGroup
        if (parent != null) {
            // Over 200 ms, ChangeBounds moves the siblings (the subtitle itself is excluded),
            // while Slide from the bottom and Fade act on the subtitle.
            val transitionSet = TransitionSet().apply {
                duration = 200

                // 文字高度塌陷的动画
                addTransition(ChangeBounds().apply { excludeTarget(tvSubTitle, true) })

                // 文字上移的动画
                addTransition(Slide(Gravity.BOTTOM).apply { addTarget(tvSubTitle) })

                // 文字撑起后渐入动画
                addTransition(Fade().apply { addTarget(tvSubTitle) })

                // 动画开始和结束时恢复 alpha
                addListener(object : TransitionListenerAdapter() {
                    override fun onTransitionStart(transition: Transition) {
                        if (enable) {
                            tvSubTitle.alpha = 1f
                        }
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        tvSubTitle.alpha = 1f
                    }
                })
            }

            // Any running transition on the parent is finished first, so quick toggles do not
            // overlap.
            TransitionManager.endTransitions(parent)
            TransitionManager.beginDelayedTransition(parent, transitionSet)
        }

        // Changed after beginDelayedTransition so the transition captures it; without a parent the
        // change is instant.
        tvSubTitle.visibility = if (enable) View.VISIBLE else View.GONE
    }
}
