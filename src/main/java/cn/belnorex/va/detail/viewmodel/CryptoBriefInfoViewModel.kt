/*
 * Loads the brief profile of a crypto asset and publishes it through the briefInfo LiveData as a
 * Result. loadBriefInfo fetches the model from CryptoRepository inside viewModelScope. It turns
 * the model into seven labelled overview rows in a fixed order, using "--" for missing values, and
 * a list of up to three related links. It then posts Result.Success. Any exception that escapes
 * the coroutine goes to ExceptionHandler, which posts Result.Failed instead. createDefaultItems
 * builds the same seven rows with placeholder values for display before data arrives.
 */
package cn.belnorex.va.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resources.ChangePctLabels
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import crypto.detail.CryptoBriefInfoModel
import crypto.detail.CryptoOverviewItem
import crypto.detail.CryptoRelatedLink
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CryptoBriefInfoViewModel: ViewModel() {

    /**
     * Installed on each launch in loadBriefInfo. It turns an uncaught failure into Result.Failed
     * and keeps the data from the previous briefInfo value, or null if nothing was posted before,
     * so earlier content is not wiped.
     */
    class ExceptionHandler(private val model: CryptoBriefInfoViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("failed to getFundList, error = $exception")
            model.briefInfo.value = Result.Failed(Action.InitLoading(), model.briefInfo.value?.data, exception)
        }
    }

    /**
     * Holds no value until the first load finishes. After that, each load sets either Success or
     * Failed, both tagged with Action.InitLoading.
     */
    val briefInfo = MutableLiveData<Result<CryptoBriefInfoModel?>>()

    /**
     * Uses the same labels in the same order as loadBriefInfo, and builds a new list on every
     * call.
     */
    fun createDefaultItems(): ArrayList<CryptoOverviewItem> {
        val overviewItems = ArrayList<CryptoOverviewItem>()
        overviewItems.add(CryptoOverviewItem(ChangePctLabels.ICO_DATE.getStringValue(), "--"))
        overviewItems.add(CryptoOverviewItem(ChangePctLabels.ICO_METHOD.getStringValue(), "--"))
        overviewItems.add(CryptoOverviewItem(ChangePctLabels.PUBLIC_CHAIN.getStringValue(), "--"))
        overviewItems.add(CryptoOverviewItem(ChangePctLabels.MAXIMUM_SUPPLY.getStringValue(), "--"))
        overviewItems.add(CryptoOverviewItem(ChangePctLabels.INCENTIVES.getStringValue(), "--"))
        overviewItems.add(CryptoOverviewItem(ChangePctLabels.CORE_ALGORITHM.getStringValue(), "--"))
        overviewItems.add(CryptoOverviewItem(ChangePctLabels.INTRODUCTION.getStringValue(), "--"))
        return overviewItems
    }

    /**
     * Each call launches an independent coroutine and nothing cancels an earlier one, so
     * overlapping calls end with whichever finishes last.
     */
    fun loadBriefInfo(assetId: String) {
        viewModelScope.launch(ExceptionHandler(this)) {
            // A null model is not treated as an error: it still produces Success, with every row
            // set to "--" and no links.
            val model = CryptoRepository.getCryptoBriefInfo(assetId)
            val items = ArrayList<CryptoOverviewItem>()
            // The "--" fallback applies only to null. An empty string is shown as-is, so icoDate =
            // "" produces a blank value rather than "--".
            items.add(CryptoOverviewItem(ChangePctLabels.ICO_DATE.getStringValue(), model?.icoDate ?: "--"))
            items.add(CryptoOverviewItem(ChangePctLabels.ICO_METHOD.getStringValue(), model?.icoMethod ?: "--"))
            items.add(CryptoOverviewItem(ChangePctLabels.PUBLIC_CHAIN.getStringValue(), model?.publicChain ?: "--"))
            items.add(CryptoOverviewItem(ChangePctLabels.MAXIMUM_SUPPLY.getStringValue(), model?.maximumSupply ?: "--"))
            items.add(CryptoOverviewItem(ChangePctLabels.INCENTIVES.getStringValue(), model?.incentives ?: "--"))
            items.add(CryptoOverviewItem(ChangePctLabels.CORE_ALGORITHM.getStringValue(), model?.coreAlgorithm ?: "--"))
            items.add(CryptoOverviewItem(ChangePctLabels.INTRODUCTION.getStringValue(), model?.introduction ?: "--"))

            // Links are added only for URLs that are non-null and non-empty, in the order website,
            // white paper, block station. For example, a model with only whitePaperUrl set yields
            // a single link.
            val links = ArrayList<CryptoRelatedLink>()
            model?.websiteUrl?.let {
                if (it.isNotEmpty()) {
                    links.add(CryptoRelatedLink(ChangePctLabels.WEBSITE.getStringValue(), model?.websiteUrl))
                }
            }

            model?.whitePaperUrl?.let {
                if (it.isNotEmpty()) {
                    links.add(CryptoRelatedLink(ChangePctLabels.WHITE_PAPER.getStringValue(), model?.whitePaperUrl))
                }
            }

            model?.blockStationUrl?.let {
                if (it.isNotEmpty()) {
                    links.add(CryptoRelatedLink(ChangePctLabels.BLOCK_STATION.getStringValue(), model?.blockStationUrl))
                }
            }

            // The result is built from the new lists only, so a successful load replaces any
            // earlier data.
            briefInfo.value = Result.Success(
                Action.InitLoading(),
                CryptoBriefInfoModel(items, links)
            )
        }
    }
}
