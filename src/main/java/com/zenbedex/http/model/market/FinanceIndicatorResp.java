/*
 * Immutable finance indicator response in two parts. mainIndex holds headline figures for one
 * report, keyed in JSON by numeric codes such as "1085" and "1079". cmpData pairs a close-price
 * series by trading day with finance data points by year end and report type. Each nested model
 * sets its fields once through a constructor. Mapping relies on the SerializedName keys, so the
 * numeric codes, not the Java names, must match the incoming JSON.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FinanceIndicatorResp {
	@SerializedName("cmpData") public final CmpDataModel cmpData;
	@SerializedName("mainIndex") public final MainIndexModel mainIndex;

	public FinanceIndicatorResp(CmpDataModel cmpData, MainIndexModel mainIndex) {
		this.cmpData = cmpData;
		this.mainIndex = mainIndex;
	}

	public static final class MainIndexModel {
		/**
		 * The numeric keys do not follow field order (1104, 1102, 1101, 1103 appear in sequence
		 * below), so check each annotation on its own when editing.
		 */
		@SerializedName("1085") public final String netProfit;
		@SerializedName("yearend") public final int yearEnd;
		@SerializedName("1079") public final String basicEps;
		@SerializedName("1078") public final String turnOver;
		@SerializedName("reportType") public final int reportType;
		@SerializedName("1104") public final String roeWeighted;
		@SerializedName("1102") public final String netAssetPs;
		@SerializedName("1101") public final String grossIncomeRatio;
		@SerializedName("1103") public final String debtAssetsRatio;
		@SerializedName("1042") public final String cashFlowPs;
		@SerializedName("currency") public final String currency;

		/**
		 * Arguments are positional and nine of them are strings, so swapping two string arguments
		 * still compiles; keep the order of the field declarations.
		 */
		public MainIndexModel(String netProfit, int yearEnd, String basicEps, String turnOver,
							  int reportType, String roeWeighted, String netAssetPs,
							  String grossIncomeRatio, String debtAssetsRatio, String cashFlowPs,
							  String currency) {
			this.netProfit = netProfit;
			this.yearEnd = yearEnd;
			this.basicEps = basicEps;
			this.turnOver = turnOver;
			this.reportType = reportType;
			this.roeWeighted = roeWeighted;
			this.netAssetPs = netAssetPs;
			this.grossIncomeRatio = grossIncomeRatio;
			this.debtAssetsRatio = debtAssetsRatio;
			this.cashFlowPs = cashFlowPs;
			this.currency = currency;
		}
	}

	public static final class FinanceDataModel {
		@SerializedName("cmpValue") public final String cmpValue;
		@SerializedName("yearend") public final int yearEnd;
		@SerializedName("reportType") public final int reportType;
		/**
		 * value is read as a float, while cmpValue remains a string.
		 */
		@SerializedName("value") public final float value;

		public FinanceDataModel(String cmpValue, int yearEnd, int reportType, float value) {
			this.cmpValue = cmpValue;
			this.yearEnd = yearEnd;
			this.reportType = reportType;
			this.value = value;
		}
	}

	public static final class ClosePricesModel {
		/**
		 * closePrice is a float and tradingDay an int, so the incoming JSON must hold numbers, not
		 * text, for these keys.
		 */
		@SerializedName("closePrice") public final float closePrice;
		@SerializedName("tradingDay") public final int tradingDay;

		public ClosePricesModel(float closePrice, int tradingDay) {
			this.closePrice = closePrice;
			this.tradingDay = tradingDay;
		}
	}

	public static final class CmpDataModel {
		/**
		 * cmpType and kLineType are plain ints copied from JSON and not checked against any range.
		 */
		@SerializedName("cmpType") public final int cmpType;
		@SerializedName("kLineType") public final int kLineType;
		/**
		 * Both series are lists of their own length with no link between them but the values
		 * inside.
		 */
		@SerializedName("closePrices") public final List<ClosePricesModel> closePrices;
		@SerializedName("financeData") public final List<FinanceDataModel> financeData;

		public CmpDataModel(int cmpType, int kLineType, List<ClosePricesModel> closePrices,
							List<FinanceDataModel> financeData) {
			this.cmpType = cmpType;
			this.kLineType = kLineType;
			this.closePrices = closePrices;
			this.financeData = financeData;
		}
	}
}
