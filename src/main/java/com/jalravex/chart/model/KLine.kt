package com.jalravex.chart.model

/**
 * The chart renders name a K-line bar KLine: it is the candle with its indicator values.
 */
typealias KLine = CandleItem
