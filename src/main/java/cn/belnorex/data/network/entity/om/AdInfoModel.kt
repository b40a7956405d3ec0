/*
 * One ad entry. Every field defaults to null, so an instance can be built from any subset of
 * values.
 */
package cn.belnorex.data.network.entity.om

data class AdInfoModel(
    val url: String? = null,
    val checkLogin: String? = null,
    val img: String? = null,
    val adDesc: String? = null,
    val posCode: String? = null,
    val adId: String? = null,
    val desc: String? = null,
    val showTime: Int? = null,
    val startTimes: Long? = null,
    val endTimes: Long? = null
)
