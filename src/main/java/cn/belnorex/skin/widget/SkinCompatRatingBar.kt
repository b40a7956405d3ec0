package cn.belnorex.skin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatRatingBar
import app.skin.Skinnable
import app.skin.widget.ProgressBarHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * A rating bar whose background and progress drawables follow the skin.
 */
open class SkinCompatRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr), Skinnable {

    // The platform may call the setters below from its constructor, before these exist.
    private val backgroundHelper: ViewBackgroundHelper? = ViewBackgroundHelper(this)
    private val progressHelper: ProgressBarHelper? = ProgressBarHelper(this)

    init {
        backgroundHelper?.loadFromAttributes(attrs, defStyleAttr)
        progressHelper?.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper?.applySkin()
        progressHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper?.setBackgroundResId(resId)
    }
}
