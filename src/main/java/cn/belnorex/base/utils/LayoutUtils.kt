/*
 * Measures views and text: it counts how many lines text takes at a given width with a TextView's
 * paint, and it tests whether a touch falls inside a view in screen coordinates.
 */
package cn.belnorex.base.utils

import android.graphics.Rect
import android.text.StaticLayout
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

object LayoutUtils {

    /**
     * @return 所有的字符在指定[TextView]控件上的行数
     */
    fun countLines(charSequence: CharSequence, textView: TextView, contentWidth: Int): Int {
        // Only the paint and the width come from the TextView. Line spacing and other layout
        // settings use the builder defaults.
        val staticLayout = StaticLayout.Builder.obtain(
            charSequence,
            0,
            charSequence.length,
            textView.paint,
            contentWidth
        ).build()

        return staticLayout.lineCount
    }

    fun isTouchInsideView(view: View, event: MotionEvent): Boolean {
        // Raw coordinates are relative to the screen, like getLocationOnScreen, so the test does
        // not depend on the view's parent.
        val x = event.rawX
        val y = event.rawY
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val height = view.height
        val width = view.width
        val rect = Rect(location[0], location[1], location[0] + width, location[1] + height)
        // The comparisons are strict, so a touch exactly on any edge counts as outside.
        return x > rect.left && x < rect.right && y > rect.top && y < rect.bottom
    }

}
