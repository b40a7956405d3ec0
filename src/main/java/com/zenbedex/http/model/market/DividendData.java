/*
 * Serializable dividend record of allocation plan, assign date and fiscal year strings read from
 * snake_case keys; none has a default, so a missing key leaves its getter returning null.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DividendData implements Serializable {
	@SerializedName("allocation_plan")
	private String allocationPlan;
	@SerializedName("assign_date")
	private String assignDate;
	@SerializedName("fiscal_year")
	private String fiscalYear;

	public String getAllocationPlan() {
		return allocationPlan;
	}

	public String getAssignDate() {
		return assignDate;
	}

	public String getFiscalYear() {
		return fiscalYear;
	}
}
