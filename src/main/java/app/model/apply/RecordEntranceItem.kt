package app.model.apply

/**
 * One entrance of the IPO records row: its title and icon, and the stock and server-config key of
 * the page it opens.
 */
class RecordEntranceItem(
    val title: String = "",
    val name: String = "",
    val iconUrl: String = "",
    val serverKey: String = "",
    val stockType: String = "",
    val stockCode: String = "",
)
