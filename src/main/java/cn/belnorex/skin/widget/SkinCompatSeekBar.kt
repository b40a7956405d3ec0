package cn.belnorex.skin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatSeekBar
import app.skin.Skinnable
import app.skin.widget.SeekBarHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * A seek bar whose background, progress drawables and thumb follow the skin.
 */
open class SkinCompatSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr), Skinnable {

    // The platform may call the setters below from its constructor, before these exist.
    private val backgroundHelper: ViewBackgroundHelper? = ViewBackgroundHelper(this)
    private val progressHelper: SeekBarHelper? = SeekBarHelper(this)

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
