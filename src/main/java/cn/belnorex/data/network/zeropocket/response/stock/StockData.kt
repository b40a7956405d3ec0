package cn.belnorex.data.network.zeropocket.response.stock

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled by hand: writeToParcel and createFromParcel must keep the same field order and types,
 * since a Parcel carries no field names.
 */
class StockData(

    //资产Id
    val assetId: String,

    //股票交易状态（-1 不存在，0 正常交易，1 停牌，2 即将退市）
    private val status: Int?,

    //股票名称
    val stkName: String,

    //股票类别（1 普股，2 优先股，3 指数，4 权证，5 配股，6 转债，7 其他）
    val secStype: Int,

    //股票现价
    val price: String,

    //涨跌额
    val change: String?,

    //涨跌幅 %
    val changePct: String?,

    //成交股数
    val totalVolume: String?,

    //量比 = (现在的总成交量 ÷ now)÷ (过去 5 日的总成交量 ÷ 240) (now=（交易日）19÷ 30)
    val volumeRate: String?,

    //委比 =(委买手数 - 委卖手数) ÷ (委买手数+委卖手数) × 100%
    val bidAskRate: String?,

    //成交金额
    val totalTurnover: String?,

    //市盈率
    val pe: String?,

    //总市值
    val totalVal: String?,

    //换手率
    val turnRate: String?,

    //震幅 = （当前最高 - 当日最低）/ 前一交易日收盘价 * 100%
    val amplitude: String?,

    //主力资产 增仓 当日收入-0取交易时间区间，1取收市时间区间
    val aum: String?,

    //是否延迟行情, 无值或0 默认不延迟，1 延迟行情
    private val isDelay: Int,

    //自取行情接口使用，区间交易阶段 1 -盘前交易 2 -正常交易 3-午间休市 4 -盘后交易
    val periodType: String? = null,

    //区间交易阶段价格
    val periodPrice: String? = null,

    //区间交易阶段涨跌幅
    val periodChangePct: String? = null
) : Parcelable {

    /**
     * This field is never written to the Parcel, so a copy rebuilt by CREATOR always has it null. Nor is it read
     * from a response (transient: Gson leaves it out).
     */
    @Transient
    var minuteDrawable: Drawable? = null

    fun getStatus(): Int? {
        return status
    }

    fun isDelay(): Int {
        return isDelay
    }

    /**
     * 0 means the flattened data contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetId)
        // A nullable Int needs a presence flag: null writes only 0; a value writes 1 and then the
        // value, e.g. status 1 writes 1, 1.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(stkName)
        dest.writeInt(secStype)
        dest.writeString(price)
        dest.writeString(change)
        dest.writeString(changePct)
        dest.writeString(totalVolume)
        dest.writeString(volumeRate)
        dest.writeString(bidAskRate)
        dest.writeString(totalTurnover)
        dest.writeString(pe)
        dest.writeString(totalVal)
        dest.writeString(turnRate)
        dest.writeString(amplitude)
        dest.writeString(aum)
        dest.writeInt(isDelay)
        dest.writeString(periodType)
        dest.writeString(periodPrice)
        dest.writeString(periodChangePct)
    }

    /**
     * Reads must mirror writeToParcel step by step; one read added or dropped shifts every later
     * field onto the wrong value.
     */
    companion object CREATOR : Parcelable.Creator<StockData> {
        override fun createFromParcel(parcel: Parcel): StockData {
            return StockData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StockData?> {
            return arrayOfNulls(size)
        }
    }
}
