/*
 * Holds a current price, an up-down rate string and a color type.
 */
package market.model

class PriceChange(val currentPrice: String, val upDownRate: String, val colorType: Int)
