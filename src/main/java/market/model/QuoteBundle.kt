package market.model

import chart.CandleData as KLineBar

/**
 * One unit string is held for the whole list of bars.
 */
class QuoteBundle(val list: List<KLineBar>, val unit: String)
