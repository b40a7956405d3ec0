/*
 * Holds three LevelInfo settings, each starting as a fresh default instance.
 */
package cn.belnorex.data.network.zeropocket.response.stock

class USLevel {
    val lv2: LevelInfo = LevelInfo()
    val lv1: LevelInfo = LevelInfo()
    val lv0: LevelInfo = LevelInfo()

    /**
     * Returns lv2 if its onOff is true, else lv1 if on; otherwise lv0, whatever its own flag.
     */
    fun getTarget(): LevelInfo {
        return when {
            lv2.onOff -> lv2
            lv1.onOff -> lv1
            else -> lv0
        }
    }
}
