/*
 * Bundles four separately fetched responses into one value: the CoreIndexResponse in radio, plus
 * the income statement, assets sheet and cash flow.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.response.stock.AssetsSheetResponse
import cn.belnorex.data.network.zeropocket.response.stock.CashFlowResponse
import cn.belnorex.data.network.zeropocket.response.stock.CoreIndexResponse
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementResponse

/**
 * All four fields are non-null, so each of the four responses must be present before an instance
 * can be built.
 */
data class CoreIndexDataModel(
    val radio: CoreIndexResponse,
    val incomeStatement: IncomeStatementResponse,
    val assetsSheet: AssetsSheetResponse,
    val cashFlow: CashFlowResponse
)
