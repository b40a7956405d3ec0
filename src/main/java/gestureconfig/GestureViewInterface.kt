package gestureconfig

import app.gesture2.GestureConfig
import cn.belnorex.ui.core.gesturepassword.cell.CellRenderer
import cn.belnorex.ui.core.gesturepassword.line.LineRenderer

/**
 * The settings, listener, checker and renderers of one gesture lock.
 */
interface GestureViewInterface<T> {
    var state: GestureState
    var gridConfig: GestureConfig.GridConfig
    var lineConfig: GestureConfig.LineConfig
    var listener: GestureListener?
    val cellView: CellRenderer<T>
    val lineView: LineRenderer<T>
}
