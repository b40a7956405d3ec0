/*
 * Carries fourteen purchase values between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and the private Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order, so adding or moving a field means
 * changing both places together.
 */
package cn.belnorex.middleware.model

import android.os.Parcel
import android.os.Parcelable

class SinglePurchaseParams(val productId: String?, val name: String?,
                                val currency: String?, val minInitialInvestmentAmount: String?,
                                val subscriptionFee: String?, val defaultSubscriptionFee: String?,
                                val redemptionFee: String?, val defaultRedemptionFee: String?,
                                val annualManagementFee: String?,
                                val performanceFee: String?,
                                val derivate: Boolean, val priceDate: String?, val priceValue: String?,
                                val riskLevel: String?
                                ) : Parcelable
{
    // Reads must mirror writeToParcel exactly: ten strings, then one int in the eleventh position,
    // where only 1 becomes true, then three more strings.
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(), source.readString(), source.readString(), source.readString(),
        source.readString(), source.readString(), source.readString(), source.readString(),
        source.readString(), 1 == source.readInt(), source.readString(), source.readString(),
        source.readString()
    )

    // Zero reports that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(name)
        dest.writeString(currency)
        dest.writeString(minInitialInvestmentAmount)
        dest.writeString(subscriptionFee)
        dest.writeString(defaultSubscriptionFee)
        dest.writeString(redemptionFee)
        dest.writeString(defaultRedemptionFee)
        dest.writeString(annualManagementFee)
        dest.writeString(performanceFee)
        // The Boolean is stored as an int, 1 for true and 0 for false, matching the constructor's
        // check against 1.
        dest.writeInt((if (derivate) 1 else 0))
        dest.writeString(priceDate)
        dest.writeString(priceValue)
        dest.writeString(riskLevel)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SinglePurchaseParams> =
            object : Parcelable.Creator<SinglePurchaseParams> {
                override fun createFromParcel(source: Parcel): SinglePurchaseParams {
                    return SinglePurchaseParams(source)
                }

                // Returns an array of the requested size filled with nulls.
                override fun newArray(size: Int): Array<SinglePurchaseParams?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
