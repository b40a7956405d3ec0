/*
 * Describes one selectable input entry: option labels with matching explanations, a title, a key,
 * an int named deviation and a current int item.
 */
package app.stock.remind

class SelectInputItem : AttributionBase {
    val name: String
    val selectItems: Array<String>
    val selectExplain: Array<String>
    val title: String
    val key: String
    val deviation: Int
    var item: Int
    val showDividingLine: Boolean

    /**
     * Only attribution and key lack defaults, so a bare entry gets empty arrays and strings,
     * deviation and item 0, and a dividing line; item alone stays mutable.
     */
    constructor(
        attribution: String,
        name: String = "",
        selectItems: Array<String> = emptyArray(),
        selectExplain: Array<String> = emptyArray(),
        title: String = "",
        key: String,
        deviation: Int = 0,
        item: Int = 0,
        showDividingLine: Boolean = true
    ) : super(attribution) {
        this.name = name
        this.selectItems = selectItems
        this.selectExplain = selectExplain
        this.title = title
        this.key = key
        this.deviation = deviation
        this.item = item
        this.showDividingLine = showDividingLine
    }
}
