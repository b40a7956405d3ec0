package cn.belnorex.stock.model

/**
 * A bottom-bar button configured by the server: its title and icon, and the link it opens.
 */
class StockButtonModel(
    val title: String?,
    val linkURL: String?,
    val iconURL: String?,
    val id: String?
) {
    val icon: String? get() = iconURL

    val route: String get() = linkURL.orEmpty()
}
