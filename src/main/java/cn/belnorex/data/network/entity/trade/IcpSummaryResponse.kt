/*
 * Parses a summary reply into a list of IcpSummaryItem entries under the data key. Each entry is
 * tagged with a currency and holds totals alongside plain amount and interest values.
 */
package cn.belnorex.data.network.entity.trade

import androidx.annotation.Keep
import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
class IcpSummaryResponse : BaseResponse<IcpSummaryResponse.Data>() {

    class Data(
        @SerializedName("data")
        val data: List<IcpSummaryItem>?,
    )

    /**
     * All money values stay strings, so callers must convert them before adding or comparing them.
     */
    class IcpSummaryItem(
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("totalAmount")
        val totalAmount: String?,
        @SerializedName("totalInterest")
        val totalInterest: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("interest")
        val interest: String?,
    )
}
