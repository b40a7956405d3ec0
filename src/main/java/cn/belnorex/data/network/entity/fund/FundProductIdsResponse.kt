/*
 * Maps a payload whose data is a bare list of productid and isin pairs, matched to the JSON keys
 * by property name.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

class FundProductIdsResponse : BaseResponse<List<FundProductIdsResponse.FundProductIdsItem>>() {

    class FundProductIdsItem(
        val productid: String?,
        val isin: String?
    )
}
