/*
 * Immutable login result with session, rndkey and email, each set once in the constructor.
 */
package com.zenbedex.http.model.user;

public class LoginResp {

	public final String session;
	public final String rndkey;

	public final String email;

	public LoginResp(String session, String rndkey, String email) {
		this.session = session;
		this.rndkey = rndkey;
		this.email = email;
	}

}
