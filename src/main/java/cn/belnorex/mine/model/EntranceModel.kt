/*
 * Describes one entrance card by resource ids, optional texts, a login flag defaulting to true,
 * and a click callback.
 */
package cn.belnorex.mine.model

class EntranceModel(
    val entranceTextRes: Int,
    val entranceIconRes: Int,
    val extraInfo: String? = null,
    val entranceContentRes: String? = null,
    val entranceTipsRes: Int,
    val entranceBgRes: Int,
    val needLogin: Boolean = true,
    val clickListener: () -> Unit,
)
