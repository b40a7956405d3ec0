/*
 * Picks from a list of CMS variations the first one at a given position whose begin and end times,
 * in epoch seconds, include now.
 */
package cn.belnorex.middleware.model

import util.parseLongValueOrDefault

class CmsEntriesModel(
    val variationList: List<VariationItemEntry>
) {
    /**
     * Position keys for findValidVariationByPosition.
     */
    companion object {
        /**
         * 关于
         */
        const val POSITION_ABOUT = "about"

        /**
         * 开户成功
         */
        const val POSITION_ACTIVATE_SUCCESS = "activate_success"

        /**
         * 购买界面
         */
        const val POSITION_PURCHASE = "purchase"

    }

    /**
     * @param beginTime 生效时间
     * @param endTime 失效时间
     * @param jumpUrl 跳转地址
     * @param name 版本号
     * @param position 版本位置
     * @param version cms版本号
     */
    class VariationItemEntry(
        val beginTime: String,
        val endTime: String,
        val jumpUrl: String,
        val name: String,
        val position: String,
        val version: String
    )


    /**
     * Both bounds are inclusive and an unparsable time falls back to 0, so a bad end time makes
     * the entry invalid. For example, with begin 100 and end 200, now 150 passes.
     */
    private fun isValidSeconds(beginTimeInSecond: String, endTimeInSecond: String): Boolean {
        val currentTimeInSecond = System.currentTimeMillis() / 1000
        val beginSecond = beginTimeInSecond.parseLongValueOrDefault(0L)
        val endSecond = endTimeInSecond.parseLongValueOrDefault(0L)
        return currentTimeInSecond <= endSecond && beginSecond <= currentTimeInSecond
    }

    /**
     * List order decides which entry wins for the same position, and the result is null when
     * nothing matches or the list is empty.
     */
    fun findValidVariationByPosition(position: String): VariationItemEntry? {
        for (variationItemEntry in variationList) {
            if (position == variationItemEntry.position
                && isValidSeconds(
                    variationItemEntry.beginTime,
                    variationItemEntry.endTime
                )
            ) {
                return variationItemEntry
            }
        }
        return null
    }
}
