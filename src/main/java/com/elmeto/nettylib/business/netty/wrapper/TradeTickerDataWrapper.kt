/*
 * Pairs a function code with a ticker message, which can be reassigned.
 */
package com.elmeto.nettylib.business.netty.wrapper

import com.elmeto.nettylib.business.proto.TickerContents

data class TradeTickerDataWrapper(
    val funcCode:Int,
    var ticker:TickerContents.Tickers
)
