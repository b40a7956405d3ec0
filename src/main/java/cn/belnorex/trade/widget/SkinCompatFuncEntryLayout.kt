/*
 * Adds skin support to FuncEntryLayout. A ViewBackgroundHelper reads the background from the
 * constructor attributes and applies it again when applySkin is called. It is also told about each
 * background resource set later, so the new background survives skin changes.
 */
package cn.belnorex.trade.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

class SkinCompatFuncEntryLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FuncEntryLayout(context, attrs, defStyleAttr), Skinnable {

    private val skinHelper: ViewBackgroundHelper = ViewBackgroundHelper(this)

    init {
        skinHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        skinHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        // While the superclass is still being built, this field is null despite its type, so the
        // safe call skips the helper at that point.
        skinHelper?.setBackgroundResId(resId)
    }
}
