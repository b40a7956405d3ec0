/*
 * Holds the fixed issue details of a listing, with lists of names and investor plans;
 * financingAmountModel is the only field that may be null.
 */
package app.model.apply

import cn.belnorex.middleware.model.FinancingAmountModel

class IssueDetail(
        val guarantor: List<String>,//保荐人
        val guarantorType: String,//保荐人类型
        val underwriter: List<String>,//承销商
        val cornerstoneInvestor: List<InvestorPlan>,//基石
        val issueList: List<StockExtraItem>,//发行相关
        val baseInfo: ProspectusInfo,//招股书等
        val currDate: String,//当前日期
        val anPanTime: String,//暗盘时间
        val financingAmountModel: FinancingAmountModel?
)
