/*
 * Request body for binding an existing broker account, built only through Builder since the
 * constructor is private; the snake_case fields carry the values, with no getters or annotations.
 */
package com.zenbedex.http.model.user;

public class BindExistAccountReq {

	int broker_id;

	String broker_acct;

	String trade_password;

	int account_type;

	private BindExistAccountReq(Builder builder) {
		broker_id = builder.broker_id;
		broker_acct = builder.broker_acct;
		trade_password = builder.trade_password;
		account_type = builder.account_type;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private int broker_id;
		private String broker_acct;
		private String trade_password;
		private int account_type;

		private Builder() {
		}

		public Builder account_type(int account_type) {
			this.account_type = account_type;
			return this;
		}

		public Builder broker_acct(String broker_acct) {
			this.broker_acct = broker_acct;
			return this;
		}

		public Builder broker_id(int broker_id) {
			this.broker_id = broker_id;
			return this;
		}

		/**
		 * Any setter may be skipped: unset ints stay 0 and unset Strings stay null in the built
		 * request.
		 */
		public BindExistAccountReq build() {
			return new BindExistAccountReq(this);
		}

		public Builder trade_password(String trade_password) {
			this.trade_password = trade_password;
			return this;
		}
	}
}
