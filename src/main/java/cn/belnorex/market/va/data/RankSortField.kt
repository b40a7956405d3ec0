/*
 * Sortable ranking columns, each pairing a numeric field code with a label string resource, made
 * Parcelable by constant name like the other ranking enums; findByField maps a code back to its
 * constant.
 */
package cn.belnorex.market.va.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.res2.StringIds

/*
* field 取值:
*  price = 2,
*  changePct = 10,
*  cap = 38,
*  turnover = 7,
* */
enum class RankSortField(
    val field: Int,
    @StringRes
    val fieldNameId: Int
) : Parcelable {

    PRICE(2, StringIds.rank_field_price),
    CHANGE_PCT(10, StringIds.rank_field_change_pct),
    CAP(38, StringIds.rank_field_cap),
    TURNOVER(7, StringIds.rank_field_turnover),

    ;

    companion object {
        @JvmField
        val CREATOR = RankSortFieldCreator()

        /**
         * Scans all constants in a linear search, e.g. 38 gives CAP and any code not listed, such
         * as 3, gives null.
         */
        fun findByField(field: Int): RankSortField? {
            return RankSortField.values().find { it.field == field }
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so field and fieldNameId come back from the constant itself.
        dest.writeString(name)
    }

    class RankSortFieldCreator : Parcelable.Creator<RankSortField> {
        override fun createFromParcel(parcel: Parcel): RankSortField {
            return RankSortField.valueOf(parcel.readString()!!);
        }

        override fun newArray(size: Int): Array<RankSortField?> {
            return arrayOfNulls(size);
        }
    }
}
