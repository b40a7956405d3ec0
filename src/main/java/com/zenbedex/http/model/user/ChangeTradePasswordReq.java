/*
 * Trade password change request; oldpwd, newpwd and aver2 are the wire names given by
 * @SerializedName.
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

public class ChangeTradePasswordReq {

	@SerializedName("oldpwd")
	final String old_pwd;

	@SerializedName("newpwd")
	final String new_pwd;

	@SerializedName("aver2")
	final int aver2;

	public ChangeTradePasswordReq(String old_pwd, String new_pwd, int aver2) {
		this.old_pwd = old_pwd;
		this.new_pwd = new_pwd;
		this.aver2 = aver2;
	}

	/**
	 * Both passwords print as *** even when null, unlike ChangePasswordReq.
	 */
	@Override
	public String toString() {
		return "ChangeTradePasswordReq{" + "old_pwd='***'" + ", new_pwd='***'" + ", aver2="
				+ aver2 + '}';
	}
}
