/*
 * Contest request argument carrying only a final market code.
 */
package com.zenbedex.http.model.contest;

public class MarketArgs extends TradeContestReq{
	public final String marketCode;

	public MarketArgs(String marketCode) {
		this.marketCode = marketCode;
	}
}
