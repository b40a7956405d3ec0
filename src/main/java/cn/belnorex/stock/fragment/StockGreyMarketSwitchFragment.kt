/*
 * Shows the grey-market choices as a two-column grid and reports the user's pick. Tapping an item
 * rebuilds the whole list with that type selected, redraws it, and passes the type to the listener
 * set through setListener. onEmptyStateChanged replaces the list with two indicators built from
 * the latest data. The adapter is created in onViewCreated, so onEmptyStateChanged before then
 * would throw on the lateinit adapter.
 */
package cn.belnorex.stock.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.stock.data.GreyMarketModel
import app.stock.data.StockEmptyData
import cn.belnorex.stock.databinding.StockFragmentGreymarketSwitchBinding
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.viewbinder.StockGreyMarketItemViewBinder
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter

/*
* 灰市切换Fragment
* */
class StockGreyMarketSwitchFragment : StockDetailBaseChildFragment<StockFragmentGreymarketSwitchBinding>() {

    companion object {
    }

    lateinit var adapter: MultiTypeAdapter
    /**
     * Null until setListener is called; taps made before then update the list without reporting
     * the type.
     */
    private var listener: StockTypeListener? = null

    fun setListener(listener: StockTypeListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupAdapter() {
        // The first items are built with no selected type. The click handler rebuilds them with
        // the tapped type, so selection state lives only in the item list.
        adapter = MultiTypeAdapter(GreyMarketModel.createItems(requireContext())).apply {
            register(GreyMarketModel::class.java, StockGreyMarketItemViewBinder {// 监听切换
                adapter.items = GreyMarketModel.createItems(requireContext(), it)
                adapter.notifyDataSetChanged()
                listener?.onTypeChanged(it)
            })
        }
        binding.rvGreyMarket.run {
            // Applies a 10 dp divider value between the grid cells.
            addItemDecoration(LineDividerItemDecoration(ScreenUtils.dpToPx(10f), 0, 0, 0, 0, false, false, 0))
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@StockGreyMarketSwitchFragment.adapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onEmptyStateChanged(selectedGreyMarketType: Int, stockEmptyData: StockEmptyData) {
        val indicator = StockDetailHelper2.buildGreyMarketIndicators(
            requireContext(),
            selectedGreyMarketType,
            stockEmptyData
        )
        // Replaces all items with exactly two entries, huiLi first and fuTu second, so
        // notifyDataSetChanged redraws the whole grid.
        adapter.items = listOf(indicator.huiLi, indicator.fuTu)
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
    }
}
