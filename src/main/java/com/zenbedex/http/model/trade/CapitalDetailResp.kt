/*
 * Models a paged capital-detail response read through Gson field names. One wrapper holds a data
 * object with balances, a next-page cursor (nextNum) and a string more-pages flag, and that object
 * groups detail records by date. Callers check hasMore() before asking for the page that starts at
 * nextNum.
 */
package com.zenbedex.http.model.trade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CapitalDetailResp(
        val data: CapitalDetailData) {

    data class CapitalDetailData(
            val currentBalance: String,//当日余额
            val dailyClearing: String,
            val nextNum: Int,//下一页开始的条数
            @SerializedName("hasNextJour")
            val hasMore: String,//是否有更多
            @SerializedName("jourDateList")
            val capitalDateList: List<OrderDateData>
    ) : Serializable {

        /**
         * Only the exact string "1" counts as more pages; any other value, such as "0", means no
         * further page.
         */
        fun hasMore(): Boolean {
            return "1" == hasMore
        }

        /**
         * orderDate is a var, so it can be reassigned after parsing, while the detail list stays
         * fixed.
         */
        data class OrderDateData(
                var orderDate: String, //日期
                @SerializedName("data")
                val detailList: List<DetailData>) : Serializable { //资金明细列表
            data class DetailData(
                    val businessFlag: String = "",//业务类型代码
                    val businessName: String = "",//业务类型名称
                    @SerializedName("occourBalance")
                    val occurBalance: String = "",//发生金额
                    val postBalance: String = "",//当前余额
                    val serialNo: String = "",//序号
                    val marketCode: String = "", //市场代码
                    val stockCode: String = "", //证券代码
                    val stockName: String = "", //证券名称
                    val stockType: String = "") : Serializable {  //证券类型

                /**
                 * Returns true only for business flags "4001" or "4002"; any other flag returns
                 * false.
                 */
                fun needJoinName(): Boolean {
                    return "4001" == businessFlag || "4002" == businessFlag
                }

            }
        }
    }

}
