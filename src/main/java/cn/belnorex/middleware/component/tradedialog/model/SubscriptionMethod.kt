/*
 * Models the four ways a subscription can be paid as a closed set of Parcelable variants, so a
 * choice can cross Android component boundaries and be matched exhaustively with when. No variant
 * carries data. writeToParcel puts one int marker into the parcel, and the variant's creator reads
 * that int back and returns the variant's shared instance rather than building a new object. Each
 * variant's writer and creator stay paired, so any change to what one writes must be mirrored in
 * what the other reads.
 */
package cn.belnorex.middleware.component.tradedialog.model

import android.os.Parcel
import android.os.Parcelable

sealed class SubscriptionMethod : Parcelable {
    class CashSubscription : SubscriptionMethod() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 only gives the parcel an entry for this variant; the reader discards it.
            dest.writeInt(1)
        }

        companion object {
            /**
             * Returned by every unparcel of this variant. The public constructor can still make
             * other objects, so an identity check against this field holds only for objects
             * obtained through it or through the creator.
             */
            @JvmField
            val instance = CashSubscription()

            @JvmField
            val CREATOR = CashSubscriptionCreator()
        }

        class CashSubscriptionCreator : Parcelable.Creator<CashSubscription> {
            override fun createFromParcel(parcel: Parcel): CashSubscription {
                // Consumes the marker from writeToParcel so that the next read by an enclosing
                // object starts at its own data. Without this read, every later read would be
                // shifted by one int.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<CashSubscription?> {
                // Returns a null-filled array of the requested size, as the Parcelable contract
                // for typed arrays expects.
                return arrayOfNulls(size)
            }
        }
    }

    class MarginSubscription : SubscriptionMethod() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = MarginSubscription()

            @JvmField
            val CREATOR = MarginSubscriptionCreator()
        }

        class MarginSubscriptionCreator : Parcelable.Creator<MarginSubscription> {
            override fun createFromParcel(parcel: Parcel): MarginSubscription {
                parcel.readInt()
                // As with the cash variant, the marker is read and dropped to keep the parcel
                // aligned, and the shared margin instance is returned.
                return instance
            }

            override fun newArray(size: Int): Array<MarginSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }

    class DiscountPackageSubscription : SubscriptionMethod() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = DiscountPackageSubscription()

            @JvmField
            val CREATOR = DiscountPackageSubscriptionCreator()
        }

        class DiscountPackageSubscriptionCreator :
            Parcelable.Creator<DiscountPackageSubscription> {
            override fun createFromParcel(parcel: Parcel): DiscountPackageSubscription {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<DiscountPackageSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }

    class WithoutPrincipalSubscription : SubscriptionMethod() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = WithoutPrincipalSubscription()

            @JvmField
            val CREATOR = WithoutPrincipalSubscriptionCreator()
        }

        class WithoutPrincipalSubscriptionCreator :
            Parcelable.Creator<WithoutPrincipalSubscription> {
            override fun createFromParcel(parcel: Parcel): WithoutPrincipalSubscription {
                parcel.readInt()
                // Same marker handling as the other variants, and the shared instance for this
                // variant is returned.
                return instance
            }

            override fun newArray(size: Int): Array<WithoutPrincipalSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
