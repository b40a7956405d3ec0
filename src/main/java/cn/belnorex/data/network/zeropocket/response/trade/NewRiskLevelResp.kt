/*
 * Risk level response whose single Data object holds three strings declared non-null, with no
 * defaults.
 */
package cn.belnorex.data.network.zeropocket.response.trade

import cn.belnorex.data.network.component.BaseResponse

class NewRiskLevelResp : BaseResponse<NewRiskLevelResp.Data>() {
    data class Data(
        val marginCall: String,
        val mvRatio: String,
        val riskLevel: String,
    )
}
