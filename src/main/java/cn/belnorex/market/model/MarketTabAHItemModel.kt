/*
 * Bundles one row of paired quote data so it can travel in a Parcel: the stock's identity and
 * rate, plus h- and a-prefixed last price and change ratio strings. writeToParcel writes the nine
 * strings and then the two color getters in constructor order. MarketTabAHItemModelCreator reads
 * them back in that same order to rebuild the object, and CREATOR exposes that creator to Android.
 * The color getters are not fixed values but functions that take a Context and return an Int when
 * the row is shown.
 */
package cn.belnorex.market.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class MarketTabAHItemModel(
    val stockName: String,
    val stockCode: String,
    val stockType: String,
    val marketCode: String,
    val rate: String,
    val hLastPrice: String,
    val hChangeRatio: String,
    val aLastPrice: String,
    val aChangeRatio: String,
    val hColorTypeGetter: (context: Context) -> Int,
    val aColorTypeGetter: (context: Context) -> Int
) : Parcelable {
    override fun describeContents(): Int {
        // Parcelable的固定写法，无需理解
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 把类里面的数据写到序列化后的包裹
        dest.writeString(stockName)
        dest.writeString(stockCode)
        dest.writeString(stockType)
        dest.writeString(marketCode)
        dest.writeString(rate)
        dest.writeString(hLastPrice)
        dest.writeString(hChangeRatio)
        dest.writeString(aLastPrice)
        dest.writeString(aChangeRatio)
        // Both getters are cast to Serializable before writing, so the creator reads them back
        // with readSerializable at the tenth and eleventh positions and casts each one to
        // (Context) -> Int.
        dest.writeSerializable(hColorTypeGetter as Serializable)
        dest.writeSerializable(aColorTypeGetter as Serializable)
    }

    class MarketTabAHItemModelCreator : Parcelable.Creator<MarketTabAHItemModel> {
        override fun createFromParcel(parcel: Parcel): MarketTabAHItemModel {
            // 在反序列化的时候, Parcel会为该类创建对象,并按你写入的顺序依次赋值
            // 注意!!!!
            // 请保持顺序与writeToParcel方法保持一致,不一致可能会导致数据错乱或数据类型不匹配异常
            return MarketTabAHItemModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as (Context) -> Int,   parcel.readSerializable() as (Context) -> Int
            )

        }

        override fun newArray(size: Int): Array<MarketTabAHItemModel?> {
            // Parcelable的固定写法，无需理解
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MarketTabAHItemModel> = MarketTabAHItemModelCreator()
    }
}
