/*
 * Carries a trade dialog's title, loading text and success text through an Android Parcel;
 * writeToParcel and CREATOR.createFromParcel must keep the same order: title, then loadingDesc,
 * then successDesc.
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable

open class BaseTradeDialogDisplayInfo(
    val title: String,
    open val loadingDesc: String,
    open val successDesc: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(loadingDesc)
        dest.writeString(successDesc)
    }

    companion object CREATOR : Parcelable.Creator<BaseTradeDialogDisplayInfo> {
        /**
         * Each !! throws on a null entry, which writeToParcel cannot produce since all three
         * properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): BaseTradeDialogDisplayInfo {
            return BaseTradeDialogDisplayInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BaseTradeDialogDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
