/*
 * Shows a stock's broker net-buy and net-sell lists for one period, at most ten rows per side,
 * each row's bar scaled against the first entry of its own list. Data comes either from the host
 * through setOneDayData or from StockRepository2 through requestData, and both paths end in
 * showData, which clears both containers, builds rows through addItemViews, writes the update time
 * and falls back to empty views. periodDataMap records per period whether fetched data is held, so
 * setPeriod either re-shows it or starts a request. The lateinit period must be assigned through
 * setOneDayData or setPeriod before requestData or the reload button runs.
 */
package app.stock.brokers

import android.content.Context
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.res.R
import app.skin.view.SkinLinearLayout
import app.stock.analysis.StockRepository2
import app.stock.listener.BrokerHoldingListener
import app.util.NumberParser
import cn.belnorex.data.network.entity.stock.news.BrokerHoldingChangeItemData
import cn.belnorex.data.network.entity.stock.news.BrokerNetData
import cn.belnorex.data.network.zeropocket.response.stock.BrokersBuyData
import cn.belnorex.data.network.zeropocket.response.stock.BrokersSellData
import cn.belnorex.data.network.zeropocket.response.stock.BuyOrSaleBrokersResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import cn.belnorex.utils.android.ScreenUtils
import com.google.common.base.Optional
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.math.abs
import kotlin.math.absoluteValue
import ui.frame.BaseFrame

