/*
 * Lists the rank types, each carrying the string that is sent as the type parameter. Instances
 * travel in a Parcel by constant name, and findByType maps a type string back to its constant.
 */
package cn.belnorex.quote.rank.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Rank type enum, maps to type parameter
 */
enum class RankType(
    val type: String
) : Parcelable {
    AH("3"),
    SGT("4"),
    HGT("5"),
    GGT_S("6"),
    GGT_H("7"),
    HK_MAIN("8"),
    HK_GEM("9"),
    HK_ALL("10"),
    US_CN("11"),
    US_HOT("12"),
    US_TECH("13"),
    US_ETF("14"),
    HK_ETF("16");

    override fun describeContents(): Int = 0

    /**
     * The name is written instead of the type string, so reading must use valueOf on that name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankType> = object : Parcelable.Creator<RankType> {
            override fun createFromParcel(parcel: Parcel): RankType {
                // A null string fails at !!, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RankType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Find RankType by type string
         */
        fun findByType(type: String): RankType? {
            // values() builds a new array on each call; "8" gives HK_MAIN, while "15" gives null
            // because no constant uses it.
            return values().find { it.type == type }
        }
    }
}
