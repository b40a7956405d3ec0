/*
 * Converts a pushed numeric string into a TimesEntity; value.toFloat() throws
 * NumberFormatException on non-numeric text.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.graph.entity.TimesEntity

internal object PushMiniKDataParser : (String) -> TimesEntity {
    override fun invoke(value: String): TimesEntity {
        // Only the third argument carries the parsed value; the others are blank or zero.
        return TimesEntity(
            "",
            "",
            value.toFloat(),
            0.0F,
            0.0F,
            0.0,
            0.0
        )
    }
}
