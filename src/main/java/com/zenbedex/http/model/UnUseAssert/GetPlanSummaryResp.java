/*
 * Response pairing a UnUseAssetSummaryPlans payload with a uin; getData returns the public data
 * field as it is.
 */
package com.zenbedex.http.model.UnUseAssert;

import com.zenbedex.http.model.UnUseAssetSummaryPlans;

public class GetPlanSummaryResp {
	public UnUseAssetSummaryPlans data;
	public String uin;

	public UnUseAssetSummaryPlans getData() {
		return data;
	}
}
