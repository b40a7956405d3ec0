/*
 * Maps the statement list reply: Data holds a total kept as a string, plus StatementPage entries
 * grouped by year, each listing StatementModel records.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class TransactionDataListResponse : BaseResponse<TransactionDataListResponse.Data>() {

    class Data(
        /** 页面总数量 */
        @SerializedName("total") val total: String?,
        /** 月结列表分页回报 */
        @SerializedName("pages") val pages: List<StatementPage>?
    )

    /** 月结列表分页回报数据 */
    class StatementPage(
        /** 月结单年份 */
        @SerializedName("year") val year: String?,
        /** 月结单列表回报 */
        @SerializedName("statementlist") val statementList: List<StatementModel>?
    )

    /**
     * The short JSON keys id, filename, type and date are renamed to statement-prefixed
     * properties, so callers read statementId, statementFileName, statementType and statementDate.
     */
    class StatementModel(
        /** 月结单ID */
        @SerializedName("id") val statementId: String?,
        /** 月结单文件名称 */
        @SerializedName("filename") val statementFileName: String?,
        /** 月结单类型 */
        @SerializedName("type") val statementType: String?,
        /** 月结单创建日期 */
        @SerializedName("date") val statementDate: String?,
    )
}
