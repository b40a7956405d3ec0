/*
 * Maps a paged ranking payload: Data carries the ranked FundRankingItem rows, the paging numbers
 * and a Column list, and each item nests a fund size Detail, Mstarid identifiers and a Price. No
 * field has a SerializedName, so each JSON key must match its property name exactly.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

class FundRankingResponse : BaseResponse<FundRankingResponse.Data>() {

    /**
     * @param pages items
     * @param count fetch size
     * @param total 总长度
     * @property columns key-value 对应关系
     */
    class Data(
        val pages: List<FundRankingItem>?,
        val start: Int?,
        val count: Int?,
        val total: Int?,
        val columns: List<Column>?
    )

    /**
     * productid is an Int here, while the other fund payloads read it as a String, and tags
     * accepts any JSON values.
     */
    class FundRankingItem(
        val name: String?,
        val currency: String?,
        val risklevel: Int?,
        val assetclass: String?,
        val _1yr: String?,
        val tags: List<Any?>?,
        val detail: Detail?,
        val productid: Int?,
        val mininitialinvestmentamount: String?,
        val mstarid: Mstarid?,
        val price: Price?
    )

    class Column(
        val colname: String?,
        val rankingkey: String?,
        val resultkey: String?
    )

    class Detail(
        val fundsize: String?,
        val fundsizeenddate: String?,
        val fundsizecurrency: String?
    )

    class Mstarid(
        val shareclassid: String?,
        val performanceid: String?
    )

    class Price(
        val currency: String?,
        val date: String?,
        val value: String?
    )
}
