/*
 * Adds skin switching to the padded grid password field. It uses the usual background and text
 * helpers and also keeps two raw values, the content background and the border color, read as
 * resource ids from the GridPaddingPwdEditText styleable. The overridden setters store each raw
 * value and give SkinResolver's result for it to the base class. Because of that, applySkin can
 * push the stored values back through the same setters and have them resolved against the current
 * skin. Text color changes also recolor the password paint from the current drawable state.
 */
package cn.belnorex.ui.skin.compat.widget.password

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import cn.belnorex.ui.core.password.GridPaddingPwdEditText
import res.R
import app.skin.compat.SkinResolver
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * @description: 能感知换肤的 GridPaddingPwdEditText 变体。
 */
class SkinCompatGridPaddingPwdEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : GridPaddingPwdEditText(context, attrs, defStyleAttr), Skinnable {

    /**
     * 文本相关属性加载器。
     */
    private val viewHelper = SkinTextHelper.create(this)

    /**
     * 背景加载器。
     */
    private val backgroundHelper = ViewBackgroundHelper(this)

    /**
     * 内容背景。需要解析主题颜色值
     */
    private var contentBackground: Int = 0

    /**
     * 密码框颜色。需要解析主题颜色值
     */
    private var borderColor: Int = 0

    /**
     * Runs after the property initializers above. The two color fields must stay declared before
     * this block, or their = 0 initializers would run afterwards and wipe the values read here.
     */
    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        viewHelper.loadFromAttributes(attrs, defStyleAttr)

        // getResourceId gives the base-class default when the attribute is missing or is not a
        // resource reference, for example a literal hex color in XML yields DEFAULT_CONTENT_COLOR.
        val a2 = context.theme.obtainStyledAttributes(attrs, R.styleable.GridPaddingPwdEditText, 0, 0)
        contentBackground = a2.getResourceId(
            R.styleable.GridPaddingPwdEditText_gps_color_background,
            GridPaddingPwdEditText.DEFAULT_CONTENT_COLOR
        )
        borderColor = a2.getResourceId(
            R.styleable.GridPaddingPwdEditText_gps_color_border,
            GridPaddingPwdEditText.DEFAULT_BORDER_COLOR
        )
        // Both values are copied out first because the TypedArray must not be read after recycle.
        a2.recycle()

        // Sends the stored values through the overriding setters, so they are resolved once at
        // construction and again on each applySkin.
        applyColors()
    }

    /**
     * 控件自身设置内容颜色
     */
    private fun applyColors() {
        setContentBackground(contentBackground)
        setBorderColor(borderColor)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        viewHelper.applySkin()
        // Color fields are reapplied last, after the helpers, by re-resolving the raw values kept
        // in the two fields.
        applyColors()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    /**
     * The raw argument is kept rather than the resolved one. A value set here at runtime therefore
     * survives later skin changes, because applySkin resolves it again.
     */
    override fun setBorderColor(color: Int) {
        borderColor = color
        super.setBorderColor(SkinResolver.resolveResId(context, borderColor))
    }

    // 样式密码需要去设置密码画笔的颜色
    override fun setTextColor(colors: ColorStateList?) {
        // A null list skips the paint update but is still passed to super. Otherwise the paint
        // takes the list's color for the current drawable state, falling back to transparent.
        colors?.let { setPasswordPaintColor(colors.getColorForState(drawableState, Color.TRANSPARENT)) }
        super.setTextColor(colors)
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        @DrawableRes start: Int, @DrawableRes top: Int,
        @DrawableRes end: Int, @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        viewHelper.updateCompoundDrawablesRelative(start, top, end, bottom)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes left: Int, @DrawableRes top: Int,
        @DrawableRes right: Int, @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        viewHelper.updateCompoundDrawables(left, top, right, bottom)
    }

    /**
     * Same pattern as setBorderColor: store the raw value, pass the resolved one to the base
     * class.
     */
    override fun setContentBackground(color: Int) {
        contentBackground = color
        super.setContentBackground(SkinResolver.resolveResId(context, contentBackground))
    }

    /**
     * Routed through the two-argument overload so the text helper records the appearance in either
     * case.
     */
    override fun setTextAppearance(resId: Int) {
        this.setTextAppearance(this.context, resId)
    }

    @SuppressLint("RestrictedApi")
    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        viewHelper.updateTextAppearance(context, resId)
    }
}
