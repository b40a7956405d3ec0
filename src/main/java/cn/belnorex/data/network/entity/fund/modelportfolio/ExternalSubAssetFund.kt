/*
 * A fund entry that Gson can parse from JSON and that Android can pass between components as a
 * Parcelable. rank, name, currency and checked have no SerializedName, so their JSON keys are
 * their property names. checked is the only mutable property.
 */
package cn.belnorex.data.network.entity.fund.modelportfolio

import android.os.Parcel
import android.os.Parcelable

import cn.belnorex.data.commonentity.JsonSerializable

import com.google.gson.annotations.SerializedName

data class ExternalSubAssetFund(
    @SerializedName("productid")
    val productId: String?,
    val rank: Int?,
    val name: String?,
    @SerializedName("mininitialinvestmentamount")
    val minInitialInvestmentAmount: Double?,
    val currency: String?,
    @SerializedName("_1yr")
    val returnLastYear: String?,

    var checked: Int?,
) : JsonSerializable, Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The nullable Int and Double
     * values use readValue, so a null written by writeValue comes back as null.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?
    ) {
    }

    /**
     * Changing the order here without the same change in the Parcel constructor would shift every
     * later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeValue(rank)
        dest.writeString(name)
        dest.writeValue(minInitialInvestmentAmount)
        dest.writeString(currency)
        dest.writeString(returnLastYear)
        dest.writeValue(checked)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalSubAssetFund> {
            override fun createFromParcel(source: Parcel): ExternalSubAssetFund {
                return ExternalSubAssetFund(source)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ExternalSubAssetFund?> {
                return arrayOfNulls(size)
            }
        }
    }
}
