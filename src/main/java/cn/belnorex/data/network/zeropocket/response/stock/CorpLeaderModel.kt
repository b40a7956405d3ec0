/*
 * Holds one leader's record; isExpansion is its only mutable field and defaults to false.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class CorpLeaderModel(
    val background: String?,
    val id: Long,
    val leaderName: String?,
    val leaderTitle: String?,
    val stockCode: String,
    var isExpansion: Boolean = false
)
