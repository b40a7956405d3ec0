/*
 * Lists common tips for the current market in a vertical list. onViewCreated builds a
 * MultiTypeAdapter over the fragment-owned tips list and registers binders for tip and text
 * models. It also stores that adapter in a lateinit field. onEmptyStateChanged then refills the
 * same list from StockDetailHelper2.buildCommonTips and refreshes the adapter, or hides the
 * section when no tips come back. Because the field is lateinit, onViewCreated has to run before
 * any update, or reading adapter throws.
 */
package cn.belnorex.stock.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.stock.data.ObjectListModel
import app.stock.data.StockEmptyData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.CommonTextModel
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.viewbinder.CommonTextViewBinder
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.stock.databinding.StockFragmentTipsLayoutBinding
import cn.belnorex.stock.helper.StockDetailHelper2
import com.drakeet.multitype.MultiTypeAdapter

class StockTipsFragment : StockDetailBaseChildFragment<StockFragmentTipsLayoutBinding>() {

    private lateinit var adapter: MultiTypeAdapter
    /**
     * This backing list is handed to the adapter and mutated in place, so new items show without
     * rebuilding the adapter.
     */
    private val tips: MutableList<Any> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    override fun onEmptyStateChanged(selectedGreyMarketType: Int, stockEmptyData: StockEmptyData) {
        val marketCode = stockViewModel.getStockInfo().value?.marketCode ?: ""
        // The tips depend only on the market code, not on stockEmptyData; a missing stock info
        // gives an empty code.
        val tipsItems = ObjectListModel(StockDetailHelper2.buildCommonTips(marketCode))
        Logs.warn("update stock tips, item = $tipsItems, tipsSize = ${tipsItems.list.size}")
        if (tipsItems.list.isNotEmpty()) {
            binding.llStockTips.visibility = View.VISIBLE
            tips.clear()
            tips.addAll(tipsItems.list)
            adapter.notifyDataSetChanged()
        } else {
            // The previous tips are not cleared here, so they stay in the list while the section
            // is hidden.
            binding.llStockTips.visibility = View.GONE
            Logs.warn("update stock tips layout, isVisible = ${binding.llStockTips.visibility == View.VISIBLE}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvStockTips.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside run the bare adapter is the RecyclerView's; the apply block also stores the
            // new instance in the fragment field.
            adapter = MultiTypeAdapter(tips).apply {
                this@StockTipsFragment.adapter = this

                register(CommonTipModel::class.java, CommonTipViewBinder())
                register(CommonTextModel::class.java, CommonTextViewBinder())
            }
        }
    }
}
