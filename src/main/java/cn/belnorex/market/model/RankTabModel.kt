/*
 * Parcelable model for one rank sub-tab, made of a title, market code and sector plus integer
 * sortField and reverse settings. writeToParcel writes the three strings and then the two Ints.
 * RankTabModelCreator reads them in the same order, and CREATOR exposes that creator to Android.
 */
package cn.belnorex.market.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 榜单子Tab的Model
 */
class RankTabModel(
    val tabTitle: String,
    val marketCode: String,
    val sector: String,
    val sortField: Int,
    val reverse: Int
) : Parcelable {
    override fun describeContents(): Int {
        // Parcelable的固定写法，无需理解
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 把类里面的数据写到序列化后的包裹
        dest.writeString(tabTitle)
        dest.writeString(marketCode)
        dest.writeString(sector)
        dest.writeInt(sortField)
        dest.writeInt(reverse)
    }

    class RankTabModelCreator : Parcelable.Creator<RankTabModel> {
        /**
         * The three strings are read with !!, so a null string at any of those positions throws
         * NullPointerException. sortField is read as an Int here, unlike the String sortField in
         * MarketTabRankTitleItemModel.
         */
        override fun createFromParcel(parcel: Parcel): RankTabModel {
            // 在反序列化的时候, Parcel会为该类创建对象,并按你写入的顺序依次赋值
            // 注意!!!!
            // 请保持顺序与writeToParcel方法保持一致,不一致可能会导致数据错乱或数据类型不匹配异常
            return RankTabModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )

        }

        override fun newArray(size: Int): Array<RankTabModel?> {
            // Parcelable的固定写法，无需理解
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RankTabModel> = RankTabModelCreator()
    }
}
