/*
 * Wraps SwitchButton so its thumb, back and tint appearance follows skin changes. Init reads the
 * seven appearance attributes into fields and applies them through setAppearance. The fields keep
 * unresolved resource ids, and every appearance setter passes SkinResolver results to
 * SwitchButton. This lets applySkin re-run setAppearance from the fields after
 * ViewBackgroundHelper reapplies the background.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ViewBackgroundHelper
import theme.R
import cn.belnorex.ui.core.SwitchButton

class ColoredSwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SwitchButton(context, attrs, defStyleAttr), Skinnable {
    private val attrHelper = ViewBackgroundHelper(this)

    @DrawableRes
    private var thumbDrawableRes = 0

    @ColorRes
    private var thumbColor = 0
    /**
     * Thumb size is in pixels; unlike the other fields, these are passed to SwitchButton as they
     * are, not resolved.
     */
    private var thumbWidth = 0f
    private var thumbHeight = 0f

    @DrawableRes
    private var backDrawableRes = 0

    @ColorRes
    private var backColor = 0

    @ColorRes
    private var tintColor = 0

    init {
        attrHelper.loadFromAttributes(attrs, defStyleAttr)

        // The default thumb size is 20 dp; with density 3.0, both dimensions become 60 px when the
        // attributes are absent.
        val density = resources.displayMetrics.density
        val ta = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchButton)
        // Resource attributes default to 0 when missing, and 0 is still stored and passed through
        // SkinResolver like any other id.
        thumbDrawableRes = ta.getResourceId(R.styleable.SwitchButton_sb_thumbDrawable, 0)
        thumbColor = ta.getResourceId(R.styleable.SwitchButton_sb_thumbColor, 0)
        thumbWidth = ta.getDimension(R.styleable.SwitchButton_sb_thumbWidth, 20 * density)
        thumbHeight = ta.getDimension(R.styleable.SwitchButton_sb_thumbHeight, 20 * density)

        backDrawableRes = ta.getResourceId(R.styleable.SwitchButton_sb_backDrawable, 0)
        backColor = ta.getResourceId(R.styleable.SwitchButton_sb_backColor, 0)

        tintColor = ta.getResourceId(R.styleable.SwitchButton_sb_tintColor, 0)
        ta.recycle()

        applyTintColors()
    }

    private fun applyTintColors() {
        setAppearance(
            thumbDrawableRes,
            thumbColor,
            thumbWidth,
            thumbHeight,
            backDrawableRes,
            backColor,
            tintColor
        )
    }

    override fun applySkin() {
        attrHelper.applySkin()
        applyTintColors()
    }

    /**
     * Each id is stored in its field before it is resolved, so the next applySkin starts from the
     * raw id. The local vals shadow the fields and carry only the resolved values to super.
     */
    override fun setAppearance(
        thumbDrawableRes: Int,
        thumbColor: Int,
        thumbWidth: Float,
        thumbHeight: Float,
        backDrawableRes: Int,
        backColor: Int,
        tintColor: Int
    ) {
        this.thumbDrawableRes = thumbDrawableRes
        val thumbDrawable = SkinResolver.resolveResId(context, this.thumbDrawableRes)

        this.thumbColor = thumbColor
        val thumbColor = SkinResolver.resolveResId(context, this.thumbColor)

        this.backDrawableRes = backDrawableRes
        val backDrawable = SkinResolver.resolveResId(context, this.backDrawableRes)

        this.backColor = backColor
        val backColor = SkinResolver.resolveResId(context, this.backColor)

        this.tintColor = tintColor
        val tintColor = SkinResolver.resolveResId(context, this.tintColor)

        super.setAppearance(
            thumbDrawable,
            thumbColor,
            thumbWidth,
            thumbHeight,
            backDrawable,
            backColor,
            tintColor
        )
    }

    /**
     * Updates backColor so a later applySkin reuses this color through setAppearance.
     */
    override fun setBackColorRes(color: Int) {
        backColor = color
        super.setBackColorRes(SkinResolver.resolveResId(context, color))
    }

    override fun setBackDrawableRes(drawable: Int) {
        super.setBackDrawableRes(SkinResolver.resolveResId(context, drawable))
    }

    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
        attrHelper.setBackgroundResId(resid)
    }

    /**
     * Same pattern for the thumb color: the field keeps the raw id for applySkin.
     */
    override fun setThumbColorRes(color: Int) {
        thumbColor = color
        super.setThumbColorRes(SkinResolver.resolveResId(context, color))
    }

    override fun setThumbDrawableRes(drawable: Int) {
        super.setThumbDrawableRes(SkinResolver.resolveResId(context, drawable))
    }

    override fun setTintColorRes(color: Int) {
        tintColor = color
        super.setTintColorRes(SkinResolver.resolveResId(context, color))
    }
}
