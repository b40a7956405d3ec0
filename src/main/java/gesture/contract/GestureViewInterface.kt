package gesture.contract

import app.gesture2.GestureConfig
import cn.belnorex.ui.core.gesturepassword.cell.CellRenderer
import cn.belnorex.ui.core.gesturepassword.line.LineRenderer

/**
 * What a gesture lock view draws with and reports to: the grid and line settings, their
 * renderers, the checker and the listener.
 */
interface GestureViewInterface<T> {
    var state: GestureState
    var gridConfig: GestureConfig.GridConfig
    var lineConfig: GestureConfig.LineConfig
    var listener: GestureListener?
    val cellView: CellRenderer<T>
    val lineView: LineRenderer<T>
}
