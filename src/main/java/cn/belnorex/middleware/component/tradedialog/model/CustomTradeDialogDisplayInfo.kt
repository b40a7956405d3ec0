/*
 * Adds two descriptions, a second loading text, an optional header key-value entry and an optional
 * key-value list to the base dialog texts, and round-trips them through a Parcel. Both sides share
 * one layout: three strings, a flag plus the header, a flag plus the size and the items, then
 * title, loadingDesc and successDesc. Nested entries are written inline rather than through
 * writeParcelable, so reading calls TradeDialogKeyValueDisplayInfo's creator directly.
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable

class CustomTradeDialogDisplayInfo(
    val desc: String,
    val desc2: String,
    val loadingDesc2: String,
    val headerAmountModel: TradeDialogKeyValueDisplayInfo? = null,
    val contentKeyValueList: List<TradeDialogKeyValueDisplayInfo>? = null,
    title: String,
    override val loadingDesc: String,
    override val successDesc: String,
) : BaseTradeDialogDisplayInfo(
    title = title,
    loadingDesc = loadingDesc,
    successDesc = successDesc
) {

    /**
     * writeToParcel writes this in place of title; both hold the same constructor value.
     */
    val title2 = title

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(desc2)
        dest.writeString(loadingDesc2)
        // The flag lets the reader tell a null header from a present one.
        if (headerAmountModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            headerAmountModel.writeToParcel(dest, flags)
        }
        // A null list writes only 0. An empty list writes 1 and 0 and reads back empty, not null.
        // Two items write 1 and 2, then each item.
        if (contentKeyValueList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contentKeyValueList.size)
            contentKeyValueList.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }

        dest.writeString(title2)
        dest.writeString(loadingDesc)
        dest.writeString(successDesc)
    }

    companion object CREATOR : Parcelable.Creator<CustomTradeDialogDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): CustomTradeDialogDisplayInfo {
            val desc = parcel.readString()!!
            val desc2 = parcel.readString()!!
            val loadingDesc2 = parcel.readString()!!
            var headerAmountModel: TradeDialogKeyValueDisplayInfo? = null
            var contentKeyValueList: ArrayList<TradeDialogKeyValueDisplayInfo>? = null
            if (parcel.readInt() != 0) {
                headerAmountModel =
                    TradeDialogKeyValueDisplayInfo.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                val listSize = parcel.readInt()
                contentKeyValueList = ArrayList(listSize)
                for (i in 0 until listSize) {
                    contentKeyValueList.add(
                        TradeDialogKeyValueDisplayInfo.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }

            // Arguments are evaluated in the order written, so title, loadingDesc and successDesc
            // are read after the list, where writeToParcel placed them; reordering these named
            // arguments would shift the reads.
            return CustomTradeDialogDisplayInfo(
                desc = desc,
                desc2 = desc2,
                loadingDesc2 = loadingDesc2,
                headerAmountModel = headerAmountModel,
                contentKeyValueList = contentKeyValueList,
                title = parcel.readString()!!,
                loadingDesc = parcel.readString()!!,
                successDesc = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CustomTradeDialogDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
