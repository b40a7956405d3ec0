/*
 * Holds three LevelInfo tiers and picks the highest one whose onOff is set.
 */
package cn.belnorex.data.network.zeropocket.response.stock

class CNLevel {
    val lv2 = LevelInfo()
    val lv1 = LevelInfo()
    val lv0 = LevelInfo()

    fun getTarget(): LevelInfo {
        if (lv2.onOff) return lv2
        else if (lv1.onOff) return lv1
        // lv0 is the fallback whether or not its own onOff is set.
        return lv0
    }
}
