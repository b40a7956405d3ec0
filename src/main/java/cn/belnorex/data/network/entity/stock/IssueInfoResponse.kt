/*
 * Gson model of an IPO's issue information, delivered through the base response's Data. Data holds
 * guarantor, underwriter and cornerstone investor lists keyed by numeric codes, a list of issue
 * rows, and base info with the prospectus and labelled rows. Every field at every level is
 * nullable, so readers must null-check each step.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class IssueInfoResponse : BaseResponse<IssueInfoResponse.Data>() {

    /**
     * guarantorType comes from the "218_type" key that sits beside "218", pairing it with the
     * guarantor list.
     */
    class Data(
            @SerializedName("218") val guarantor: List<String>?,
            @SerializedName("218_type") val guarantorType: String?,
            @SerializedName("774") val underwriter: List<String>?, // 包销商
            @SerializedName("779") val cornerstoneInvestor: List<InvestorItem>?, // 基石投资
            @SerializedName("issue") val issueList: List<IssueModel>?,
            @SerializedName("base_info") val baseInfo: BaseInfo?,
            @SerializedName("curr_date") val currDate: String?,
            @SerializedName("anpan_time") val anPanTime: String?
    )

    class BaseInfo(
            @SerializedName("prospectus") val prospectus: ProspectusItem?,
            @SerializedName("list") val list: List<ListItem>?
    )

    class ProspectusItem(
            @SerializedName("date") val date: String?,
            @SerializedName("file_name") val fileName: String?,
            @SerializedName("file_link") val fileLink: String?,
            @SerializedName("file_size") val fileSize: String?,
            @SerializedName("desc") val desc: String?
    )

    /**
     * A ListItem carries both a single value and a valueArray; showStyle is a raw string that the
     * caller interprets.
     */
    class ListItem(
            @SerializedName("title") val title: String?,
            @SerializedName("value") val value: String?,
            @SerializedName("show_style") val showStyle: String?,
            @SerializedName("tips") val tips: String?,
            @SerializedName("value_array") val valueArray: List<String>?
    )

    /**
     * Each investor's counts and percentages are strings keyed by numeric codes.
     */
    class InvestorItem(
            @SerializedName("775") val investorName: String?,
            @SerializedName("776") val cornerstoneInvestorNumber: String?,
            @SerializedName("777") val cornerstoneInvestorPercent: String?,
            @SerializedName("781") val plannedSubscriptionsNumber: String?,
            @SerializedName("782") val plannedSubscriptionsPercent: String?
    )

    /**
     * IssueModel shares ListItem's title, value and showStyle, but adds an Extra object in place
     * of tips and valueArray.
     */
    class IssueModel(
            @SerializedName("title") val title: String?,
            @SerializedName("value") val value: String?,
            @SerializedName("show_style") val showStyle: String?,
            @SerializedName("extra") val extra: Extra?
    )
}
