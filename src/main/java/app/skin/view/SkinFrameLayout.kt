/*
 * FrameLayout that takes part in skinning through Skinnable. A ViewBackgroundHelper loads
 * background attributes at construction and applySkin delegates to it. setBackgroundResource
 * passes each new resource id to the helper after the normal background change.
 */
package app.skin.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

open class SkinFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Skinnable {

    private val skinHelper = ViewBackgroundHelper(this).also {
        it.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        skinHelper?.applySkin()
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper?.setBackgroundResId(resId)
    }
}
