/*
 * Wraps a stock's market, code, type and transaction kind, with optional order details, so they
 * can be passed through a Parcel. The four strings are written and read in the same order. The
 * nested OrderParams comes last and is rebuilt through its own CREATOR.
 */
package cn.belnorex.middleware.model.trade

import android.os.Parcel
import android.os.Parcelable

class TransactionStockBasicInfoModel(
    val marketCode: String, //代码 1-shsz 2-HK
    val stockCode: String,
    var stockType: String, // 1-A股 2港股 4美股 6先机
    val transactionType: String = "0", //0-交易报价 1-修改价格 2-条件委托
    val orderParams: OrderParams? = null
) : Parcelable {
    /**
     * Null strings come back as empty. The nested order is read with OrderParams' class loader and
     * may be null, which matches the null default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(OrderParams::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TransactionStockBasicInfoModel(marketCode='$marketCode', stockCode='$stockCode', stockType='$stockType', transactionType='$transactionType', orderParams=$orderParams)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marketCode)
        parcel.writeString(stockCode)
        parcel.writeString(stockType)
        parcel.writeString(transactionType)
        // writeParcelable records the class name so that readParcelable can rebuild the object,
        // and a null orderParams is written as null.
        parcel.writeParcelable(orderParams, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransactionStockBasicInfoModel> {
        override fun createFromParcel(parcel: Parcel): TransactionStockBasicInfoModel {
            return TransactionStockBasicInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<TransactionStockBasicInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
