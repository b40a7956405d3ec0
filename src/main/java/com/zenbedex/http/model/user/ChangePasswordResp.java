package com.zenbedex.http.model.user;

public class ChangePasswordResp {
	private String aver;
	private String salt;

	/**
	 * Integer.parseInt throws on null as well as on bad text, so a missing aver also returns 1;
	 * "5" returns 5.
	 */
	public Integer getAver() {
		try {
			return Integer.parseInt(aver);
		} catch (Exception e) {
			return 1; // 解析失败时默认 1
		}
	}

	public String getSalt() {
		return salt;
	}
	
}
