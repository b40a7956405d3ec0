/*
 * A RepeatingButton with skin support for both its background and its image. One helper per
 * resource kind loads ids from the constructor attributes, whose style defaults to the repeating
 * button style attribute. Both helpers apply the skin again in applySkin, and each setter sends
 * its new id to the matching helper.
 */
package cn.belnorex.trade.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import app.resources2.AttrIds
import app.skin.Skinnable
import app.skin.widget.ImageViewHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * 触碰按下时可循环执行某项操作的Button
 *
 */
class SkinCompatRepeatingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = AttrIds.repeatingButtonStyle
) : RepeatingButton(context, attrs, defStyleAttr), Skinnable {

    private val skinHelper: ViewBackgroundHelper = ViewBackgroundHelper(this)
    private val imageHelper: ImageViewHelper

    init {
        skinHelper.loadFromAttributes(attrs, defStyleAttr)
        imageHelper = ImageViewHelper(this)
        imageHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        skinHelper?.applySkin()
        imageHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        // During superclass construction the helper field is still null, so the safe call skips it
        // then.
        skinHelper?.setBackgroundResId(resId)
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        // The id goes only to the image helper, which is left to apply it.
        imageHelper?.setImageResId(resId)
    }
}
