/*
 * Immutable request carrying uin, session and rndkey to extend a login; the values are fixed at
 * construction, and toString labels them LoginExtendRqst.
 */
package com.zenbedex.http.model.user;

public class ExtendLoginReq {

	final int uin;
	final String session; // 用户session
	final String rndkey;

	public ExtendLoginReq(int uin, String session, String rndkey) {
		this.uin = uin;
		this.session = session;
		this.rndkey = rndkey;
	}

	@Override
	public String toString() {
		return "LoginExtendRqst{" +
				"uin=" + uin +
				", session='" + session + '\'' +
				", rndkey='" + rndkey + '\'' +
				'}';
	}



}
