/*
 * Two sort directions, each with an Int code, made Parcelable by writing the constant's name and
 * reading it back with valueOf.
 */
package cn.belnorex.market.va.data

import android.os.Parcel
import android.os.Parcelable

enum class RankSortDirection(
    val direction: Int
) : Parcelable {

    ASC(0),
    DESC(1),

    ;

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The direction code is not written; the name alone must round-trip.
        dest.writeString(name)

    }

    class RankSortDirectionCreator : Parcelable.Creator<RankSortDirection> {
        override fun createFromParcel(parcel: Parcel): RankSortDirection {
            // Throws if the string is null or names no constant.
            return RankSortDirection.valueOf(parcel.readString()!!);
        }

        override fun newArray(size: Int): Array<RankSortDirection?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR = RankSortDirectionCreator()
    }
}
