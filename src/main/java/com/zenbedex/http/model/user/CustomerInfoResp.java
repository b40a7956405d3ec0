/*
 * Immutable customer profile made of four nested parts: base Customer data, the UserRole under
 * user_role, and the W8 and Crs records. Every field is public final and set through constructors,
 * and @SerializedName gives the lowercase wire keys where they differ from the Java names.
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

public class CustomerInfoResp {
	public final Customer customer;
	@SerializedName("user_role")
	public final UserRole userRole;
	public final W8 w8;

	public final Crs crs;

	public CustomerInfoResp(Customer customer, UserRole userRole, W8 w8, Crs crs) {
		this.customer = customer;
		this.userRole = userRole;
		this.w8 = w8;

		this.crs = crs;
	}

	public static class Crs {
		@SerializedName("crsid")
		public final int crsId;
		/**
		 * The dates here are int while crsCreateTime is long, so they need conversion before being
		 * mixed or compared.
		 */
		@SerializedName("expirydate")
		public final int expiryDate; // 过期时间
		@SerializedName("startdate")
		public final int startDate; // 开始时间
		@SerializedName("crscreatetime")
		public final long crsCreateTime;

		public Crs(int crsId, int expiryDate, int startDate, long crsCreateTime) {
			this.crsId = crsId;
			this.expiryDate = expiryDate;
			this.startDate = startDate;
			this.crsCreateTime = crsCreateTime;
		}
	}

	public static class W8 {
		@SerializedName("w8id")
		public final int w8Id;
		@SerializedName("startdate")
		public final int startDate; // 开始时间
		@SerializedName("expirydate")
		public final int expiryDate; // 过期时间
		/**
		 * The tax rate is kept as text, so no float rounding happens here; parse it where a number
		 * is needed.
		 */
		@SerializedName("withholdingtaxrate")
		public final String withHoldingTaxRate; // 预扣税率
		@SerializedName("reportaccount")
		public final String reportAccount;
		@SerializedName("w8createtime")
		public final long w8CreateTime; // w8 创建时间

		public W8(int w8Id, int startDate, int expiryDate, String withHoldingTaxRate, String reportAccount, long w8CreateTime) {
			this.w8Id = w8Id;
			this.startDate = startDate;
			this.expiryDate = expiryDate;
			this.withHoldingTaxRate = withHoldingTaxRate;
			this.reportAccount = reportAccount;
			this.w8CreateTime = w8CreateTime;
		}

	}

	// 用户角色信息
	public static class UserRole {
		public final int relationship; // 用户角色关系
		public final int status; // 用户角色状态

		public UserRole(int relationship, int status) {
			this.relationship = relationship;
			this.status = status;
		}
	}

	// 投资者 (基础信息)
	public static class Customer {
		@SerializedName("customerid")
		public final int customerId; // 投资者ID
		/**
		 * The wire key salt is read into tradeSalt; renaming the Java field keeps the mapping, but
		 * changing the annotation value breaks it.
		 */
		@SerializedName("salt")
		public final String tradeSalt; // 交易密码的salt
		public final int type; // 类型
		public final int status; //投资者状态
		@SerializedName("pwdstatus")
		public final int pwdStatus; // 密码状态
		public final int aver; // aver 值

		/**
		 * type, status, pwdStatus and aver are adjacent ints, so swapped arguments compile
		 * unnoticed.
		 */
		public Customer(int customerId, String tradeSalt, int type, int status, int pwdStatus, int aver) {
			this.customerId = customerId;
			this.tradeSalt = tradeSalt;
			this.type = type;
			this.status = status;
			this.pwdStatus = pwdStatus;
			this.aver = aver;
		}
	}
}
