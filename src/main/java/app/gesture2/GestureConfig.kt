/*
 * Holds the fixed styling for the gesture-password grid and builds the objects a gesture view
 * reads. The two factory methods return new 3×3 grid settings and new line settings, each coloured
 * from the two colour resource ids. GestureViewModel starts from those settings with the default
 * state, no listener, and the common cell and line renderers. GridConfig and LineConfig only hold
 * values, and their colour fields are resource ids, not resolved colours.
 */
package app.gesture2

import android.content.Context
import android.graphics.Paint
import androidx.annotation.ColorRes
import cn.belnorex.ui.core.Color2
import cn.belnorex.ui.core.gesturepassword.cell.CellRenderer
import cn.belnorex.ui.core.gesturepassword.cell.CommonCellImpl
import cn.belnorex.ui.core.gesturepassword.line.CommonLineImpl
import cn.belnorex.ui.core.gesturepassword.line.LineRenderer
import gestureconfig.GestureListener
import gestureconfig.GestureState
import gestureconfig.GestureViewInterface
import gesturemodel.GestureCell

object GestureConfig {
    /**
     * These are resource ids, not ARGB values. getNormalColor and getErrorColor return them
     * unchanged, so a colour value still has to be looked up through resources.
     */
    @JvmField @ColorRes val normalColorRes: Int = Color2.gestureNormal
    @JvmField @ColorRes val errorColorRes: Int = Color2.gestureError

    fun createGridConfig(): GridConfig {
        // In each state the outer and inner rings share one colour id; only the state switches
        // between the normal and error ids.
        return GridConfig(
            rowCount = 3,
            columnCount = 3,
            outerRadius = 100f,
            innerRadius = 40f,
            outerStrokeWidth = 5f,
            normalOuterColor = normalColorRes,
            normalInnerColor = normalColorRes,
            errorOuterColor = errorColorRes,
            errorInnerColor = errorColorRes
        )
    }

    fun createLineConfig(): LineConfig {
        return LineConfig(
            strokeWidth = 3f,
            normalColor = normalColorRes,
            errorColor = errorColorRes
        )
    }

    fun createPaint(): Paint {
        return Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun getNormalColor(): Int = normalColorRes

    fun getErrorColor(): Int = errorColorRes

    /**
     * Each instance gets its own grid and line config objects, because the factory methods build
     * new ones. State, configs and listener can be changed later; the two renderers are fixed when
     * the object is built.
     */
    class GestureViewModel(private val context: Context) : GestureViewInterface<GestureCell> {
        override var state: GestureState = GestureState.Default
        override var gridConfig: GridConfig = createGridConfig()
        override var lineConfig: GestureConfig.LineConfig = GestureConfig.createLineConfig()
        override var listener: GestureListener? = null
        override val cellView: CellRenderer<GestureCell> = CommonCellImpl(context)
        override val lineView: LineRenderer<GestureCell> = CommonLineImpl(context)
    }

    class GridConfig(
        val rowCount: Int,
        val columnCount: Int,
        val outerRadius: Float,
        val innerRadius: Float,
        val outerStrokeWidth: Float,
        @ColorRes val normalOuterColor: Int,
        @ColorRes val normalInnerColor: Int,
        @ColorRes val errorOuterColor: Int,
        @ColorRes val errorInnerColor: Int
    )

    class LineConfig(
        val strokeWidth: Float,
        @ColorRes val normalColor: Int,
        @ColorRes val errorColor: Int
    )
}
