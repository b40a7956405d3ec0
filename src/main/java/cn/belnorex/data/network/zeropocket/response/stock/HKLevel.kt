/*
 * Holds three LevelInfo tiers and picks one: getTarget checks lv2, then lv1, and falls back to lv0
 * even when its onOff is false.
 */
package cn.belnorex.data.network.zeropocket.response.stock

class HKLevel {
    /**
     * 二阶
     */
    val lv2 = LevelInfo()

    /**
     * 一阶
     */
    val lv1 = LevelInfo()

    /**
     * 零阶
     */
    val lv0 = LevelInfo()

    // 优先返回已开启的最高等级，都未开启时返回零阶
    fun getTarget() = if (lv2.onOff) {
        lv2
    } else if (lv1.onOff) {
        lv1
    } else {
        lv0
    }
}
