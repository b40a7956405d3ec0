/*
 * Keeps the state of an order-entry screen and pushes each derived value to the screen through its
 * own LiveData. setStockAndRefresh is the entry point. It records the stock, builds the list of
 * order props, picks the prop and the valid period, and then refreshes the assets. The request
 * methods fetch data in viewModelScope: fees, max sell count, crypto info, max buy count and cash
 * coupons. Quote, order book and input updates write into one shared orderData and republish it.
 * The steps read each other's state (stockInfo, stockQuote, orderPropsLiveData,
 * filterPropsLiveData), so the order of calls in setStockAndRefresh matters.
 */
package cn.belnorex.trade.business

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bidask.BidAskModel
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.trade.CryptoInfoData
import cn.belnorex.data.network.entity.trade.TradeOrderFeeListResponse
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.model.CashVoucherModel
import cn.belnorex.trade.model.OrderValidPeriodModel
import cn.belnorex.trade.service.SpreadCalculator
import cn.belnorex.trade.service.TradeStockService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.resources2.StringIds
import app.util.NumberParser
import app.trade.order.InputConfigFactory
import app.trade.order.OrderFormatter
import app.trade.order.SpreadTipsHelper
import app.asset.model.StockQuote
import app.asset.model.StockQuoteModel
import app.asset.model.TipsConditionModel
import app.asset.model.ToggleState
import app.asset.model.TradeCountModel
import java.math.BigDecimal

class TradeOrderViewModel : ViewModel() {

    /**
     * Latest order book; computeTips takes its first two queue prices as the A-share base price.
     */
    private var orderBook: BidAskModel? = null
    /**
     * Last asset map given to updateBuyAssets, kept so refreshAssets can publish it again; keyed
     * 0, 1 or 2 by currency.
     */
    private var stockMarketAssets: LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>? = null
    /**
     * Last asset map given to updateSellAssets, replayed by refreshAssets for isType201Stock
     * stocks.
     */
    private var cryptoMarketAssets: LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>? = null
    private var stockQuote: StockQuote? = null
    private var quote: MKTQuotData? = null

    /**
     * Each new max-buy request cancels the previous job, so only the latest price can post a
     * result.
     */
    private var maxBuyNumJob: Job? = null
    /**
     * Cash-coupon job, cancelled before every new request so a stale list is never posted.
     */
    private var cashCouponsJob: Job? = null

    // LiveData
    private val orderDataLiveData = ExternalLiveData<StockQuoteModel>()
    private val orderModelLiveData = ExternalLiveData<TradeCountModel>()
    private val spreadLiveData = ExternalLiveData<Pair<String, String>>()
    private val priceLiveData = ExternalLiveData<String>()
    private val inputLiveData = ExternalLiveData<Triple<String, String, String>>()
    private val maxSellNumLiveData = ExternalLiveData<String>()
    private val maxBuyNumLiveData = ExternalLiveData<String>()
    private val buyAssetLiveData = ExternalLiveData<NewTradeAggregateAssetResp.MarketAsset>()
    private val sellAssetLiveData = ExternalLiveData<NewTradeAggregateAssetResp.MarketAsset>()
    private val feeLiveData = ExternalLiveData<TradeOrderFeeListResponse.FeeData>()
    private val tipsLiveData = ExternalLiveData<String>()
    private val propLiveData = ExternalLiveData<Pair<Boolean, String>>()
    private val filterPropsLiveData = ExternalLiveData<List<String>>()
    private val cryptoInfoLiveData = ExternalLiveData<CryptoInfoData>()
    private val cashCouponsLiveData = ExternalLiveData<ArrayList<CashVoucherModel>>()
    private val validPeriodListLiveData = ExternalLiveData<List<OrderValidPeriodModel>>()
    private val validPeriodLiveData = ExternalLiveData<OrderValidPeriodModel>()

    private val condPropLiveData = ExternalLiveData<Pair<Boolean, String>>()
    private val orderPropLiveData = ExternalLiveData<Pair<Boolean, String>>()
    private val orderPropsLiveData = ExternalLiveData<List<String>>()

