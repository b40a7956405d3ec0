/*
 * Shows one stock's holding ratios per broker, fetched from
 * StockNewsRepository.queryBrokerRatioMore by market and stock code. start packs four string
 * extras, and onCreate reads them back, builds the adapter around the header scroll view, wires
 * the status layout and listeners, and then loads. The fetched list goes to the adapter together
 * with its largest ratio, and the totals fill the header views. A NetRequestFailedException whose
 * code parses to -1 shows the empty state; any other error shows the failed state, whose reload
 * button fetches again.
 */
package cn.belnorex.stock.information.broker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import res.StringIds
import app.res.ViewIds
import app.stock.analysis.StockNewsRepository
import app.util.NumberParser
import cn.belnorex.data.network.entity.stock.news.BrokerRatioMoreResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.stock.databinding.StockActivityBrokerHoldingRatioBinding
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.utils.android.ViewUtil
import java.util.Collections
import java.util.Locale

@Skinable
class BrokerHoldingRatioActivity : BaseViewBindingTranslucentActivity<StockActivityBrokerHoldingRatioBinding>() {

    private lateinit var marketCode: String
    private lateinit var stockName: String
    private lateinit var stockCode: String
    private lateinit var adapter: BrokerHoldingRatioAdapter
    private lateinit var stockType: String
    /**
     * Orders items by ratio parsed as a double, and a missing or unparsable ratio counts as 0.0,
     * so "abc" ranks equal to "0".
     */
    private val ratioComparator: Comparator<BrokerRatioMoreResponse.BrokerRatioMoreItemData> =
        Comparator<BrokerRatioMoreResponse.BrokerRatioMoreItemData> { o1, o2 ->
            NumberParser.parseDoubleOrDefault(o1.ratio, 0.0)
                .compareTo(NumberParser.parseDoubleOrDefault(o2.ratio, 0.0))
        }

