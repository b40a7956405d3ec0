/*
 * Request to cancel a contest order. A Builder gathers six strings through chained setters, and
 * build hands the builder to the constructor, which copies them into final fields. As a
 * TradeContestReq, convert then serializes the whole object under a data key. A field never set
 * stays null.
 */
package com.zenbedex.http.model.contest;

public class ContestOrderCancelReq extends TradeContestReq {
	public final String stockCode;
	public final String marketCode;
	public final String orderType;
	public final String orderPrice;
	public final String orderVol;
	public final String lastOrderID;

	/**
	 * Public, so passing a Builder here directly gives the same result as calling build on it.
	 */
	public ContestOrderCancelReq(Builder builder) {
		this.stockCode = builder.stockCode;
		this.marketCode = builder.marketCode;
		this.orderType = builder.orderType;
		this.orderPrice = builder.orderPrice;
		this.orderVol = builder.orderVol;
		this.lastOrderID = builder.lastOrderID;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private String lastOrderID;
		private String marketCode;
		private String orderPrice;
		private String orderType;
		private String orderVol;
		private String stockCode;

		/**
		 * Each call makes a new request from the builder's current values, so one builder can
		 * produce several requests with changes between calls.
		 */
		public ContestOrderCancelReq build() {
			return new ContestOrderCancelReq(this);
		}

		public Builder setLastOrderID(String lastOrderID) {
			this.lastOrderID = lastOrderID;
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

		public Builder setOrderType(String orderType) {
			this.orderType = orderType;
			return this;
		}

		public Builder setOrderVol(String orderVol) {
			this.orderVol = orderVol;
			return this;
		}

		public Builder setStockCode(String stockCode) {
			this.stockCode = stockCode;
			return this;
		}
	}
}
