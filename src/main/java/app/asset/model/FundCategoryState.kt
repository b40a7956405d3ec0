/*
 * Holds the fund page's asset-class list, the fund list currently shown, the selected class id and
 * a per-class cache of fund lists, and turns the two network responses into these items.
 * fundListMap is keyed by class id and, as a LinkedHashMap by default, iterates in insertion
 * order.
 */
package app.asset.model

import cn.belnorex.data.network.entity.fund.FundAssetClassesResponse
import cn.belnorex.data.network.entity.fund.NewChoiceFundsResponse
import java.util.LinkedHashMap

/**
 * 封装基金页面基金分类服务接口的响应及附属的状态数据(存储各分类基金)
 */
class FundCategoryState(
    val assetClasses: List<AssetClassItem>?,
    var fundList: List<FundItem>?,
    var selectedAssetClassId: Int = 0,
    // cache
    val fundListMap: MutableMap<Int, List<FundItem>> = LinkedHashMap()
) {

    data class AssetClassItem(
        val id: Int,
        val name: String
    )

    class FundItem(
        val productId: String, val name: String, val assetClassName: String,
        val riskDesc: Int?, val oneYearReturn: String?
    )

    companion object {

        /**
         * Returns null when data or its class list is null; entries missing an id or a name are
         * dropped, so three entries with one nameless give two items.
         */
        fun mapAssetClasses(data: FundAssetClassesResponse.Data?): List<AssetClassItem>? {
            return data?.assetClasses?.mapNotNull { assetClass ->
                val id = assetClass.id
                val name = assetClass.name
                if (id != null && name != null) {
                    AssetClassItem(id, name)
                } else null
            }
        }

        /**
         * Unlike mapAssetClasses this never returns null, giving an empty list instead; null pages
         * and pages without productid are skipped, and a missing name or asset class becomes an
         * empty string.
         */
        fun mapFunds(data: NewChoiceFundsResponse.Data?): List<FundItem> {
            return data?.pages?.filterNotNull()?.mapNotNull { newChoiceFund ->
                val pageId = newChoiceFund.productid
                if (pageId != null) {
                    FundItem(
                        productId = pageId,
                        name = newChoiceFund.name ?: "",
                        assetClassName = newChoiceFund.assetclass ?: "",
                        riskDesc = newChoiceFund.risklevel,
                        oneYearReturn = newChoiceFund._1yr
                    )
                } else null
            } ?: listOf()
        }
    }

}
