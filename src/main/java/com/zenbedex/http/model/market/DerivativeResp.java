/*
 * Serializable list of derivative quotes: num and allData come from JSON, and each DerivativeItem
 * maps numeric string keys such as "0", "1", "6" and "100" to named fields. Field initializers
 * cover keys the JSON leaves out, except exchangeId, secuType, secuAbbr and stockSecurities, which
 * start null. Items compare equal by sctyId and exchangeId alone, so two quotes of the same
 * security with different prices match in sets and list lookups.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DerivativeResp implements Serializable {

	@SerializedName("num")
	private int num = 0;

	@SerializedName("all_data")
	private List<DerivativeItem> allData = new ArrayList<>();

	public List<DerivativeItem> getAllData() {
		return allData;
	}

	public int getNum() {
		return num;
	}

	public static class DerivativeItem implements Serializable {
		@SerializedName("0")
		private String sctyId = "";

		@SerializedName("1")
		private String lastPrice = "";

		@SerializedName("6")
		private String changeValue = "";

		@SerializedName("7")
		private String changeRatio = "";

		@SerializedName("9")
		private String amount = "";

		@SerializedName("rank")
		private String rank = "";

		/**
		 * Without a ct key the value is 2, not 0.
		 */
		@SerializedName("ct")
		private int ct = 2;

		@SerializedName("100")
		private String exchangeId;

		@SerializedName("109")
		private String secuType;

		@SerializedName("delay")
		private int delay = 0;

		@SerializedName("101")
		private String secuAbbr;

		@SerializedName("500")
		private String stockSecurities;

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof DerivativeItem))
				return false;
			DerivativeItem item = (DerivativeItem) o;
			// Price, change, amount and rank are ignored here, which keeps equality tied to the
			// security's identity.
			return sctyId.equals(item.getSctyId()) && exchangeId.equals(item.getExchangeId());
		}

		@Override
		public int hashCode() {
			// Combines the same two keys as equals, 31 times the sctyId hash plus the exchangeId
			// hash, with null hashing as 0, so equal items share a hash.
			int result = sctyId == null ? 0 : sctyId.hashCode();
			return 31 * result + (exchangeId == null ? 0 : exchangeId.hashCode());
		}

		public String getAmount() {
			return amount;
		}

		public String getChangeRatio() {
			return changeRatio;
		}

		public String getChangeValue() {
			return changeValue;
		}

		public int getCt() {
			return ct;
		}

		public String getExchangeId() {
			return exchangeId;
		}

		public String getLastPrice() {
			return lastPrice;
		}

		public String getRank() {
			return rank;
		}

		public String getSctyId() {
			return sctyId;
		}

		public String getSecuAbbr() {
			return secuAbbr;
		}

		public String getSecuType() {
			return secuType;
		}

		public String getStockSecurities() {
			return stockSecurities;
		}

		/**
		 * Any positive delay counts as delayed; 0 and negative values do not.
		 */
		public boolean isDelay() {
			return delay > 0;
		}
	}
}
