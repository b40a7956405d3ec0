/*
 * A skin-library RelativeLayout whose applySkin defers wholly to the parent, with constructor
 * overloads for code and XML inflation.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet

import cn.belnorex.skin.widget.SkinCompatRelativeLayout

class SkinRelativeLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SkinCompatRelativeLayout(context, attrs, defStyleAttr) {

    fun setSkinListener(skinListener: WidgetMarker) {

    }

    override fun applySkin() {
        super.applySkin()
    }

}
