/*
 * Profile edit request built through Builder; nasdaq_pi is an Integer, so when unset it stays
 * null, as do unset names and avatar ids.
 */
package com.zenbedex.http.model.user;

public class EditUserBaseDataReq {

	String nick_name;
	String avatar_oid;
	Integer nasdaq_pi;

	private EditUserBaseDataReq(Builder builder) {
		nick_name = builder.nick_name;
		avatar_oid = builder.avatar_oid;
		nasdaq_pi = builder.nasdaq_pi;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private String nick_name;
		private String avatar_oid;
		private Integer nasdaq_pi;

		private Builder() {
		}

		public Builder avatarOid(String val) {
			avatar_oid = val;
			return this;
		}

		public EditUserBaseDataReq build() {
			return new EditUserBaseDataReq(this);
		}

		/**
		 * Accepts null, which lets a caller clear a value it set earlier on this builder.
		 */
		public Builder nasdaqPi(Integer val) {
			nasdaq_pi = val;
			return this;
		}

		public Builder nickName(String val) {
			nick_name = val;
			return this;
		}
	}
}
