/*
 * Login request whose uin, auth and loginid are fixed at construction, while the login type,
 * verification and conceal flag can be set afterwards.
 */
package com.zenbedex.http.model.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zenbedex.common.util.NumberUtils;

public class LoginReq {

	final Long loginid;
	final String auth;

	final String uin;

	int concealLogin = 1;

	Verification verification;

	String loginType;

	public LoginReq(String uin, String auth, String loginid) {
		this.uin = uin;
		this.auth = auth;
		// Empty text gives a null loginid; otherwise the result of NumberUtils.toLong is boxed to
		// Long.
		this.loginid = TextUtils.isEmpty(loginid) ? null : Long.valueOf(NumberUtils.toLong(loginid));
	}

	/**
	 * Inverted mapping: true stores 0, and false stores 1, the default.
	 */
	public void setIsNeedVerify(boolean isNeedVerify) {
		this.concealLogin = isNeedVerify ? 0 : 1;
	}

	/**
	 * Empty input keeps the earlier value instead of clearing it.
	 */
	public void setLoginType(String loginType) {
		if (TextUtils.isEmpty(loginType)) {
			return;
		}

		this.loginType = loginType;
	}

	/**
	 * Needs both key and code to be non-empty; otherwise any earlier verification is kept, or it
	 * stays null.
	 */
	public void setVerification(String key, String code) {
		if (TextUtils.isEmpty(code) || TextUtils.isEmpty(key)) {
			return;
		}

		verification = new Verification(key, code);
	}

	static class Verification {
		@SerializedName("type")
		final int type;
		@SerializedName("verificationKey")
		final String verificationKey;
		@SerializedName("verificationCode")
		final String verificationCode;

		Verification(String key, String code) {
			type = 4;
			verificationKey = key;
			verificationCode = code;
		}
	}

}
