/*
 * Immutable request holding only the new password, set once in the constructor.
 */
package com.zenbedex.http.model.user;

public class InitPwdReq {

	final String newpwd; // 新密码

	public InitPwdReq(String newpwd) {
		this.newpwd = newpwd;
	}
}
