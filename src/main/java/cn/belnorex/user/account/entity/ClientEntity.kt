/*
 * Mutable client record holding identity, agreement flags and the client's accounts.
 */
package cn.belnorex.user.account.entity

class ClientEntity(
    var clientId: Int,
    var clientName: String,
    var description: String,
    var roleType: String,
    var status: Int,
    var type: Int,
    var northAgree: Int,
    var northAgreeTime: Long,
    var accounts: List<AccountEntity>,
    var tradePwdPrompt: Int,
    var isAgreeGreyMarketTrade: Boolean,
    var idType: String
) {
    /**
     * Set only after construction. It stays 0, and derivativeSignStatus stays "--", until
     * assigned.
     */
    var marginUpgradeStatus: Int = 0

    var derivativeSignStatus: String = "--"
}