    companion object {
        /**
         * 启动页面
         *
         * @param context
         * @param marketCode
         * @param stockCode
         * @param stockName
         * @param stockType
         */
        fun start(context: Context, marketCode: String, stockCode: String, stockName: String, stockType: String) {
            // These keys must match the ones read in readIntentParams, or the matching field falls
            // back to an empty string.
            val intent = Intent(context, BrokerHoldingRatioActivity::class.java)
            intent.putExtra("market_code", marketCode)
            intent.putExtra("stock_code", stockCode)
            intent.putExtra("stock_name", stockName)
            intent.putExtra("stock_type", stockType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readIntentParams also builds the adapter, wires listeners and starts the first load, so
        // everything is set up from here once per creation.
        readIntentParams()
    }

    private fun setupListeners() {
        //计算列表高度
        binding.stickyScrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener on its first call sizes the list only once, after layout,
                // when virtualStatusBar has a measured height.
                binding.stickyScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val listView = binding.lvListView
                // For example, 2000px of content height at density 3 minus 132px (44dp), 123px
                // (41dp) and a 72px status bar gives a list height of 1673px.
                val desireHeight = computeContentHeight() - binding.virtualStatusBar.measuredHeight
                ViewUtil.setViewHeight(listView, desireHeight)
            }
        })
        //处理滚动冲突
        binding.stickyScrollView.setChildInterceptListener {
            // Returns true only when the list can no longer scroll up, and the sticky scroll view
            // uses this value in its intercept decision.
            return@setChildInterceptListener !binding.lvListView.canScrollVertically(-1)
        }
        //关闭页面
        binding.ivBackwards.setOnClickListener {
            finish()
        }
        binding.headerScrollView.viewTreeObserver.addOnScrollChangedListener {
            // The tip icon stays visible only while the header sits at its left edge; any
            // horizontal offset hides it without changing layout.
            if (binding.headerScrollView.canScrollHorizontally(-1)) {
                binding.ivIconTip.visibility = View.INVISIBLE
            } else {
                binding.ivIconTip.visibility = View.VISIBLE
            }
        }
    }

    private fun setupLoadingView() {
        binding.failedLoadingEmptyLayout.setLoadingView(StatusViewBuilder.buildBackgroundView(this))
        binding.failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.buildFullView(this))
        binding.failedLoadingEmptyLayout.setFailedView(
            StatusViewBuilder.buildErrorView(this)
        )
        // Reload goes through loadData, so the loading view shows again on subscribe.
        binding.failedLoadingEmptyLayout.bindReloadButton(ViewIds.reloadButton) {
            loadData()
        }
    }

    private fun readIntentParams() {
        // Absent extras become empty strings, so every lateinit field is set before the adapter
        // and loadData use it.
        this.marketCode = intent.getStringExtra("market_code") ?: ""
        this.stockName = intent.getStringExtra("stock_name") ?: ""
        this.stockCode = intent.getStringExtra("stock_code") ?: ""
        this.stockType = intent.getStringExtra("stock_type") ?: ""

        Logs.warn("broker holding ratio page init params, marketCode = $marketCode, stockCode = $stockCode, stockName = $stockName")

        adapter = BrokerHoldingRatioAdapter(
            binding.headerScrollView,
            marketCode,
            stockName,
            stockCode,
            stockType
        )
        binding.lvListView.adapter = adapter
        binding.lvListView.isFocusable = false

        setupLoadingView()
        setupListeners()
        //显示股票名称
        showStockName()

        //拉数据
        loadData()
    }

    /**
     * 拉取数据
     */
    private fun loadData() {
        // The disposable is tied to destruction, and doFinally hides loading after either success
        // or error.
        addDestroyDisposable(
            StockNewsRepository.queryBrokerRatioMore(marketCode, stockCode)
                .doOnSubscribe { binding.failedLoadingEmptyLayout.showLoading() }
                .doFinally { binding.failedLoadingEmptyLayout.hideLoading() }
                .subscribe({
                    handleData(it)
                }, {
                    // The code is parsed as an int with 0 as default, so a non-numeric code leads
                    // to the failed view, not the empty one.
                    if (it is NetRequestFailedException && NumberParser.parseIntValueOrDefault(it.code, 0) == -1) {
                        binding.failedLoadingEmptyLayout.showEmpty()
                    } else {
                        binding.failedLoadingEmptyLayout.showFailed()
                    }
                })
        )
    }

    /**
     * 显示股票名称
     */
    private fun showStockName() {
        // For example, stockName "Acme" and stockCode "00700" give "Acme(00700)".
        binding.tvStockName.text = String.format("%s(%s)", stockName, stockCode)
    }

    /**
     * 显示更新时间
     *
     * @param time
     */
    private fun showUpdateTime(time: String?) {
        // A null time is shown as "--" inside the formatted resource string.
        val actualTime = time ?: "--"
        val sb = String.format(
            "%s %s",
            String.format(resources.getString(StringIds.updateTimeFormat), actualTime),
            resources.getString(StringIds.updateTimeSuffix)
        )
        binding.tvUpdateTime.text = sb
    }

    /**
     * 计算页面高度
     *
     * @return
     */
    private fun computeContentHeight(): Int {
        // Subtracts fixed heights of 44dp and 41dp, converted to pixels, from the window content
        // height.
        return ViewUtil.getContentHeight(this)
            .minus(ScreenUtils.dpToPx(44f))
            .minus(ScreenUtils.dpToPx(41f))
    }

    /**
     * 获取最大占比
     *
     * @param list
     * @return
     */
    private fun getMaxRatio(list: List<BrokerRatioMoreResponse.BrokerRatioMoreItemData>?): Double {
        var maxRatio = 0.0
        // A null or empty list gives 0.0; Collections.max would throw on an empty list.
        if (list != null && list.isNotEmpty()) {
            // With ratios "3.5", "12.1" and "x", the comparator picks the "12.1" item and this
            // returns 12.1.
            maxRatio = NumberParser.parseDoubleOrDefault(Collections.max(list, ratioComparator).ratio, 0.0)
        }
        return maxRatio
    }

    /**
     * 处理数据
     *
     * @param brokerRatioMoreResp
     */
    private fun handleData(brokerRatioMoreResp: BrokerRatioMoreResponse.Data?) {
        Logs.warn("handle data, brokerRatioMoreResp is nonnull = ${brokerRatioMoreResp != null}")
        if (brokerRatioMoreResp != null) {
            // Copies the list, and a null list becomes empty, so the adapter never receives null.
            val list = brokerRatioMoreResp.list?.toList() ?: emptyList()
            val maxRatio = getMaxRatio(list)
            adapter.updateData(list, maxRatio)
            showTotal(brokerRatioMoreResp.total)

            // The header row is only ever made visible here; a later empty result shows the empty
            // view but leaves the header visibility as it was.
            if (adapter.count != 0) {
                binding.llListHeader.visibility = View.VISIBLE
                binding.failedLoadingEmptyLayout.hideFailed()
            } else {
                binding.failedLoadingEmptyLayout.showEmpty()
            }
        } else {
            // A null data object is treated like an empty result.
            binding.failedLoadingEmptyLayout.showEmpty()
        }
    }

    /**
     * 显示顶部总计数据
     *
     * @param totalData 总计数据
     */
    private fun showTotal(totalData: BrokerRatioMoreResponse.BrokerRatioMoreTotalData?) {
        // With null totals, the update time, broker count and ratio views keep whatever visibility
        // they had before.
        if (totalData != null) {
            binding.tvUpdateTime.visibility = View.VISIBLE
            binding.brokerNumberLayout.visibility = View.VISIBLE
            binding.llBrokerRatio.visibility = View.VISIBLE
            //更新时间
            showUpdateTime(totalData.updateTime)
            //券商席位
            val tvBrokerNumber = binding.tvBrokerNumber
            // A broker count that can't be parsed is shown as 0, after a leading space.
            tvBrokerNumber.text = String.format(
                Locale.getDefault(),
                " %d",
                NumberParser.parseIntValueOrDefault(totalData.brokerNumber, 0)
            )
            //共持股占比
            val tvTotalRatio = binding.tvTotalRatio
            // The ratio string is shown as received, not reformatted, and a null ratio leaves only
            // the space.
            tvTotalRatio.text = String.format(Locale.getDefault(), " %s", totalData.ratio ?: "")
        }
    }
}
