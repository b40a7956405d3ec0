/*
 * Tracks the colour resource ids of a round view's background and reapplies them when the skin
 * changes. loadAttributes reads the ids from the view's attributes. applySkin then passes each id
 * through SkinCompatHelper.resolve and hands the fill, pressed and border ids to the base helper.
 * Fill changes from outside go through setFillColorRes, which stores the id so later skin switches
 * keep it.
 */
package skinview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import app.skin.Skinnable
import app.skin.widget.SkinCompatHelper
import ui.style.ViewBackgroundHelper
import uicore.ResIds

class RoundBackgroundDelegate(view: View, private val viewContext: Context, attrs: AttributeSet?) : ViewBackgroundHelper(view, viewContext, attrs),
    Skinnable {
    /**
     * Each colour field is 0 when unset, and applySkin overwrites it with its resolved id.
     */
    @ColorRes
    private var backgroundColorRes = 0
    @ColorRes
    private var pressedColorRes = 0
    @ColorRes
    private var disabledColorRes = 0
    @ColorRes
    private var selectedColorRes = 0
    @ColorRes
    private var borderColorRes = 0

    override fun applySkin() {
        backgroundColorRes = SkinCompatHelper.resolve(backgroundColorRes)
        pressedColorRes = SkinCompatHelper.resolve(pressedColorRes)
        disabledColorRes = SkinCompatHelper.resolve(disabledColorRes)
        selectedColorRes = SkinCompatHelper.resolve(selectedColorRes)
        borderColorRes = SkinCompatHelper.resolve(borderColorRes)

        // The round style takes resource ids: fill, pressed fill and stroke. It has no disabled or
        // selected colour, and 0 leaves the pressed stroke and text colours unset.
        super.setColorRes(backgroundColorRes, pressedColorRes, borderColorRes, 0, 0)
    }

    /**
     * Null attributes leave every id at 0 and skip applySkin. The TypedArray is recycled once the
     * five ids are read, before applySkin runs.
     */
    fun loadAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val array = viewContext.obtainStyledAttributes(attrs, ResIds.roundViewAttrs)

        backgroundColorRes = array.getResourceId(ResIds.backgroundColorAttr, 0)
        pressedColorRes = array.getResourceId(ResIds.pressedColorAttr, 0)
        disabledColorRes = array.getResourceId(ResIds.disabledColorAttr, 0)
        selectedColorRes = array.getResourceId(ResIds.selectedColorAttr, 0)
        borderColorRes = array.getResourceId(ResIds.borderColorAttr, 0)

        array.recycle()

        applySkin()
    }

    fun setBackgroundColorRes(backgroundColorRes: Int) {
        // Passing the id already stored returns without reloading.
        if (backgroundColorRes == this.backgroundColorRes) {
            return
        }

        this.backgroundColorRes = backgroundColorRes
        reloadBackground()
    }

    fun reloadBackground() {
        backgroundColorRes = SkinCompatHelper.resolve(backgroundColorRes)
        // An id of 0 is stored but not passed on, so the previous fill stays.
        if (backgroundColorRes != 0) {
            super.setFillColorRes(backgroundColorRes)
        }
    }

    /**
     * Callers pass a color resource id here. It is tracked for skin switches, and the super call
     * receives the resolved id.
     */
    override fun setFillColorRes(backgroundColorRes: Int) {
        setBackgroundColorRes(backgroundColorRes)
    }

}
