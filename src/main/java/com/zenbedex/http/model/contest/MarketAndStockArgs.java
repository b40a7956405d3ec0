/*
 * Contest request arguments of a market and stock code; unlike the sibling argument classes, these
 * fields are public and not final.
 */
package com.zenbedex.http.model.contest;

public class MarketAndStockArgs extends TradeContestReq {
	public String marketCode;
	public String stockCode;

	public MarketAndStockArgs(String marketCode, String stockCode) {
		this.marketCode = marketCode;
		this.stockCode = stockCode;
	}
}
