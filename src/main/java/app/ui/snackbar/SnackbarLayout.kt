package app.ui.snackbar

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

/**
 * The layout of a top snackbar (a row of message and action) whose background follows the skin.
 */
class SnackbarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : android.widget.LinearLayout(context, attrs, defStyleAttr), Skinnable {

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
