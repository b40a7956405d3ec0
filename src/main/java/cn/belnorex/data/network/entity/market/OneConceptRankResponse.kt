/*
 * Response whose payload Data holds InduStk entries read from the "data" key.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class OneConceptRankResponse : BaseResponse<OneConceptRankResponse.Data>() {
    class Data(@SerializedName("data")
               val data: List<InduStk>)
}
