/*
 * Pairs two grey-market entries, held as huiLi and fuTu.
 */
package app.stock.data

class IndicatorPair(val huiLi: GreyMarketModel, val fuTu: GreyMarketModel)
