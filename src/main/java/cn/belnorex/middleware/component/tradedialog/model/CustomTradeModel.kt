/*
 * Holds a url, a method code, an event report text and the dialog texts for a custom trade. It
 * parcels these four constructor values in that order, with the dialog texts inline in
 * CustomTradeDialogDisplayInfo's own layout.
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable

// 自定义交易
class CustomTradeModel(
    val url: String,
    val method: Int,
    val eventReportDesc: String,
    val displayInfo: CustomTradeDialogDisplayInfo
) : BaseTradeModel() {

    /**
     * writeToParcel does not write this field or any of the settable fields below it, so an
     * instance rebuilt by CREATOR has them all back at null or false.
     */
    var position: Int? = null
    var titleText: String? = null
    var loadingText: String? = null
    var successText: String? = null
    var failText: String? = null
    var showBack = false
    var extraText: String? = null
    var needConfirm = false

    var maxRetry: Int? = null
    var serviceUrl: String? = null
    var skipSecurityCheck = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(method)
        dest.writeString(eventReportDesc)
        // No class name is written here, so the reader must call
        // CustomTradeDialogDisplayInfo.CREATOR directly.
        displayInfo.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<CustomTradeModel> {
        override fun createFromParcel(parcel: Parcel): CustomTradeModel {
            return CustomTradeModel(
                url = parcel.readString()!!,
                method = parcel.readInt(),
                eventReportDesc = parcel.readString()!!,
                displayInfo = CustomTradeDialogDisplayInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CustomTradeModel?> {
            return arrayOfNulls(size)
        }
    }
}