    // 状态
    private var stockInfo: TransactionStockBasicInfoModel? = null
    /**
     * One mutable instance updated in place by updateStockBasicInfo, setOrderBook, updateQuote and
     * resetOrderData, and posted again after each change; observers always receive this same
     * object.
     */
    private val orderData = StockQuoteModel(
        "0.00", "0.00", "0.00", "0.00"
    )
    private var defaultPrice = "0"
    private val orderStatus = ToggleState()
    private var selectedCashVoucher: CashVoucherModel? = null

    companion object {
        /**
         * Shared by every instance of this ViewModel; keyed by market code + user phone + currency
         * code, and nothing in this class removes entries.
         */
        val feeCache = HashMap<String, TradeOrderFeeListResponse.FeeData>()
    }

    fun setStockAndRefresh(model: TransactionStockBasicInfoModel?, stockInfo: StockQuote? = null) {
        // 如果切换了股票，清理旧数据避免显示错乱
        if (this.stockInfo != model) {
            validPeriodLiveData.value = null
            maxBuyNumLiveData.value = null
        }

        // Must run after the comparison above, which needs the previous stockInfo, and before
        // getOrderProps, because isType201Stock reads the new stockInfo.
        updateStockBasicInfo(model)
        
        // 确保 stockQuote 也被正确设置
        if (stockInfo != null && stockInfo.baseStockInfo.stockCode == model?.stockCode) {
            // 防止破坏 tradeUnit
            val old = stockQuote
            // Keeps the old tradeUnit when the new quote is for the same stock, so a value filled
            // in by requestCryptoInfo is not lost.
            if (old != null && stockInfo.baseStockInfo.stockCode == old.baseStockInfo.stockCode) {
                stockInfo.tradeUnit = old.tradeUnit
            }
            stockQuote = stockInfo
        }

        // A null model falls back to "hk" for building the prop list.
        val marketCode = model?.marketCode ?: "hk"
        // updateOrderProps and filterOrderProps must both publish before selectOrderProp runs,
        // because it reads orderPropsLiveData and, when "condition" is chosen,
        // selectDefaultOrderProp reads filterPropsLiveData.
        val props = getOrderProps(marketCode)
        updateOrderProps(model, props)
        filterOrderProps(props)
        
        selectOrderProp()
        // 初始化有效期状态
        if (model?.transactionType == "B") {
            // Requires orderParams.validPeriod to equal the type of one OrderValidPeriodModel
            // entry; first throws NoSuchElementException when none matches or validPeriod is null.
            val period = OrderValidPeriodModel.entries.first {
                val validPeriod = this.stockInfo?.orderParams?.validPeriod
                validPeriod != null && it.type == validPeriod.toLong()
            }
            updateValidPeriods(listOf(period))
        } else {
            // isType201Stock stocks get only DEAD_WHEN_CANCLE; the others get ONLY_TODAY and
            // DEAD_WHEN_CANCLE, and the last entry becomes the default when no valid period
            // matches.
            if (isType201Stock()) {
                updateValidPeriods(listOf(OrderValidPeriodModel.DEAD_WHEN_CANCLE))
            } else {
                updateValidPeriods(
                    listOf(
                        OrderValidPeriodModel.ONLY_TODAY,
                        OrderValidPeriodModel.DEAD_WHEN_CANCLE
                    )
                )
            }
        }

        // Publishes the buy or sell asset that fits the stock just set.
        refreshAssets()
    }

    fun updateStockBasicInfo(value: TransactionStockBasicInfoModel?) {
        this.stockInfo = value
        orderData.marketCode = value?.marketCode ?: ""
        orderData.transactionType = value?.transactionType ?: ""
        orderData.isBuy = value?.orderParams?.bidAsk == "1"
        orderData.isSell = value?.orderParams?.bidAsk == "2"
        orderDataLiveData.postValue(orderData)
    }

