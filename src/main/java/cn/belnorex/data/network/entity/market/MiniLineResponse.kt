package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The payload is a JSON object keyed by string, with each value parsed as LineData. Keys missing
 * from the response are simply absent from the map.
 */
class MiniLineResponse : BaseResponse<Map<String, MiniLineResponse.LineData>>() {

    /**
     * pos  str 'pos
     * date str '日期
     * list [value, sub_value] value 金额，sub_value 手数
     */
    class LineData(
        @SerializedName("pos") val pos: String?,
        @SerializedName("date") val date : String?,
        @SerializedName("list") val list : List<String>?
    )

}
