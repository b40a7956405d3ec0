/*
 * Carries an order's fields between Android components through a Parcel. writeToParcel writes ten
 * values in a fixed order, and the Parcel constructor reads them back in that same order. Adding,
 * removing or reordering a field therefore means changing both together, or every later value is
 * read into the wrong property.
 */
package cn.belnorex.middleware.model.trade

import android.os.Parcel
import android.os.Parcelable

class OrderParams(
    val bidAsk: String, // 1-买 2-卖
    val orderProp: String, // 限价报价 ’3‘ 对手方最优 ’c‘
    val orderPrice: String, //挂单价格
    val orderVol: String, //挂单数量
    val businessVol: String, // 成交数量 0
    val orderId: String, // 单号
    val isCondition: Boolean = false,// 是否条件单 默认非条件单
    val triggerPrice: String? = null, // 触发委托价格 =条件触发 默认值传null
    var validPeriod: String? = null,//有效期
    val sessionType: String? = null // 港股 交易时段 E-8:30-9:00，R-9:00-9:30，C-9:30-9:55，O-9:30-9:55
) : Parcelable {
    /**
     * When reading back, a null among the first six strings becomes an empty string, while the
     * last three keep null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bidAsk)
        parcel.writeString(orderProp)
        parcel.writeString(orderPrice)
        parcel.writeString(orderVol)
        parcel.writeString(businessVol)
        parcel.writeString(orderId)
        // The Boolean is stored as an int, 1 for true and 0 otherwise, and the constructor treats
        // only 1 as true.
        parcel.writeInt(if (isCondition) 1 else 0)
        parcel.writeString(triggerPrice)
        parcel.writeString(validPeriod)
        parcel.writeString(sessionType)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderParams> {
        override fun createFromParcel(parcel: Parcel): OrderParams {
            return OrderParams(parcel)
        }

        override fun newArray(size: Int): Array<OrderParams?> {
            return arrayOfNulls(size)
        }
    }
}
