/*
 * Models the heat map reply. Its Data comes either from Gson reading induList and total, or from a
 * HotHeat message built by transform.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName
import com.elmeto.nettylib.business.proto.HeatMapContents

class HeatMapResponse : BaseResponse<HeatMapResponse.Data>() {

    class Data(
        @SerializedName("induList")
        val list: List<HeatMapItemData>?,

        @SerializedName("total")
        val total: String?
    )

    companion object {
        /**
         * Copies each induListList entry into a HeatMapItemData, in the same order, keeping its
         * code, name, change percent and total. The top-level total passes through unchanged.
         */
        fun transform(hotHeat: HeatMapContents.HotHeat): HeatMapResponse.Data {
            // Presized to the source count because every entry is copied.
            val list = ArrayList<HeatMapItemData>(hotHeat.induListList.size)
            for (info in hotHeat.induListList) {
                list.add(
                    HeatMapItemData(info.induCode, info.induName, info.induChgPct, info.induTotal)
                )
            }
            return HeatMapResponse.Data(list, hotHeat.total)
        }
    }

    data class HeatMapItemData(
        val induCode: String?,
        val induName: String?,
        val induChgPct: String?,
        val induTotal: String?,
    )
}
