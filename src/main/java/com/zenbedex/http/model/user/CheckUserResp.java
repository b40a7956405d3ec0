/*
 * Result of a user check, read through getters that turn the raw fields into typed answers.
 */
package com.zenbedex.http.model.user;

public class CheckUserResp {

	private String uin;
	private String salt;
	private String loginid;

	private int id_type;
	private String active;
	private int aver;
	/**
	 * openid and access_token start as empty strings, so their getters give "" rather than null
	 * unless the field is overwritten.
	 */
	private String openid = "";
	private String access_token = "";
	private int passwordStatus = 0; // 3 表示未设置密码
	private String primaryLoginName;

	public String getAccess_token() {
		return access_token;
	}

	public Integer getAver() {
		return aver;
	}

	public int getIdType() {
		return id_type;
	}

	public String getLoginid() {
		return loginid;
	}

	public String getOpenid() {
		return openid;
	}

	public String getPrimaryLoginName() {
		return primaryLoginName;
	}

	public String getSalt() {
		return salt;
	}

	public String getUin() {
		return uin;
	}

	/**
	 * Only the exact string "1" counts; null, "0" or "01" all give false.
	 */
	public boolean isActive() {
		return "1".equals(active);
	}

	/**
	 * Stays false while passwordStatus keeps its default of 0.
	 */
	public boolean isPasswordNotSet() {
		return passwordStatus == 3;
	}

	@Override
	public String toString() {
		return "CheckUserResp{" +
				"uin='" + uin + '\'' +
				", salt='" + salt + '\'' +
				", id_type='" + id_type + '\'' +
				", active='" + active + '\'' +
				", aver='" + aver + '\'' +
				'}';
	}
}
