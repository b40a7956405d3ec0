/*
 * Holds the identifier of one fund on the fund side of a watch list.
 */
package cn.belnorex.watchlist.bridge.entity

class FundEntity(
    val id: String
)
