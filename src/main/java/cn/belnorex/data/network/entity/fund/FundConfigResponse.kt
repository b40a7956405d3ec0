/*
 * Reads config records as the payload of BaseResponse, each holding one content string.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

class FundConfigResponse : BaseResponse<FundConfigResponse.Data>() {
    /**
     * Neither class uses SerializedName, so the JSON keys must be records and content.
     */
    class Data(
        val records: List<FundConfigItem>?
    )

    class FundConfigItem(
        val content: String?
    )
}
