/*
 * Adds skin support to AgreementCheckBoxLayout through a ViewBackgroundHelper. The helper is
 * loaded from attrs and defStyleAttr at construction, applies the skin in applySkin and receives
 * each id passed to setBackgroundResource.
 */
package ui.agreement

import android.content.Context
import android.util.AttributeSet
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.middleware.widget.AgreementCheckBoxLayout

class AgreementCheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AgreementCheckBoxLayout(context, attrs, defStyleAttr), Skinnable {

    /**
     * Property initializers run after the superclass constructor, so a setBackgroundResource call
     * made during that constructor finds styleHelper null, and the safe call skips it.
     */
    private val styleHelper: ViewBackgroundHelper? =
        ViewBackgroundHelper(this).apply { loadFromAttributes(attrs, defStyleAttr) }

    override fun applySkin() {
        styleHelper?.applySkin()
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        styleHelper?.setBackgroundResId(resId)
    }
}
