/*
 * Shows two disclaimer lines and a divider, filled from a DisclaimerTipModel. Each line is visible
 * only when its tip text is non-empty. The divider follows showDelay, independent of the tips.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.skin.view.SkinFrameLayout
import cn.belnorex.middleware.model.DisclaimerTipModel

class QuotTipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SkinFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach the divider directly; setData still overrides its visibility on
     * each call.
     */
    val divider: View
    private val hkTipView: TextView
    private val usTipView: TextView

    init {
        View.inflate(context, LayoutIds.quotTipLayout,this)
        divider = findViewById(ResourceIds.quotTipDivider)
        hkTipView = findViewById(ResourceIds.hkTipText)
        usTipView = findViewById(ResourceIds.usTipText)
    }

    fun setData(data: DisclaimerTipModel) {
        // An empty tip hides the view but keeps whatever text it showed before.
        if (data.hkTip.isEmpty()) {
            hkTipView.visibility = View.GONE
        } else {
            hkTipView.text = data.hkTip
            hkTipView.visibility = View.VISIBLE
        }

        if (data.usTip.isEmpty()) {
            usTipView.visibility = View.GONE
        } else {
            usTipView.text = data.usTip
            usTipView.visibility = View.VISIBLE
        }
        divider.visibility = if (data.showDelay) View.VISIBLE else View.GONE
    }
}
