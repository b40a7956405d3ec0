/*
 * Request to create a contest order. A chained Builder collects the values, the constructor copies
 * them into final fields, and TradeContestReq.convert serializes the result under a data key.
 * bidAsk is the only int; the other seven fields are strings and stay null if never set.
 */
package com.zenbedex.http.model.contest;

public class ContestOrderCreateReq extends TradeContestReq {
	public final int bidAsk;
	public final String marketCode;
	public final String orderPrice;
	public final String orderProp;
	public final String orderType;
	public final String orderVol;
	public final String shortSell;
	public final String stockCode;

	/**
	 * Reads the builder's fields once, so setters called afterwards on that builder do not reach
	 * this request.
	 */
	public ContestOrderCreateReq(Builder builder) {
		bidAsk = builder.bidAsk;
		marketCode = builder.marketCode;
		orderPrice = builder.orderPrice;
		orderProp = builder.orderProp;
		orderType = builder.orderType;
		orderVol = builder.orderVol;
		shortSell = builder.shortSell;
		stockCode = builder.stockCode;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		/**
		 * Starts at -1 rather than Java's default 0, so a request built without setBidAsk carries
		 * -1 and can be told apart from an explicit 0.
		 */
		private int bidAsk = -1;
		private String marketCode;
		private String orderPrice;
		private String orderProp;
		private String orderType;
		private String orderVol;
		private String shortSell;
		private String stockCode;

		/**
		 * Returns a fresh request on every call; the builder keeps its values and can be changed
		 * and built again.
		 */
		public ContestOrderCreateReq build() {
			return new ContestOrderCreateReq(this);
		}

		public Builder setBidAsk(int bidAsk) {
			this.bidAsk = bidAsk;
			return this;
		}

		public Builder setMarketCode(String marketCode) {
			this.marketCode = marketCode;
			return this;
		}

		public Builder setOrderPrice(String orderPrice) {
			this.orderPrice = orderPrice;
			return this;
		}

		public Builder setOrderProp(String orderProp) {
			this.orderProp = orderProp;
			return this;
		}

		public Builder setOrderType(String orderType) {
			this.orderType = orderType;
			return this;
		}

		public Builder setOrderVol(String orderVol) {
			this.orderVol = orderVol;
			return this;
		}

		/**
		 * shortSell is a plain string, passed through unchanged in whatever form the caller
		 * supplies.
		 */
		public Builder setShortSell(String shortSell) {
			this.shortSell = shortSell;
			return this;
		}

		public Builder setStockCode(String stockCode) {
			this.stockCode = stockCode;
			return this;
		}
	}
}
