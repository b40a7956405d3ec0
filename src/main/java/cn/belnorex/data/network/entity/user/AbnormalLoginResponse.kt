/*
 * Gson model for a list of login records, wrapped in BaseResponse with Data as its payload type.
 * Data carries the start, count and total numbers beside the records list, and every field is
 * nullable.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class AbnormalLoginResponse : BaseResponse<AbnormalLoginResponse.Data>() {
    class Data(
        @SerializedName("start")
        val start: Long?,
        @SerializedName("count")
        val count: Long?,
        @SerializedName("total")
        val total: Long?,
        @SerializedName("records")
        val records: List<RecordsData>?
    )

    /**
     * Location, time and device all stay raw strings; loginTime is not parsed into a date here.
     */
    class RecordsData(
        @SerializedName("loginlocation")
        val loginLocation: String?,
        @SerializedName("logintime")
        val loginTime: String?,
        @SerializedName("logindevice")
        val loginDevice: String?,
    )
}
