/*
 * Maps a currency symbol string to the drawable resource ID of its icon.
 */
package app.market

import androidx.annotation.DrawableRes
import app.res2.DrawableIds

/**
 * 货币符号图标映射器
 */
object CurrencyIconMapper {
    
    /**
     * 根据 symbol 获取对应的图标资源 ID
     * @param name 货币符号，如 "fxEURUSD", "rmCAD"
     */
    @DrawableRes
    fun getIconRes(name: String): Int {
        // Matching is exact and case-sensitive. Any other symbol, such as "fxusdjpy" or "rmAUD",
        // returns 0, so callers must treat 0 as no icon.
        return when (name) {
            "fxAUDUSD" -> DrawableIds.fxAudUsd
            "fxEURUSD" -> DrawableIds.fxEurUsd
            "fxGBPUSD" -> DrawableIds.fxGbpUsd
            "fxUSDCAD" -> DrawableIds.fxUsdCad
            "fxUSDHKD" -> DrawableIds.fxUsdHkd
            "fxUSDJPY" -> DrawableIds.fxUsdJpy
            "rmCAD" -> DrawableIds.rmCad
            "rmEUR" -> DrawableIds.rmEur
            "rmGBP" -> DrawableIds.rmGbp
            "rmHKD" -> DrawableIds.rmHkd
            "rmJPY" -> DrawableIds.rmJpy
            "rmUSD" -> DrawableIds.rmUsd
            else -> 0
        }
    }
}
