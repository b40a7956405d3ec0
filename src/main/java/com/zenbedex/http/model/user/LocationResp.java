/*
 * The country fields start as empty strings, so both getters return "" rather than null when
 * nothing fills them.
 */
package com.zenbedex.http.model.user;

public class LocationResp {

	private String country_code = "";
	private String country = "";

	public String getCountry() {
		return country;
	}

	public String getCountryCode() {
		return country_code;
	}

}
