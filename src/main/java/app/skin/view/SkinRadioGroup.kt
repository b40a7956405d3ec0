/*
 * RadioGroup in the skin system, with a ViewBackgroundHelper for its background.
 */
package app.skin.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

open class SkinRadioGroup constructor(
    context: Context, attrs: AttributeSet?
) : RadioGroup(context, attrs), Skinnable {

    private val skinHelper = ViewBackgroundHelper(this).also {
        // RadioGroup has only a two-argument constructor, so there is no default style attribute
        // and 0 is passed.
        it.loadFromAttributes(attrs, 0)
    }

    override fun applySkin() {
        skinHelper?.applySkin()
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper?.setBackgroundResId(resId)
    }
}
