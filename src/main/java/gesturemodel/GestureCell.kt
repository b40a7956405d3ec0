package gesturemodel

import android.graphics.Point
import androidx.annotation.ColorRes
import app.gesture2.GestureConfig

/**
 * One point of the gesture grid: its centre, its ring sizes and the colours of its current state
 * (normal, selected or error), and the colour and width of the line drawn from it.
 */
class GestureCell private constructor(private val center: Point) {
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
    /** A selected or failed cell shows its inner dot. */
    var isChecked = false
        private set
    @ColorRes
    private var lineColorRes = 0
    private var lineStrokeWidth = 0f

    fun getCenter(): Point = center

    @ColorRes
    fun getColorRes(): Int = lineColorRes

    fun getStrokeWidth(): Float = lineStrokeWidth

    fun select(cell: GestureConfig.GridConfig) {
        isChecked = true
        outerColorRes = cell.normalOuterColor
        innerColorRes = cell.normalInnerColor
    }

    fun error(cell: GestureConfig.GridConfig, line: GestureConfig.LineConfig) {
        isChecked = true
        outerColorRes = cell.errorOuterColor
        innerColorRes = cell.errorInnerColor
        lineColorRes = line.errorColor
    }

    fun restore(cell: GestureConfig.GridConfig, line: GestureConfig.LineConfig) {
        isChecked = false
        outerRadius = cell.outerRadius
        innerRadius = cell.innerRadius
        outerStrokeWidth = cell.outerStrokeWidth
        outerColorRes = cell.normalOuterColor
        innerColorRes = cell.normalInnerColor
        lineColorRes = line.normalColor
        lineStrokeWidth = line.strokeWidth
    }

    companion object {
        fun create(cell: GestureConfig.GridConfig, line: GestureConfig.LineConfig, center: Point): GestureCell =
            GestureCell(center).apply { restore(cell, line) }
    }
}
