/*
 * Carries the nine figures shown when a trade is confirmed, all held as display-ready strings, and
 * moves them through a Parcel. writeToParcel and the Parcel constructor handle the fields in the
 * same fixed order, which lets the creator rebuild the object field by field. Adding, removing or
 * reordering a field means changing both places together.
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 交易确认信息
 */
class TradeConfirmModel(
    val totalOrderBalance: String,// 交易额
    val cashBalance: String,// 冻结资金
    val feeBalance: String,// 费用金额
    val feeCount: String,// 费用次数
    val feeType: String,// 收费标准
    val minFare: String,// 最低费用
    val maxFare: String,// 最高费用
    val feePlatform: String,// 服务费
    val usingMarginBalance: String, // 占用融资融券额度
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A null string read from the parcel becomes
     * "", so every property stays non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalOrderBalance)
        parcel.writeString(cashBalance)
        parcel.writeString(feeBalance)
        parcel.writeString(feeCount)
        parcel.writeString(feeType)
        parcel.writeString(minFare)
        parcel.writeString(maxFare)
        parcel.writeString(feePlatform)
        parcel.writeString(usingMarginBalance)
    }

    companion object {
        @JvmField
        val CREATOR = TradeConfirmModelCreator()
    }

    class TradeConfirmModelCreator : Parcelable.Creator<TradeConfirmModel> {
        override fun createFromParcel(parcel: Parcel): TradeConfirmModel {
            return TradeConfirmModel(parcel)
        }

        override fun newArray(size: Int): Array<TradeConfirmModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a model whose nine fields are all "". Callers reach it through CREATOR.empty()
         * when there are no figures to show.
         */
        fun empty(): TradeConfirmModel {
            return TradeConfirmModel("", "", "", "", "", "", "", "", "")
        }
    }
}
