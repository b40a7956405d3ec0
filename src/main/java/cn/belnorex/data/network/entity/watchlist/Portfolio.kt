/*
 * Identifies one watchlist stock for add and delete requests and for passing between Android
 * components. Five fields are read from and written to JSON, the four name fields are plain
 * properties, and IStockInfo exposes them through its accessor methods. Parceling writes nine
 * strings in constructor order and reads them back positionally, so specialFocus is not carried
 * and comes back null.
 */
package cn.belnorex.data.network.entity.watchlist

import android.os.Parcel
import android.os.Parcelable
import cn.belnorex.data.commonentity.IStockInfo
import com.google.gson.annotations.SerializedName

class Portfolio(
    @SerializedName("productid")
    val productId: String? = null,
    @SerializedName("0")
    val stockCode: String? = null,
    @SerializedName("100")
    val marketCode: String? = null,
    @SerializedName("109")
    val stockType: String? = null,
    @SerializedName("top_box")
    val topBox: String? = null,
    var stockName: String? = null,   //股票简称
    var chineseName: String? = null, //简体名称
    var traditionalName: String? = null, //繁体名称
    var englishName: String? = null, //EN名称
    val specialFocus: Boolean? = null //特别关注，不写入Parcel
) : Parcelable, IStockInfo {
    override fun engName(): String? = englishName

    override fun stockType(): String? = stockType

    override fun traditionalName(): String? = traditionalName

    override fun assetId(): String? = stockCode

    override fun mkt(): String? = marketCode

    /**
     * Reports chineseName as the stock name; stockName is not exposed through IStockInfo.
     */
    override fun stkName(): String? = chineseName


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay identical to the argument order in createFromParcel; adding or
     * reordering a field on one side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(stockCode)
        dest.writeString(marketCode)
        dest.writeString(stockType)
        dest.writeString(topBox)
        dest.writeString(stockName)
        dest.writeString(chineseName)
        dest.writeString(traditionalName)
        dest.writeString(englishName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Portfolio> = object :
            Parcelable.Creator<Portfolio> {
            override fun createFromParcel(parcel: Parcel): Portfolio {
                return Portfolio(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable array
            // creation requires.
            override fun newArray(size: Int): Array<Portfolio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
