/*
 * A NestedScrollView that keeps its scroll position when a child takes focus. requestChildFocus
 * raises a flag around the superclass call, and while the flag is set the scroll needed to bring
 * the child rectangle on screen is zero.
 */
package cn.belnorex.trade.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class NoScrollFocusScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    private var focusRequested = false

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        return if (focusRequested) {
            0
        } else {
            super.computeScrollDeltaToGetChildRectOnScreen(rect)
        }
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        // A call with a null child or focused view is dropped without reaching the superclass.
        child ?: return
        focused ?: return
        focusRequested = true
        super.requestChildFocus(child, focused)
        focusRequested = false
    }
}
