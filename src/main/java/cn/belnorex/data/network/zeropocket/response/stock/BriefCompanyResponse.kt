/*
 * Company brief payload: corp data arrives as untyped nested string lists, beside dividend,
 * repurchase and shareholding-change lists.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class BriefCompanyResponse(
    val corp: List<List<String>>,
    val dividendList: List<Dividend>,
    val shareRepurchaseH5Url: String,
    val shareRepurchaseList: List<ShareRepurchase>,
    val shareholdingChangeH5Url: String,
    val shareholdingChangeList: List<ShareholdingChange>
)
