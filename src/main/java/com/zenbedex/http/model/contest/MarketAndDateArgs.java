/*
 * Contest request arguments of a market code and start and end date strings, sent unchanged under
 * the data key by convert.
 */
package com.zenbedex.http.model.contest;

public class MarketAndDateArgs extends TradeContestReq {
	public final String marketCode;
	public final String startDate;
	public final String endDate;

	public MarketAndDateArgs(String marketCode, String startDate, String endDate) {
		this.marketCode = marketCode;
		this.startDate = startDate;
		this.endDate = endDate;
	}

}
