/*
 * Wraps one market status string in the usMarketStatue field.
 */
package app.stock.data

class MarketStatusModel(val usMarketStatue: String)
