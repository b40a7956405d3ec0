/*
 * Toolbar that keeps its background and bottom line in step with the current skin. It stores
 * resource ids rather than resolved colours, and applySkin resolves both again whenever the skin
 * changes.
 */
package toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.R
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

class CustomToolbar2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomToolbar(context, attrs, defStyleAttr), Skinnable {

    private val styleHelper = ViewBackgroundHelper(this)
    /**
     * Holds a colour resource id, not a colour, so it can be resolved again for each skin.
     */
    private var bottomLineColorRes: Int = 0 // 缓存底部线的颜色

    init {
        styleHelper.loadFromAttributes(attrs, defStyleAttr)

        // 获取底部线颜色的 ResId
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar)
        // Falls back to defaultLineColorRes when the attribute is absent.
        bottomLineColorRes = typedArray.getResourceId(R.styleable.CustomToolbar_bottomLineColor,defaultLineColorRes)

        // Recycled only after the id is read; the array must not be used afterwards.
        typedArray.recycle()

        // 初始设置
        setBottomLineColor(bottomLineColorRes)
    }

    override fun applySkin() {
        // 1. 重新应用背景主题
        styleHelper.applySkin()
        // 2. 重新解析底部线颜色并应用
        setBottomLineColor(bottomLineColorRes)
    }

    /**
     * Also passes the id to the helper so applySkin can reapply this background.
     */
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        styleHelper.setBackgroundResId(resId)
    }

    /**
     * Takes a resource id, whereas the parent receives the resolved colour; the id is stored first
     * so later skin changes resolve it again.
     */
    override fun setBottomLineColor(@ColorRes color: Int) {
        bottomLineColorRes = color

        val actualColor = SkinResolver.resolveResId(context, bottomLineColorRes)

        // 调用父类设置实色
        super.setBottomLineColor(actualColor)
    }
}
