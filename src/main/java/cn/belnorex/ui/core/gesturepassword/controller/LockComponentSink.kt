/*
 * Setters that install the progress listener, the check state and the grid and line configuration;
 * none of them uses T.
 */
package cn.belnorex.ui.core.gesturepassword.controller

import gestureconfig.GestureListener
import gestureconfig.GestureState
import app.gesture2.GestureConfig

/**
 * desc: 配置setter接口
 */
 interface LockComponentSink<T> {
    fun addLockProcessListener(lockProcessListener: GestureListener)
    fun setCheckExecutor(checkExecutor: GestureState)
    fun addCell(cell: GestureConfig.GridConfig)
    fun addLine(line: GestureConfig.LineConfig)
}
