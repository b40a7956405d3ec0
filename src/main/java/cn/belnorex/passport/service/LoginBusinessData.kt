/*
 * Parcelable holder for a login's uin, session and login name, so it can be carried in a Parcel.
 */
package cn.belnorex.passport.service

import android.os.Parcel
import android.os.Parcelable

data class LoginBusinessData(
    var uin : String = "",
    var session: String = "",
    val loginName: String = "",
) : Parcelable {

    /**
     * The reads must keep the order used in writeToParcel. The !! throws on a null string, and
     * writeToParcel never writes one because all three fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uin)
        parcel.writeString(session)
        parcel.writeString(loginName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginBusinessData> {
        override fun createFromParcel(parcel: Parcel): LoginBusinessData {
            return LoginBusinessData(parcel)
        }

        override fun newArray(size: Int): Array<LoginBusinessData?> {
            return arrayOfNulls(size)
        }
    }

}
