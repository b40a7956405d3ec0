/*
 * Holds one quote permission entry for a market variety: its code, names in simplified,
 * traditional and English forms, permission type ids, whether it is open, an end date and a click
 * count. The levelName getter picks one of the three names from the current locale.
 */
package cn.belnorex.data.network.zeropocket.response.stock

import cn.belnorex.base.utils.LocaleUtils

class LevelInfo {
    val varietiesCode: String = ""

    /**
     * 品种名称，如恒生指数
     */
    val varietiesName: String = ""

    val varietiesTraditionalName: String = ""

    val varietiesEnglishName: String = ""

    /**
     * 权限类型
     */
    val quotTypeId: Int = -1

    /**
     * 是否开通
     */
    var onOff: Boolean = false

    /**
     * 权限类型
     */
    val type: Int = -1

    /**
     * 权限失效时间
     */
    val endDate: String = ""

    /**
     * 权限点击次数
     */
    var clickNum: Int = 0
        private set

    /**
     * Simplified and any unmatched locale give varietiesName; an English locale gives
     * varietiesEnglishName, which stays an empty string if it was never set.
     */
    val levelName: String
        get() = when {
            LocaleUtils.isSimplified() -> {
                varietiesName
            }
            LocaleUtils.isTraditional() -> {
                varietiesTraditionalName
            }
            LocaleUtils.isEnglish() -> {
                varietiesEnglishName
            }
            else -> varietiesName
        }
}
