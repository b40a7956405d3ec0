/*
 * ProgressBar with two skin helpers, ProgressBarHelper and ViewBackgroundHelper. Both load from
 * the same attrs and defStyleAttr, which defaults to SkinDefaults.progressBarStyle.
 */
package app.skin.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import app.skin.Skinnable
import app.skin.widget.ProgressBarHelper
import app.skin.widget.ViewBackgroundHelper
import res.styleable.SkinDefaults

open class SkinProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = SkinDefaults.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr), Skinnable {
    private val tintHelper = ProgressBarHelper(this).also {
        it.loadFromAttributes(attrs, defStyleAttr)
    }

    private val skinHelper = ViewBackgroundHelper(this).also {
        it.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        // The tint helper runs before the background helper on each skin change.
        tintHelper.applySkin()
        skinHelper.applySkin()
    }

    override fun setBackgroundResource(resId: Int) {
        // Only the background helper is told about background resource changes.
        super.setBackgroundResource(resId)
        skinHelper.setBackgroundResId(resId)
    }
}