    /**
     * Skipped for isType201Stock stocks and when no quote is set; a cached FeeData for the same
     * key is posted without a network call.
     */
    fun requestOrderFeeList() {
        if (stockQuote == null || isType201Stock()) return
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.error(e) }) {
            // Currency code: CNY→"0", USD→"1", any other→"2"; it is also the last part of the
            // cache key.
            val currency = when (stockQuote!!.currency) {
                "CNY" -> "0"
                "USD" -> "1"
                else -> "2"
            }
            // Market code in the same code space as currency, so getExchangeRate can compare them:
            // US→"1", HK→"2", others→"0".
            val market = when (stockQuote!!.baseStockInfo.marketCode) {
                "US" -> "1"
                "HK" -> "2"
                else -> "0"
            }
            val cacheKey =
                "${stockQuote!!.baseStockInfo.marketCode}${MiddlewareManager.userProtocol.getUserPhone()}$currency"
            feeCache[cacheKey]?.let {
                feeLiveData.postValue(it)
                return@launch
            }
            val feeData = TradeStockService.getOrderFeeList(
                stockQuote!!.baseStockInfo.marketCode,
                MiddlewareManager.userProtocol.getUserPhone(),
                "1",
                currency
            )
            feeData?.let {
                // Example: a USD quote in market "US" gives currency "1" and market "1", so the
                // rate is "1" without looking at rates.
                val exchangeRate = getExchangeRate(currency, market, stockQuote!!.baseStockInfo.marketCode, it)
                val feeDataNew = TradeOrderFeeListResponse.FeeData(it.fees, exchangeRate)
                feeCache[cacheKey] = feeDataNew
                feeLiveData.postValue(feeDataNew)
            }
        }
    }

    /**
     * Only an "HK" market code sends a request; for other markets nothing is posted.
     */
    fun requestStockMaxSellNum() {
        when (stockQuote?.baseStockInfo?.marketCode) {
            "HK" -> {
                viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.error(e) }) {
                    val num = TradeStockService.getMaxSellNum(
                        MiddlewareManager.userProtocol.getUserPhone(),
                        stockQuote?.baseStockInfo?.stockCode ?: ""
                    )
                    // Example: "100.000" is posted as "100"; a value that can't be parsed throws
                    // inside the coroutine and is only logged by the handler.
                    maxSellNumLiveData.postValue(num.toBigDecimal().stripTrailingZeros().toPlainString())
                }
            }

        }
    }

    /**
     * Runs only for isType201Stock stocks; it also writes lotSize and tradeUnit into the current
     * stockQuote.
     */
    fun requestCryptoInfo() {
        if (stockQuote == null || !isType201Stock()) return
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.error(e) }) {
            val data = TradeStockService.getCryptoInfo(stockQuote?.baseStockInfo?.stockCode ?: "")
            stockQuote?.lotSize = data?.loLowAmount
            stockQuote?.tradeUnit = data?.tradeUnit
            cryptoInfoLiveData.postValue(data)
        }
    }

    fun requestCryptoMaxBuyNum(price: String) {
        // Cancels the earlier job even when the checks below return early, so a result for an old
        // price can't arrive later.
        maxBuyNumJob?.cancel()
        val info = stockQuote ?: return
        if (info.baseStockInfo.stockCode.isNullOrEmpty() || !isType201Stock()) return
        maxBuyNumJob = viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            Logs.error(e)
        }) {
            // Reads stockQuote again inside the coroutine, so the result is for the stock current
            // when the coroutine runs.
            val num = TradeStockService.getMaxBuyNum(stockQuote?.baseStockInfo?.stockCode!!, price)
            maxBuyNumLiveData.postValue(num)
        }
    }

    fun requestCashCoupons() {
        // Cancels before the checks so a request for a previous stock can't post after a switch.
        cashCouponsJob?.cancel()
        val code = stockQuote?.baseStockInfo?.stockCode
        if (code.isNullOrEmpty()) return

        // Coupons are loaded only when transactionType is "0".
        if (stockInfo?.transactionType != "0") return

        // On failure an empty value (null) is posted, so observers can clear any list shown
        // before.
        cashCouponsJob = viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            cashCouponsLiveData.postValue(null)
            Logs.d("get cash coupons error ->$e")
        }) {
            val list = TradeStockService.getCashCoupon(stockQuote?.baseStockInfo?.stockCode ?: "")
            val vouchers = ArrayList<CashVoucherModel>()
            list?.forEach {
                // 按发放日期分组的标题项
                val title = CashVoucherModel().apply {
                    this.title = DateUtils.convertDateFormat(
                        it.distributionTime.orEmpty(),
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy.MM.dd"
                    )
                    this.type = 1
                }
                // A date header is added once, just before the first voucher with that date, as
                // judged by CashVoucherModel's equals; later vouchers with the same date are added
                // without a new header.
                if (!vouchers.contains(title)) {
                    vouchers.add(title)
                }
                vouchers.add(CashVoucherModel().cover(it))
            }
            cashCouponsLiveData.postValue(vouchers)
        }
    }

    /**
     * With sessionType "0": prop "w" always disables the order; once orderStatus.visible is true
     * (updateAllowState sets it), the enabled value already set is kept; otherwise the order is
     * enabled. Any other session type makes it visible and enabled.
     */
    fun refreshOrderAllowance() {
        if (stockInfo?.orderParams?.sessionType == "0") {
            val isWhenCancel = getCurrentProp()?.second == "w"
            val enable = when {
                isWhenCancel -> false
                orderStatus.visible -> {
                    Logs.wtf("the status is manually CHANGED by customer")
                    orderStatus.enabled
                }

                else -> true
            }
            orderStatus.enabled = enable
        } else {
            orderStatus.visible = true
            orderStatus.enabled = true
        }
    }

    fun isType201Stock(): Boolean = StockUtils.isType201(
        StockUtils.parseStockType(stockInfo?.stockType.orEmpty())
    )

    /**
     * The Pair stores isTradable() at the time of selection; selectDefaultOrderProp later keeps
     * the choice only if that flag still matches.
     */
    fun setCondProp(orderProp: String) {
        condPropLiveData.value = Pair(isTradable(), orderProp)
        refreshOrderAllowance()
    }

    /**
     * Refreshes the allowance before the condition prop is picked, so "w" checks use whatever
     * getCurrentProp returns at that moment.
     */
    fun setOrderProp(orderProp: String) {
        orderPropLiveData.value = Pair(isTradable(), orderProp)
        refreshOrderAllowance()
        // 选中“条件单”时，还需选中一个条件属性
        if (orderProp != "condition") {
            return
        }
        selectDefaultOrderProp()
    }

    /**
     * A period is chosen only when stockInfo is set and no period is selected yet. Example: with
     * [ONLY_TODAY, DEAD_WHEN_CANCLE] and no validPeriod in orderParams, DEAD_WHEN_CANCLE (the last
     * entry) is chosen.
     */
    fun updateValidPeriods(validPeriods: List<OrderValidPeriodModel>) {
        validPeriodListLiveData.value = validPeriods
        val originValidPeriod = validPeriodLiveData.value
        val validPeriod = stockInfo?.orderParams?.validPeriod?.toLong()
        // Since selection happens only when originValidPeriod is null, the match used is against
        // orderParams.validPeriod; findLast takes the last matching entry.
        val period = validPeriods.findLast {
            it.type == (originValidPeriod?.type ?: validPeriod)
        }
        if (stockInfo != null && originValidPeriod == null) {
            if (period == null) {
                setValidPeriod(validPeriods.last())
            } else {
                setValidPeriod(period)
            }
        }
    }

    fun updateOrderProps(
        model: TransactionStockBasicInfoModel?,
        propList: List<String>
    ) {
        // For transactionType "B" the list is fixed to the order's own prop, or to "condition"
        // when orderParams.isCondition is true; an empty prop gives a list holding "".
        val props = if (model?.transactionType == "B") {
            val orderParams = model.orderParams
            if (orderParams == null || !orderParams.isCondition) {
                listOf(orderParams?.orderProp.orEmpty())
            } else listOf("condition")
        } else {
            propList
        }
        orderPropsLiveData.value = props
    }

    /**
     * The checks run in order and the first match returns. US → ["0","w","condition"];
     * isType201Stock → ["LO"]; non-empty and not A-share → ["0","condition"]; isTradable → ["0"];
     * anything else → six props ending in "condition".
     */
    fun getOrderProps(marketCode: String): List<String> {
        val isAShare = StockUtils.isAShareMarket(marketCode)
        val isUS = StockUtils.isUSMarket(marketCode)
        val list = arrayListOf<String>()
        if (isUS) {
            list.add("0")
            list.add("w")
            list.add("condition")
            return list
        }

        if (isType201Stock()) {
            list.add("LO")
            return list
        }
        // An empty market code skips this branch and goes on to the later checks.
        if (marketCode.isNotEmpty() && !isAShare) {
            list.add("0")
            list.add("condition")
            return list
        }

        if (isTradable()) {
            list.add("0")
            return list
        }

        list.add("e")
        list.add("j")
        list.add("w")
        list.add("g")
        list.add("u")
        list.add("condition")
        return list
    }

    /**
     * While "condition" is the order prop, the prop that counts is the condition prop picked by
     * selectDefaultOrderProp.
     */
    fun getCurrentProp(): Pair<Boolean, String>? {
        return if (isCondition()) condPropLiveData.value else orderPropLiveData.value
    }

    fun isCondition() = orderPropLiveData.value?.second == "condition"

    /**
     * Sets the quote without the tradeUnit carry-over done in setStockAndRefresh.
     */
    fun setStockInfo(model: StockQuote?) {
        stockQuote = model
    }

    fun setCashVoucher(info: CashVoucherModel?) {
        this.selectedCashVoucher = info
    }

    fun setOrderBook(value: BidAskModel?) {
        orderBook = value
        // The first queue entry of type 0 gives the buy-one price and the first of type 1 the
        // sell-one price; "0.00" when none is found.
        orderData.buyOnePrice =
            value?.queue?.find { it.type == 0 }?.price ?: "0.00"
        orderData.sellOnePrice =
            value?.queue?.find { it.type == 1 }?.price ?: "0.00"
        orderDataLiveData.postValue(orderData)
    }

    fun updateQuote(value: MKTQuotData?) {
        quote = value
        orderData.stockPrice = value?.price ?: "0.00"
        orderData.lastPrice = value?.preClose ?: "0.00"
        orderDataLiveData.postValue(orderData)
    }

    /**
     * Republishes the assets before posting the input, together with the defaultPrice in use.
     */
    fun onInputChanged(inputPrice: String, inputCount: String) {
        refreshAssets()
        inputLiveData.value = Triple(inputPrice, inputCount, defaultPrice)
    }

    /**
     * An empty price is treated as "0". No tip is computed when the market code, current prop or
     * spread table code is missing.
     */
    fun requestTips(price: String) {
        val tempPrice = if (price.isEmpty()) "0" else price
        val marketCode = stockInfo?.marketCode.orEmpty()
        val spreadType = stockQuote?.spreadtablecode.orEmpty()
        val prop = getCurrentProp()?.second.orEmpty()
        val isCondition = isCondition()
        if (marketCode.isEmpty() || prop.isEmpty() || spreadType.isEmpty()) {
            Logs.wtf("the marketCode is null or prop is null check:marketCode ${marketCode.isEmpty()} spreadType ${spreadType.isEmpty()} prop ${prop.isEmpty()}")
            return
        }
        computeTips(
            TipsConditionModel(
                marketCode,
                isCondition,
                MiddlewareManager.isPushQuot(marketCode),
                prop
            ), spreadType, tempPrice
        )
    }

    /**
     * A-share markets get an edit-price tip against a base price from the order book or
     * defaultPrice. Other markets get a price-deviation tip against resolvePrice.
     */
    fun computeTips(tipsCondition: TipsConditionModel, spreadType: String, tempPrice: String) {
        tipsLiveData.value = if (StockUtils.isAShareMarket(tipsCondition.marketCode)) {
            val queue = orderBook?.queue
            // A condition order whose prop is not amendable uses defaultPrice as the base, or zero
            // when it can't be parsed.
            val buy = if (tipsCondition.isCondition && !OrderFormatter.isAmendableProp(tipsCondition.prop)) {
                NumberParser.parseBigDecimal(defaultPrice) ?: BigDecimal.ZERO
            } else {
                if (!queue.isNullOrEmpty()) {
                    if (queue.size >= 2) {
                        // Takes the smaller of the first two queue prices. Example: "10.02" and
                        // "10.01" give 10.01. Zero is used when the second price can't be parsed,
                        // when the first can't be parsed, or when the queue has fewer than two
                        // entries.
                        val one = NumberParser.parseBigDecimal(queue[0].price)
                        val two = NumberParser.parseBigDecimal(queue[1].price)
                        // 取两档中较小的价格
                        (if (two == null) null else if ((one?.compareTo(two) ?: 0) <= 0) one else two) ?: BigDecimal.ZERO
                    } else {
                        BigDecimal.ZERO
                    }
                } else {
                    BigDecimal.ZERO
                }
            }
            SpreadTipsHelper.getEditPriceTip(tipsCondition, spreadType, buy.toPlainString(), tempPrice)
        } else {
            val price = (NumberParser.parseBigDecimal(resolvePrice(stockQuote)) ?: BigDecimal.ZERO).toPlainString()
            SpreadTipsHelper.getPriceDeviationTip(tipsCondition, price, tempPrice)
        }
    }

    /**
     * Condition orders compare against the price set by setDefaultPrice; other orders use the
     * quote price, or "" when there is no quote.
     */
    fun resolvePrice(stockInfo: StockQuote?): String {
        return if (isCondition()) defaultPrice else stockInfo?.price.orEmpty()
    }

    /**
     * The map key comes from the currency: CNY→0, USD→1, any other→2. Example: an "HKD" quote
     * reads assets[2]. null is posted when there is no currency, no map, or no entry under that
     * key.
     */
    fun updateBuyAssets(assets: LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>?) {
        stockMarketAssets = assets
        var type = "2"
        when (stockQuote?.currency) {
            "CNY" -> {
                type = "0"
            }

            "USD" -> {
                type = "1"
            }
        }
        if (stockQuote?.currency != null && assets != null) {
            buyAssetLiveData.postValue(assets[type.toInt()])
        } else {
            buyAssetLiveData.postValue(null)
        }
    }

    /**
     * Only USD maps to key 1; all other currencies, CNY included, read key 2.
     */
    fun updateSellAssets(assets: LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>?) {
        cryptoMarketAssets = assets
        val type = when (stockQuote?.currency) {
            "USD" -> "1"
            else -> "2"
        }
        if (stockQuote?.currency != null && assets != null) {
            sellAssetLiveData.postValue(assets[type.toInt()])
        } else {
            sellAssetLiveData.postValue(null)
        }
    }

    /**
     * Reads the LiveData value, so it returns what the last update call stored for the current
     * stock type.
     */
    fun getCurrentMarketAsset(): NewTradeAggregateAssetResp.MarketAsset? {
        return (if (isType201Stock()) sellAssetLiveData else buyAssetLiveData).value
    }

    /**
     * Publishes only a valid price's spread. The Pair holds the same spread twice, and an
     * unchanged spread is not posted again, so observers aren't triggered without cause.
     */
    fun updateSpread(price: String) {
        if (NumberParser.parseBigDecimal(price) == null) {
            Logs.wtf("the input price is null , plz check the logic")
            return
        }
        val marketCode = stockInfo?.marketCode ?: ""
        val spreadType = stockQuote?.spreadtablecode ?: ""
        if (marketCode.isEmpty() || spreadType.isEmpty()) {
            Logs.wtf("the marketCode is null or prop is null check:marketCode ${marketCode.isEmpty()} spreadType ${spreadType.isEmpty()}")
            return
        }
        val spread =
            SpreadCalculator.getSpread(marketCode, spreadType, price, false)
        if (spreadLiveData.value?.first.orEmpty() == spread &&
            spreadLiveData.value?.second.orEmpty() == spread
        ) return
        spreadLiveData.value = Pair(spread, spread)
    }

    /**
     * Removes "g", "d", "condition" and "u". Example: the six-prop list becomes ["e","j","w"] and
     * the US list becomes ["0","w"]; this list feeds the condition-prop choice.
     */
    fun filterOrderProps(propList: List<String>) {
        filterPropsLiveData.value = propList.mapNotNull {
            if (it == "g" ||
                it == "d" ||
                it == "condition" ||
                it == "u"
            ) {
                null
            } else it
        }
    }

    /**
     * Compares the count with crypto info's loLowAmount and loHighAmount as floats; a missing or
     * unparsable value counts as 0. Example: low "1", high "100", count "150" shows the max
     * dialog. Nothing happens when the count or the current prop is empty.
     */
    fun checkCountLimit(context: Context, count: String) {
        val lowAmount = cryptoInfoLiveData.value?.loLowAmount
        val heightAmount = cryptoInfoLiveData.value?.loHighAmount
        val currentOrderProp = getCurrentProp()?.second.orEmpty()
        if (count.isEmpty() || currentOrderProp.isEmpty()) return
        if ((count.toFloatOrNull() ?: 0f) < (lowAmount?.toFloatOrNull() ?: 0f)) {
            DialogManager.createSingleButtonDialog(
                context,
                alertMsg = context.getString(StringIds.tradeCountMinTip, lowAmount ?: "0"),
                button = context.getString(StringIds.dialogButtonText),
                alertMsgGravity = Gravity.START).show()
        } else if ((count.toFloatOrNull() ?: 0f) > (heightAmount?.toFloatOrNull() ?: 0f)) {
            DialogManager.createSingleButtonDialog(
                context,
                alertMsg = context.getString(StringIds.tradeCountMaxTip, heightAmount ?: "0"),
                button = context.getString(StringIds.dialogButtonText),
                alertMsgGravity = Gravity.START).show()
        }
    }

    /**
     * Clears only the price fields; the market, type and buy/sell flags set by
     * updateStockBasicInfo stay.
     */
    fun resetOrderData() {
        this.orderData.stockPrice = "0.00"
        this.orderData.lastPrice = "0.00"
        this.orderData.buyOnePrice = "0.00"
        this.orderData.sellOnePrice = "0.00"
        orderDataLiveData.postValue(this.orderData)
    }

    fun getStockInfo(): StockQuote? {
        return stockQuote
    }

    /**
     * Both filter types use the currency codes from requestOrderFeeList. The result is "1" when
     * they are equal or the market is not A-share. Otherwise it is the first rate whose from/to
     * match, or "1" when none does.
     */
    fun getExchangeRate(
        filterType: String, toFilterType: String,
        marketCode: String,
        feeData: TradeOrderFeeListResponse.Data
    ): String {
        if (filterType == toFilterType || !StockUtils.isAShareMarket(marketCode)) {
            return "1"
        }
        return feeData.rates
            ?.filter { it.fromMoneyType == filterType && it.toMoneyType == toFilterType }
            ?.firstOrNull()?.exchangeRate
            ?: "1"
    }

    // Getters
    fun getOrderDataLiveData() = orderDataLiveData
    fun getOrderModelLiveData() = orderModelLiveData
    /**
     * Returns the live ToggleState, so changes made by a caller affect refreshOrderAllowance.
     */
    fun getOrderStatus() = orderStatus
    fun getInputLiveData() = inputLiveData
    fun getSpreadLiveData() = spreadLiveData
    fun getPriceLiveData() = priceLiveData
    fun getPropLiveData() = propLiveData
    fun getValidPeriodListLiveData() = validPeriodListLiveData
    fun getValidPeriodLiveData() = validPeriodLiveData
    fun getCryptoInfoLiveData() = cryptoInfoLiveData
    fun getMaxBuyNumLiveData() = maxBuyNumLiveData
    fun getMaxSellNumLiveData() = maxSellNumLiveData
    fun getBuyAssetLiveData() = buyAssetLiveData
    fun getSellAssetLiveData() = sellAssetLiveData
    fun getFeeLiveData() = feeLiveData
    fun getFilterPropsLiveData() = filterPropsLiveData
    /**
     * Returns the shared instance, not a copy.
     */
    fun getOrderData() = orderData
    fun getSelectedCashVoucher() = selectedCashVoucher
    fun getQuote() = quote
    fun getCashCouponsLiveData() = cashCouponsLiveData
    fun getOrderPropsLiveData() = orderPropsLiveData
    fun getStockBasicInfo() = stockInfo
    fun getOrderPropLiveData() = orderPropLiveData
    fun getCondPropLiveData() = condPropLiveData
    fun getCryptoMarketAssets() = cryptoMarketAssets

    /**
     * Uses the asset map kept for the current stock type and posts its entry again.
     */
    fun refreshAssets() {
        if (isType201Stock()) {
            updateSellAssets(cryptoMarketAssets)
        } else {
            updateBuyAssets(stockMarketAssets)
        }
    }

    /**
     * transactionType "B" reuses the stored trigger price. Otherwise the quote price, the spread
     * type and the market code are passed to InputConfigFactory.addSpreadToPrice with the flag
     * true.
     */
    fun calculateTriggerPrice(): String {
        return if (stockInfo?.transactionType == "B") {
            stockInfo?.orderParams?.triggerPrice.orEmpty()
        } else {
            InputConfigFactory.addSpreadToPrice(
                stockQuote?.price.orEmpty(), stockQuote?.baseStockInfo?.spreadType.orEmpty(),
                stockInfo?.marketCode.orEmpty(), true
            )
        }
    }

    fun isNotOrderProp(orderProp: String): Boolean {
        return orderPropLiveData.value?.second != orderProp
    }

    /**
     * Picks the order prop from orderPropsLiveData, so updateOrderProps must run first.
     */
    fun selectOrderProp() {
        val orderProps = orderPropsLiveData.value ?: arrayListOf()
        val orderProp = orderPropLiveData.value
        val defaultProp = stockInfo?.orderParams?.orderProp
        // On first selection, when transactionType is "0" and a preset prop exists, that prop wins
        // even if it is not in the list.
        if (orderProp == null &&
            stockInfo?.transactionType == "0" &&
            !defaultProp.isNullOrEmpty()
        ) {
            setOrderProp(defaultProp)
            return
        }
        // Keeps the current prop while it is still offered (or is "u") and its stored tradable
        // flag matches isTradable(); otherwise the first listed prop is taken.
        if (orderProp != null &&
            (orderProps.contains(orderProp.second) || orderProp.second == "u")
            && isTradable() == orderProp.first
        ) {
            setOrderProp(orderProp.second)
        } else {
            setOrderProp(orderProps[0])
        }
    }

    /**
     * Picks the condition prop from the filtered list; returns without changes when that list is
     * null or empty.
     */
    fun selectDefaultOrderProp() {
        val orderProps = filterPropsLiveData.value
        val condProp = condPropLiveData.value
        if (orderProps.isNullOrEmpty()) return
        // Orders of type "B" first restore their own prop, or the first filtered prop when they
        // have none.
        if (stockInfo?.transactionType == "B" && condProp == null) {
            setCondProp(stockInfo?.orderParams?.orderProp ?: orderProps[0])
            return
        }
        if (condProp != null &&
            orderProps.contains(condProp.second) && isTradable() == condProp.first
        ) setCondProp(condProp.second)
        else setCondProp(orderProps[0])
    }

    /**
     * True whenever the quote has greyMarketInfo; this decides the prop list and whether stored
     * selections are still valid.
     */
    fun isTradable(): Boolean {
        return stockQuote?.greyMarketInfo != null
    }

    /**
     * Setting visible makes refreshOrderAllowance keep this enabled value for sessionType "0",
     * unless the prop is "w".
     */
    fun updateAllowState(isAllow: Boolean) {
        orderStatus.enabled = isAllow
        orderStatus.visible = true
    }

    fun setOrderModel(model: TradeCountModel) {
        orderModelLiveData.value = model
    }

    /**
     * Order of choice: a "B" order's own price; then a non-blank preset price for type "0"; then
     * the quote price, or "" when there is no quote.
     */
    fun getOrderPrice(): String {
        if (stockInfo?.transactionType == "B") {
            return stockInfo?.orderParams?.orderPrice.orEmpty()
        }
        stockQuote?.hintPrice
        stockQuote?.hintPrice
        return if (stockInfo?.transactionType == "0" &&
            !stockInfo?.orderParams?.orderPrice.isNullOrBlank()
        )
            stockInfo?.orderParams?.orderPrice.orEmpty()
        else {
            stockQuote?.price.orEmpty()
        }
    }

    /**
     * This value feeds condition-order tips and resolvePrice, and is passed out with every input
     * change.
     */
    fun setDefaultPrice(value: String) {
        defaultPrice = if (value.isEmpty()) "" else value
    }

    fun setValidPeriod(model: OrderValidPeriodModel) {
        validPeriodLiveData.value = model
    }
}
