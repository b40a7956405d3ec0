/*
 * Result of user creation; aver arrives as text and getAver parses it, so "3" gives 3 and a
 * missing or unparseable value falls back to 1.
 */
package com.zenbedex.http.model.user;

public class CreateUserResp {

	private String uin;
	private String salt;
	private String aver;
	private String loginid;

	public Integer getAver() {
		try {
			return Integer.parseInt(aver);
		} catch (Exception e) {
			return 1; // 解析失败时默认 1
		}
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

	@Override
	public String toString() {
		return "Data{" +
				"uin='" + uin + '\'' +
				", salt='" + salt + '\'' +
				'}';
	}

}
