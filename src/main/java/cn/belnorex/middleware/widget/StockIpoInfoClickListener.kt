/*
 * Opens the new-stock page from a click while dropping rapid repeat clicks. The throttle state
 * lives in Settings2 and is shared by every instance. A click on a view with a different hash code
 * always passes and resets the timer. A repeat on the same view passes only after more than
 * Settings2.quickClickTime milliseconds.
 */
package cn.belnorex.middleware.widget

import android.view.View
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.component.Navigator

/**
 * 新股IPO点击监听，避免重复点击
 */
class StockIpoInfoClickListener(
    private val view: View,
    private val stockIpoInfoLayout: StockIpoInfoLayout,
    private val market: String,
    private val symbol: String,
    private val name: String,
    private val type: String,
    private val marginFlag: Boolean
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Compares the view given at construction, not the clicked v.
        if (view.hashCode() != Settings2.viewHashCode) {
            Settings2.nowTime = now
            Settings2.viewHashCode = view.hashCode()
        } else {
            if (now - Settings2.nowTime > Settings2.quickClickTime) {
                Settings2.nowTime = now
            } else {
                return
            }
        }
        Navigator.openNewStock(stockIpoInfoLayout.context, market, symbol, name, type, marginFlag)
    }
}
