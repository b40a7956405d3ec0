/*
 * Shows quotes for one digital currency, named by the coin symbol passed to newInstance, in a
 * single RecyclerView. Its rows are a chart, quote info, a sortable header, list items and a risk
 * footer. Data is requested from DigitalCurrencyViewModel each time the fragment becomes visible
 * and comes back through the quoteData LiveData, which replaces every row. Request failures arrive
 * through the onError callback instead. The status layout shows its loading, empty or failed state
 * only while no rows are shown, so a failed refresh leaves earlier data on screen. While visible,
 * the fragment is also registered with MarketInfoManager.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.DigitalCurrencyViewModel
import cn.belnorex.market.databinding.MarketFragmentSingleDigitalCurrencyBinding
import cn.belnorex.market.view.viewbinder.DigitalCurrencyGraphViewBinder
import cn.belnorex.market.view.viewbinder.DigitalCurrencyListItemViewBinder
import cn.belnorex.market.view.viewbinder.DigitalCurrencyListTitleViewBinder
import cn.belnorex.market.view.viewbinder.DigitalCurrencyQuoteInfoViewBinder
import cn.belnorex.market.view.viewbinder.RiskStatementFooterViewBinder
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MarketInfoManager
import cn.belnorex.middleware.manager.MarketObserver
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import com.drakeet.multitype.MultiTypeAdapter
import market.model.DialogTextStyle
import market.model.QuoteBundle
import market.model.SortableHeader
import market.model.StockDetail2
import market.model.TitledItem
import app.res2.ViewIds

class SingleDigitalCurrencyFragment : BaseViewBindingFragment<MarketFragmentSingleDigitalCurrencyBinding>(),
    MarketObserver {

    /**
     * Backing list shared with the MultiTypeAdapter. Rows are replaced in place so the adapter
     * keeps working on this same list instance.
     */
    private val quoteList = mutableListOf<Any>()

    private val viewModel by lazy {
        ViewModelProvider(this)[DigitalCurrencyViewModel::class.java]
    }

    lateinit var adapter: MultiTypeAdapter

    lateinit var linkageScrollListener: LinkageHorizontalScrollView.OnScrollChangedListener

    /**
     * Coin symbol taken from the "title" argument and sent as the symbol with every request.
     */
    private var title: String = ""
    /**
     * Stays true until the first onVisible, so only the first load asks for cached data.
     */
    private var firstLoad = true

    /**
     * A retry skips the cache and always sends a fresh request.
     */
    private fun onRetryClick() {
        loadQuotes(needCache = false)
    }

    private fun setupRecyclerView() {
        setupEmptyLayout()

        // the title and item binders forward scroll and touch events to each other
        lateinit var itemViewBinder: DigitalCurrencyListItemViewBinder

        // Horizontal scrolling in the header is copied to the item rows so the columns stay lined
        // up. In the other direction, touch events on the items are sent to the header binder.
        linkageScrollListener =
            LinkageHorizontalScrollView.OnScrollChangedListener { l, t, oldl, oldt ->
                itemViewBinder.syncScroll(l, t)
            }

        // A sort tap passes the column index and sort value straight to the view model. The
        // fragment keeps no sort state of its own.
        val titleViewBinder = DigitalCurrencyListTitleViewBinder(linkageScrollListener) { columnIndex: Int, sort: Int ->
            run {
                sortQuotes(columnIndex, sort)
            }
        }

        itemViewBinder = DigitalCurrencyListItemViewBinder { event ->
            run {
                titleViewBinder.dispatchTouch(event)
            }
        }

        adapter = MultiTypeAdapter(quoteList)
        adapter.register(QuoteBundle::class.java, DigitalCurrencyGraphViewBinder())
        adapter.register(StockDetail2::class.java, DigitalCurrencyQuoteInfoViewBinder())
        adapter.register(SortableHeader::class.java, titleViewBinder)
        adapter.register(TitledItem::class.java, itemViewBinder)
        adapter.register(DialogTextStyle::class.java, RiskStatementFooterViewBinder())

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and added again when onViewCreated runs for a new view.
        viewModel.quoteData.observe(viewLifecycleOwner, this::handleQuoteData)

    }

    private fun handleQuoteData(data: Pair<Boolean, List<Any>>?) {
        Logs.wtf("receive digital currency quote data")
        if (data != null) {
            val error = data.first
            val items = data.second
            // On error the existing rows are left alone, and the empty view appears only if
            // nothing has loaded yet. On success the list is fully replaced and redrawn with
            // notifyDataSetChanged, since any row may have changed.
            if (error) {
                if (quoteList.isEmpty()) {
                    binding.failedLoadingEmptyLayout.showEmpty()
                }
            } else {
                binding.failedLoadingEmptyLayout.hideLoading()
                quoteList.clear()
                quoteList.addAll(items)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Passed to the view model as onError. Like the error flag, it swaps in the failed view only
     * when no rows are shown, but it always hands the error to ErrorHelper.
     */
    private fun handleLoadError(it: Throwable) {
        if (quoteList.isEmpty()) {
            binding.failedLoadingEmptyLayout.scheduleShowFailed()
        }
        ErrorHelper.handleError(requireContext(), it)
    }

    private fun sortQuotes(columnIndex: Int, sort: Int) {
        viewModel.sort(columnIndex, sort)
    }

    private fun setupEmptyLayout() {
        binding.failedLoadingEmptyLayout.failedView = StatusViewBuilder.createFailedView(requireContext())
        binding.failedLoadingEmptyLayout.emptyView = StatusViewBuilder.createEmptyView(requireContext())
        binding.failedLoadingEmptyLayout.loadingView = StatusViewBuilder.createLoadingView(requireContext())
        binding.failedLoadingEmptyLayout.bindReloadButton(ViewIds.failed_loading_empty_reload) {
            onRetryClick()
        }
    }

    private fun loadQuotes(needCache: Boolean) {
        // The loading indicator only covers an empty screen, so a refresh over existing rows runs
        // without it.
        if (quoteList.isEmpty()) {
            binding.failedLoadingEmptyLayout.showLoading()
        }

        viewModel.getDigitalCurrencyData(needCache, symbol = title, onError = ::handleLoadError)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = arguments?.getString("title") ?: ""
        setupRecyclerView()
    }

    /**
     * Paired with onVisible, so the fragment is an observer only between becoming visible and
     * being hidden.
     */
    override fun onInvisible() {
        super.onInvisible()
        MarketInfoManager.removeObserver(this)
    }

    override fun onVisible() {
        super.onVisible()
        // needCache is true only on the first call, because firstLoad is cleared right after.
        // Every later visibility requests data without the cache.
        loadQuotes(firstLoad)
        firstLoad = false
        MarketInfoManager.addObserver(this)
    }

    /**
     * The symbol goes in the arguments Bundle rather than a constructor parameter, so it is
     * restored when the system recreates the fragment.
     */
    companion object Factory {
        fun newInstance(coinSymbol: String): SingleDigitalCurrencyFragment {
            val fragment = SingleDigitalCurrencyFragment()
            val args = Bundle()
            args.putString("title", coinSymbol)
            fragment.arguments = args
            return fragment
        }
    }
}
