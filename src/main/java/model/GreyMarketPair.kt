package model

/** The two quotes that the grey-market switch shows, first at index 0 and second at index 1. */
class GreyMarketPair(private val first: GreyMarketQuote, private val second: GreyMarketQuote) {
    fun firstQuote(): GreyMarketQuote = first

    fun secondQuote(): GreyMarketQuote = second
}
