/*
 * Wraps the core ShapeIconView so its icon color, inner circle color and background follow skin
 * changes. Both colors are held as unresolved resource ids. Each with-style and set-style override
 * stores the id and passes its SkinResolver result to the superclass. Init applies the attribute
 * colors through the with methods, and applySkin reapplies the stored ids through the set methods
 * after ViewBackgroundHelper updates the background.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ViewBackgroundHelper
import theme.R

class ShapeIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : cn.belnorex.ui.core.ShapeIconView(context, attrs, defStyleAttr), Skinnable {
    private val attrHelper = ViewBackgroundHelper(this)

    private var iconColorRes = 0

    private var innerCircleColorRes = 0

    init {
        attrHelper.loadFromAttributes(attrs, defStyleAttr)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeIcon)
        // Missing attributes fall back to the core class's defaultIconColor and
        // defaultInnerCircleColor ids.
        iconColorRes = ta.getResourceId(
            R.styleable.ShapeIcon_iconColor,
            cn.belnorex.ui.core.ShapeIconView.defaultIconColor
        )

        innerCircleColorRes = ta.getResourceId(
            R.styleable.ShapeIcon_innerCircleColor,
            cn.belnorex.ui.core.ShapeIconView.defaultInnerCircleColor
        )
        ta.recycle()

        withIconColor(iconColorRes)
        withInnerCircleColor(innerCircleColorRes)
    }

    private fun applyColors() {
        setIconColorRes(iconColorRes)
        setInnerCircleColorRes(innerCircleColorRes)
    }

    override fun applySkin() {
        attrHelper.applySkin()
        applyColors()
    }

    /**
     * Returns whatever the superclass returns, so callers can chain as with the superclass, while
     * the raw id stays in iconColorRes for applySkin.
     */
    override fun withIconColor(iconColor: Int): cn.belnorex.ui.core.ShapeIconView {
        this.iconColorRes = iconColor
        return super.withIconColor(SkinResolver.resolveResId(context, this.iconColorRes))
    }

    override fun withInnerCircleColor(innerCircleColor: Int): cn.belnorex.ui.core.ShapeIconView {
        this.innerCircleColorRes = innerCircleColor
        return super.withInnerCircleColor(SkinResolver.resolveResId(context, this.innerCircleColorRes))
    }

    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
        attrHelper.setBackgroundResId(resid)
    }

    /**
     * Used by applySkin; updating the field here means an id set by a caller survives the next
     * skin change.
     */
    override fun setIconColorRes(iconColor: Int) {
        this.iconColorRes = iconColor
        super.setIconColorRes(SkinResolver.resolveResId(context, this.iconColorRes))
    }

    override fun setInnerCircleColorRes(innerCircleColor: Int) {
        this.innerCircleColorRes = innerCircleColor
        super.setInnerCircleColorRes(SkinResolver.resolveResId(context, this.innerCircleColorRes))
    }
}
