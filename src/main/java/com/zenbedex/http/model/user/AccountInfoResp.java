/*
 * Immutable holder for one account record: every field is public final and set once through the
 * constructor, and each @SerializedName names the lowercase wire key, which differs from the Java
 * name, for example bizno for bizNumber. Account numbers for the securities accounts sit in the
 * nested HSAcctInfo under hsacct.
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

public final class AccountInfoResp {

	@SerializedName("acctid")
	public final int acctId; // 账户ID
	@SerializedName("acctname")
	public final String acctName; // 账户名称
	@SerializedName("accttype")
	public final int acctType; // 账户类型
	@SerializedName("appid")
	public final int appId; // app id
	@SerializedName("bizno")
	public final int bizNumber; // 业务单号
	@SerializedName("biztype")
	public final int bizType; // 业务类型
	@SerializedName("createtime")
	public final long createTime; // 创建时间
	@SerializedName("hsacct")
	public final HSAcctInfo hsAcct; // 沪深帐号信息
	@SerializedName("lastupdatetime")
	public final long lastUpdateTime; // 最后更新时间
	@SerializedName("status")
	public final int status; // 状态

	/**
	 * acctType, appId, bizNumber and bizType are adjacent ints, so swapping two of them at a call
	 * site compiles and stores wrong values.
	 */
	public AccountInfoResp(int acctId, String acctName, int acctType, int appId, int bizNumber, int bizType, long createTime, HSAcctInfo hsAcct, long lastUpdateTime, int status) {
		this.acctId = acctId;
		this.acctName = acctName;
		this.acctType = acctType;
		this.appId = appId;
		this.bizNumber = bizNumber;
		this.bizType = bizType;
		this.createTime = createTime;
		this.hsAcct = hsAcct;
		this.lastUpdateTime = lastUpdateTime;
		this.status = status;
	}

	// 沪深帐号信息
	public static final class HSAcctInfo {
		/**
		 * Account numbers are Strings, kept exactly as text rather than parsed.
		 */
		@SerializedName("fundaccount")
		public final String fundAccount;
		@SerializedName("fundaccttype")
		public final String fundAcctType;
		@SerializedName("hksecaccount")
		public final String hksecAccount;
		@SerializedName("hsclientid")
		public final String hsClientId;
		@SerializedName("icpaccount")
		public final String icpAccount;
		@SerializedName("nbsecaccount")
		public final String nbsecAccount;
		@SerializedName("shsecaccount")
		public final String shsecAccount;
		@SerializedName("ussecaccount")
		public final String ussecAccount;
		@SerializedName("createtime")
		public final long createTime;
		@SerializedName("lastupdatetime")
		public final long lastUpdateTime;

		/**
		 * Eight Strings in a row come before the two times, and the compiler cannot catch a
		 * swapped pair.
		 */
		public HSAcctInfo(String fundAccount, String fundAcctType, String hksecAccount, String hsClientId, String icpAccount, String nbsecAccount, String shsecAccount, String ussecAccount, long createTime, long lastUpdateTime) {
			this.fundAccount = fundAccount;
			this.fundAcctType = fundAcctType;
			this.hksecAccount = hksecAccount;
			this.hsClientId = hsClientId;
			this.icpAccount = icpAccount;
			this.nbsecAccount = nbsecAccount;
			this.shsecAccount = shsecAccount;
			this.ussecAccount = ussecAccount;
			this.createTime = createTime;
			this.lastUpdateTime = lastUpdateTime;
		}
	}

}
