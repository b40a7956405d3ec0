/*
 * Holds index rows under "idxs" as lists of strings, defaulting to an empty list.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class MktQuoteResp() : BaseResponse<MarketNewQuoteResp.Data>() {


    class Data(@SerializedName("idxs")
               val index: List<List<String>> = listOf()
    )
}
