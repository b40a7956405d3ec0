/*
 * Holds one spread-table row as three strings: from, to and the spread.
 */
package cn.belnorex.trade.service

class SpreadItem constructor(
    val from: String,
    val to: String,
    val spread: String//点差
)
