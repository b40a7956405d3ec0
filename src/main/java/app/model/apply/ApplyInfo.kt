/*
 * Holds display strings for one entry; only the selection flag and status can change after
 * construction.
 */
package app.model.apply

class ApplyInfo(
    val applyVol: String,
    val applyAmount: String,
    val allottedAmount: String,
    val minimumCash: String,
    val maximumFinancing: String,
    val moneyType: String,
    var isCurrentSelector: Boolean,
    val financing: String,
    var status: ApplyStatus
)
