/*
 * Carries the ten order strings, a condition flag, a confirm model, dialog texts and seven extra
 * strings through a Parcel. Reading goes through the secondary constructor. It takes the ten
 * strings, the flag, the confirm model and the dialog texts as delegated arguments, then reads the
 * extras in its body, all in the order writeToParcel writes them.
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable

class StockOrderTradeModel(
    val bidAsk: String?,
    val moneyType: String?,
    val marketCode: String?,
    val stockCode: String?,
    val stockName: String?,
    val orderPrice: String?,
    val orderProp: String?,
    val orderType: String?,
    val orderVol: String?,
    val sessionType: String?,
    val isCondition: Boolean,
    val confirmModel: TradeConfirmModel?,
    val displayInfo: BaseTradeDialogDisplayInfo?
) : BaseTradeModel() {

    /**
     * These fields are settable after construction and are parcelled after all constructor values,
     * so extra1 to extra7 must stay in the same order in writeToParcel and in the parcel
     * constructor.
     */
    var extra1: String? = null
    var extra2: String? = null
    var extra3: String? = null
    var extra4: String? = null
    var extra5: String? = null
    var extra6: String? = null
    var extra7: String? = null

    /**
     * A null written comes back replaced: strings as an empty string, confirmModel as
     * TradeConfirmModel.CREATOR.empty(), and displayInfo as an empty
     * BaseTradeDialogDisplayInfo. The extras keep null.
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
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readParcelable<TradeConfirmModel>(TradeConfirmModel::class.java.classLoader)
                ?: TradeConfirmModel.CREATOR.empty(),
        parcel.readParcelable(BaseTradeDialogDisplayInfo::class.java.classLoader)
                ?: BaseTradeDialogDisplayInfo("", "", "")
    ) {
        // This runs after the delegated constructor call has consumed the first thirteen entries,
        // so the extras are read from the right position.
        extra1 = parcel.readString()
        extra2 = parcel.readString()
        extra3 = parcel.readString()
        extra4 = parcel.readString()
        extra5 = parcel.readString()
        extra6 = parcel.readString()
        extra7 = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bidAsk)
        parcel.writeString(moneyType)
        parcel.writeString(marketCode)
        parcel.writeString(stockCode)
        parcel.writeString(stockName)
        parcel.writeString(orderPrice)
        parcel.writeString(orderProp)
        parcel.writeString(orderType)
        parcel.writeString(orderVol)
        parcel.writeString(sessionType)
        // The flag is written as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(if (isCondition) 1 else 0)
        parcel.writeParcelable(confirmModel, flags)
        // writeParcelable stores the runtime class name, so readParcelable rebuilds the concrete
        // class, such as a CustomTradeDialogDisplayInfo passed as displayInfo.
        parcel.writeParcelable(displayInfo, flags)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        parcel.writeString(extra3)
        parcel.writeString(extra4)
        parcel.writeString(extra5)
        parcel.writeString(extra6)
        parcel.writeString(extra7)
    }

    companion object CREATOR : Parcelable.Creator<StockOrderTradeModel> {
        override fun createFromParcel(parcel: Parcel): StockOrderTradeModel {
            // This delegates to the parcel constructor, so all reading logic lives there,
            // including replacing nulls.
            return StockOrderTradeModel(parcel)
        }

        override fun newArray(size: Int): Array<StockOrderTradeModel?> {
            return arrayOfNulls(size)
        }
    }
}
