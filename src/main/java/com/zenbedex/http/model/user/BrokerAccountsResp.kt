/*
 * Describes the account-opening list response, which is read from JSON through Gson using the
 * @SerializedName keys. Data nests four levels deep: the response holds clients, each client holds
 * accounts, and each account may carry HS and/or FNZ detail objects. The HS detail can also hold a
 * list of sub-accounts. Every field is a read-only val, so these classes only carry parsed data.
 */
package com.zenbedex.http.model.user

import com.google.gson.annotations.SerializedName

/**
 * @Description 获取开户的列表信息
 */
data class BrokerAccountsResp(
    @SerializedName(value = "clients")
    val clients: List<ClientInfo>,
) {
    // 客户信息
    data class ClientInfo(
        @SerializedName(value = "clientid")
        val clientId: Int,
        @SerializedName(value = "description")
        val description: String?,
        @SerializedName(value = "clientname")
        val clientName: String,
        @SerializedName(value = "roletype")
        val roleType: String,
        @SerializedName(value = "status")
        val status: Int,
        @SerializedName(value = "type")
        val type: Int,
        @SerializedName(value = "accounts")
        val accounts: List<AccountInfo>,
        @SerializedName(value = "prompt")
        val prompt: Int = -1
    )

    // 账户信息
    data class AccountInfo(
        @SerializedName(value = "acctid")
        val acctId: Int,
        @SerializedName(value = "acctname")
        val acctName: String?,
        @SerializedName(value = "accttype")
        val acctType: Int,
        @SerializedName(value = "bizno")
        val bizNumber: Int,
        @SerializedName(value = "biztype")
        val bizType: Int,
        @SerializedName(value = "hsacct")
        val hsAcct: HSAcctInfo?,
        @SerializedName(value = "fnzacct")
        val fnzAcct: FNZAcctInfo?,
        @SerializedName(value = "permission")
        val permission: String,
        @SerializedName(value = "status")
        val status: Int
    )


    /**
     * HS detail attached to AccountInfo.hsAcct. Because subAccounts is nullable, a missing list
     * can be told apart from an empty one, and callers must handle both.
     */
    data class HSAcctInfo(
        @SerializedName(value = "hsclientid")
        val hsClientId: String,
        @SerializedName(value = "subaccounts")
        val subAccounts: List<SubAccountInfo>?
    )

    /**
     * FNZ detail attached to AccountInfo.fnzAcct, with every identifier kept as a String. Only
     * subAcctId may be null. The JSON key "accthierarchyid" drives the mapping, so the property
     * acctHierachyId can be renamed safely as long as the annotation stays unchanged.
     */
    data class FNZAcctInfo(
        @SerializedName(value = "accthierarchyid")
        val acctHierachyId: String,
        @SerializedName(value = "fnzacctid")
        val fnzAcctId: String,
        @SerializedName(value = "fnzcustomerid")
        val fnzCustomerId: String,
        @SerializedName(value = "fnzuserid")
        val fnzUserId: String,
        @SerializedName(value = "subaccthierarchyid")
        val subAcctHierarchyId: String,
        @SerializedName(value = "subacctid")
        val subAcctId: String?,
    )


    /**
     * One entry of HSAcctInfo.subAccounts. The maxExposure value arrives as a nullable String
     * rather than a number, so it must be parsed before any arithmetic.
     */
    data class SubAccountInfo(
        @SerializedName(value = "brokeraccount")
        val brokerAccount: String?,
        @SerializedName(value = "fundaccount")
        val fundAccount: String,
        @SerializedName(value = "fundaccounttype")
        val fundAccountType: String,
        @SerializedName(value = "maxexposure")
        val maxExposure: String?,
        @SerializedName(value = "status")
        val status: Int
    )
}
