package com.zenbedex.http.model.user;

public class ChangeTradePasswordResp {
	private String aver2;
	private String salt2;

	/**
	 * A null aver2 makes parseInt throw, so it also returns 1; "2" returns 2.
	 */
	public Integer getAver2() {
		try {
			return Integer.parseInt(aver2);
		} catch (Exception e) {
			return 1; // 解析失败时默认 1
		}
	}

	public String getSalt2() {
		return salt2;
	}
}
