/*
 * Mutable holder for an account's opening, witness, level and BCAN status, filled field by field
 * or through constructor overloads.
 */
package cn.belnorex.user.account.entity

class AccountStatusEntity @JvmOverloads constructor(
    var openAcctStatus: Int = 0,
    var openAcctRegion: Int = 0,
    var rejectTimes: Int = 0,
    var witnessWay: Int = 0,
    var activeSalt: String = "",
    var witnessStatus: Int = 0,
    var witnessRejectReasonMsg: String = "",
    var witnessRejectReason: String = "",
    var openAcctRejectReasons: List<AccountStatusOpenAcctRejectReason> = emptyList(),
    var accountLevel: Int = 0,
    var hideA: Boolean = false,
    var bcan: String = "",
    var bcanStatus: String = "0",
    var accountType: Int = 1,
    var isWealthOnlyFlag: Boolean = false,
    var wealthCanOpen : Boolean = false
)
