/*
 * Wraps a list of securities items, each read by property name into productid, isin, name and _1yr
 * strings.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

class FundSecuritiesResponse : BaseResponse<FundSecuritiesResponse.Data>() {

    class Data(
        val pages: List<FundSecuritiesItem>?
    )

    class FundSecuritiesItem(
        val productid: String?,
        val isin: String?,
        val name: String?,
        val _1yr: String?
    )
}
