/*
 * Data class of three non-null strings; isSuccess is text, not a Boolean, so callers compare
 * strings.
 */
package cn.belnorex.data.network.entity.trade

data class VAOrderCheckData(
    val code: String,
    val isSuccess: String,
    val msg: String,
)
