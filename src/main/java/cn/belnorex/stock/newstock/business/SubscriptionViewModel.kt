/*
 * Loads the IPO subscriptions that the current account can apply for and publishes them to
 * lifecycle observers. queryStockCalendarPurchasing runs in viewModelScope and fetches the
 * can-apply list using the account's fund id and session id. It maps each returned item to a
 * NewStockInfo row, posts the list to purchasingResult and then sets purchasingStatus to Success.
 * Any exception in that coroutine goes to CalendarErrorHandler, which sets a Failed status
 * instead. The optional action callback runs at the end of either path, so callers can use it to
 * stop a refresh indicator.
 */
package cn.belnorex.stock.newstock.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.market.StockCalendarPurchasingRequest
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyParams
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.FinancingAmountModel
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.model.apply.NewStockInfo
import app.util.NumberParser
import java.math.BigDecimal
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SubscriptionViewModel(application: Application) : AndroidViewModel(application) {

    // 第一个参数表示isLoadMore是否加载更多；第三个参数表示数据列表
    private val purchasingResult =
        MutableLiveData<Triple<Boolean, Int, List<NewStockInfo>>>()

    /**
     * Set to Success only after purchasingResult has been posted, or set to Failed by
     * CalendarErrorHandler.
     */
    private val purchasingStatus = MutableLiveData<Status>()

    /**
     * 新股申购列表数据
     */
    fun observePurchasingResult(
        owner: LifecycleOwner, observer: Observer<Triple<Boolean, Int, List<NewStockInfo>>>,
    ) {
        purchasingResult.observe(owner, observer)
    }

    /**
     * 可申购新股 加载状态
     */
    fun observePurchasingStatus(owner: LifecycleOwner, observer: Observer<Status>) {
        purchasingStatus.observe(owner, observer)
    }

    /**
     * A null start marks a fresh load. Any non-null start, even 0, makes the posted isLoadMore
     * flag true. Start only feeds smartParams, so the same can-apply list is fetched either way.
     */
    fun queryStockCalendarPurchasing(start: Int? = null, action: (() -> Unit)? = null) {
        // The handler is keyed with CoroutineExceptionHandler's key, so it fills the slot that
        // coroutines read for uncaught exceptions. Setting LiveData through value relies on
        // viewModelScope running on the main thread.
        viewModelScope.launch(CalendarErrorHandler(CoroutineExceptionHandler, this, action)) {
            val clientId = MiddlewareManager.userProtocol.getCurrentClientId()
            // built but not sent; the list below comes from the can-apply query
            val smartParams = StockCalendarPurchasingRequest().apply {
                setNum(10)
                // A client id of 0 is left out of the request.
                if (clientId != 0) {
                    setClientId(clientId)
                }
                start?.let {
                    setStart(it)
                }
            }

            val params = CanApplyParams(
                MiddlewareManager.userProtocol.getHSFundAcctIdNumber(MiddlewareManager.userProtocol.getCurrentClientId()).toString(), MiddlewareManager.userProtocol.getSessionId()
            )
            val list = CanApplyRequest()
            list.params = params
            val data = TradeRepository.getCanApply(list)


            val purchasingList = mutableListOf<NewStockInfo>()
            // The repository's order is kept, and each item becomes exactly one row.
            data.forEachIndexed { _, businessData ->
                val assetId = businessData.assetId ?: ""
                val chineseName = businessData.stkName ?: ""
                val name = businessData.stkName ?: ""
                val englishName = businessData.stkName ?: ""
                val stkSubType = businessData.stkSubType ?: ""
                val assetSuffix = AssetUtils.getAssetSuffix(assetId)
                val applyEntrancePrice = businessData.entranceMin
                // Joins floor and ceiling with a dash, so a floor of 10.5 and a ceiling of 12 give
                // "10.5-12".
                val applyPriceRange = "${businessData.priceFloor}-${businessData.priceCeiling}"
                var deposit = "--"
                var depositRateBig: BigDecimal? = null
                // The rate is shown as a percentage. For example, 0.05 times 100 is 5.00, which is
                // stripped to 5 and shown as "5%". An empty or unparsable rate keeps "--".
                if (businessData.depositRate.isNotEmpty()) {
                    try {
                        depositRateBig = NumberParser.parseBigDecimal(businessData.depositRate)
                        val depositRate = depositRateBig?.multiply(BigDecimal(100))
                            ?.stripTrailingZeros()?.toPlainString()
                        deposit = "$depositRate%"
                    } catch (e: Exception) {
                        // an unparsable rate keeps "--"
                    }
                }
                val applyFinish = businessData.endDate ?: ""
                val margin = businessData.isFinancingFlag
                var marginNum = ""
                // Only a positive day limit is shown; zero or a negative value leaves an empty
                // string.
                if (businessData.dayLimit > 0) {
                    marginNum = businessData.dayLimit.toString()
                }
                val stockCalendarConstant = businessData.applyStatus ?: ""
                val nodeStart = ""
                val nodeEnd = businessData.remainTime
                val upperLimitMargin =
                    FinancingAmountModel("", "", "")
                val lowerLimitMargin = ""
                val distributionMode = businessData.type
                val amount = businessData.applyAmount
                val num = businessData.quantityApply
                // Several fields get fixed values here. orderId and financingRate are empty, the
                // financing amount model holds three empty strings, and the English, Chinese and
                // traditional names all come from stkName.
                val purchasing = NewStockInfo(
                    stockCode = assetId,
                    chineseName = chineseName,
                    englishName = englishName,
                    traditionalName = name,
                    stockType = stkSubType,
                    marketCode = assetSuffix,
                    admissionFee = applyEntrancePrice,
                    scopeSale = applyPriceRange,
                    financingRate = lowerLimitMargin,
                    borrowingRatio = deposit,
                    purchaseDeadline = applyFinish,
                    marginFlag = margin,
                    dayLimit = marginNum,
                    applyStatus = stockCalendarConstant,
                    orderId = nodeStart,
                    dayLimitData = nodeEnd,
                    financingAmountModel = upperLimitMargin,
                    newStockConfigModel = null,
                    type = distributionMode,
                    applyAmount = amount,
                    quantityApply = num
                )
                purchasingList.add(purchasing)
            }
            // The flag depends only on whether start was given, and the middle value always equals
            // the list length.
            purchasingResult.value =
                Triple(start != null, purchasingList.size, purchasingList)


            purchasingStatus.value = Status.Success
            // Runs only after both LiveData values have been set.
            action?.invoke()
        }
    }

    /**
     * Receives any exception thrown in the launched block, including a failed repository call. It
     * leaves purchasingResult unchanged, so observers keep the last list.
     */
    private class CalendarErrorHandler(
        key: CoroutineContext.Key<*>,
        private val model: SubscriptionViewModel,
        private val action: (() -> Unit)?,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("query stock calendar purchasing failed, error = $exception")
            model.purchasingStatus.value =
                Status.Failed(exception)
            action?.invoke()
        }
    }

    private val statusSource = MutableLiveData<Status>()

    val statusLiveData: LiveData<Status> = statusSource.asLiveData()

    companion object
}
