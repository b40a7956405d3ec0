package com.zenbedex.http.model.user;

public class GetTradeSaltResp {
	String aver2;
	String salt2;

	/**
	 * A null aver2 also makes parseInt throw, so it yields 1; "4" yields 4.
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
