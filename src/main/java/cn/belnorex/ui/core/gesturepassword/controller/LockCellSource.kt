/*
 * Gives read access to the current grid and line configuration.
 */
package cn.belnorex.ui.core.gesturepassword.controller

import app.gesture2.GestureConfig

/**
 * desc: 锁状态提供接口
 */
interface LockCellSource<T> {
    fun getCell(): GestureConfig.GridConfig
    fun getLine(): GestureConfig.LineConfig
}
