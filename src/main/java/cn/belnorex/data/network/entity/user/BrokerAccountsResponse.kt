/*
 * Maps nested JSON into a tree: Data lists clients, each ClientInfo lists AccountInfo entries, and
 * each account may carry an hsacct block with sub-accounts and an fnzacct block of string ids.
 * Every field is nullable, so a missing key at any level leaves null instead of failing, and
 * callers walk the tree with null checks. Several Kotlin names differ from their JSON keys, so
 * match server fields by the SerializedName value, not the property name.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class BrokerAccountsResponse : BaseResponse<BrokerAccountsResponse.Data>() {
    class Data(
        @SerializedName("clients")
        val clients: List<ClientInfo>?
    )

    /**
     * Renamed from their keys: prompt becomes tradePwdPrompt, bacnagree becomes northAgree, and
     * darktradingagree becomes greyMarketAgreeStatus. The two agree times differ in type:
     * bacnagreetime is a Long and darktradingagreetime is a String.
     */
    class ClientInfo(
        @SerializedName("accounts")
        val accounts: List<AccountInfo>?,
        @SerializedName("clientid")
        val clientId: Int?,
        @SerializedName("clientname")
        val clientName: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("roletype")
        val roleType: String?,
        @SerializedName("prompt")
        val tradePwdPrompt: Int?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("bacnagree")
        val northAgree: Int?,
        @SerializedName("bacnagreetime")
        val northAgreeTime: Long?,
        @SerializedName("darktradingagree")
        val greyMarketAgreeStatus: String?,
        @SerializedName("darktradingagreetime")
        val greyMarketAgreeTime: String?,
        @SerializedName("tradingneedapproval")
        val tradingNeedApproval: String?,
        @SerializedName("idtype")
        val idtype: String?,
    )

    /**
     * Ids and codes are Ints and permission is a string. hsAcct and fnzAcct are separate optional
     * blocks, and the JSON may hold either, both or neither.
     */
    class AccountInfo(
        @SerializedName("acctid")
        val accountId: Int?,
        @SerializedName("acctname")
        val accountName: String?,
        @SerializedName("accttype")
        val accountType: Int?,
        @SerializedName("bizno")
        val bizNumber: Int?,
        @SerializedName("biztype")
        val bizType: Int?,
        @SerializedName("hsacct")
        val hsAcct: HSAcctInfo?,
        @SerializedName("fnzacct")
        val fnzAcct: FNZAcctInfo?,
        @SerializedName("permission")
        val permission: String?,
        @SerializedName("status")
        val status: Int?
    )

    class HSAcctInfo(
        @SerializedName("hsclientid")
        val hsClientId: String?,
        @SerializedName("subaccounts")
        val subAccounts: List<SubAccountInfo>?
    )

    /**
     * Every id in this block is a String and none is parsed.
     */
    class FNZAcctInfo(
        @SerializedName("accthierarchyid")
        val acctHierarchyId: String?,
        @SerializedName("fnzacctid")
        val fnzAcctId: String?,
        @SerializedName("fnzcustomerid")
        val fnzCustomerId: String?,
        @SerializedName("fnzuserid")
        val fnzUserId: String?,
        @SerializedName("subaccthierarchyid")
        val subAcctHierarchyId: String?,
        @SerializedName("subacctid")
        val subAcctId: String?
    )

    /**
     * maxexposure arrives as a String and is not converted; status is the only numeric field.
     */
    class SubAccountInfo(
        @SerializedName("brokeraccount")
        val brokerAccount: String?,
        @SerializedName("fundaccount")
        val fundAccount: String?,
        @SerializedName("fundaccounttype")
        val fundAccountType: String?,
        @SerializedName("maxexposure")
        val maxExposure: String?,
        @SerializedName("status")
        val status: Int?
    )
}
