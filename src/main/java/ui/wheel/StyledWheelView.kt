/*
 * Gives the base wheel the same skin support as the time wheel: colours are held as resource IDs
 * and resolved by SkinResolver on every set. They are resolved again when applySkin runs, after
 * the background helper has re-applied its drawable.
 */
package ui.wheel

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.res.ResIds
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.wheel.base.WheelView

/**
 * 支持换肤的 [WheelView]：背景交给 [ViewBackgroundHelper]，文字与分割线颜色以资源 ID 保存，
 * 经 [SkinResolver.resolveResId] 按当前主题解析后再传给父类。
 */
class StyledWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : cn.belnorex.ui.core.wheel.base.WheelView(context, attrs, defStyleAttr), Skinnable {

    /**
     * Must be created before the init block, which calls loadFromAttributes on it.
     */
    private val styleHelper = ViewBackgroundHelper(this)

    // 颜色资源 ID，换肤时重新解析
    private var textColorOut: Int = 0
    private var textColorCenter: Int = 0
    private var dividerColor: Int = 0

    init {
        styleHelper.loadFromAttributes(attrs, defStyleAttr)

        // getResourceId returns the WheelView default when an attribute is absent, which keeps
        // every field a resource ID.
        val a = context.obtainStyledAttributes(attrs, ResIds.WheelView, 0, 0)
        textColorOut = a.getResourceId(ResIds.WheelView_textOutColor, WheelView.DEFAULT_TEXT_OUT_COLOR)
        textColorCenter = a.getResourceId(ResIds.WheelView_textCenterColor, WheelView.DEFAULT_TEXT_CENTER_COLOR)
        dividerColor = a.getResourceId(ResIds.WheelView_dividerColor, WheelView.DEFAULT_DIVIDER_COLOR)
        a.recycle()

        applyColors()
    }

    /**
     * Calls the overrides with the stored IDs; each one stores the same ID back and forwards a
     * freshly resolved colour.
     */
    private fun applyColors() {
        setTextOutColor(textColorOut)
        setTextCenterColor(textColorCenter)
        setDividerColor(dividerColor)
    }

    override fun applySkin() {
        styleHelper.applySkin()
        applyColors()
    }

    /**
     * Recording the ID lets the helper restore this background on a later skin change.
     */
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        styleHelper.setBackgroundResId(resId)
    }

    /**
     * Pass a resource ID here, not a colour value.
     */
    override fun setDividerColor(dividerColor: Int) {
        this.dividerColor = dividerColor
        super.setDividerColor(SkinResolver.resolveResId(context, this.dividerColor))
    }

    override fun setTextCenterColor(textCenterColor: Int) {
        this.textColorCenter = textCenterColor
        super.setTextCenterColor(SkinResolver.resolveResId(context, this.textColorCenter))
    }

    override fun setTextOutColor(textOutColor: Int) {
        this.textColorOut = textOutColor
        super.setTextOutColor(SkinResolver.resolveResId(context, this.textColorOut))
    }

}
