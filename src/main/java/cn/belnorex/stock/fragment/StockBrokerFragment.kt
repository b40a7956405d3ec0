/*
 * Shows a stock's brokers in a two-column grid, fed by broker data that the view model publishes.
 * Each update goes to handleBrokerUpdate, which refills the fragment's own brokerList and shows or
 * hides the broker container. refreshBrokerList then gives the adapter either the whole list or
 * its first 20 entries, depending on isExpandable, which the row checkbox toggles.
 * onEmptyStateChanged sends broker-buy data back into the view model, but only for HK markets that
 * have push quotes.
 */
package cn.belnorex.stock.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.GridLayoutManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.stock.databinding.StockFragmentStockBrokerLayoutBinding
import cn.belnorex.stock.viewbinder.StockBrokerItemBinder
import cn.belnorex.stock.viewmodel.StockBrokerViewModel
import com.drakeet.multitype.MultiTypeAdapter
import app.stock.data.BrokerItemModel
import app.stock.data.BrokerListModel
import app.stock.data.StockEmptyData

class StockBrokerFragment : StockDetailBaseChildFragment<StockFragmentStockBrokerLayoutBinding>() {

    /**
     * Assigned in onViewCreated. onEmptyStateChanged and handleBrokerUpdate both read its market,
     * so they need onViewCreated to have run first.
     */
    private lateinit var stockBrokerViewModel: StockBrokerViewModel
    private lateinit var adapter: MultiTypeAdapter
    /**
     * False means collapsed. The row checkbox sets this through handleRowCheckedChanged.
     */
    private var isExpandable = false
    /**
     * Filled in place by clearing and refilling it. When the list is expanded the adapter holds
     * this same object.
     */
    private val brokerList = arrayListOf<BrokerItemModel>()

    override fun onEmptyStateChanged(selectedGreyMarketType: Int, stockEmptyData: StockEmptyData) {
        // A null brokerBuy does nothing. Otherwise it goes to the view model only when the market
        // is HK and push quotes are on, and is dropped in any other case.
        stockEmptyData.brokerBuy?.run {
            val market = stockBrokerViewModel.market
            val itemModel = if (StockUtils.isHKMarket(market) && MiddlewareManager.isPushQuot(market)) {
                this
            } else {
                null
            }
            itemModel?.let {
                stockBrokerViewModel.updateBrokerData(it)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshBrokerList() {
        // Collapsed list shows at most the first 20 brokers
        val currList = arrayListOf<BrokerItemModel>()
        val brokers = brokerList
        currList.addAll(if (brokers.size <= 20) brokers else brokers.take(20))
        // Expanded mode gives the adapter brokerList itself, not a copy. For example, 35 brokers
        // show as 35 rows when expanded and 20 when collapsed.
        adapter.items = if (isExpandable) brokerList else currList
        // The whole item list can be swapped, so every row is rebound.
        adapter.notifyDataSetChanged()
        Logs.warn("update stock broker list, isExpandable = $isExpandable, listSize = ${adapter.items.size}")
    }

    companion object {
        fun newInstance() = StockBrokerFragment()

        @JvmStatic
        private fun handleBrokerUpdate(fragment: StockBrokerFragment, brokerListModel: BrokerListModel?) {
            val listSize = brokerListModel?.listBroker?.size
            Logs.warn("update stock broker view, item = $brokerListModel, listSize = $listSize")
            val item = brokerListModel
            // The container is shown only when the model is non-null and the user protocol
            // supports the market. Either failing hides it.
            if (item != null && MiddlewareManager.getUserProtocol().isMarketSupported(fragment.stockBrokerViewModel.market)) {
                fragment.brokerList.clear()
                // Clearing before addAll keeps entries from the previous update out of the new
                // list.
                fragment.brokerList.addAll(item.listBroker)
                fragment.binding.clBroker.visibility = View.VISIBLE
                fragment.refreshBrokerList()
            } else {
                fragment.binding.clBroker.visibility = View.GONE
            }
        }

        @JvmStatic
        private fun handleRowCheckedChanged(fragment: StockBrokerFragment, buttonView: CompoundButton?, isChecked: Boolean) {
            Logs.warn("on stock broker row checkbox checked changed, isChecked = $isChecked")
            // Checked means expanded. The same list is then re-picked at once.
            fragment.isExpandable = isChecked
            fragment.refreshBrokerList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stockBrokerViewModel = obtainViewModel(StockBrokerViewModel::class.java)
        binding.rvBroker.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = MultiTypeAdapter()
        // The item binder is registered before the adapter is attached, so every BrokerItemModel
        // has a binder.
        adapter.register(BrokerItemModel::class.java, StockBrokerItemBinder())

        binding.rvBroker.adapter = adapter

        // The observer is bound to the view lifecycle and hands this fragment to the static
        // handler.
        stockBrokerViewModel.observeBrokerData(viewLifecycleOwner) { handleBrokerUpdate(this, it) }

        binding.cbRowView.setOnCheckedChangeListener { buttonView, isChecked -> handleRowCheckedChanged(this, buttonView, isChecked) }
    }
}
