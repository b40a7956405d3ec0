/*
 * Adds skin switching to the grid password field. Its background and text attributes go to two
 * helpers, and the content background and border color are kept as raw resource ids read from the
 * GridPasswordEditText styleable. The setters for those two colors save the raw id and hand the
 * base class whatever SkinResolver returns for it. applySkin replays both helpers and then re-runs
 * those setters with the saved ids, so the colors follow the active skin. Setting a text color
 * also updates the password paint color.
 */
package cn.belnorex.ui.skin.compat.widget.password

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import cn.belnorex.ui.core.password.GridPasswordEditText
import res.R
import app.skin.compat.SkinResolver
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * @description: 能感知换肤的 GridPasswordEditText 变体。
 */
class SkinCompatGridPasswordEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : GridPasswordEditText(context, attrs, defStyleAttr), Skinnable {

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
     * The color fields are declared above this block; moving them below it would let their = 0
     * initializers overwrite what is read here.
     */
    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        viewHelper.loadFromAttributes(attrs, defStyleAttr)

        // The default style arguments are 0 here, so only the XML attributes and the base-class
        // defaults decide these two values. A reference that is not a resource id also yields the
        // default.
        val a2 = context.theme.obtainStyledAttributes(attrs, R.styleable.GridPasswordEditText, 0, 0)
        contentBackground = a2.getResourceId(
            R.styleable.GridPasswordEditText_gpe_color_background,
            GridPasswordEditText.DEFAULT_CONTENT_COLOR
        )
        borderColor = a2.getResourceId(
            R.styleable.GridPasswordEditText_gpe_color_border,
            GridPasswordEditText.DEFAULT_BORDER_COLOR
        )
        // Values are copied out before recycle because the array is invalid afterwards.
        a2.recycle()

        // Routes the values through the overriding setters, which resolve them and keep the raw
        // ids.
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
        // Reapplies the saved raw ids last, so both colors are resolved against the skin that is
        // now active.
        applyColors()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    /**
     * Storing the raw argument is what lets applyColors redo the resolution later; the resolved
     * value itself is never stored here.
     */
    override fun setBorderColor(color: Int) {
        borderColor = color
        super.setBorderColor(SkinResolver.resolveResId(context, borderColor))
    }

    // 样式密码需要去设置密码画笔的颜色
    override fun setTextColor(colors: ColorStateList?) {
        // The paint gets the color matching the current drawable state, or transparent if none
        // matches. A null list changes only the normal text color via super.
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
     * Mirrors setBorderColor for the content background: keep the raw value, resolve it for super.
     */
    override fun setContentBackground(color: Int) {
        contentBackground = color
        super.setContentBackground(SkinResolver.resolveResId(context, contentBackground))
    }

    /**
     * Delegates to the two-argument overload so the text helper is notified on both paths.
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
