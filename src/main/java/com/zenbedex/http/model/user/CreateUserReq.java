/*
 * Registration request assembled through Builder; the private constructor copies every builder
 * field and renames accessToken to access_token. toString masks pwd, shows the other core fields
 * and leaves out openid, access_token and openidType.
 */
package com.zenbedex.http.model.user;

import android.text.TextUtils;

import com.zenbedex.common.util.NumberUtils;

public class CreateUserReq {
	private String registerName;

	private String pwd;

	private String verificationCode;

	/**
	 * Boxed Integer, so an unset type stays null; the builder's type(int) autoboxes whatever int
	 * it is given.
	 */
	private Integer type;

	private Integer aver;
	private String openid;
	private String access_token;
	/**
	 * Long, not long: if openidType never gets non-empty text it stays null, whereas the long
	 * field in BindOpenIdReq stays 0.
	 */
	private Long openidType;

	private CreateUserReq(Builder builder) {
		registerName = builder.registerName;
		pwd = builder.pwd;
		verificationCode = builder.verificationCode;
		type = builder.type;
		aver = builder.aver;
		openid = builder.openid;
		access_token = builder.accessToken;
		openidType = builder.openidType;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return "CreateUserReq{" +
				"registerName='" + registerName + '\'' +
				", pwd='" + (pwd == null ? null : "***") + '\'' +
				", verificationCode='" + verificationCode + '\'' +
				", type=" + type +
				", aver=" + aver +
				'}';
	}

	public static final class Builder {
		private String registerName;
		private String pwd;
		private String verificationCode;
		private Integer type;
		private Integer aver;
		private String openid;
		private String accessToken;
		private Long openidType;

		private Builder() {
		}

		public Builder accessToken(String val) {
			accessToken = val;
			return this;
		}

		public Builder aver(Integer val) {
			aver = val;
			return this;
		}

		public CreateUserReq build() {
			return new CreateUserReq(this);
		}

		public Builder openid(String val) {
			openid = val;
			return this;
		}

		/**
		 * Skips NumberUtils.toLong for null or "", so openidType("") leaves the field null.
		 */
		public Builder openidType(String val) {
			if (!TextUtils.isEmpty(val)) {
				openidType = NumberUtils.toLong(val);
			}
			return this;
		}

		public Builder pwd(String val) {
			pwd = val;
			return this;
		}

		public Builder registerName(String val) {
			registerName = val;
			return this;
		}

		public Builder type(int val) {
			type = val;
			return this;
		}

		public Builder verificationCode(String val) {
			verificationCode = val;
			return this;
		}
	}
}
