/*
 * Holds one company's profile record. Only id, listedDate and stockCode are non-null, so any other
 * field may be absent.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class Corp(
    val address: String?,
    val chairman: String?,
    val companyName: String?,
    val id: Long,
    val industryName: String?,
    val industryNum: String?,
    val issueVol: String?,
    val listedDate: String,
    val mainBusiness: String?,
    val stockCode: String,
    val tel: String?,
    val webSite: String?
)
