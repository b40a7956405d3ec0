/*
 * Shows a stock's pre-market panel: a header row with title, value and subtitle, and a two-column
 * grid of PreMarketItem entries that a header click expands or collapses. onViewCreated calls
 * setupRecyclerView before observeModel because the observer writes into the adapter that setup
 * creates. Each quote from the view model refills both the header and the grid. A null quote hides
 * the whole panel. Views are looked up with findViewById on every use.
 */
package cn.belnorex.stock.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.stock.model.PreMarketItem
import cn.belnorex.stock.viewbinder.StockPreMarketInfoItemBinder
import cn.belnorex.stock.viewmodel.StockPreMarketViewModel
import com.drakeet.multitype.MultiTypeAdapter
import stock.R
import androidx.viewbinding.ViewBinding

class StockPreMarketFragment : StockDetailBaseChildFragment<ViewBinding>() {

    companion object

    /**
     * Builds a new one-entry map on each read, keyed by the same name used to obtain viewModel.
     */
    val viewModels: Map<String, StockPreMarketViewModel>
        get() = mapOf("StockPreMarketViewModel" to viewModel)

    lateinit var adapter: MultiTypeAdapter

    /**
     * Obtained on first access under the key "StockPreMarketViewModel", the same key viewModels
     * uses.
     */
    val viewModel: StockPreMarketViewModel by lazy {
        obtainViewModel("StockPreMarketViewModel", StockPreMarketViewModel::class.java)
    }

    fun observeModel() {
        viewModel.observeQuote(viewLifecycleOwner) { data ->
            if (data == null) {
                // A null quote returns before touching the adapter, so the previous grid items
                // stay in it while hidden.
                requireView().findViewById<LinearLayout>(R.id.ll_pre_market_layout).visibility = View.GONE
                // The log reads the visibility back, so here it always reports false.
                Logs.info("update stock pre market layout, isVisible = ${requireView().findViewById<LinearLayout>(R.id.ll_pre_market_layout).visibility == View.VISIBLE}")
                return@observeQuote
            }

            // 更新展开行文字
            requireView().findViewById<LinearLayout>(R.id.ll_pre_market_layout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_pre_market_title).text = data.title
            requireView().findViewById<TextView>(R.id.tv_pre_market_value).text = data.value
            // setTextColor takes the value as a color int directly.
            requireView().findViewById<TextView>(R.id.tv_pre_market_value).setTextColor(data.valueColor)
            requireView().findViewById<AppCompatTextView>(R.id.tv_pre_market_subtitle).text = data.subtitle

            // 更新子项列表
            adapter.items = data.items
            // The whole list is replaced, so every cell is rebound rather than only the changed
            // ones.
            adapter.notifyDataSetChanged()
        }
    }

    fun setupRecyclerView() {


        // Two columns: for example, five items fill three rows with one cell in the last.
        requireView().findViewById<RecyclerView>(R.id.rv_pre_market_info).layoutManager =
            GridLayoutManager(requireContext(), 2)

        adapter = MultiTypeAdapter()
        adapter.register(PreMarketItem::class.java, StockPreMarketInfoItemBinder())
        requireView().findViewById<RecyclerView>(R.id.rv_pre_market_info).adapter = adapter

        // 绑定主行的点击事件
        requireView().findViewById<LinearLayout>(R.id.ll_pre_market_header).setOnClickListener {
            // The click toggles the checkbox itself, so its checked state decides whether the grid
            // is visible.
            val ck = requireView().findViewById<CheckBox>(R.id.cb_pre_market_expand).apply {
                isChecked = !isChecked
            }

            // The grid's visibility is set only here, so it starts in whatever state the layout
            // gives it.
            if (ck.isChecked) {
                requireView().findViewById<RecyclerView>(R.id.rv_pre_market_info).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_pre_market_info).visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_stock_pre_market, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first so that adapter is initialized before observeModel can deliver a quote.
        setupRecyclerView()
        observeModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
