/*
 * Decides which coupon customer type a stock detail screen shows and claims coupons for that type,
 * publishing both through LiveData. Each non-null quote in onQuoteData triggers getCustomType and
 * consumes the one-shot autoClaimPending flag, so an auto-claim pass skips the network lookup.
 * claimCoupon calls the repository, can tie the call to a loading dialog, and posts success or
 * failure to claimResult.
 */
package cn.belnorex.stock.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.GrowthRepository
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MktCouponsViewModel : BaseStockDetailViewModel() {

    val customType = MutableLiveData<Int>()
    /**
     * The pair holds the requested customer type and whether the claim succeeded, so a failure
     * still reports the type with false.
     */
    val claimResult = MutableLiveData<Result<Pair<Int, Boolean>>>()
    /**
     * Read and cleared by the next non-null quote, so only that quote is treated as an auto-claim.
     */
    var autoClaimPending: Boolean = false

    fun burialPoint(type: Int) {
        // Errors from the tracking call are silently dropped.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
        }) {
            GrowthRepository.burialPoint(type)
        }
    }

    fun claimCoupon(custType: Int, isShowLoading: Boolean) {
        // Kept as a lambda so the launched Job can be handed to the loading dialog when one is
        // shown.
        val requestClaimCoupon = {
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                claimResult.value =
                    Result.Failed(action = Action.InitLoading(), data = Pair(custType, false), throwable)
            }) {
                GrowthRepository.claimCoupon(custType)

                // Give the backend time to settle before reporting success
                delay(2000)
                claimResult.value = Result.Success(action = Action.InitLoading(), Pair(custType, true))
            }
        }
        if (isShowLoading) {
            DialogManager.createLoadingDialog(context).addJob(requestClaimCoupon())
        } else {
            requestClaimCoupon()
        }
    }

    fun getCustomType(isAutoClaim: Boolean) {
        val isHKMarket = StockUtils.isHKMarket(market)
        val isUS = StockUtils.isUSMarket(market)
        // Any market other than HK or US always gets type 0.
        if (!isHKMarket && !isUS) {
            customType.value = 0
            return
        }
        if (MiddlewareManager.userProtocol.isSignedAgreement()) {
            if (MiddlewareManager.isPushQuot(market)) {
                customType.value = 0
            } else {
                // On an auto-claim pass nothing is posted, so customType keeps its previous value.
                if (!isAutoClaim) {
                    viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
                        customType.value = 0
                    }) {
                        customType.value = GrowthRepository.getCustomType(
                            marketType = if (isHKMarket) {
                                2
                            } else {
                                1
                            }
                        )
                    }
                }
            }
        } else {
            // Without a signed agreement the type is 1, with no network call.
            customType.value = 1
        }
    }

    override fun onQuoteData(quoteData: MKTQuotData?) {
        super.onQuoteData(quoteData)
        // Null quote data skips the lookup and leaves autoClaimPending set.
        quoteData?.run {
            var isAutoClaim = false
            if (autoClaimPending) {
                autoClaimPending = false
                isAutoClaim = true
            }
            getCustomType(isAutoClaim)
        }
    }
}
