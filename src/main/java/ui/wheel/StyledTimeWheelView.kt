/*
 * Lets a time wheel follow skin changes by keeping its text and divider colours as resource IDs
 * and resolving them through SkinResolver each time they are set. The init block reads the IDs
 * from XML and pushes them through the overridden setters. Later, applySkin re-applies the
 * background through the helper and resolves the same IDs again for the current theme.
 */
package ui.wheel

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.res.ResIds
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.wheel.TimeWheel
import cn.belnorex.ui.core.wheel.base.WheelView

/**
 * 支持换肤的 [TimeWheel]：背景交给 [ViewBackgroundHelper]，文字与分割线颜色以资源 ID 保存，
 * 经 [SkinResolver.resolveResId] 按当前主题解析后再传给父类。
 */
class StyledTimeWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : cn.belnorex.ui.core.wheel.TimeWheel(context, attrs, defStyleAttr), Skinnable {

    /**
     * Declared before the init block, so it already exists when loadFromAttributes runs there.
     */
    private val styleHelper = ViewBackgroundHelper(this)

    // 颜色资源 ID，换肤时重新解析
    private var textColorOut: Int = 0
    private var textColorCenter: Int = 0
    private var dividerColor2: Int = 0

    init {
        styleHelper.loadFromAttributes(attrs, defStyleAttr)

        // A missing attribute falls back to the WheelView default, so each field holds a resource
        // ID rather than a colour value.
        val a = context.obtainStyledAttributes(attrs, ResIds.WheelView, 0, 0)
        textColorOut = a.getResourceId(ResIds.WheelView_textOutColor, WheelView.DEFAULT_TEXT_OUT_COLOR)
        textColorCenter = a.getResourceId(ResIds.WheelView_textCenterColor, WheelView.DEFAULT_TEXT_CENTER_COLOR)
        dividerColor2 = a.getResourceId(ResIds.WheelView_dividerColor, WheelView.DEFAULT_DIVIDER_COLOR)
        a.recycle()

        applyColors()
    }

    private fun applyColors() {
        setWheelTextColorOut(textColorOut)
        setWheelTextColorCenter(textColorCenter)
        setWheelDividerColor(dividerColor2)
    }

    override fun applySkin() {
        styleHelper.applySkin()
        applyColors()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        styleHelper.setBackgroundResId(resId)
    }

    /**
     * Callers must pass a resource ID: it is stored as given and only the resolved colour goes to
     * the parent, so the next applySkin can resolve it again.
     */
    override fun setWheelDividerColor(dividerColor: Int) {
        dividerColor2 = dividerColor
        super.setWheelDividerColor(SkinResolver.resolveResId(context, dividerColor2))
    }

    override fun setWheelTextColorCenter(textCenterColor: Int) {
        textColorCenter = textCenterColor
        super.setWheelTextColorCenter(SkinResolver.resolveResId(context, textColorCenter))
    }

    override fun setWheelTextColorOut(textOutColor: Int) {
        textColorOut = textOutColor
        super.setWheelTextColorOut(SkinResolver.resolveResId(context, textColorOut))
    }

}
