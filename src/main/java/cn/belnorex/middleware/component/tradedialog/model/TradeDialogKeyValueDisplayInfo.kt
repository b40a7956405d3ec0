/*
 * Holds one key/value row of a trade dialog, with a color for each side and an optional extra text
 * and color. The row is sent through a Parcel in a fixed field order, and createFromParcel reads
 * it back in that same order.
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable

class TradeDialogKeyValueDisplayInfo(
        val key: String,
        val value: String,
        val keyColor: Int,
        val valueColor: Int,
        val delete: String?,
        val deleteColor: Int?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeInt(keyColor)
        dest.writeInt(valueColor)
        dest.writeString(delete)
        // The nullable int is written as a presence flag followed by the value: null writes [0],
        // and a color of 42 writes [1, 42]. delete needs no flag because writeString accepts null.
        if (deleteColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deleteColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = TradeDialogKeyValueDisplayInfoCreator()
    }

    class TradeDialogKeyValueDisplayInfoCreator : Parcelable.Creator<TradeDialogKeyValueDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): TradeDialogKeyValueDisplayInfo {
            return TradeDialogKeyValueDisplayInfo(parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            })
        }

        override fun newArray(size: Int): Array<TradeDialogKeyValueDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
