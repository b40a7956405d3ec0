/*
 * Two screen kinds made Parcelable by writing the constant's name; the creator turns that name
 * back into the constant with valueOf.
 */
package cn.belnorex.market.va.data

import android.os.Parcel
import android.os.Parcelable

/*
* market:行情
* rank:排行
* */
enum class VARankType : Parcelable {
    MARKET,
    RANK,
    ;

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class VARankTypeCreator : Parcelable.Creator<VARankType> {
        override fun createFromParcel(parcel: Parcel): VARankType {
            // Throws if the parcel holds a null string or a name that is not MARKET or RANK.
            return VARankType.valueOf(parcel.readString()!!);
        }

        override fun newArray(size: Int): Array<VARankType?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR = VARankTypeCreator()
    }
}
