/*
 * Sends button clicks to the marker's onAction. It shares Settings2 state with
 * ThrottledClickListener, so switching targets fires at once, while repeats wait durationMillis.
 */
package cn.belnorex.middleware.widget.graph.view

import android.view.View

import cn.belnorex.base.extension.Settings2

class ThrottledViewClickListener(private val target: View, private val markerView: GraphMarkerView) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when {
            target.hashCode() != Settings2.count -> {
                Settings2.count = target.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                markerView.listener?.onAction()
            }

            // A repeat on the same target within the window is dropped.
            System.currentTimeMillis() - Settings2.timeMillis >
                    Settings2.durationMillis -> {
                Settings2.timeMillis = System.currentTimeMillis()
                markerView.listener?.onAction()
            }
        }
    }
}
