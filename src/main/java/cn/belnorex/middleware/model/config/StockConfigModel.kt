/*
 * Turns nullable stock config data into non-null values. Plain URL and tip strings default to
 * empty, nested responses are wrapped in their own models, and response lists become model lists.
 * Every property is computed once at construction, so a null input still produces a complete model
 * with empty strings and empty lists.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.StockConfigData

class StockConfigModel(stockConfigData: StockConfigData?) {
    val transferUrl = stockConfigData?.transferUrl ?: ""
    val transferOutUrl = stockConfigData?.transferOutUrl ?: ""
    val grayMarketTradeRiskUrl = stockConfigData?.grayMarketTradeRiskUrl ?: ""
    /**
     * The nested response is passed on even when it is null, and the sub-model supplies its own
     * defaults.
     */
    val stockSimulatedModel =
        StockSimulatedModel(stockConfigData?.stockSimulatedResponse)// 模拟组合
    val activityLv2Url = stockConfigData?.activityLv2Url ?: ""
    val riskAssessmentUrl = stockConfigData?.riskAssessmentUrl ?: ""//股基风险评测站内跳转地址
    val dealDetailUrl = stockConfigData?.dealDetailUrl ?: ""//当日委托交割单
    val incomeAnalyzeUrl = stockConfigData?.incomeAnalyzeUrl ?: ""//收益分析
    val stockMarginModel =
        StockMarginModel(stockConfigData?.stockMarginResponse)//今日盈亏
    val stockBrandModel =
        StockBrandModel(stockConfigData?.stockBrandResponse)//股票品牌
    val stockGlossaryModel =
        StockGlossaryModel(stockConfigData?.stockGlossaryResponse)//股票术语
    val stockHistoryModel =
        StockHistoryModel(stockConfigData?.stockHistoryResponse)//股票历史
    val ratePersonalUrl = stockConfigData?.ratePersonalUrl ?: ""//评价页面url
    val piUrl = stockConfigData?.piUrl ?: ""                                      //pi系统url
    val newsDetailUrl = stockConfigData?.newsDetailUrl ?: ""                      //活动、新闻详情url
    val chinaTongUrl = stockConfigData?.chinaTongUrl ?: ""
    val kLineTips = stockConfigData?.kLineTips ?: ""                              //行情k线图提示
    val bulletinTips =  stockConfigData?.bulletinTips ?:""                       //行情中龙虎榜提示

    val applyDetailUrl = stockConfigData?.applyDetailUrl ?: ""                          // 申购详情页
    val applyRecordsUrl = stockConfigData?.applyRecordsUrl ?: ""                         // 申购记录页
    val holdingTransferUrl = stockConfigData?.holdingTransferUrl ?: ""             // 持仓转托管H5
    val lv2ShopUrl = stockConfigData?.lv2ShopUrl ?: ""                             // Lv2商店H5

    /**
     * Null elements are not filtered out here, so each one becomes a NewStockButtonModel with all
     * fields empty. A null list gives an empty list.
     */
    val newDealButtonConfigModelList: List<NewStockButtonModel> = ArrayList<NewStockButtonModel>().apply {
        stockConfigData?.newDealButtonConfigResponseList?.forEach {
            add(NewStockButtonModel(it))
        }
    }

    /**
     * Null entries are dropped before mapping because IPOCenterEntrancesModel needs a non-null
     * item. A null config or list yields an empty list.
     */
    val ipoCenterEntrancesModelList = stockConfigData?.ipoCenterEntrancesResponseList?.filterNotNull()?.map {
        IPOCenterEntrancesModel(it)
    } ?: listOf()


}
