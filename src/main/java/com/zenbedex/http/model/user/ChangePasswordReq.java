/*
 * Password change request built through Builder; aver is an Integer, so leaving it unset yields
 * null rather than 0.
 */
package com.zenbedex.http.model.user;

public class ChangePasswordReq {
	private String oldPwd;
	private String newPwd;
	private Integer aver;

	private ChangePasswordReq(Builder builder) {
		oldPwd = builder.oldPwd;
		newPwd = builder.newPwd;
		aver = builder.aver;
	}

	public static Builder newBuilder() {
		return new Builder();
	}
	
	/**
	 * Each non-null password prints as ***, so the text never holds it, while a null password
	 * still prints null, which tells unset apart from set.
	 */
	@Override
	public String toString() {
		return "ChangePasswordReq{" +
				"oldPwd='" + (oldPwd == null ? null : "***") + '\'' +
				", newPwd='" + (newPwd == null ? null : "***") + '\'' +
				", aver=" + aver +
				'}';
	}

	public static final class Builder {
		private String oldPwd;
		private String newPwd;
		private Integer aver;

		private Builder() {
		}

		public Builder aver(Integer val) {
			aver = val;
			return this;
		}

		public ChangePasswordReq build() {
			return new ChangePasswordReq(this);
		}

		public Builder newPwd(String val) {
			newPwd = val;
			return this;
		}

		public Builder oldPwd(String val) {
			oldPwd = val;
			return this;
		}

	}
}
