/*
 * Loads a new stock's issue information by stock code and reshapes it into the IssueDetail the
 * issue-info screen observes, next to a load status and the raw StockDetail. queryIssueInfo sets
 * Loading, calls MarketRepository, then publishes stockDetailData, then the assembled IssueDetail,
 * then Success. Any exception, including a null repository result, goes to IssueInfoFailureHandler
 * and becomes Status.Failed. buildInfoItems builds the prospectus row list from the same response
 * and formats prices with the scale for the stock's market suffix.
 */
package cn.belnorex.stock.newstock.business

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.model.apply.FileItem
import app.model.apply.InvestorPlan
import app.model.apply.IssueDetail
import app.model.apply.ProspectusInfo
import app.model.apply.RowItemModel
import resources.ResourceIds
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.ipo.StockDetail
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.newstock.widget.IPOOrderConfirmDialog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import trade.dialog.TradeDialogFactory

internal class ReleaseInformationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Written only by queryIssueInfo and read through observeIssueInfo; each successful query
     * replaces the whole IssueDetail.
     */
    private val issueInfoData: MutableLiveData<IssueDetail> = MutableLiveData()
    private val statusData: MutableLiveData<Status> = MutableLiveData()
    /**
     * Public, and set from the same response just before issueInfoData, so an active observer
     * receives the new StockDetail before the matching IssueDetail.
     */
    val stockDetailData: MutableLiveData<StockDetail> = MutableLiveData()

    /**
     * 构建发行详情信息
     *
     * @param newStockDetail 新股详情
     * @param marketId       市场ID
     * @return 详情数据
     */
    private fun buildInfoItems(appCtx: Context, newStockDetail: NewStockDetail, marketId: String): List<RowItemModel> {
        // Rows are appended in a fixed order: price range, lot size, entrance fee, market cap,
        // total offering, industry, then use of funds. Lot size, market cap, offering and industry
        // are passed through as received.
        val modelList = ArrayList<RowItemModel>()
        // One scale, looked up from the market id, is used for the floor, the ceiling and the
        // entrance fee, so all three prices are formatted alike.
        val priceScale = StockUtils.getPriceScale(marketId)
        // 价格区间
        modelList.add(
            RowItemModel(
                title = appCtx.getString(ResourceIds.priceRangeLabel),
                value = NumberFormatUtils.priceStringOrEmpty(newStockDetail.stockDetail.priceFloor, priceScale) +
                    "-" + NumberFormatUtils.priceStringOrEmpty(newStockDetail.stockDetail.priceCeiling, priceScale),
                showStyle = "1",
                ""
            )
        )
        // 每手股数
        modelList.add(
            RowItemModel(
                title = appCtx.getString(ResourceIds.lotSizeLabel),
                value = newStockDetail.stockDetail.lotSize,
                showStyle = "1",
                ""
            )
        )
        // 入场费
        modelList.add(
            RowItemModel(
                title = appCtx.getString(ResourceIds.entranceFeeLabel),
                value = NumberFormatUtils.priceStringOrEmpty(newStockDetail.stockDetail.entranceMin, priceScale),
                showStyle = "1",
                ""
            )
        )
        // 市值
        modelList.add(
            RowItemModel(
                title = appCtx.getString(ResourceIds.marketCapLabel),
                value = newStockDetail.stockDetail.marketcap,
                showStyle = "1",
                ""
            )
        )
        // 发行数量
        modelList.add(
            RowItemModel(
                title = appCtx.getString(ResourceIds.totalOfferingLabel),
                value = newStockDetail.stockDetail.totalOffering,
                showStyle = "1",
                ""
            )
        )
        // 所属行业
        modelList.add(
            RowItemModel(
                title = appCtx.getString(ResourceIds.industryLabel),
                value = newStockDetail.stockDetail.industry,
                showStyle = "1",
                ""
            )
        )
        // 资金用途
        modelList.add(
            RowItemModel(
                title = appCtx.getString(ResourceIds.raiseUseLabel),
                value = newStockDetail.stockDetail.raiseUse,
                showStyle = "0",
                ""
            )
        )

        // The last row, use of funds, has showStyle "0", while the six rows before it have "1";
        // this method only sets the flag and does not interpret it.
        return modelList
    }

    fun observeIssueInfo(owner: LifecycleOwner, observer: Observer<IssueDetail>) {
        issueInfoData.observe(owner, observer)
    }

    fun observeStatus(owner: LifecycleOwner, observer: Observer<Status>) {
        statusData.observe(owner, observer)
    }

    /**
     * Can be called again to refresh; each call starts its own coroutine, and the last one to
     * write sets the values observers end up with.
     */
    fun queryIssueInfo(context: Context, stockCode: String) {
        // The handler is part of the coroutine context, so an exception from the repository call
        // or from building the models skips the rest of the block.
        viewModelScope.launch(IssueInfoFailureHandler(this@ReleaseInformationViewModel)) {
            statusData.value = Status.Loading
            // The result is forced non-null, so a null response throws here and is reported as
            // Status.Failed instead of reaching the observers.
            val queryNewStockDetail = MarketRepository.queryIssueInfo(stockCode)!!
            // Published before issueInfoData, so when Success is set both hold data from the same
            // response.
            stockDetailData.value = queryNewStockDetail.stockDetail
            // Sponsor names become guarantor. Cornerstone investors map to InvestorPlan, with a
            // null institution name shown as empty and the percentage string reformatted.
            // guarantorType, underwriter and anPanTime are left empty.
            issueInfoData.value = IssueDetail(
                //保荐人代表
                guarantor = queryNewStockDetail.sponsorList.map { it.invertorName },
                //承销商代表
                guarantorType = "",
                //律师事务所
                underwriter = arrayListOf<String>(),
                //基石投资者
                cornerstoneInvestor = queryNewStockDetail.investorList.map {
                    InvestorPlan(
                        investorName = it.institutionName ?: "",
                        plannedSubscriptionsNumber = it.shareHolding,
                        plannedSubscriptionsPercent = NumberFormatUtils.formatPercentFromString(it.percentage)
                    )
                },
                issueList = StockDetailHelper2.buildNewStockItems(context, queryNewStockDetail),
                baseInfo = ProspectusInfo(
                    prospectus = FileItem(
                        date = queryNewStockDetail.sysDate,
                        fileName = "",
                        fileLink = queryNewStockDetail.stockDetail.link,
                        fileSize = "",
                        desc = ""
                    ),
                    list = buildInfoItems(
                        appCtx = context,
                        newStockDetail = queryNewStockDetail,
                        marketId = StockUtils.getAssetSuffix(stockCode)
                    )
                ),
                currDate = queryNewStockDetail.sysDate ?: "",
                anPanTime = "",
                null
            )
            // Reached only if every step above returned normally; otherwise the handler has
            // already set Failed and this line does not run.
            statusData.value = Status.Success
        }
    }

    /**
     * 展示撤销新股认购的确认弹窗，确认后重新拉取发行信息
     */
    private fun showCancelIpoOrderConfirm(data: StockDetail, context: Context, action: Int, childFragmentManager: FragmentManager) {
        val market = StockUtils.getAssetSuffix(data.assetId)
        val assetId = data.assetId
        val stkName = data.stkName
        val currency = StockUtils.getCurrencyCode(StockUtils.getAssetSuffix(data.assetId))
        val subscriptionMethod = SubscriptionMethod.CashSubscription.instance
        val quantityApply = data.quantityApply.toLongOrNull() ?: 0L
        val applyAmount = data.applyAmount.toDoubleOrNull() ?: 0.0
        val baseDisplayInfo = TradeDialogFactory.createBaseDisplayInfo(context)
        val ipoApplyTradeModel = IPOApplyTradeModel(
            marketCode = market,
            stockCode = assetId,
            stockName = stkName,
            stockType = "",
            moneyType = currency,
            chargeFee = 0.0,
            marginTotalInterest = 0.0,
            ipoMethod = subscriptionMethod,
            applyVol = quantityApply,
            applyAmount = applyAmount,
            action = action,
            orderId = "",
            currentDepositRate = 0.0,
            rewardId = null,
            packageId = null,
            beforeDiscountChargeFee = "0",
            showDiscount = true,
            displayInfo = baseDisplayInfo,
            null
        )
        IPOOrderConfirmDialog.showOrderConfirm(childFragmentManager, ipoApplyTradeModel, 0, { queryIssueInfo(context, data.assetId) }, {}) { exception ->
            ErrorHelper.handleError(context, exception)
        }
    }

    /**
     * Installed on queryIssueInfo's coroutine. It logs the exception text and sets Status.Failed,
     * and leaves issueInfoData and stockDetailData at their previous values.
     */
    private class IssueInfoFailureHandler(private val model: ReleaseInformationViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("new stock query issue info failed, error = $exception")
            model.statusData.value = Status.Failed(exception)
        }
    }
}
