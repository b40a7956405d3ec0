/*
 * Immutable ranking comparison: year end, report type, total count and an average value string,
 * plus RanksModel entries each holding a rank, name, value, symbol and stock type. All fields are
 * final and set once, and the annotations bind each to its JSON key.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FinanceCompareResp {
	/**
	 * The key is all-lowercase yearend while the field is yearEnd.
	 */
	@SerializedName("yearend") public final int yearEnd;
	@SerializedName("total") public final int total;
	@SerializedName("avgValue") public final String avgValue;
	@SerializedName("reportType") public final int reportType;
	@SerializedName("ranks") public final List<RanksModel> ranks;

	public FinanceCompareResp(int yearEnd, int total, String avgValue,
							  int reportType, List<RanksModel> ranks) {
		this.yearEnd = yearEnd;
		this.total = total;
		this.avgValue = avgValue;
		this.reportType = reportType;
		this.ranks = ranks;
	}

	public static final class RanksModel {
		@SerializedName("rank") public final int rank;
		@SerializedName("cnSName") public final String cnSName;
		@SerializedName("value") public final String value;
		@SerializedName("symbol") public final String symbol;
		/**
		 * stockType is read from the thirdClass key, so the Java name differs from the JSON name.
		 */
		@SerializedName("thirdClass") public final String stockType;

		public RanksModel(int rank, String cnSName, String value, String symbol, String stockType) {
			this.rank = rank;
			this.cnSName = cnSName;
			this.value = value;
			this.symbol = symbol;
			this.stockType = stockType;
		}
	}
}
