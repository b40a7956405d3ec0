/*
 * Company detail response: SecurityBasicInfo plus a co_overview object, which stays null when the
 * JSON omits that key.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CompanyDetailResp extends SecurityBasicInfo implements Serializable {
	/**
	 * Declared final with null, yet Gson still fills it reflectively, since null is not a
	 * compile-time constant that reads would inline.
	 */
	@SerializedName("co_overview") public final CoOverViewData coOverview = null;

	private CompanyDetailResp() {}
}
