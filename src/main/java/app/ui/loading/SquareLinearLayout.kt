package app.ui.loading

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

/**
 * A square LinearLayout whose background follows the skin.
 */
class SquareLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : cn.belnorex.ui.core.loading.SquareLinearLayout(context, attrs), Skinnable {

    // The platform may call setBackgroundResource from its constructor, before this exists.
    private val skinHelper: ViewBackgroundHelper? = ViewBackgroundHelper(this)

    init {
        skinHelper?.loadFromAttributes(attrs, 0)
    }

    override fun applySkin() {
        skinHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper?.setBackgroundResId(resId)
    }
}
