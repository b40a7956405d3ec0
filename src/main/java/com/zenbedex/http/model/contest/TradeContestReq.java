/*
 * Base for contest request bodies: convert wraps the subclass instance in a RequestString and
 * serializes it with GsonHelper.toJson. For example, MarketArgs nests marketCode inside a data
 * field.
 */
package com.zenbedex.http.model.contest;

import com.zenbedex.http.action.Convertible;
import com.zenbedex.http.util.GsonHelper;

public abstract class TradeContestReq implements Convertible<String> {

	@Override
	public String convert() {
		return GsonHelper.toJson(new RequestString(this));
	}

	/**
	 * The wrapper exists only to give the JSON its single data field around the request.
	 */
	private static class RequestString {
		public final Object data;

		private RequestString(Object dataObj) {
			data = dataObj;
		}
	}
}
