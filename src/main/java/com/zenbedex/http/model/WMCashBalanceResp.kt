/*
 * Decodes a cash-balance reply into a list of balance entries, each tagged with a currency, with
 * Gson matching every lowercase JSON key to its camel-case field.
 */
package com.zenbedex.http.model

import com.google.gson.annotations.SerializedName

data class WMCashBalanceResp(
    @SerializedName("cashbalances")
    val cashBalances: List<CashBalance>,
) {
    /**
     * Amounts stay as strings exactly as received, so callers must parse them.
     */
    data class CashBalance(
        @SerializedName("currency")
        val currency: String,
        @SerializedName("balance")
        val balance: String,
        @SerializedName("balancefortrading")
        val balanceForTrading: String,
        @SerializedName("balanceforwithdrawal")
        val balanceForWithdrawal: String,
        @SerializedName("balanceforunsettlement")
        val balanceForUnsettlement: String
    )
}
