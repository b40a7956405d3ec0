/*
 * Serializable company overview of name, chairman, major shareholder, listing date and total
 * shares strings, plus IndustryModel entries with a name, change ratio, code and colour type.
 * Fields are final, set only by the constructors or reflectively by Gson.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HKCoOverviewModel implements Serializable {
	@SerializedName("full_name") public final String fullName;
	@SerializedName("chairman") public final String chairman;  // 董事长
	@SerializedName("major_share_holder") public final String majorShareHolder; //第一大股东
	@SerializedName("time_to_market") public final String timeToMarket; // 上市日期；
	@SerializedName("total_shares") public final String totalShares; // 总股数；
	/**
	 * Unlike CoOverViewData, where industry is a list of strings, here each industry entry is a
	 * structured object.
	 */
	@SerializedName("industry") public final List<IndustryModel> industry;
	public HKCoOverviewModel(String fullName, String chairman, String majorShareHolder,
							 String timeToMarket, String totalShares, List<IndustryModel> industry) {
		this.fullName = fullName;
		this.chairman = chairman;
		this.majorShareHolder = majorShareHolder;
		this.timeToMarket = timeToMarket;
		this.totalShares = totalShares;
		this.industry = industry;
	}

	public static final class IndustryModel implements Serializable {
		@SerializedName("name") public final String name;
		/**
		 * changeRatio comes from the pcf key and colorType from ct, so those Java names differ
		 * from the JSON keys.
		 */
		@SerializedName("pcf") public final String changeRatio;
		@SerializedName("code") public final String code;
		@SerializedName("ct") public final int colorType;

		public IndustryModel(String name, String changeRatio, String code, int colorType) {
			this.name = name;
			this.changeRatio = changeRatio;
			this.code = code;
			this.colorType = colorType;
		}
	}
}
