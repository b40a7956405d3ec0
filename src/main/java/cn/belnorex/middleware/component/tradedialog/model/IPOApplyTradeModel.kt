/*
 * Holds the values of an IPO apply order: codes and names, fees, interest, the method, volume,
 * amount, reward and package ids, discount state, dialog texts and an optional balance breakdown.
 * It passes them through a Parcel. writeToParcel and CREATOR.createFromParcel list the fields in
 * the same order and read them by position, so adding or moving a field means changing both sides
 * together. Nested objects go through writeParcelable, which records the runtime class, so
 * readParcelable rebuilds each one through that class's creator.
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable
import cn.belnorex.data.network.entity.trade.TradeIpoBalanceResponse

class IPOApplyTradeModel(
    val marketCode: String,
    val stockCode: String,
    val stockName: String,
    val stockType: String,
    val moneyType: String,
    val chargeFee: Double,
    val marginTotalInterest: Double,
    val ipoMethod: SubscriptionMethod,
    val applyVol: Long,
    val applyAmount: Double,
    val action: Int,
    val orderId: String,
    val currentDepositRate: Double,
    val rewardId: String?,
    val packageId: String?,
    val beforeDiscountChargeFee: String,
    val showDiscount: Boolean,
    val displayInfo: BaseTradeDialogDisplayInfo,
    val cashBalancesBreakdown: TradeIpoBalanceResponse.Breakdown?, // 额度流水来源
    val marginUseCash: Double = 0.0, // 流水使用借款的金额
    val marginValue: Double = 0.0, //融资的杠杆金额
) : BaseTradeModel() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(marketCode)
        dest.writeString(stockCode)
        dest.writeString(stockName)
        dest.writeString(stockType)
        dest.writeString(moneyType)
        dest.writeDouble(chargeFee)
        dest.writeDouble(marginTotalInterest)
        dest.writeParcelable(ipoMethod, flags)
        dest.writeLong(applyVol)
        dest.writeDouble(applyAmount)
        dest.writeInt(action)
        dest.writeString(orderId)
        dest.writeDouble(currentDepositRate)
        // rewardId and packageId may be null and are read back without !!. The other strings must
        // be non-null, or the reader throws.
        dest.writeString(rewardId)
        dest.writeString(packageId)
        dest.writeString(beforeDiscountChargeFee)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (showDiscount) 1 else 0)
        dest.writeParcelable(displayInfo, flags)
        // This value may be null: writeParcelable records that, and readParcelable returns null,
        // so this is the one nested read without !!.
        dest.writeParcelable(cashBalancesBreakdown, flags)
        // Both fields default to 0.0 in the constructor but are always written, so the reader
        // consumes them as the last two doubles.
        dest.writeDouble(marginUseCash)
        dest.writeDouble(marginValue)
    }

    companion object CREATOR : Parcelable.Creator<IPOApplyTradeModel> {
        override fun createFromParcel(parcel: Parcel): IPOApplyTradeModel {
            return IPOApplyTradeModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readParcelable(IPOApplyTradeModel::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable(
                    IPOApplyTradeModel::class.java.classLoader
                )!!,
                parcel.readParcelable(
                    IPOApplyTradeModel::class.java.classLoader
                ),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<IPOApplyTradeModel?> {
            return arrayOfNulls(size)
        }
    }
}
