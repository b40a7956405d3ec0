/*
 * Login extension result whose three fields are all Strings, set either through Builder or
 * directly on the package-private fields; uin and maxage stay text, so callers parse them where a
 * number is needed.
 */
package com.zenbedex.http.model.user;

public class ExtendLoginResp {

	String uin;

	String session; // 用户session

	String maxage;

	private ExtendLoginResp(Builder builder) {
		uin = builder.uin;
		session = builder.session;
		maxage = builder.maxage;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public String getMaxage() {
		return maxage;
	}

	public String getSession() {
		return session;
	}

	public String getUin() {
		return uin;
	}

	@Override
	public String toString() {
		return "ExtendLoginResp{" +
				"uin='" + uin + '\'' +
				", session='" + session + '\'' +
				", maxage='" + maxage + '\'' +
				'}';
	}

	public static final class Builder {
		private String uin;
		private String session;
		private String maxage;

		private Builder() {
		}

		/**
		 * Fields left unset on the builder come out null, and the getters return that null as is.
		 */
		public ExtendLoginResp build() {
			return new ExtendLoginResp(this);
		}

		public Builder maxage(String val) {
			maxage = val;
			return this;
		}

		public Builder session(String val) {
			session = val;
			return this;
		}

		public Builder uin(String val) {
			uin = val;
			return this;
		}
	}
}
