/*
 * Turns the aggregate asset response into the display models of the trade asset screen, and issues
 * the requests that produce that response. requestAggregate fetches assets, plus a concurrent
 * risk-level query when no history is needed, and writes a Result into the shared aggregateResult.
 * requestAggregateHis writes into historyResult instead. Each public LiveData is a switchMap over
 * one of these two sources, so every new Result launches a coroutine that builds one model and
 * posts it. The currency switch and the asset-hide toggle change TradeGlobalData and then re-emit
 * the last Result, so the models are rebuilt under the new settings.
 */
package cn.belnorex.trade.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.asset.model.AssetOverviewModel
import app.asset.model.MarketAssetModel
import app.asset.model.TradeAssetsModel
import app.asset.model.buildAssetResult
import app.asset.model.buildCryptoAssets
import app.asset.model.buildFundAssets
import app.asset.model.buildStockAssets
import app.asset.model.buildTrendData
import app.trade.order.PositionItemMapper
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.repository.AggregateTradeRepository
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAssetHisResp
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarginStatusHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.MarginStatus
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.UserClientModel
import cn.belnorex.trade.model.AssetOverview
import cn.belnorex.trade.model.MarketAssetGroup
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.model.applyAssetResult
import cn.belnorex.trade.model.applyCryptoAssetsResult
import cn.belnorex.trade.model.applyMarketAssetsResult
import cn.belnorex.trade.model.ensureDefaultGroups
import cn.belnorex.trade.model.ensureDefaultMarkets
import cn.belnorex.trade.model.ensureMarketGroups
import cn.belnorex.trade.service.TradeGlobalData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

/**
 * The derived LiveData fields run their builders only while they have active observers, because
 * switchMap subscribes to its source only while it is itself observed.
 */
class TradeAggregateViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Because it lives in the companion, one value is shared by every instance of this view
         * model, so a request made by one instance also rebuilds the models of any other live
         * instance. It is written with value =, so writes must happen on the main thread.
         */
        public val aggregateResult = MutableLiveData<Result<NewTradeAggregateAssetResp.Data?>>()
    }

    // 请求历史趋势
    private val historyResult = MutableLiveData<Result<List<NewTradeAssetHisResp.Datum>?>>()

    // 资产总览
    val assetLiveData: LiveData<Result<AssetOverviewModel>?>
    /**
     * Holds the last built overview, which is passed back into buildAssetResult on the next
     * emission. It is written on the main thread.
     */
    private var asset: AssetOverviewModel? = null

    // 资产趋势
    val assetMiniK: LiveData<Pair<Int, List<TimesEntity>>?>

    // 各市场资产
    private var stockAggregate: TradeAssetsModel? = null
    /**
     * Each *Aggregate field holds the last model built for its market kind. Its builder receives
     * that previous model back as input, and the matching LiveData posts the new one.
     */
    val aggregateStockLiveData: LiveData<TradeAssetsModel?>

    private var fundAggregate: TradeAssetsModel? = null
    val aggregateFundLiveData: LiveData<TradeAssetsModel?>

    private var cryptoAggregate: TradeAssetsModel? = null
    val aggregateCryptoLiveData: LiveData<TradeAssetsModel?>

    // 总览数据
    val singleMarketLiveData: LiveData<LinkedHashMap<Int, MarketAssetGroup>?>
    /**
     * Keyed by each MarketAsset's marketType converted to Int. A missing data list gives an empty
     * map, not null.
     */
    val singleMarketAssetLiveData: LiveData<LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>?>
    /**
     * Keyed by moneyType from the response's cryptoAssets, not by marketType.
     */
    val singleCryptoMarketAssetLiveData: LiveData<LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>?>
    /**
     * Built from the response's positions list, using the profit-hide flag as it stands at build
     * time.
     */
    val allMarketPosionLiveData: LiveData<List<AssetOverview.StockPosition>?>
    val singleFundMarketLiveData: LiveData<LinkedHashMap<Int, MarketAssetModel>?>
    val allCryptoMarketPositionLiveData: LiveData<List<AssetOverview.StockPosition>?>
    val singleCryptoMarketLiveData: LiveData<LinkedHashMap<Int, MarketAssetGroup>?>

    /**
     * These maps are seeded once in init and then passed to the apply* extensions on every
     * emission. The same map instance is posted each time, so an observer keeps a reference that
     * later emissions operate on.
     */
    val stockMarkets = LinkedHashMap<Int, MarketAssetGroup>()
    val fundMarkets = LinkedHashMap<Int, MarketAssetModel>()
    val cryptoMarkets = LinkedHashMap<Int, MarketAssetGroup>()

    /**
     * The maps are seeded with the hide flags as they are at construction. Later toggles do not
     * reseed them; they only reach the maps through the next apply call.
     */
    init {
        // Every emission builds a fresh LiveData and starts a new coroutine. switchMap drops
        // the previous source, so a late result from an earlier emission is never delivered.
        assetLiveData = aggregateResult.switchMap { assetLiveData(it) }
        // Only the trend data follows historyResult; every other derived field follows
        // aggregateResult.
        assetMiniK = historyResult.switchMap { assetMiniKLiveData(it) }
        aggregateStockLiveData = aggregateResult.switchMap { aggregateStockLiveData(it) }
        aggregateFundLiveData = aggregateResult.switchMap { aggregateFundLiveData(it) }
        aggregateCryptoLiveData = aggregateResult.switchMap { aggregateCryptoLiveData(it) }

        singleMarketLiveData = aggregateResult.switchMap { singleMarketLiveData(it) }
        singleMarketAssetLiveData = aggregateResult.switchMap { singleMarketAssetLiveData(it) }
        singleCryptoMarketAssetLiveData = aggregateResult.switchMap { singleCryptoMarketAssetLiveData(it) }
        allMarketPosionLiveData = aggregateResult.switchMap { allMarketPositionLiveData(it) }
        singleFundMarketLiveData = aggregateResult.switchMap { singleFundMarketLiveData(it) }
        allCryptoMarketPositionLiveData = aggregateResult.switchMap { allCryptoMarketPositionLiveData(it) }
        singleCryptoMarketLiveData = aggregateResult.switchMap { singleCryptoMarketLiveData(it) }

        stockMarkets.ensureMarketGroups(TradeGlobalData.isAssetsHideEnable(), TradeGlobalData.isAggregateHideEnable())
        fundMarkets.ensureDefaultGroups(TradeGlobalData.isAssetsHideEnable(), TradeGlobalData.isAggregateHideEnable())
        cryptoMarkets.ensureDefaultMarkets(TradeGlobalData.isAssetsHideEnable(), TradeGlobalData.isAggregateHideEnable())
    }

    /**
     * 构造资产总览数据
     */
    fun assetLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<Result<AssetOverviewModel>?> {
        val data = MutableLiveData<Result<AssetOverviewModel>?>()

        // Runs on Main so that reading and writing asset stays on one thread. postValue still
        // delivers the value on a later main-loop pass, not immediately.
        viewModelScope.launch(Dispatchers.Main) {
            val result = buildAssetResult(
                asset, TradeGlobalData.getCurrentCurrency(), TradeGlobalData.isAssetsHideEnable(), input
            )
            // A null result, or a Success whose data is null, clears the cached overview, so the
            // next build starts without a previous model.
            asset = result?.data
            data.postValue(result)
        }

        return data
    }

    private fun assetMiniKLiveData(input: Result<List<NewTradeAssetHisResp.Datum>?>?): LiveData<Pair<Int, List<TimesEntity>>?> {
        val data = MutableLiveData<Pair<Int, List<TimesEntity>>?>()
        // No field of the view model is read or written here, which is why this build can run on
        // IO.
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(buildTrendData(input?.data))
        }

        return data
    }

    /**
     * 各市场资产
     */
    private fun aggregateStockLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<TradeAssetsModel?> {
        val data = MutableLiveData<TradeAssetsModel?>()
        // Kept on Main because stockAggregate is both the builder's input and its output. The fund
        // and crypto builders below follow the same pattern on the same thread, so their
        // read-then-write steps do not interleave.
        viewModelScope.launch(Dispatchers.Main) {
            stockAggregate = buildStockAssets(
                BaseApp.getContext(),
                stockAggregate,
                TradeGlobalData.getCurrentCurrency(),
                TradeGlobalData.isAssetsHideEnable(),
                TradeGlobalData.isAggregateHideEnable(),
                input
            )
            data.postValue(stockAggregate)
        }
        return data
    }

    private fun aggregateFundLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<TradeAssetsModel?> {
        val data = MutableLiveData<TradeAssetsModel?>()
        viewModelScope.launch(Dispatchers.Main) {
            fundAggregate = buildFundAssets(
                BaseApp.getContext(),
                fundAggregate,
                TradeGlobalData.getCurrentCurrency(),
                TradeGlobalData.isAssetsHideEnable(),
                TradeGlobalData.isAggregateHideEnable(),
                input
            )
            data.postValue(fundAggregate)
        }
        return data
    }

    private fun aggregateCryptoLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<TradeAssetsModel?> {
        val data = MutableLiveData<TradeAssetsModel?>()
        viewModelScope.launch(Dispatchers.Main) {
            cryptoAggregate = buildCryptoAssets(
                BaseApp.getContext(),
                cryptoAggregate,
                TradeGlobalData.getCurrentCurrency(),
                TradeGlobalData.isAssetsHideEnable(),
                TradeGlobalData.isAggregateHideEnable(),
                input
            )
            data.postValue(cryptoAggregate)
        }
        return data
    }

    private fun allCryptoMarketPositionLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<List<AssetOverview.StockPosition>?> {
        val data = MutableLiveData<List<AssetOverview.StockPosition>?>()
        // The profit-hide flag is read when this runs. toggleHideProfit alone does not re-emit, so
        // these items keep the old flag until the next emission.
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(
                PositionItemMapper.buildPositionItems(
                    TradeGlobalData.isAssetsHideEnable(), input?.data?.cryptoPositions
                )
            )
        }
        return data
    }

    /**
     * 单市场总览
     */
    private fun allMarketPositionLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<List<AssetOverview.StockPosition>?> {
        val data = MutableLiveData<List<AssetOverview.StockPosition>?>()
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(
                PositionItemMapper.buildPositionItems(
                    TradeGlobalData.isAssetsHideEnable(), input?.data?.positions
                )
            )
        }
        return data
    }

    private fun singleCryptoMarketAssetLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>?> {
        val data = MutableLiveData<LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>?>()
        viewModelScope.launch(Dispatchers.IO) {
            val map = LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>()
            // When two entries share a key, the later one replaces the value, but the
            // LinkedHashMap keeps the position of the first insertion. A null input or list yields
            // an empty map.
            input?.data?.cryptoAssets?.forEach { map[it.moneyType.toInt()] = it }
            data.postValue(map)
        }
        return data
    }

    private fun singleCryptoMarketLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<LinkedHashMap<Int, MarketAssetGroup>?> {
        val data = MutableLiveData<LinkedHashMap<Int, MarketAssetGroup>?>()
        // Runs on Main because cryptoMarkets is shared state that every emission updates.
        viewModelScope.launch(Dispatchers.Main) {
            cryptoMarkets.applyCryptoAssetsResult(
                TradeGlobalData.isAssetsHideEnable(), TradeGlobalData.isAggregateHideEnable(), input
            )

            data.postValue(cryptoMarkets)
        }
        return data
    }

    private fun singleFundMarketLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<LinkedHashMap<Int, MarketAssetModel>?> {
        val data = MutableLiveData<LinkedHashMap<Int, MarketAssetModel>?>()
        viewModelScope.launch(Dispatchers.Main) {
            fundMarkets.applyAssetResult(
                TradeGlobalData.isAssetsHideEnable(), TradeGlobalData.isAggregateHideEnable(), input
            )
            data.postValue(fundMarkets)
        }
        return data
    }

    private fun singleMarketAssetLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>?> {
        val data = MutableLiveData<LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>?>()
        viewModelScope.launch(Dispatchers.IO) {
            val map = LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>()
            // Same duplicate-key and empty-input behaviour as the crypto map above, keyed by
            // marketType here.
            input?.data?.marketAssets?.forEach { map[it.marketType.toInt()] = it }
            data.postValue(map)
        }
        return data
    }

    private fun singleMarketLiveData(input: Result<NewTradeAggregateAssetResp.Data?>?): LiveData<LinkedHashMap<Int, MarketAssetGroup>?> {
        val data = MutableLiveData<LinkedHashMap<Int, MarketAssetGroup>?>()
        // Runs on Main because stockMarkets is shared state that every emission updates.
        viewModelScope.launch(Dispatchers.Main) {
            stockMarkets.applyMarketAssetsResult(
                TradeGlobalData.isAssetsHideEnable(), TradeGlobalData.isAggregateHideEnable(), input
            )

            data.postValue(stockMarkets)
        }
        return data
    }

    /**
     * A pass-through to TradeGlobalData on each access, so every instance observes the same
     * object.
     */
    val hideAssetsLiveData: ExternalLiveData<Boolean>
        get() = TradeGlobalData.aggregateHideData

    /**
     * 是否隐藏持仓盈亏
     */
    val hideProfitLiveData: ExternalLiveData<Boolean>
        get() = TradeGlobalData.assetsHideData

    /**
     * 当前展示币种
     */
    val currencyLiveData: ExternalLiveData<TradeMarket>
        get() = TradeGlobalData.tradeCurrencyData

    /**
     * Looked up through MiddlewareManager on every access rather than cached.
     */
    val userClientLiveData: ExternalLiveData<UserClientModel?>
        get() = MiddlewareManager.getUserClientProtocol().getClientLiveData()

    /**
     * 客户合并资产查询服务
     *
     * @param action    行为信息
     * @param isNeedMiniK 需要获取历史，即曲线
     * @param refreshAsset 刷新资产
     */
    fun requestAggregate(
        action: Action, isNeedMiniK: Boolean = false, refreshAsset: Boolean = false
    ): Job {

        // The history request runs in its own coroutine with its own InitLoading action. It is
        // separate from the Job returned here, so cancelling that Job leaves the history request
        // running.
        if (isNeedMiniK) requestAggregateHis(Action.InitLoading())

        // On an uncaught failure, the handler logs the error and publishes Failed carrying the
        // caller's action. Cancellation does not reach this handler, so a cancelled request
        // publishes nothing.
        return viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable)
            aggregateResult.value = Result.Failed(action, null, throwable)
        }) {
            // HKD's code is the default, so any currency outside the three handled below is
            // requested as "2".
            var moneyType = "2" // 港币
            when (TradeGlobalData.getCurrentCurrency()) {

                TradeMarket.HkdMarket -> {
                    moneyType = "2" // 港币
                }

                TradeMarket.UsdMarket -> {
                    moneyType = "1" // 美金
                }

                TradeMarket.CnhMarket -> {
                    moneyType = "0" // 人民币
                }

                else -> {}
            }

            // Both queries start before either is awaited, so they run concurrently. A failure in
            // either one cancels this coroutine, and the error goes to the handler above.
            val data = async {
                AggregateTradeRepository.queryAggregateAsset(
                    MiddlewareManager.getUserProtocol().getUserPhone(), moneyType, refreshAsset
                )
            }

            // 查询风险因子
            val riskLevel = if (isNeedMiniK.not() && MarginStatusHelper.getMarginStatus() == MarginStatus.Yes) {
                // The risk query is made only when no history is requested and margin status is
                // Yes. For example, isNeedMiniK = true always skips it, and riskLevel stays null.
                async {
                    AggregateTradeRepository.getRiskLevel(
                        MiddlewareManager.getUserProtocol().getUserPhone()
                    )
                }
            } else null

            val result = data.await()
            // bound is set to null when no risk query was made. Nothing is set when the asset
            // result is null.
            result?.bound = riskLevel?.await()
            // Success is published even when result is null, so observers must handle a Success
            // that carries null data.
            aggregateResult.value = Result.Success(action, result)
        }
    }

    fun requestAggregateHis(action: Action) {
        // Unlike requestAggregate, failures here are not logged and no Job is returned. The action
        // is passed through unchanged to either Result.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            historyResult.value = Result.Failed(action, null, throwable)
        }) {
            val data = AggregateTradeRepository.queryAggregateAssetHis()
            historyResult.value = Result.Success(action, data)
        }
    }

    /**
     * 切换货币类型
     */
    fun switchCurrency() {

        // The cycle order is HKD, USD, CNH, then back to HKD.
        val currencies = listOf(TradeMarket.HkdMarket, TradeMarket.UsdMarket, TradeMarket.CnhMarket)

        // Example: USD is at index 1, so (1 + 1) % 3 = 2 selects CNH, and CNH gives (2 + 1) % 3 =
        // 0, which wraps to HKD. A currency not in the list gives indexOf = -1, so (-1 + 1) % 3 =
        // 0 and HKD is chosen.
        val next =
            currencies[(currencies.indexOf(TradeGlobalData.getCurrentCurrency()) + 1) % currencies.size]

        Logs.wtf("switch currency to " + next.currencyStr)
        TradeGlobalData.setTradeCurrency(next)

        // This re-emits the Result that was fetched with the previous moneyType; no new network
        // request is made here. Only the builders see the new currency.
        refreshAggregate()
    }

    fun toggleHideAssets() {
        TradeGlobalData.setAggregateHideEnable(!TradeGlobalData.isAggregateHideEnable())
        // The builders read the aggregate-hide flag, so re-emitting the last Result rebuilds the
        // models with the flipped value.
        refreshAggregate()
    }

    fun toggleHideProfit() {
        // Only the flag changes here; nothing is re-emitted, so the built models update on the
        // next emission.
        TradeGlobalData.setAssetsHideEnable(!TradeGlobalData.isAssetsHideEnable())
    }

    fun refreshAggregate() {
        // Assigning the current value back triggers every switchMap again, because each setValue
        // dispatches even when the value is the same. Before any request completes this re-emits
        // null, and every builder receives null input. It must be called on the main thread.
        aggregateResult.value = aggregateResult.value
    }
}
