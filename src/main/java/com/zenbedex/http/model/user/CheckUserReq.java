/*
 * Request for checking a user, built via Builder, with type and value plus the optional aver,
 * appid and openidType.
 */
package com.zenbedex.http.model.user;

import android.text.TextUtils;

import com.zenbedex.common.util.NumberUtils;

public class CheckUserReq {

	private String type;
	private String value;
	private Integer aver;
	private String appid;
	private Integer openidType;

	private CheckUserReq(Builder builder) {
		type = builder.type;
		value = builder.value;
		aver = builder.aver;
		appid = builder.appid;
		openidType = builder.openidType;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Only type, value and aver are printed; appid and openidType are left out of the text.
	 */
	@Override
	public String toString() {
		return "CheckUserReq{" +
				"type='" + type + '\'' +
				", value='" + value + '\'' +
				", aver=" + aver +
				'}';
	}

	public static final class Builder {
		private String type;
		private String value;
		private Integer aver;
		private String appid;
		private Integer openidType;

		private Builder() {
		}

		public Builder appid(String val) {
			appid = val;
			return this;
		}

		public Builder aver(Integer val) {
			aver = val;
			return this;
		}

		public CheckUserReq build() {
			return new CheckUserReq(this);
		}

		/**
		 * Null or empty text leaves openidType null, the Integer default, so it stays absent
		 * rather than 0; other text goes through NumberUtils.toInt.
		 */
		public Builder openidType(String val) {
			if (!TextUtils.isEmpty(val)) {
				openidType = NumberUtils.toInt(val);
			}

			return this;
		}

		public Builder type(String val) {
			type = val;
			return this;
		}

		public Builder value(String val) {
			value = val;
			return this;
		}

	}
}
