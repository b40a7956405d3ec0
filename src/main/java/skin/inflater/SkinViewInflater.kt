/*
 * Creates skin-aware replacements for three custom widgets, matched by their fully qualified tag
 * names. Any other name gets null.
 */
package skin.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.skin.ViewInflater
import cn.belnorex.trade.widget.SkinCompatFuncEntryLayout
import cn.belnorex.trade.widget.SkinCompatRepeatingButton
import cn.belnorex.trade.widget.ThemedMarginRiskLevelView

/**
 * Skin 主题支持 View 的工厂方法类
 */
class SkinViewInflater : ViewInflater {
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? {

        // Matching is an exact string comparison, so a tag with a different package or a short
        // name falls through to null.
        return when (name) {

            "cn.belnorex.trade.widget.FuncEntryLayout" -> SkinCompatFuncEntryLayout(context, attrs)

            "cn.belnorex.trade.widget.MarginRiskLevelView" -> ThemedMarginRiskLevelView(context, attrs)
            "cn.belnorex.trade.widget.RepeatingButton" -> SkinCompatRepeatingButton(context, attrs)
            else -> null
        }
    }
}
