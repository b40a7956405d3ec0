/*
 * Response model whose nullable Data wraps a list of items keyed by numeric codes, each giving a
 * date, status, sector and three names.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class DeliveredResponse : BaseResponse<DeliveredResponse.Data?>() {

    class Data(
        @SerializedName("data")
        val dataItem: List<DataItem>?
    )

    /**
     * Callers must check each level for null: the payload, the list and every field.
     */
    class DataItem(
        //申购日期
        @SerializedName("275")
        val applyDate: String?,
        @SerializedName("276")
        val status: String?,
        @SerializedName("112")
        val sector: String?,
        @SerializedName("101")
        val simplifiedName: String?,
        @SerializedName("134")
        val traditionalName: String?,
        @SerializedName("102")
        val englishName: String?
    )
}
