/*
 * Serializable response pairing a security type, read from the numeric key "109", with lists of
 * RightsData and DividendData; the lists have no defaults, so a missing key makes its getter
 * return null.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRightsResp implements Serializable {
	@SerializedName("109")
	private String stockType;
	@SerializedName("rights")
	private ArrayList<RightsData> rights;
	@SerializedName("dividends")
	private ArrayList<DividendData> dividends;

	public ArrayList<DividendData> getDividends() {
		return dividends;
	}

	public ArrayList<RightsData> getRights() {
		return rights;
	}

	public String getStockType() {
		return stockType;
	}
}
