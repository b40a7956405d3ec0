/*
 * Gson-mapped payload of one aggregated app configuration response, passed as the Data type
 * parameter of BaseResponse. Data has a no-argument constructor and private setters, so Gson
 * reflection is its only writer. Any key missing from the JSON keeps its default: false for each
 * flag, and null for the reminder list and the two nested objects.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class AppAggregationConfigureResponse : BaseResponse<AppAggregationConfigureResponse.Data>() {

    class Data {
        @SerializedName("lv2_activity_tips")
        var level2ReminderResps: List<FreeLevel2ReminderResponse>? = null
            private set

        @SerializedName("is_bacnagree_check")
        var isNorthAgreeCheck = false
            private set

        @SerializedName("show_bacnagree_alert")
        var showNorthAgreeAlert = false
            private set

        @SerializedName("share_as_mini_program")
        var shareAsMiniProgram = false
            private set

        @SerializedName("show_digitalcurrency_tab")
        var showDigitalCurrencyTab = false
            private set

        // 动态tab
        @SerializedName("personal_dynamic_option")
        var personalOptionResp: DynamicTabResponse? = null
            private set

        // 打新提示
        @SerializedName("newstock_list_URL")
        var newStockTipResp: NewStockTipResponse? = null
            private set
    }
}
