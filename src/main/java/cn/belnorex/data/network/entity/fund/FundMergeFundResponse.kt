/*
 * Wraps a payload whose Data holds a single FundRanking, read from the JSON key "ranking", which
 * in turn carries the per-period fund lists.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundMergeFundResponse : BaseResponse<FundMergeFundResponse.Data>() {

    class Data(
        @SerializedName("ranking")
        val fundRanking: FundRanking?
    )
}
