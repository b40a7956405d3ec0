/*
 * Request body with a uin, a business string and a nested Data holding a currency. Callers get an
 * empty Builder from newBuilder, chain its setters in any order, then call build. Any value never
 * set stays null.
 */
package com.zenbedex.http.model.UnUseAssert;

public class GetPlanSummaryReq {
	String uin, business;
	Data data;

	/**
	 * Copies the builder's references at this moment, so later setter calls on the same builder
	 * leave this request unchanged.
	 */
	private GetPlanSummaryReq(Builder builder) {
		uin = builder.uin;
		business = builder.business;
		data = builder.data;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private String uin;
		private String business;
		private Data data;

		private Builder() {
		}

		public GetPlanSummaryReq build() {
			return new GetPlanSummaryReq(this);
		}

		public Builder business(String business) {
			this.business = business;
			return this;
		}

		public Builder data(Data data) {
			this.data = data;
			return this;
		}

		public Builder uin(String uin) {
			this.uin = uin;
			return this;
		}
	}

	public static class Data {
		String currency;

		public Data(String currency) {
			this.currency = currency;
		}
	}
}
