package stockdata

/** The cells of the folding information grid, in display order. */
class FoldInfoData(val items: List<FoldItem>) {
    fun items(): List<FoldItem> = items
}
