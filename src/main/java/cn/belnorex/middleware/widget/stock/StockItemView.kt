/*
 * Shows one stock row (name, value, change amount and change rate) inflated from a layout into
 * this LinearLayout. bindData picks the English or Chinese name, falling back to a string resource
 * when that name is empty. It then sets the three numeric texts and gives them one shared text
 * appearance, and can flash the background. The name style switches between normal and selected as
 * the selection state is dispatched. The flash runs the background colour from transparent to the
 * given colour and back, then puts back the drawable that was there before the first flash.
 */
package cn.belnorex.middleware.widget.stock

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import animation.SymmetricSineInterpolator
import cn.belnorex.ui.core.text.SpannableImageTextView
import app.widget.model.StockItem
import res.R

internal class StockItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private lateinit var tv_stock_name: SpannableImageTextView
    private lateinit var tv_stock_value: TextView
    private lateinit var tv_change_value: TextView
    private lateinit var tv_change_rate: TextView
    private var colorAnimator: ObjectAnimator? = null
    private var savedBackground: Drawable? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_stock_item, this)
        tv_stock_name = findViewById(R.id.tv_stock_name)
        tv_stock_value = findViewById(R.id.tv_stock_value)
        tv_change_value = findViewById(R.id.tv_change_value)
        tv_change_rate = findViewById(R.id.tv_change_rate)

        // Starts with the normal name style so the row looks unselected before any selection state
        // is dispatched.
        tv_stock_name.setTextAppearance(context, R.style.StockNameNormal)
    }

    private fun bindStockName(name: String, @StringRes stockNameRes: Int) {
        val finalName = if (name.isEmpty()) context.getString(stockNameRes) else name
        tv_stock_name.applyImages(finalName)
    }

    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        if (selected) {
            tv_stock_name.setTextAppearance(context, R.style.StockNameSelected)
        } else {
            tv_stock_name.setTextAppearance(context, R.style.StockNameNormal)
        }
    }

    /**
     * valueTextColor is passed to setTextAppearance, so it is used as a style resource id for all
     * three value texts.
     */
    fun bindData(data: StockItem, isEnglish: Boolean) {
        val name = if (isEnglish) data.stockEnName else data.stockCnName
        bindStockName(name, data.stockNameRes)
        tv_stock_value.text = data.stockValue
        tv_change_value.text = data.changeValue
        tv_change_rate.text = data.changeRate
        tv_stock_value.setTextAppearance(context, data.valueTextColor)
        tv_change_value.setTextAppearance(context, data.valueTextColor)
        tv_change_rate.setTextAppearance(context, data.valueTextColor)
        if (data.isAnimation) {
            animateBackgroundColor(data.animationColor)
        }
    }

    private fun animateBackgroundColor(@ColorRes colorRes: Int) {
        // Cancelling a running flash fires onAnimationCancel, which restores the saved background
        // just before the next line clears it again.
        colorAnimator?.cancel()
        // Only the first flash saves the background. Once colorAnimator is set, the background may
        // already have been replaced by the animated colour, and saving it again would lose the
        // original drawable.
        if (colorAnimator == null) savedBackground = background
        background = null
        // With key frames 0, colour, 0 and ArgbEvaluator, the background goes from fully
        // transparent to the colour and back to transparent over 1000 ms. repeatCount 0 means a
        // single pass, so REVERSE never applies.
        val animator = ObjectAnimator.ofInt(
            this,
            "backgroundColor",
            0,
            ContextCompat.getColor(context, colorRes),
            0
        ).apply {
            interpolator = SymmetricSineInterpolator()
            duration = 1000
            repeatCount = 0
            repeatMode = ValueAnimator.REVERSE
            setEvaluator(ArgbEvaluator())
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                savedBackground?.let { setBackground(it) }
            }

            override fun onAnimationCancel(animation: Animator) {
                savedBackground?.let { setBackground(it) }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.start()
        colorAnimator = animator
    }
}
