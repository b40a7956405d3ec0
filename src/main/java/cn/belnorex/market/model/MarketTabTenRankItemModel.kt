/*
 * Data class for one row of a ten-item ranking, parcelable for passing between Android components.
 * Each of its buy, sell and net buy amounts comes with a Str-suffixed companion string, and a
 * colorType completes the row. writeToParcel writes nine strings and then colorType, and the
 * nested creator reads them back in that order. The hand-written equals and hashCode cover only
 * seven of the ten properties, leaving out the three Str-suffixed strings.
 */
package cn.belnorex.market.model

import android.os.Parcel
import android.os.Parcelable

data class MarketTabTenRankItemModel(
    val stockName: String,
    val stockCode: String,
    val stockType: String,
    val buyAmount: String,
    val buyAmountStr: String,
    val sellAmount: String,
    val sellAmountStr: String,
    val netBuyAmount: String,
    val netBuyAmountStr: String,
    val colorType: Int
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
        dest.writeString(buyAmount)
        dest.writeString(buyAmountStr)
        dest.writeString(sellAmount)
        dest.writeString(sellAmountStr)
        dest.writeString(netBuyAmount)
        dest.writeString(netBuyAmountStr)
        dest.writeInt(colorType)
    }

    class MarketTabTenRankItemModelCreator : Parcelable.Creator<MarketTabTenRankItemModel> {
        /**
         * colorType is the only Int and is read last, matching its write after netBuyAmountStr.
         * Reading it at any other position would misalign the strings that follow it.
         */
        override fun createFromParcel(parcel: Parcel): MarketTabTenRankItemModel {
            // 在反序列化的时候, Parcel会为该类创建对象,并按你写入的顺序依次赋值
            // 注意!!!!
            // 请保持顺序与writeToParcel方法保持一致,不一致可能会导致数据错乱或数据类型不匹配异常
            return MarketTabTenRankItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

        }

        override fun newArray(size: Int): Array<MarketTabTenRankItemModel?> {
            // Parcelable的固定写法，无需理解
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MarketTabTenRankItemModel> = MarketTabTenRankItemModelCreator()
    }

    /**
     * buyAmountStr, sellAmountStr and netBuyAmountStr are not compared. So two rows with the same
     * buyAmount but buyAmountStr "1.2" versus "1.20", and otherwise identical, are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarketTabTenRankItemModel
        if (stockName != other.stockName) return false
        if (stockCode != other.stockCode) return false
        if (stockType != other.stockType) return false
        if (buyAmount != other.buyAmount) return false
        if (sellAmount != other.sellAmount) return false
        if (colorType != other.colorType) return false
        if (netBuyAmount != other.netBuyAmount) return false

        return true
    }

    /**
     * Mixes exactly the seven properties that equals compares, so equal rows always get equal
     * hashes. The property order differs from equals, which does not change that guarantee.
     */
    override fun hashCode(): Int {
        var result = stockName.hashCode()
        result = 31 * result + stockCode.hashCode()
        result = 31 * result + stockType.hashCode()
        result = 31 * result + buyAmount.hashCode()
        result = 31 * result + sellAmount.hashCode()
        result = 31 * result + netBuyAmount.hashCode()
        result = 31 * result + colorType
        return result
    }

    /**
     * Prints name, code, type and colorType, then the three raw amounts. The Str-suffixed strings
     * are left out.
     */
    override fun toString(): String {
        return "MarketTabTenRankItemModel(stockName='$stockName', stockCode='$stockCode', stockType='$stockType', colorType=$colorType" +
                ",buyAmount=$buyAmount" +
                ",sellAmount=$sellAmount" +
                ",netBuyAmount=$netBuyAmount," +
                "')"
    }
}
