/*
 * Fund record that Gson builds from JSON using the lowercase and underscore-prefixed names in its
 * SerializedName tags, and that can be passed between Android components as a Parcelable. The
 * writeToParcel method and the private Parcel constructor must handle the six fields in the same
 * order and with matching read and write calls.
 */
package cn.belnorex.data.network.entity.riskasscess.external

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ExternalSubAssetFund(
        @SerializedName("productid") val productId: String?,
        val rank: Int?,
        val name: String?,
        @SerializedName("mininitialinvestmentamount") val minInitialInvestmentAmount: Double?,
        val currency: String?,
        @SerializedName("_1yr") val returnLastYear: String?
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productId)
        // The nullable Int goes through writeValue so that a null rank still round-trips; the
        // Double field on the next lines is handled the same way.
        writeValue(rank)
        writeString(name)
        writeValue(minInitialInvestmentAmount)
        writeString(currency)
        writeString(returnLastYear)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalSubAssetFund> = object : Parcelable.Creator<ExternalSubAssetFund> {
            override fun createFromParcel(source: Parcel): ExternalSubAssetFund = ExternalSubAssetFund(source)
            override fun newArray(size: Int): Array<ExternalSubAssetFund?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later field, so a string could end up read where a number was written.
     */
    private constructor(source: Parcel) : this(source.readString(), source.readValue(Int::class.java.classLoader) as Int?,
    source.readString(), source.readValue(Double::class.java.classLoader) as Double?,
    source.readString(), source.readString())
}
