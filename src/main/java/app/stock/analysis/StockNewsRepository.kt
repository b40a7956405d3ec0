/*
 * Fetches stock market data over the network and returns each result as an RxJava Single. The
 * broker and agency-rating queries call NetProviderService.marketProvider and pass the result
 * through ThreadSwitcher and then ResponseUnwrapper, so callers receive the inner payload. The two
 * money-flow queries build a MoneyRequest for InterfaceProviderService.mktQuotProvider, skip
 * ResponseUnwrapper, and emit the whole BaseResponse. The object keeps no state of its own, so the
 * calls are independent and can run in any order.
 */
package app.stock.analysis

import app.rx.ResponseUnwrapper
import app.rx.ThreadSwitcher
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.data.network.entity.stock.news.BrokerHoldDetailResponse
import cn.belnorex.data.network.entity.stock.news.BrokerRatioMoreResponse
import cn.belnorex.data.network.entity.stock.news.BrokerTableData
import cn.belnorex.data.network.entity.stock.news.MoneyFlowTrendResponse
import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.provider.IMKTQuotProvider
import cn.belnorex.data.network.zeropocket.request.stock.MoneyParams
import cn.belnorex.data.network.zeropocket.request.stock.MoneyRequest
import cn.belnorex.logger.Logs
import io.reactivex.rxjava3.core.Single

object StockNewsRepository {

    @JvmStatic
    fun queryBrokerHoldDetail(
        marketCode: String,
        stockCode: String,
        brokerId: String
    ): Single<BrokerHoldDetailResponse.Data> {
        // The doOn hooks are attached after both transformers, so the success log runs only once
        // the unwrapped Data is emitted. Any error raised by the request or by a composed
        // transformer reaches doOnError and then passes on to the subscriber unchanged.
        return NetProviderService.marketProvider.getBrokerHoldDetailInfo(marketCode, stockCode, brokerId)
            .compose(ThreadSwitcher())
            .compose(ResponseUnwrapper())
            .doOnSuccess { Logs.wtf("query stock broker hold detail info success") }
            .doOnError { Logs.error("query stock broker hold detail info failed, error = $it") }
            .doOnSubscribe {
                Logs.wtf("start to query stock broker hold detail info, marketCode = $marketCode, stockCode = $stockCode, brokerId = $brokerId")
            }
    }

    @JvmStatic
    fun queryBrokerHoldDetailMore(
        marketCode: String,
        stockCode: String,
        brokerId: String,
        index: Int
    ): Single<BrokerTableData.Data> {
        // index is passed unchanged to getBrokerHoldDetailMore and also written into the start
        // log. No range check happens here.
        return NetProviderService.marketProvider.getBrokerHoldDetailMore(marketCode, stockCode, brokerId, index)
            .compose(ThreadSwitcher())
            .compose(ResponseUnwrapper())
            .doOnSuccess { Logs.wtf("query stock broker hold detail more info success") }
            .doOnError { Logs.error("query stock broker hold detail more info failed, error = $it") }
            .doOnSubscribe {
                Logs.wtf("start to query stock broker hold detail more info, marketCode = $marketCode, stockCode = $stockCode, brokerId = $brokerId, index = $index")
            }
    }

    @JvmStatic
    fun queryBrokerRatioMore(
        marketCode: String,
        stockCode: String
    ): Single<BrokerRatioMoreResponse.Data> {
        // Uses the same pipeline as the broker hold queries, with the request keyed only by market
        // and stock code.
        return NetProviderService.marketProvider.getBrokerRatioMore(marketCode, stockCode)
            .compose(ThreadSwitcher())
            .compose(ResponseUnwrapper())
            .doOnSuccess { Logs.wtf("query stock broker ratio more info success") }
            .doOnError { Logs.error("query stock broker ratio more info failed, error = $it") }
            .doOnSubscribe {
                Logs.wtf("start to query stock broker ratio more info, marketCode = $marketCode, stockCode = $stockCode")
            }
    }

    @JvmStatic
    fun queryMoneyInfo(
        marketCode: String,
        stockCode: String
    ): Single<BaseResponse<MoneyInfoResponse.Data.MoneyFlow>> {
        // Each call builds a new MoneyRequest whose MoneyParams carries only stockCode. apply sets
        // params before the request is handed to getMoneyFlow.
        val mktQuotProvider: IMKTQuotProvider = InterfaceProviderService.mktQuotProvider
        val moneyRequest = MoneyRequest().apply {
            params = MoneyParams(stockCode)
        }

        // There is no ResponseUnwrapper here, so the Single emits the BaseResponse itself, and the
        // caller must read the MoneyFlow payload out of it.
        return mktQuotProvider.getMoneyFlow(moneyRequest)
            .compose(ThreadSwitcher())
            .doOnSuccess { Logs.wtf("query stock money info success") }
            .doOnError { Logs.error("query stock money info failed, error = $it") }
            .doOnSubscribe {
                Logs.wtf("start to query stock money info, marketCode = $marketCode, stockCode = $stockCode")
            }
    }

    @JvmStatic
    fun queryMoneyFlowTrend(
        marketCode: String,
        stockCode: String
    ): Single<BaseResponse<MoneyFlowTrendResponse>> {
        val mktQuotProvider: IMKTQuotProvider = InterfaceProviderService.mktQuotProvider
        val moneyRequest = MoneyRequest().apply {
            params = MoneyParams(stockCode)
        }

        // Builds the request and switches threads the same way as queryMoneyInfo, but calls
        // getMoneyFlowTrend and wraps the whole MoneyFlowTrendResponse rather than a nested Data
        // type.
        return mktQuotProvider.getMoneyFlowTrend(moneyRequest)
            .compose(ThreadSwitcher())
            .doOnSuccess { Logs.wtf("query stock money info success") }
            .doOnError { Logs.error("query stock money info failed, error = $it") }
            .doOnSubscribe {
                Logs.wtf("start to query stock money info, marketCode = $marketCode, stockCode = $stockCode")
            }
    }

    @JvmStatic
    fun queryMoreAgencyRating(
        marketCode: String,
        stockCode: String
    ): Single<List<AnalysisInfoResponse.AgencyRatingItem>> {
        // Here ResponseUnwrapper yields a List of AgencyRatingItem instead of a Data object.
        return NetProviderService.marketProvider.getMoreAgencyRatingInfo(marketCode, stockCode)
            .compose(ThreadSwitcher())
            .compose(ResponseUnwrapper())
            .doOnSuccess { Logs.wtf("query stock more agency rating info success") }
            .doOnError { Logs.error("query stock more agency rating info failed, error = $it") }
            .doOnSubscribe {
                Logs.wtf("start to query stock more agency rating info, marketCode = $marketCode, stockCode = $stockCode")
            }
    }

}
