/*
 * Serializable company overview covering general facts plus warrant, ETF and fund details, all
 * held as strings or string lists. Every field is final, yet the no-arg constructor sets each to
 * an empty string or empty list, so an instance made by it exposes no null. Gson can call that
 * constructor and then overwrite the final fields reflectively with JSON values, so a missing key
 * keeps its empty default.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class CoOverViewData implements Serializable {
	@SerializedName("full_name") public final String fullName;
	public final List<String> industry;
	public final String chairman;
	@SerializedName("major_share_holder") public final String majorShareHolder;
	@SerializedName("time_to_market") public final String timeToMarket;
	@SerializedName("total_shares") public final String totalShares;
	@SerializedName("hk_shares") public final String hkShares;
	@SerializedName("lot_number") public final String lotNumber;
	@SerializedName("scale_of_spread") public final String scaleOfSpread;
	/**
	 * The JSON key is the all-lowercase dividendyield, not dividend_yield like the neighbouring
	 * keys.
	 */
	@SerializedName("dividendyield") public final String dividendYield;
	public final List<String> concept;
	public final String region;
	@SerializedName("ipo_price") public final String ipoPrice;
	@SerializedName("ipo_num") public final String ipoNum;
	@SerializedName("listed_date") public final String listedDate;
	@SerializedName("main_business") public final String mainBusiness;
	@SerializedName("english_name") public final String englishName;
	@SerializedName("brief_desc") public final String briefDesc;
	/**
	 * These three have no annotation, so Gson matches them to JSON keys spelled exactly like the
	 * field names.
	 */
	public final String issuer, underlyingasset, settlementmode;
	@SerializedName("maturity_date") public final String maturityDate;
	@SerializedName("last_trading_day") public final String lastTradingDay;
	@SerializedName("warrantcharacter") public final String warrantCharacter;
	@SerializedName("buyback_price") public final String buyBackPrice;
	@SerializedName("strike_price") public final String strikePrice;
	@SerializedName("issue_vol") public final String issueVol;
	@SerializedName("list_date") public final String listDate;
	@SerializedName("entitlement_ratio") public final String entitlementRatio;
	@SerializedName("etf_type") public final String etfType;
	@SerializedName("issue") public final String issue;
	@SerializedName("fund_size") public final String fundSize;
	@SerializedName("management_fee") public final String managementFee;
	@SerializedName("fund_currency") public final String fundCurrency;

	/**
	 * Field initializers cannot be used alongside constructor assignment for finals, so all
	 * defaults sit here, one per field.
	 */
	public CoOverViewData() {
		fullName = "";
		// Collections.emptyList is immutable; adding to industry or concept throws
		// UnsupportedOperationException unless deserialization replaced the list.
		industry = Collections.emptyList();
		chairman = "";
		majorShareHolder = "";
		timeToMarket = "";
		totalShares = "";
		hkShares = "";
		lotNumber = "";
		scaleOfSpread = "";
		dividendYield = "";
		concept = Collections.emptyList();
		region = "";
		ipoPrice = "";
		ipoNum = "";
		listedDate = "";
		mainBusiness = "";
		englishName = "";
		briefDesc = "";
		issuer = "";
		underlyingasset = "";
		settlementmode = "";
		maturityDate = "";
		lastTradingDay = "";
		warrantCharacter = "";
		buyBackPrice = "";
		strikePrice = "";
		issueVol = "";
		listDate = "";
		entitlementRatio = "";
		etfType = "";
		issue = "";
		fundSize = "";
		managementFee = "";
		fundCurrency = "";
	}
}
