/*
 * Holds a Gson-mapped bundle of app configuration: two boolean switches, a list of Level-2
 * reminder texts per language, a new-stock tip and a dynamic personal tab entry. Only the list and
 * the tab have accessors; the other fields are read directly.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppAggregationConfigureResp implements Serializable {
    /**
     * Starts false, so an instance whose JSON lacks this key reads as false.
     */
    @SerializedName("share_as_mini_program")
    public boolean shareAsMiniProgram = false;
    @SerializedName("lv2_activity_tips")
    public List<FreeLevel2ReminderResp> level2ReminderResps;
    /**
     * The key newstock_list_URL fills a NewStockTipResp object, not a plain URL string.
     */
    @SerializedName("newstock_list_URL")
    public NewStockTipResp newStockTipResp;
    @SerializedName("personal_dynamic_option")
    public DynamicTabResp personalOptionResp;
    @SerializedName("show_digitalcurrency_tab")
    public boolean showDigitalCurrencyTab = false;

    public List<FreeLevel2ReminderResp> getLevel2ReminderResps() {
        return level2ReminderResps;
    }

    public DynamicTabResp getPersonalOptionResp() {
        return personalOptionResp;
    }

    public void setLevel2ReminderResps(List<FreeLevel2ReminderResp> level2ReminderResps) {
        this.level2ReminderResps = level2ReminderResps;
    }

    public void setPersonalOptionResp(DynamicTabResp personalOptionResp) {
        this.personalOptionResp = personalOptionResp;
    }
}
