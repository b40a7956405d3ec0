package app.model

/**
 * One constituent row of an index: names, code, market and type, the change and tag texts, the
 * change sign as text (read by StockColorHelper.getChangeStyleRes) and the badge flag ("1" shows the
 * badge).
 */
data class ConstituentItem(
    val nameCn: String = "",
    val nameEn: String = "",
    val code: String = "",
    val market: String = "",
    val stockType: String = "",
    val changeText: String = "",
    val tagText: String = "",
    val changeRate: String = "",
    val badgeFlag: String = "",
)
