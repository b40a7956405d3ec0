package app.ui.password

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

/**
 * The password mask layout whose background follows the skin.
 */
class PasswordEditTextMaskLayout2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : cn.belnorex.ui.core.password.PasswordEditTextMaskLayout(context, attrs, defStyleAttr), Skinnable {

    // The platform may call setBackgroundResource from its constructor, before this exists.
    private val skinHelper: ViewBackgroundHelper? = ViewBackgroundHelper(this)

    init {
        skinHelper?.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        skinHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper?.setBackgroundResId(resId)
    }
}
