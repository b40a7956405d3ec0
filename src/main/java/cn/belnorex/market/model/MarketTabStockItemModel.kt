/*
 * Data class for one stock row, holding price, delay, colorType, rate and an optional sector,
 * which can be parceled between Android components. writeToParcel and
 * MarketTabStockItemModelCreator must agree on field order, with sector written and read last.
 * CREATOR exposes that creator. equals, hashCode and toString are written out by hand over all
 * nine properties. Any new property therefore has to be added to each of them and to both parcel
 * methods.
 */
package cn.belnorex.market.model

import android.os.Parcel
import android.os.Parcelable

data class MarketTabStockItemModel(
    val stockName: String,
    val marketCode: String,
    val stockCode: String,
    val stockType: String,
    val lastPrice: String,
    val delay: String,
    val colorType: Int,
    val rate: String,
    // 板块字段
    var sector: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        // Parcelable的固定写法，无需理解
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 把类里面的数据写到序列化后的包裹
        dest.writeString(stockName)
        dest.writeString(marketCode)
        dest.writeString(stockCode)
        dest.writeString(stockType)
        dest.writeString(lastPrice)
        dest.writeString(delay)
        dest.writeInt(colorType)
        dest.writeString(rate)
        // sector字段写入到序列化包裹
        dest.writeString(sector)
    }

    class MarketTabStockItemModelCreator : Parcelable.Creator<MarketTabStockItemModel> {
        /**
         * The ninth readString fills sector, matching its position after rate in writeToParcel.
         * Because sector is a non-null String that defaults to "", it is written as a real string
         * and the !! holds for parcels built by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MarketTabStockItemModel {
            // 在反序列化的时候, Parcel会为该类创建对象,并按你写入的顺序依次赋值
            // 注意!!!!
            // 请保持顺序与writeToParcel方法保持一致,不一致可能会导致数据错乱或数据类型不匹配异常
            return MarketTabStockItemModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!
            )

        }

        override fun newArray(size: Int): Array<MarketTabStockItemModel?> {
            // Parcelable的固定写法，无需理解
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MarketTabStockItemModel> = MarketTabStockItemModelCreator()
    }

    /**
     * Compares all nine properties, including the mutable sector. The javaClass check makes null
     * or any object of another class unequal before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarketTabStockItemModel
        if (stockName != other.stockName) return false
        if (marketCode != other.marketCode) return false
        if (stockCode != other.stockCode) return false
        if (stockType != other.stockType) return false
        if (lastPrice != other.lastPrice) return false
        if (delay != other.delay) return false
        if (colorType != other.colorType) return false
        if (rate != other.rate) return false
        if (sector != other.sector) return false

        return true
    }

    /**
     * Folds each property's hash in with multiplier 31 in declaration order. For example, starting
     * from stockName's hash h, adding marketCode gives 31*h + marketCode.hashCode(), and colorType
     * is added as its raw Int. Since sector is a var and feeds the hash, changing it after the
     * item is stored as a key in a hash-based set or map leaves it unfindable there.
     */
    override fun hashCode(): Int {
        var result = stockName.hashCode()
        result = 31 * result + marketCode.hashCode()
        result = 31 * result + stockCode.hashCode()
        result = 31 * result + stockType.hashCode()
        result = 31 * result + lastPrice.hashCode()
        result = 31 * result + delay.hashCode()
        result = 31 * result + colorType
        result = 31 * result + rate.hashCode()
        result = 31 * result + sector.hashCode()
        return result
    }

    /**
     * Lists every property, including sector. Strings are quoted and colorType is not.
     */
    override fun toString(): String {
        return "MarketTabStockItemModel(stockName='$stockName', marketCode='$marketCode', stockCode='$stockCode', stockType='$stockType', lastPrice='$lastPrice', delay='$delay', colorType=$colorType, rate='$rate', sector='$sector')"
    }


}