class BrokerHoldingChangeFrame(
    context: Context,
    private val marketCode: String,
    private val stockCode: String,
    private val stockName: String,
    private val stockType: String,
    private var updateTimeTextView: TextView?
) : BaseFrame(context, R.layout.frame_broker_holding_change) {

    private val loadingLayout: FailedLoadingEmptyLayout
    private val netInContainer: LinearLayout
    private val netOutContainer: LinearLayout

    /**
     * Scale baseline read by ratio; showData sets it from the first entry of each list just before
     * that list's rows are built.
     */
    private var maxNetShares = 0.0
    /**
     * Current subscription; it is disposed before every new request, when one-day data arrives,
     * when a cached period is shown and on destroy.
     */
    private var request: Disposable? = null

    //日期（天，五日，十日，二十日），数据是否已经是缓存中的了（返回数据为Pair.second），缓存映射map
    private val periodDataMap = mutableMapOf<String, Pair<Boolean?, BrokerNetData.Data?>>()

    //当前选择的周期
    private lateinit var period: String

    /**
     * Orders items by ascending absolute net shares.
     */
    private val itemComparator = Comparator<BrokerHoldingChangeItemData> { data1, data2 ->
        compareByAbsNetShares(data1, data2)
    }
    /**
     * The views must be found before initViews binds status views to loadingLayout.
     */
    init {
        loadingLayout = findView(R.id.fl_loading_empty)
        netInContainer = findView(R.id.ll_net_in_container)
        netOutContainer = findView(R.id.ll_net_out_container)

        initViews()
        initPeriodCache()
    }

    private fun initViews() {
        loadingLayout.setLoadingView(StatusViewBuilder.buildBackgroundView(context))
        loadingLayout.setEmptyView(
            StatusViewBuilder.buildFullView(
                context,
                R.color.skin_text_color_a,
                R.string.broker_holding_empty
            )
        )
        loadingLayout.setFailedView(StatusViewBuilder.buildErrorView(context))
        // Reload re-requests whatever period is current.
        loadingLayout.bindReloadButton(R.id.tv_reload) { requestData() }
    }

    private fun initPeriodCache() {
        // A false flag means nothing has been fetched for that key yet, so showPeriodData requests
        // it; any key other than these four has no entry, and showPeriodData then does nothing.
        periodDataMap["day"] = Pair(false, null)
        periodDataMap["fiveDay"] = Pair(false, null)
        periodDataMap["tenDay"] = Pair(false, null)
        periodDataMap["twentyDay"] = Pair(false, null)
    }

    fun clearViews() {
        loadingLayout.hideEmptyView()
        netInContainer.removeAllViews()
        netOutContainer.removeAllViews()
    }

    /**
     * 设置首日数据（由接口返回）
     */
    fun setOneDayData(data: BrokerNetData.Data?, isCacheData: Boolean) {
        Logs.warn("BrokerHoldingChangeFrame set one day data")
        // Cancels a pending request so its late response cannot replace this data.
        disposeRequest()
        period = "day"
        // The flag is stored inverted: cached data is marked false so returning to "day" fetches
        // again, while fresh data is marked true and reused. Null data leaves the entry untouched
        // but still goes to showData.
        data?.let {
            periodDataMap["day"] = Pair(!isCacheData, it) }
        showData(data)
    }

    fun setPeriod(period: String) {
        this.period = period
        showPeriodData(period)
    }

    /**
     * 更新日期
     */
    fun updateUpdateTime(time: String?) {
        // A null time shows "--"; the suffix string is appended after a space.
        val text = String.format(
            context.resources.getString(R.string.broker_holding_update_time), time
                ?: "--"
        ) + " " + context.resources.getString(R.string.broker_holding_update_suffix)
        updateTimeTextView?.text = text
        Logs.warn("BrokerHoldingChangeFrame set update time = $text")
    }

    /**
     * 添加空view
     */
    fun addEmptyView(container: ViewGroup) {
        // Replaces the container's contents with one centered text, padded 70dp above and 40dp
        // below.
        container.removeAllViews()
        val emptyTextView = TextView(context)
        emptyTextView.setText(R.string.broker_holding_empty)
        emptyTextView.setTextColor(SkinColorHelper.getTextColor(context))
        emptyTextView.gravity = Gravity.CENTER
        emptyTextView.textSize = 14f
        emptyTextView.setPadding(0, ScreenUtils.dpToPx(70f), 0, ScreenUtils.dpToPx(40f))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        container.addView(emptyTextView, layoutParams)
    }

    /**
     * 生成列表item
     */
    fun addItemViews(list: List<BrokerHoldingChangeItemData>?, isNetIn: Boolean) {
        Logs.warn("BrokerHoldingChangeFrame create items, size = " + list?.size + ", isNetIn = " + isNetIn)
        // Returns without touching the container, so after clearViews it stays empty and
        // showData's child-count checks add the placeholder.
        if (list == null || list.isEmpty()) {
            return
        }

        val parent = if (isNetIn) netInContainer else netOutContainer
        parent.removeAllViews()

        // Caps rows at ten in list order: a 25-item list builds rows 0 to 9, a 3-item list builds
        // 3.
        var maxChildCount = list.size
        if (maxChildCount > 10) {
            maxChildCount = 10
        }

        //最多显示10个
        for(i in 0.. maxChildCount-1) {
            val itemData = list[i]
            // 净流入&净流出
            var adapter: BrokerHoldingListener? = null
            var view: SkinLinearLayout? = null
            // Each row view is also its own BrokerHoldingListener, so one object receives the data
            // and is added to the container.
            if (isNetIn) {
                val holdingNetInAdapter = BrokerHoldingNetInAdapter(context)
                adapter = holdingNetInAdapter
                view = holdingNetInAdapter
            } else {
                val holdingAdapter = BrokerHoldingAdapter(context)
                adapter = holdingAdapter
                view = holdingAdapter
            }
            // 匹配数据
            val sharesNumber = NumberParser.parseDouble(itemData.netSharesNumber, 0.0)

            // 净流入净流出比例
            val farsharesSetionSzie = abs(sharesNumber)
            // An unparsable netSharesNumber becomes 0.0 and gives ratio 0. With a baseline of
            // 5000, a row of -2500 gets 2500 / 5000 * 2 = 1.0, and the first row gets 2.0.
            adapter.onHoldingChanged(itemData, ratio(farsharesSetionSzie), isNetIn)
            adapter.setOnItemClickListener { itemView ->
                onItemClick(
                    itemView
                )
            }
            parent.addView(view)
        }
    }
    // 条目点击不做处理
    private fun onItemClick(view: View?) {
    }


    /**
     * Disposing here keeps a late response from updating views after the frame is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposeRequest()
    }

    /**
     * Does nothing when no request was made or it has already ended; the field keeps the old
     * reference.
     */
    fun disposeRequest() {
        if (request != null && !request!!.isDisposed) {
            request!!.dispose()
        }
    }

    /**
     * Returns twice the value's share of maxNetShares, so 1000 against 4000 gives 0.5.
     */
    fun ratio(value: Double): Float {
        return (value / maxNetShares * 2).toFloat()
    }

    /**
     * 这里放数据绑定
     * @param brokerNetData
     */
    fun showData(brokerNetData: BrokerNetData.Data?) {
        // Null data shows the placeholder in the net-in side only and leaves the update time
        // unchanged.
        clearViews()
        Logs.warn("brokerNetData = " + (brokerNetData != null))
        if (brokerNetData == null) {
            addEmptyView(netInContainer)
            return
        }
        // Rows are about to be built, so the full-frame empty view from an earlier empty result
        // must go.
        loadingLayout.hideEmptyView()

        val netInList = brokerNetData.netIn
        val netOutList = brokerNetData.netOut
        Logs.warn("netOutList = " + (netOutList != null))
        if (netInList != null) {
            if (!netInList.isEmpty()) {
                // 取列表首个的净股数作为比例基准
                val section = NumberParser.parseDouble(netInList[0].netSharesNumber, 0.0)
                // Set before addItemViews because ratio reads it while each row is built; the
                // net-out branch then replaces it, so each side scales by its own first entry.
                maxNetShares = abs(section)
                addItemViews(netInList, true)
            }
        }
        if (netOutList != null) {
            if (netOutList!!.isNotEmpty()) {
                // 取列表首个的净股数作为比例基准
                val section = NumberParser.parseDouble(netOutList!![0].netSharesNumber, 0.0)
                maxNetShares = abs(section)
                addItemViews(netOutList, false)
            }
        }
        updateUpdateTime(brokerNetData.updateTime)
        // Both sides empty shows the full-frame empty view; only one empty gets the inline
        // placeholder on that side.
        if (netInContainer.childCount == 0 && netOutContainer.childCount == 0) {
            loadingLayout.showEmpty()
            return
        }
        if (netInContainer.childCount == 0) {
            addEmptyView(netInContainer)
        }
        if (netOutContainer.childCount == 0) {
            addEmptyView(netOutContainer)
        }
    }

    /**
     * A true flag re-shows the stored data, which may be null and so show the placeholder; a false
     * flag fetches. A missing key makes pair null and nothing happens.
     */
    private fun showPeriodData(period: String) {
        val pair = periodDataMap[period]
        pair?.first?.let {
            if(!it) {
                requestData()
            }else {
                disposeRequest()
                showData(pair.second)
            }
        }
    }

    /**
     * doOnSubscribe shows loading, doFinally hides it on success, error or disposal, and the maps
     * convert the response and record it for the period current when the response is mapped.
     */
    fun requestData() {
        disposeRequest()
        request = StockRepository2
            .getBuyOrSaleBrokers(stockCode, period)
            .doOnSubscribe {
                loadingLayout.showLoading()
                Logs.warn("start to request broker net flow list, show loading view, marketCode = $marketCode, stockCode = $stockCode, period = $period")
            }
            .doOnError { BrokerRequestErrorConsumer.logRequestFailure(it) }
            .doOnSuccess { BrokerRequestSuccessConsumer.logRequestSuccess(it) }
            .doFinally { onRequestFinished() }
            .map {
                // Converts the response; the next map marks the period fetched so a later
                // setPeriod reuses the result without a request.
                BrokerResponseMapper.toBrokerData(it)
            }
            .map { data ->
                periodDataMap[period] = Pair(true, data)
                data
            }
            .subscribe(
                { data ->
                showData(data)
            }) { throwable: Throwable ->
                loadingLayout.showEmpty()
                // A failure shows the empty view rather than the failed view, then ErrorHelper
                // reports it.
                ErrorHelper.handleError(context, throwable)
            }
    }

    private fun onRequestFinished() {
        loadingLayout.hideLoading()
    }


    /**
     * 返回数据解析
     */
    private object  BrokerResponseMapper {
        /**
         * Guava's Optional.get throws on an absent value; inside map that exception reaches the
         * subscriber's error callback. Buy entries become net-in items and sell entries net-out
         * items, in server order; the capacity of 10 does not cap the lists.
         */
        fun toBrokerData(optional: Optional<BuyOrSaleBrokersResponse>): BrokerNetData.Data {
            val data = optional.get()
            val updateDate = data.updateDate;
            val buyList: List<BrokersBuyData> = data.buyData
            val buyBrokerData: MutableList<BrokerHoldingChangeItemData> = ArrayList(10)
            for (index in buyList.indices) {
                val holdingChangeItemData = BrokerHoldingChangeItemData(
                    buyList[index].upDownHoldStockSum,
                    buyList[index].upDownHoldStockSum,
                    buyList[index].newHoldStockRatio,
                    buyList[index].oldHoldStockRatio,
                    buyList[index].brokerId,
                    buyList[index].brokerName
                )
                buyBrokerData.add(holdingChangeItemData)
            }
            val sellList: List<BrokersSellData> = data.sellData
            val sellBrokerData: MutableList<BrokerHoldingChangeItemData> = ArrayList(10)
            for (index in sellList.indices) {
                val holdingChangeItemData1 = BrokerHoldingChangeItemData(
                    sellList[index].upDownHoldStockSum,
                    sellList[index].upDownHoldStockSum,
                    sellList[index].newHoldStockRatio,
                    sellList[index].oldHoldStockRatio,
                    sellList[index].brokerId,
                    sellList[index].brokerName
                )
                sellBrokerData.add(holdingChangeItemData1)
            }
            return BrokerNetData.Data(updateDate, buyBrokerData, sellBrokerData)
        }
    }

    /**
     * Logging-only hook: success logs at warn level.
     */
    private object BrokerRequestSuccessConsumer {
        fun logRequestSuccess(optional: Optional<BuyOrSaleBrokersResponse>) {
            Logs.warn("request broker net flow list success")
        }
    }

    /**
     * Logging-only hook: failure logs at info level with the error message.
     */
    private object BrokerRequestErrorConsumer {
        fun logRequestFailure(throwable: Throwable) {
            Logs.info("request broker net flow list failed, error = " + throwable.message)
        }
    }

    /**
     * compareByAbsNetShares treats unparsable values as 0; "-300" against "200" compares 300 with
     * 200 and returns positive, so -300 sorts after 200.
     */
    companion object {

        /**
         * BrokerHoldingChangeItemData比较器
         */
        private fun compareByAbsNetShares(data1: BrokerHoldingChangeItemData, data2: BrokerHoldingChangeItemData): Int {
            val sectionOne = NumberParser.parseDouble(data1.netSharesNumber, 0.0)

            val sectionTwo = NumberParser.parseDouble(data2.netSharesNumber, 0.0)

            //按净股数绝对值从小到大比较
            return sectionOne.absoluteValue.compareTo(sectionTwo.absoluteValue)
        }
    }
}
