package ui.option

/**
 * @property titleText 选项标题
 */
class TitleItem(
    val titleText: String,
)
