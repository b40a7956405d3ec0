/*
 * Inflates the SpecialSwitchButton tag from the market widget package as a ColoredSwitchButton,
 * and returns null for every other tag name so this inflater leaves it unhandled.
 */
package drameno

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.skin.ViewInflater
import ui.widget.ColoredSwitchButton

class SpecialDrameNo: ViewInflater {

    override fun createView(
        context: Context,
        name: String,
        attrs: AttributeSet
    ): View? {
        return when (name) {
            "cn.belnorex.market.widget.SpecialSwitchButton" -> ColoredSwitchButton(context, attrs)
            else -> null
        }
    }

}
