/*
 * Keeps a window's keep-screen-on flag in line with a Boolean preference stored under
 * KEY_SCREEN_ON, which defaults to false. setKeepScreenOn saves the choice and then applies it.
 * restoreKeepScreenOn reapplies the saved choice, and clearKeepScreenOn removes the flag without
 * touching the saved value.
 */
package cn.belnorex.middleware.helper

import android.view.Window
import android.view.WindowManager
import app.prefs.PreferenceFacade

/**
 * 主要用于屏幕常亮相关
 */
object ScreenOnHelper {

    // 清除常亮
    fun clearKeepScreenOn(window: Window) {
        // The flag is cleared only when the preference is on; otherwise the window is left
        // unchanged.
        val keepScreenFlag = PreferenceFacade.readBoolean("KEY_SCREEN_ON", "", false)
        if (keepScreenFlag) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun restoreKeepScreenOn(window: Window) {
        // Both branches set the window state, so the flag ends up matching the stored preference
        // whatever state the window was in before.
        val keepScreenFlag = PreferenceFacade.readBoolean("KEY_SCREEN_ON", "", false)
        if (keepScreenFlag) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun setKeepScreenOn(window: Window, screenOn: Boolean) {
        // The preference is written before the window changes, so a later restore on any window
        // applies the same choice.
        saveKeepScreenFlag(screenOn)
        if (screenOn) {
            openKeepScreenOn(window)
        } else {
            closeKeepScreenOn(window)
        }
    }

    // 开启持续亮屏
    private fun openKeepScreenOn(screenOnWindow: Window) {
        screenOnWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // 关闭持续亮屏
    private fun closeKeepScreenOn(screenOnWindow: Window) {
        screenOnWindow.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // 持久化保存用户持续亮屏的设置
    private fun saveKeepScreenFlag(keepScreenFlag: Boolean) {
        PreferenceFacade.writeBoolean("KEY_SCREEN_ON", "", keepScreenFlag)
    }
}
