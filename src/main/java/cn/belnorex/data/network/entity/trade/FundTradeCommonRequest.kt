/*
 * Builds the query for a fund trade call by storing each value under a fixed key through the
 * inherited setParam. Callers set the user, client, account and sub-account ids and a phase before
 * the request is sent.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseQueryRequest

class FundTradeCommonRequest : BaseQueryRequest() {

    fun setUin(uin: String) {
        setParam(KEY_UIN, uin)
    }

    fun setClientId(clientId: String) {
        setParam(KEY_CLIENT_ID, clientId)
    }

    fun setAccountId(accountId: String) {
        setParam(KEY_ACCOUNT_ID, accountId)
    }

    fun setSubAccountId(subAccountId: String) {
        setParam(KEY_SUB_ACCOUNT_ID, subAccountId)
    }

    /**
     * Whatever its name, this stores the given value under the phase key.
     */
    fun setParse(phase: String) {
        setParam(KEY_PHASE, phase)
    }

    companion object {
        const val KEY_UIN = "uin"
        /**
         * The client, account and sub-account keys carry a yf prefix on the wire, while the uin
         * key does not.
         */
        const val KEY_CLIENT_ID = "yfclientid"
        const val KEY_ACCOUNT_ID = "yfaccountid"
        const val KEY_SUB_ACCOUNT_ID = "yfsubacctid"
        const val KEY_PHASE = "phase"
    }
}
