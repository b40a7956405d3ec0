/*
 * Adds skin switching to the underline password field. It uses the usual background and text
 * helpers, plus two raw values for the underline, one normal and one active, read as resource ids
 * from the UnderlinePasswordEditText styleable. The two underline setters are overridden to save
 * the raw value and give the base class SkinResolver's result for it. applySkin runs both helpers
 * and then replays the saved values through those setters, so the underline is resolved again for
 * the new skin. Text color changes also recolor the password paint for the current drawable state.
 */
package cn.belnorex.ui.skin.compat.widget.password

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import cn.belnorex.ui.core.password.UnderlinePasswordEditText
import res.R
import app.skin.compat.SkinResolver
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * @description: 能感知换肤的 UnderlinePasswordEditText 变体。
 */
class SkinCompatUnderlinePasswordEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : UnderlinePasswordEditText(context, attrs, defStyleAttr), Skinnable {

    /**
     * 文本相关属性加载器。
     */
    private val viewHelper = SkinTextHelper.create(this)

    /**
     * 背景加载器。
     */
    private val backgroundHelper = ViewBackgroundHelper(this)

    /**
     * 下部线条颜色。需要解析主题颜色值
     */
    private var underlineNormalColor = 0

    /**
     * 下部线条获得焦点时的颜色。需要解析主题颜色值
     */
    private var underlineActiveColor = 0

    /**
     * Property initializers run in declaration order, so the helpers and the two color fields are
     * ready here. The fields must stay above this block, or their = 0 initializers would overwrite
     * the values read below.
     */
    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        viewHelper.loadFromAttributes(attrs, defStyleAttr)

        // Default style arguments are 0, so a value comes only from the XML attributes; otherwise
        // the base-class default is used.
        val array =
            context.theme.obtainStyledAttributes(attrs, R.styleable.UnderlinePasswordEditText, 0, 0)
        // getResourceId falls back to DEFAULT_NORMAL_COLOR when the attribute is absent or is a
        // literal color rather than a resource reference.
        underlineNormalColor = array.getResourceId(
            R.styleable.UnderlinePasswordEditText_upe_color_normal,
            UnderlinePasswordEditText.DEFAULT_NORMAL_COLOR
        )
        underlineActiveColor = array.getResourceId(
            R.styleable.UnderlinePasswordEditText_upe_color_active,
            UnderlinePasswordEditText.DEFAULT_ACTIVE_COLOR
        )
        // Both ids are read before recycle because the TypedArray cannot be used after it.
        array.recycle()

        // Sends the ids through the overriding setters, so the base class receives resolved values
        // from the start.
        applyColors()
    }

    /**
     * 控件自身设置内容颜色
     */
    private fun applyColors() {
        setUnderlineNormalColor(underlineNormalColor)
        setUnderlineActiveColor(underlineActiveColor)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        viewHelper.applySkin()
        // Applied after the helpers, re-resolving the raw underline values kept in the fields.
        applyColors()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    // 样式密码需要去设置密码画笔的颜色
    override fun setTextColor(colors: ColorStateList?) {
        // A null list leaves the paint alone and only reaches super. Otherwise the paint takes the
        // list's color for the current drawable state, or transparent when the list has no entry
        // for it.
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
     * The raw argument is stored, so a runtime change made here is what later skin changes resolve
     * again.
     */
    override fun setUnderlineActiveColor(color: Int) {
        underlineActiveColor = color
        super.setUnderlineActiveColor(SkinResolver.resolveResId(context, underlineActiveColor))
    }

    /**
     * Same rule as the active color: the field keeps the unresolved value and only the resolved
     * one goes to super.
     */
    override fun setUnderlineNormalColor(color: Int) {
        underlineNormalColor = color
        super.setUnderlineNormalColor(SkinResolver.resolveResId(context, underlineNormalColor))
    }

    /**
     * Uses the two-argument overload so the text helper is updated whichever overload is called.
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
