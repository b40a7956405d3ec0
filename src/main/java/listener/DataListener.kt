package listener

/**
 * A page model that takes the stock page's pushed quote data.
 */
interface DataListener {

    /** A new order book (handicap) for the page; null when there is none. */
    fun onHandicapUpdated(model: Any?)
}
