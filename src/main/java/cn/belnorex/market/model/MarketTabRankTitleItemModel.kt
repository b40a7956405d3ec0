/*
 * Parcelable holder for one rank list title. It carries the market, stock type, sector, sortField,
 * reverse and hsType values unchanged. writeToParcel writes the six strings and the reverse Int in
 * constructor order. The nested creator reads them back in the same order, and CREATOR is the
 * static field Android looks up when unparceling.
 */
package cn.belnorex.market.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 用于后序的榜单中的，榜单类型和具体项之间的关系
 */
class MarketTabRankTitleItemModel(
    val title: String,
    val marketId: String,
    val stockType: String,
    val sector: String,
    val sortField: String,
    val reverse: Int,
    val hsType: String
) : Parcelable {
    override fun describeContents(): Int {
        // Parcelable的固定写法，无需理解
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 把类里面的数据写到序列化后的包裹
        dest.writeString(title)
        dest.writeString(marketId)
        dest.writeString(stockType)
        dest.writeString(sector)
        dest.writeString(sortField)
        dest.writeInt(reverse)
        dest.writeString(hsType)
    }

    class MarketTabRankTitleItemModelCreator : Parcelable.Creator<MarketTabRankTitleItemModel> {
        /**
         * Each string read is asserted non-null with !!, so a null string in the parcel throws
         * NullPointerException here rather than yielding a partly filled model.
         */
        override fun createFromParcel(parcel: Parcel): MarketTabRankTitleItemModel {
            // 在反序列化的时候, Parcel会为该类创建对象,并按你写入的顺序依次赋值
            // 注意!!!!
            // 请保持顺序与writeToParcel方法保持一致,不一致可能会导致数据错乱或数据类型不匹配异常
            return MarketTabRankTitleItemModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MarketTabRankTitleItemModel?> {
            // Parcelable的固定写法，无需理解
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MarketTabRankTitleItemModel> = MarketTabRankTitleItemModelCreator()
    }
}
