/*
 * Base for the trade models; it parcels only a placeholder int, and type is not written, so an
 * instance from CREATOR has type "1".
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable

open class BaseTradeModel: Parcelable {

    var type = "1"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BaseTradeModel> {
        override fun createFromParcel(parcel: Parcel): BaseTradeModel {
            // The int is read only to keep the parcel position in step with writeToParcel.
            parcel.readInt()
            return BaseTradeModel()
        }

        override fun newArray(size: Int): Array<BaseTradeModel?> {
            return arrayOfNulls(size)
        }
    }
}
