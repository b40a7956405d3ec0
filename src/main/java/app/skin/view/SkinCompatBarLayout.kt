package app.skin.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

/**
 * A bottom navigation bar whose background follows the skin.
 */
open class SkinCompatBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr), Skinnable {

    // The platform may call setBackgroundResource from its constructor, before this exists.
    private val skinHelper: ViewBackgroundHelper? = ViewBackgroundHelper(this)

    init {
        skinHelper?.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        skinHelper?.applySkin()
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper?.setBackgroundResId(resId)
    }
}
