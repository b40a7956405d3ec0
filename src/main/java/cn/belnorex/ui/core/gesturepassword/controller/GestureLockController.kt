/*
 * Turns touches on a gesture lock view into an ordered list of selected grid cells, renders that
 * list through the config's cell and line views, and on release hands it to the configured state
 * for checking. updateDrawParams must run after measuring and before any touch, because selection
 * indexes into the cell list it fills. Down, move and up share the selection, the touch point and
 * the gesture flag. Up launches the check on the state's scope with touch disabled. The result,
 * the exception handler or a cancellation then decides when touch works again, and without a scope
 * release just clears the selection.
 */
package cn.belnorex.ui.core.gesturepassword.controller

import android.graphics.Canvas
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import cn.belnorex.logger.Logs
import gestureconfig.GestureListener
import gestureconfig.GestureState
import gestureconfig.GestureViewInterface
import gesturemodel.GestureCell
import app.gesture2.GestureConfig
import app.gesture2.GestureGeometry
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 图案控制类
 * @property view View
 * @property config GestureViewInterface
 */
class GestureLockController(private val view: View, private val config: GestureViewInterface<GestureCell>) :
    GestureLockHandler<GestureCell> {

    /**
     * Cell models in grid index order, filled by setDrawParams; every selected index points into
     * this list.
     */
    private val drawParams = mutableListOf<GestureCell>()

    /**
     * Indices of selected cells in the order they were entered; selectCellAt adds each index at
     * most once.
     */
    private val checkedIndices = mutableListOf<Int>()

    /**
     * Latest touch position; while gesturing, the line view draws from the last selected cell to
     * this point.
     */
    private val finalPoint = Point()

    /**
     * True between down and up; tells the line view whether to draw the trailing segment to the
     * finger.
     */
    private var gesturing = false

    /**
     * 触摸功能开关
     */
    private var touchEnabled = true

    override fun addLockProcessListener(lockProcessListener: GestureListener) {
        config.listener = lockProcessListener
    }

    override fun draw(canvas: Canvas) {
        config.cellView.draw(drawParams, canvas)
        config.lineView
            .draw(drawParams, checkedIndices, finalPoint, gesturing, canvas)
    }

    override fun setCheckExecutor(checkExecutor: GestureState) {
        config.state = checkExecutor
    }

    override fun getCell(): GestureConfig.GridConfig {
        return config.gridConfig
    }

    override fun addCell(cell: GestureConfig.GridConfig) {
        config.gridConfig = cell
        // A new grid config can change cell count and size, so layout is requested; addLine stores
        // its config without a relayout.
        view.requestLayout()
    }

    override fun addLine(line: GestureConfig.LineConfig) {
        config.lineConfig = line
    }

    override fun getLine(): GestureConfig.LineConfig {
        return config.lineConfig
    }

    override fun updateDrawParams() {
        // Replaces the cell models with a fresh layout from the measured size, so call it only
        // after the view is measured.
        setDrawParams(
            GestureGeometry.layoutCells(
                view.measuredWidth,
                view.measuredHeight,
                getCell().rowCount,
                getCell().columnCount,
                config.gridConfig,
                config.lineConfig
            )
        )
    }

    override fun onTouchDown(event: MotionEvent) {
        if (!touchEnabled) {
            return
        }
        gesturing = true
        // Drops any selection left over from a check that threw.
        showResult(false)
        finalPoint.set(event.x.toInt(), event.y.toInt())
        config.listener?.onStart()

        // The down point itself can select the first cell.
        selectCellAt(event)
        view.invalidate()
    }

    override fun onTouchMove(event: MotionEvent) {
        if (!touchEnabled) {
            return
        }
        finalPoint.set(event.x.toInt(), event.y.toInt())
        config.listener?.onMove()
        selectCellAt(event)
        view.invalidate()
    }

    override fun onTouchUp(event: MotionEvent) {
        if (!touchEnabled) {
            return
        }
        gesturing = false
        finalPoint.set(event.x.toInt(), event.y.toInt())
        val state = config.state
        val scope: CoroutineScope? = state.getScope()
        if (scope != null) {
            // Catches exceptions thrown by the check coroutine; see ErrorHandler.
            val exceptionHandler: CoroutineExceptionHandler = ErrorHandler(this)
            val launch = scope.launch(exceptionHandler) {
                // Blocks further touches while the check runs.
                touchEnabled = false
                config.listener?.onCheck()
                // The check receives the live selection list; onSuccess below gets the same list,
                // which showResult then clears.
                val result = state.check(checkedIndices)
                if (result) {
                    config.listener?.onSuccess(checkedIndices)
                } else {
                    config.listener?.onFail()
                }
                // Success re-enables touch and clears the selection; failure leaves touch disabled
                // and the cells in error state until reset.
                touchEnabled = result
                showResult(!result)
                config.listener?.onFinish()
            }
            // A cancelled Job skips the exception handler, so touch is re-enabled here; the
            // selection stays until the next down clears it.
            launch.invokeOnCompletion { cause ->
                if (cause is CancellationException) {
                    touchEnabled = true
                }
            }
            // Hands the Job to the state, for example so it can cancel the check.
            state.getJobCallback()?.invoke(launch)
        } else {
            // With no scope there is no check: the selection is cleared and only onFinish fires,
            // without onCheck, onSuccess or onFail.
            showResult(false)
            config.listener?.onFinish()
        }

    }

    /**
     * 设置绘制参数模型列表
     * @param drawParamsModelList List<GestureCell>
     */
    fun setDrawParams(drawParamsModelList: List<GestureCell>) {
        // Clears and refills in place, so the list reference stays the same.
        drawParams.clear()
        drawParams.addAll(drawParamsModelList)
    }

    override fun onAttachedToWindow() {
        //doNothing
    }

    override fun onDetachedFromWindow() {
        // Detaching restores every cell, clears the selection and re-enables touch.
        reset()
    }

    /**
     * 选中坐标包括的单元格
     */
    fun selectCellAt(event: MotionEvent) {
        // Maps the touch to the grid cell whose area contains it, then requires the point to lie
        // within outerRadius of that cell's center. For example, a swipe through cells 0, 4 and 8
        // yields [0, 4, 8], and crossing 4 again adds nothing.
        val index = GestureGeometry.getCellIndex(event, view.width, view.height, getCell().rowCount, getCell().columnCount)
        val cell: GestureCell = drawParams[index]
        if (GestureGeometry.isWithinRadius(event, cell.getCenter(), getCell().outerRadius) && !checkedIndices.contains(index)) {
            cell.select(getCell())
            checkedIndices.add(index)
        }
    }

    /**
     * 更新圆点和线条颜色并重绘
     * @param isError Boolean
     */
    fun showResult(isError: Boolean) {
        // On error the checked cells are marked and kept, so the line stays drawn in error colors;
        // otherwise they are restored and the selection is emptied.
        for (i in checkedIndices) {
            if (isError) {
                drawParams[i].error(getCell(), getLine())
            } else {
                drawParams[i].restore(getCell(), getLine())
            }
        }
        if (!isError) {
            checkedIndices.clear()
        }
        view.invalidate()
    }

    override fun reset() {
        // Restores all cells, not only the checked ones.
        drawParams.forEach { circleParams ->
            circleParams.restore(getCell(), getLine())
        }
        checkedIndices.clear()
        finalPoint.set(0, 0)
        touchEnabled = true
        view.invalidate()
    }

    /**
     * Handles exceptions from the check coroutine other than cancellation. It reports failure and
     * marks the selection as an error like a failed check, but it re-enables touch.
     */
    private class ErrorHandler(private val controller: GestureLockController) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.wtfThrowable(exception, "")
            controller.config.listener?.onFail()
            controller.touchEnabled = true
            controller.showResult(true)
            controller.config.listener?.onFinish()

        }
    }
}
