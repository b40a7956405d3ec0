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

    /**
     * Both color fields hold resource IDs, not colors, so every skin change can resolve them
     * again.
     */
    private var iconColor = 0

    private var innerCircleColor = 0

    init {
        attrHelper.loadFromAttributes(attrs, defStyleAttr)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeIcon)
        iconColor = ta.getResourceId(
            R.styleable.ShapeIcon_iconColor,
            cn.belnorex.ui.core.ShapeIconView.defaultIconColor
        )

        innerCircleColor = ta.getResourceId(
            R.styleable.ShapeIcon_innerCircleColor,
            cn.belnorex.ui.core.ShapeIconView.defaultInnerCircleColor
        )
        ta.recycle()

        // Construction uses the builder-style setters and applySkin uses the Res setters; both
        // store the raw ID and resolve it, so either keeps the fields current.
        withIconColor(iconColor)
        withInnerCircleColor(innerCircleColor)
    }

    private fun applyColors() {
        setIconColorRes(iconColor)
        setInnerCircleColorRes(innerCircleColor)
    }

    override fun applySkin() {
        attrHelper.applySkin()
        applyColors()
    }

    override fun withIconColor(iconColor: Int): cn.belnorex.ui.core.ShapeIconView {
        this.iconColor = iconColor
        // The field keeps the unresolved ID, and the returned superclass instance keeps call
        // chaining working.
        return super.withIconColor(SkinResolver.resolveResId(context, this.iconColor))
    }

    override fun withInnerCircleColor(innerCircleColor: Int): cn.belnorex.ui.core.ShapeIconView {
        this.innerCircleColor = innerCircleColor
        return super.withInnerCircleColor(SkinResolver.resolveResId(context, this.innerCircleColor))
    }

    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
        attrHelper.setBackgroundResId(resid)
    }

    /**
     * Stores the ID it is given before resolving, so calling it again from applySkin with the same
     * field is repeatable.
     */
    override fun setIconColorRes(iconColor: Int) {
        this.iconColor = iconColor
        super.setIconColorRes(SkinResolver.resolveResId(context, this.iconColor))
    }

    override fun setInnerCircleColorRes(innerCircleColor: Int) {
        this.innerCircleColor = innerCircleColor
        super.setInnerCircleColorRes(SkinResolver.resolveResId(context, this.innerCircleColor))
    }
}
