/*
 * Converts between view pixels and grid cells. layoutCells puts each cell at the centre of an
 * equal slice of the view, getCellIndex finds the slice a touch falls in, and isWithinRadius tests
 * how close a touch is to a cell centre. Both methods number cells row by row, so an index from
 * getCellIndex is that cell's position in the list from layoutCells.
 */
package app.gesture2

import android.graphics.Point
import android.view.MotionEvent
import gesturemodel.GestureCell
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 手势密码九宫格的布局与触摸命中计算。
 */
object GestureGeometry {

    /**
     * 根据控件尺寸、九宫格行列数和单元样式生成所有点的信息。
     *
     * 将控件按行列数等分，每个单元格中心点作为点的坐标。
     *
     * @param viewWidth    控件宽度
     * @param viewHeight   控件高度
     * @param rowCount     每行点数
     * @param columnCount  每列点数
     * @param cellConfig   单元样式
     * @param lineConfig   连线样式
     * @return 点信息列表（按从左到右、从上到下排列）
     */
    fun layoutCells(
        viewWidth: Int,
        viewHeight: Int,
        rowCount: Int,
        columnCount: Int,
        cellConfig: GestureConfig.GridConfig,
        lineConfig: GestureConfig.LineConfig
    ): List<GestureCell> {
        val cells = ArrayList<GestureCell>()
        // rowCount is used as the number of cells across and columnCount as the number of rows.
        // Example: width 300 and rowCount 3 give columnWidth 100, so centres fall at x 50, 150 and
        // 250. Integer division drops leftover pixels, and a count of zero throws
        // ArithmeticException.
        val columnWidth = viewWidth / rowCount
        val rowHeight = viewHeight / columnCount
        for (row in 0 until columnCount) {
            for (column in 0 until rowCount) {
                val x = columnWidth * column + columnWidth / 2
                val y = rowHeight * row + rowHeight / 2
                cells.add(GestureCell.create(cellConfig, lineConfig, Point(x, y)))
            }
        }
        return cells
    }

    /**
     * @return 字典顺序排定的单元下标
     */
    fun getCellIndex(
        event: MotionEvent,
        viewWidth: Int,
        viewHeight: Int,
        rowCount: Int,
        columnCount: Int
    ): Int {
        val columnWidth = viewWidth / rowCount
        // Clamping puts touches on leftover pixels, or outside the view, on an edge cell. Example:
        // width 301, rowCount 3 and x 300 give 3, clamped to 2. With y 120, height 300 and
        // columnCount 3, the row is 1, so the index is 1*3+2 = 5.
        var column = (event.x.toInt() / columnWidth).let {
            when {
                it >= rowCount -> rowCount - 1
                it < 0 -> 0
                else -> it
            }
        }
        val rowHeight = viewHeight / columnCount
        val row = (event.y.toInt() / rowHeight).let {
            when {
                it >= columnCount -> columnCount - 1
                it < 0 -> 0
                else -> it
            }
        }
        return row * rowCount + column
    }

    /**
     * 判断触摸点是否落在以 centerPoint 为圆心、radius 为半径的圆内。
     */
    fun isWithinRadius(event: MotionEvent, centerPoint: Point, radius: Float): Boolean {
        val dx = abs(centerPoint.x - event.x).toDouble().pow(2.toDouble()).toFloat()
        val dy = abs(centerPoint.y - event.y).toDouble().pow(2.toDouble()).toFloat()
        // The edge counts as inside. Example: centre (150,150) and touch (180,190) are 50 apart,
        // which is inside for radius 50.
        return sqrt((dx + dy).toDouble()).toFloat() <= radius
    }
}
