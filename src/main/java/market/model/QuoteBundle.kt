/*
 * Carries a list of candle data points together with their unit string.
 */
package market.model

import chart.CandleData

class QuoteBundle(val list: List<CandleData>, val unit: String)
