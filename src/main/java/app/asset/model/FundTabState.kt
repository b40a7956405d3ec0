package app.asset.model

//基金频道数据模型
class FundTabState(
    val bestReturnFund: FundRankingTabs?,
    val hotFundModel: HotFundList?,
    var selectedTabIndex: Int
    ) {
}
