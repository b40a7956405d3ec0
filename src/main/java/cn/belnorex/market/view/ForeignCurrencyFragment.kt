/*
 * Shows foreign-currency rows in a multi-type list fed by two LiveData streams of
 * ForeignCurrencyViewModel. A flag/data pair fills the list or leaves it as is, and a request
 * status drives the loading, failed and swipe-refresh indicators. Queries start from becoming
 * visible, swipe refresh, the reload button and runWhenDone, and only the first visible call
 * passes true. The overlay views are shown only while the adapter has no items, so a refresh over
 * existing rows keeps them on screen.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.CompletionListener
import cn.belnorex.market.business.ForeignCurrencyViewModel
import cn.belnorex.market.databinding.MarketFragmentForeignCurrencyBinding
import cn.belnorex.market.view.viewbinder.ForeignCurrencyFooterViewBinder
import cn.belnorex.market.view.viewbinder.ForeignCurrencyItemViewBinder
import cn.belnorex.market.view.viewbinder.ForeignCurrencyTitleViewBinder
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Status
import com.drakeet.multitype.MultiTypeAdapter
import app.res2.ColorRes2
import app.res2.ViewIds
import market.model.ForeignCurrencyFooterItem
import market.model.TitleList
import market.model.ValueRow

class ForeignCurrencyFragment : BaseViewBindingFragment<MarketFragmentForeignCurrencyBinding>(), CompletionListener {

    private lateinit var adapter: MultiTypeAdapter

    /**
     * Resolved on first access in initViews. ViewModelProvider(this) scopes it to this fragment,
     * so it outlives a destroyed and recreated view.
     */
    private val viewModel: ForeignCurrencyViewModel by lazy { createViewModel() }

    /**
     * True only until the first onVisible, which passes it to the query and then clears it.
     */
    private var firstVisible = true

    private fun initEmptyAndFailedViews() {
        // set up the failed, empty and loading views
        binding.failedLoadingEmptyLayout.failedView = StatusViewBuilder.buildErrorView(requireContext())
        binding.failedLoadingEmptyLayout.emptyView = StatusViewBuilder.buildFullView(requireContext())
        binding.failedLoadingEmptyLayout.loadingView = StatusViewBuilder.buildBackgroundView(requireContext())
        binding.failedLoadingEmptyLayout.bindReloadButton(ViewIds.reloadButton) { retryLoad() }
    }

    private fun retryLoad() {
        viewModel.queryForeignCurrency(false)
    }

    private fun initViews() {
        initEmptyAndFailedViews()

        binding.swipeRefreshLayout.setColorSchemeResources(ColorRes2.swipeColor)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(ColorRes2.swipeBackground)
        binding.swipeRefreshLayout.setOnRefreshListener { refreshOnSwipe() }

        adapter = MultiTypeAdapter().apply {
            register(TitleList::class.java, ForeignCurrencyTitleViewBinder())
            register(ValueRow::class.java, ForeignCurrencyItemViewBinder())
            register(ForeignCurrencyFooterItem::class.java, ForeignCurrencyFooterViewBinder())
        }

        binding.foreignCurrencyList.layoutManager = LinearLayoutManager(requireContext())
        binding.foreignCurrencyList.adapter = adapter

        // Both observers read adapter, so it must be assigned above first. Binding to
        // viewLifecycleOwner drops the observers when the view is destroyed, so a recreated view
        // does not gain duplicates.
        viewModel.foreignCurrency.observe(viewLifecycleOwner) { onForeignCurrencyData(it) }
        viewModel.status.observe(viewLifecycleOwner) { onRequestStatus(it) }
    }

    private fun refreshOnSwipe() {
        viewModel.queryForeignCurrency(false)
    }

    private fun onForeignCurrencyData(it: Pair<Boolean, List<Any>>?) {
        Logs.wtf("receive foreign currency data")
        if (it != null) {
            // When the flag is true the payload is ignored: the list is left as is, and the empty
            // view appears only if it has no rows.
            val (firstied, data) = it
            binding.swipeRefreshLayout.isRefreshing = false
            if (firstied) {
                if (adapter.items.isEmpty()) {
                    binding.failedLoadingEmptyLayout.showEmpty()
                }
            } else {
                binding.failedLoadingEmptyLayout.hideEmptyView()
                // Replaces the whole list and redraws every row; an empty data list clears the
                // rows without showing the empty view.
                adapter.items = data
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun onRequestStatus(it: Status?) {
        Logs.wtf("receive request status data")
        if (it != null) {
            when (it) {
                is Status.Init -> Unit
                is Status.Loading -> {
                    // The full-screen loading view appears only on an empty list; otherwise the
                    // rows and any swipe spinner stay.
                    if (adapter.items.isEmpty()) {
                        binding.failedLoadingEmptyLayout.showLoading()
                    }
                }
                is Status.Success -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.failedLoadingEmptyLayout.hideLoading()
                }
                is Status.Failed -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (adapter.items.isEmpty()) {
                        // The failed view is scheduled only when there are no rows, while
                        // ErrorHelper gets the error either way.
                        binding.failedLoadingEmptyLayout.scheduleShowFailed()
                    }
                    ErrorHelper.handleError(requireContext(), it.error)
                }
            }
        }
    }

    private fun createViewModel(): ForeignCurrencyViewModel {
        return ViewModelProvider(this).get(ForeignCurrencyViewModel::class.java)
    }

    override fun runWhenDone(onDone: () -> Unit) {
        // Runs the same query as a refresh, with onDone handed to the view model.
        viewModel.queryForeignCurrency(false, onDone)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onVisible() {
        super.onVisible()
        Logs.wtf("${ForeignCurrencyFragment::class.java.canonicalName} fragment visible")
        viewModel.queryForeignCurrency(firstVisible)
        firstVisible = false
    }

}
