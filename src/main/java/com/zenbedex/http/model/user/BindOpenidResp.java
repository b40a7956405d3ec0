/*
 * Read-only result of an openid bind: four fields with getters and no setters.
 */
package com.zenbedex.http.model.user;

public class BindOpenidResp {

	int aver;

	String loginid;

	String salt;

	String uin;

	public int getAver() {
		return aver;
	}

	public String getLoginid() {
		return loginid;
	}

	public String getSalt() {
		return salt;
	}

	public String getUin() {
		return uin;
	}

}
