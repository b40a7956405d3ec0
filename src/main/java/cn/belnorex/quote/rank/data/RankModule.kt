/*
 * Lists the rank modules, each carrying the string that is sent as the module parameter. Instances
 * travel in a Parcel by constant name, and findByModule maps a module string back to its constant.
 */
package cn.belnorex.quote.rank.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Rank module enum, maps to module parameter
 */
enum class RankModule(
    val module: String
) : Parcelable {
    INDUSTRY("indu"),      // 行业
    CONCEPT("concept"),    // 概念
    RANKING("ranking"),    // 排行
    INDEX("index"),        // 指数
    HOTHEAT("hotHeat");    // 热度

    override fun describeContents(): Int = 0

    /**
     * The constant name is written rather than the module string, so CREATOR must read it back
     * with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankModule> = object : Parcelable.Creator<RankModule> {
            override fun createFromParcel(parcel: Parcel): RankModule {
                // A null string fails at !!, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RankModule?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Find RankModule by module string
         */
        fun findByModule(module: String): RankModule? {
            // The lookup is a case-sensitive linear search: "concept" gives CONCEPT, while
            // "Concept" or any unlisted string gives null.
            return entries.find { it.module == module }
        }
    }
}
