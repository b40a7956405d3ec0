/*
 * Gesture lock view whose line and grid colors and drawables follow the app skin. The constructor
 * sets up a background helper and reads raw resource ids from the GestureLockView attributes.
 * applyStyle then resolves those ids through SkinResolver and gives the controller new line and
 * grid configs that keep its existing sizes. The same restyling runs again on each skin change and
 * whenever a new controller is set, so the stored ids, not resolved values, are the state these
 * paths share.
 */
package app.ui.gesture

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.gesture2.GestureConfig
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.R
import cn.belnorex.ui.core.gesturepassword.GestureLockView
import cn.belnorex.ui.core.gesturepassword.controller.GestureLockHandler

class ThemedGestureLockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GestureLockView(context, attrs, defStyleAttr), Skinnable {

    /**
     * Tracks the background resource so applySkin can reapply it for the current skin.
     */
    private val gestureHelper = ViewBackgroundHelper(this)

    /**
     * Raw resource ids from the attributes; each applyStyle call resolves them again, so they stay
     * usable across skin changes.
     */
    private var normalColorId = 0
    private var selectedColorId = 0
    private var normalDrawableId = 0
    private var selectedDrawableId = 0

    private val strokeColorId: Int
    private val strokeDrawableId: Int

    init {
        gestureHelper.loadFromAttributes(attrs, defStyleAttr)
        val gestureLockViewAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.GestureLockView, defStyleAttr, 0
        )
        normalColorId = gestureLockViewAttributes.getResourceId(R.styleable.GestureLockView_normalColor, GestureConfig.getNormalColor())
        selectedColorId = gestureLockViewAttributes.getResourceId(R.styleable.GestureLockView_selectedColor, GestureConfig.getNormalColor())
        normalDrawableId = gestureLockViewAttributes.getResourceId(R.styleable.GestureLockView_normalDrawable, GestureConfig.getErrorColor())
        selectedDrawableId =
            gestureLockViewAttributes.getResourceId(R.styleable.GestureLockView_selectedDrawable, GestureConfig.getErrorColor())

        strokeColorId = gestureLockViewAttributes.getResourceId(R.styleable.GestureLockView_strokeColor, GestureConfig.getNormalColor())
        strokeDrawableId = gestureLockViewAttributes.getResourceId(R.styleable.GestureLockView_strokeDrawable, GestureConfig.getErrorColor())

        // The typed array is recycled only after all six ids have been read from it.
        gestureLockViewAttributes.recycle()
        applyStyle()
    }

    private fun applyStyle() {
        // The current line and cell configs supply the geometry (stroke width, row and column
        // counts, radii), which is copied unchanged; only the color and drawable ids are replaced.
        val line = controller.getLine()
        val cell = controller.getCell()
        controller.addLine(
            GestureConfig.LineConfig(
                line.strokeWidth,
                SkinResolver.resolveResId(context, strokeColorId),
                SkinResolver.resolveResId(context, strokeDrawableId)
            )
        )
        controller.addCell(
            GestureConfig.GridConfig(
                cell.rowCount,
                cell.columnCount,
                cell.outerRadius,
                cell.innerRadius,
                cell.outerStrokeWidth,
                SkinResolver.resolveResId(context, normalColorId),
                SkinResolver.resolveResId(context, selectedColorId),
                SkinResolver.resolveResId(context, normalDrawableId),
                SkinResolver.resolveResId(context, selectedDrawableId)
            )
        )
    }

    override fun applySkin() {
        gestureHelper.applySkin()
        applyStyle()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        // Recording the id lets a later applySkin restore this background under the new skin.
        gestureHelper.setBackgroundResId(resId)
    }

    override fun setController(controller: GestureLockHandler<*>) {
        super.setController(controller)
        applyStyle()
    }
}
