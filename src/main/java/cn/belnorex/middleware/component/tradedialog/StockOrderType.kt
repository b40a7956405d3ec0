/*
 * Represents three stock order actions as a Parcelable sealed type. Each action is written as a
 * single int code and read back as the matching singleton object.
 */
package cn.belnorex.middleware.component.tradedialog

import android.os.Parcel
import android.os.Parcelable

sealed class StockOrderType : Parcelable {

    object CreateOrder : StockOrderType()
    object ModifyOrder : StockOrderType()
    object CancelOrder : StockOrderType()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes code 1, 2 or 3. The when covers all three objects, so exactly one int is written.
        when (this) {
            is CreateOrder -> parcel.writeInt(1)
            is ModifyOrder -> parcel.writeInt(2)
            is CancelOrder -> parcel.writeInt(3)
        }
    }

    /**
     * The companion is named CREATOR so that it serves as the Parcelable.Creator the platform
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<StockOrderType> {
        override fun createFromParcel(parcel: Parcel): StockOrderType {
            // Any unknown code, for example 0, is read back as CancelOrder.
            return when (parcel.readInt()) {
                1 -> CreateOrder
                2 -> ModifyOrder
                3 -> CancelOrder
                else -> CancelOrder
            }
        }

        override fun newArray(size: Int): Array<StockOrderType?> {
            return arrayOfNulls(size)
        }
    }
}
