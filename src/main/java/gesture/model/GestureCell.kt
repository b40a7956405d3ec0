package gesture.model

import android.graphics.Point
import androidx.annotation.ColorRes
import app.gesture2.GestureConfig

/**
 * One point of the gesture grid: where it is, and the colours and sizes it is drawn with in its
 * current state (normal, selected or error).
 */
class GestureCell private constructor(private val center: Point) {

    companion object {
        fun create(cellConfig: GestureConfig.GridConfig, lineConfig: GestureConfig.LineConfig, center: Point): GestureCell =
            GestureCell(center).apply { restore(cellConfig, lineConfig) }
    }

    var outerRadius = 0f
        private set
    var innerRadius = 0f
        private set
    var outerStrokeWidth = 0f
        private set
    @ColorRes
    var outerColorRes = 0
        private set
    @ColorRes
    var innerColorRes = 0
        private set
    var isSelected = false
        private set

    @ColorRes
    private var lineColorRes = 0
    private var lineStrokeWidth = 0f

    fun getCenter(): Point = center

    /** The colour of the line that starts at this cell. */
    @ColorRes
    fun getColorRes(): Int = lineColorRes

    fun getStrokeWidth(): Float = lineStrokeWidth

    private fun applySizes(cellConfig: GestureConfig.GridConfig, lineConfig: GestureConfig.LineConfig?) {
        outerRadius = cellConfig.outerRadius
        innerRadius = cellConfig.innerRadius
        outerStrokeWidth = cellConfig.outerStrokeWidth
        if (lineConfig != null) lineStrokeWidth = lineConfig.strokeWidth
    }

    fun select(cellConfig: GestureConfig.GridConfig) {
        applySizes(cellConfig, null)
        isSelected = true
        outerColorRes = cellConfig.normalOuterColor
        innerColorRes = cellConfig.normalInnerColor
    }

    fun error(cellConfig: GestureConfig.GridConfig, lineConfig: GestureConfig.LineConfig) {
        applySizes(cellConfig, lineConfig)
        isSelected = true
        outerColorRes = cellConfig.errorOuterColor
        innerColorRes = cellConfig.errorInnerColor
        lineColorRes = lineConfig.errorColor
    }

    fun restore(cellConfig: GestureConfig.GridConfig, lineConfig: GestureConfig.LineConfig) {
        applySizes(cellConfig, lineConfig)
        isSelected = false
        outerColorRes = cellConfig.normalOuterColor
        innerColorRes = cellConfig.normalInnerColor
        lineColorRes = lineConfig.normalColor
    }
}
