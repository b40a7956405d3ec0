/*
 * Holds the Gson-mapped reply to an IPO balance query. The payload carries two identifiers, one
 * aggregate balance record and a cash breakdown split into broker and wm lists. Only Breakdown and
 * its two element types implement Parcelable; Data and IpoBalanceInfo do not. Breakdown writes
 * each list as a presence flag, a size, then a marker per element followed by that element's
 * fields, and its CREATOR must read back in exactly that order.
 */
package cn.belnorex.data.network.entity.trade

import android.os.Parcel
import android.os.Parcelable

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class TradeIpoBalanceResponse : BaseResponse<TradeIpoBalanceResponse.Data>() {
    /**
     * All four fields are nullable, so any key missing from the JSON leaves null; the aggregate
     * record comes from the key "data", not "ipoBalanceInfo".
     */
    class Data(
        @SerializedName("funcID")
        val funcID: String?,
        @SerializedName("uin")
        val uin: String?,
        @SerializedName("data")
        val ipoBalanceInfo: IpoBalanceInfo?,
        @SerializedName("cashbalances_breakdown")
        val cashBalancesBreakdown: Breakdown?,
    )

    /**
     * Both the lists and their elements are nullable, and parcelling keeps nulls at both levels
     * rather than dropping them.
     */
    class Breakdown(
        @SerializedName("broker")
        val breakdownBrokers: List<BreakdownBroker?>?,
        @SerializedName("wm")
        val breakdownWms: List<BreakdownWm?>?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The broker list is written first as 0 for null, or as 1 and then the size, then per
            // element 0 for null or 1 plus its six strings; for example [x, null] gives 1, 2, 1,
            // the six strings of x, 0.
            if (breakdownBrokers == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(breakdownBrokers.size)
                breakdownBrokers.forEach {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }
            // The wm section follows the broker section with the same layout, so createFromParcel
            // must read brokers before wms.
            if (breakdownWms == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(breakdownWms.size)
                breakdownWms.forEach {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Breakdown> {
            override fun createFromParcel(parcel: Parcel): Breakdown {
                // List(size) runs its lambda once per index in order, so each element's marker is
                // read just before that element's strings, mirroring writeToParcel.
                val brokers = if (parcel.readInt() == 0) null else {
                    List(parcel.readInt()) {
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            BreakdownBroker.CREATOR.createFromParcel(parcel)
                        }
                    }
                }
                // The test is written as != 0 here rather than == 0 above, but both mean 0 is a
                // null list.
                val wms = if (parcel.readInt() != 0) {
                    List(parcel.readInt()) {
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            BreakdownWm.CREATOR.createFromParcel(parcel)
                        }
                    }
                } else {
                    null
                }
                return Breakdown(
                    brokers, wms
                )
            }

            override fun newArray(size: Int): Array<Breakdown?> {
                return arrayOfNulls(size)
            }
        }
    }

    class BreakdownBroker(
        @SerializedName("depositAmount")
        val depositAmount: String?,
        @SerializedName("enableBalance")
        val enableBalance: String?,
        @SerializedName("financingAmount")
        val financingAmount: String?,
        @SerializedName("handlingFee")
        val handlingFee: String?,
        @SerializedName("ipoBalance")
        val ipoBalance: String?,
        @SerializedName("moneyType")
        val moneyType: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Six strings are written in constructor order; CREATOR reads them by position, so
         * reordering either side silently moves values between fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(depositAmount)
            dest.writeString(enableBalance)
            dest.writeString(financingAmount)
            dest.writeString(handlingFee)
            dest.writeString(ipoBalance)
            dest.writeString(moneyType)
        }

        companion object CREATOR : Parcelable.Creator<BreakdownBroker> {
            override fun createFromParcel(parcel: Parcel): BreakdownBroker {
                return BreakdownBroker(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BreakdownBroker?> {
                return arrayOfNulls(size)
            }
        }
    }

    class BreakdownWm(
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("totalQuantity")
        val totalQuantity: String?,
        @SerializedName("availableQuantity")
        val availableQuantity: String?,
        @SerializedName("frozenQuantity")
        val frozenQuantity: String?,
        @SerializedName("transitedQuantity")
        val transitedQuantity: String?,
        @SerializedName("withdrawQuantity")
        val withdrawQuantity: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The order here must match the argument order in createFromParcel below, since the
         * strings carry no field names.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(currency)
            dest.writeString(totalQuantity)
            dest.writeString(availableQuantity)
            dest.writeString(frozenQuantity)
            dest.writeString(transitedQuantity)
            dest.writeString(withdrawQuantity)
        }

        companion object CREATOR : Parcelable.Creator<BreakdownWm> {
            override fun createFromParcel(parcel: Parcel): BreakdownWm {
                return BreakdownWm(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BreakdownWm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This matches the broker fields by JSON key but is a separate type and cannot be parcelled.
     */
    class IpoBalanceInfo(
        @SerializedName("ipoBalance")
        val ipoBalance: String?,
        @SerializedName("enableBalance")
        val enableBalance: String?,
        @SerializedName("depositAmount")
        val depositAmount: String?,
        @SerializedName("handlingFee")
        val handlingFee: String?,
        @SerializedName("financingAmount")
        val financingAmount: String?,
        @SerializedName("moneyType")
        val moneyType: String?,
    )
}
