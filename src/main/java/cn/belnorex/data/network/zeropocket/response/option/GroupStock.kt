/*
 * Models one stock in a group, where each character of flag is a marker and each check reads one
 * position, true only for 'Y'.
 */
package cn.belnorex.data.network.zeropocket.response.option

data class GroupStock(
    val assetId: String,
    val engName: String,
    val isTop: String,
    val mkt: String,
    val sortNum: Int,
    val stkName: String,
    val stockType: String,
    val traditionalName: String,
    val isin: String?,

    //每一位为一个标志，'Y' 表示是
    val flag: String = "",
    val isZht: Boolean = true,

    ) {
    /**
     * Builds an entry of empty strings, zero sortNum and null isin.
     */
    private constructor() : this("", "", "", "", 0, "", "", "", null)

    fun isSpecial(): Boolean {
        // A flag too short reads as false, so "Y" makes only isSpecial true.
        return if (flag.length > 0) flag[0] == 'Y' else false
    }

    fun isPosition(): Boolean {
        return if (flag.length > 1) flag[1] == 'Y' else false
    }

    fun isMargin(): Boolean {
        return if (flag.length > 2) flag[2] == 'Y' else false
    }
}
