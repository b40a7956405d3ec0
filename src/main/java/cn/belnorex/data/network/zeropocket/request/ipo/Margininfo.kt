/*
 * Holds a margin record as three strings: latedmargin, rate and ratingagency.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

data class Margininfo(
    val latedmargin: String,
    val rate: String,
    val ratingagency: String
)
