/*
 * Shows a vertical list of tip entries from StockBottomTipsViewModel and hides the list when there
 * are none. onViewCreated builds a MultiTypeAdapter over the fragment's items list with a single
 * CommonTextModel binder, then subscribes to the view model. Each emission goes to updateTips,
 * which refills that list in place and tells the adapter to redraw.
 */
package cn.belnorex.stock.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.model.CommonTextModel
import cn.belnorex.middleware.viewbinder.CommonTextViewBinder
import cn.belnorex.stock.databinding.StockFragmentTipsLayoutBinding
import cn.belnorex.stock.viewmodel.StockBottomTipsViewModel

import com.drakeet.multitype.MultiTypeAdapter

import stockdata.TipsData

class StockBottomTipsFragment : BaseViewBindingFragment<StockFragmentTipsLayoutBinding>() {

    lateinit var stockBottomTipsViewModel: StockBottomTipsViewModel

    lateinit var adapter: MultiTypeAdapter
    /**
     * The adapter is built from this list, and updateTips refills it in place instead of handing
     * the adapter a new one.
     */
    private val items = mutableListOf<Any>()

    private fun updateTips(item: TipsData?) {
        // Null data and an empty tips list are handled alike: the list is hidden and its old items
        // are left in place.
        if (item != null && item.tips.isNotEmpty()) {
            binding.rvStockTips.visibility = View.VISIBLE
            items.clear()
            items.addAll(item.tips)
            adapter.notifyDataSetChanged()
            return
        }

        binding.rvStockTips.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvStockTips.layoutManager = LinearLayoutManager(requireContext())
        adapter = MultiTypeAdapter(items)
        // Only CommonTextModel is registered, so every entry in tips must be a CommonTextModel for
        // the adapter to bind it.
        adapter.register(CommonTextModel::class.java, CommonTextViewBinder())

        binding.rvStockTips.adapter = adapter

        // Scoped to this fragment, so it is not shared with the parent activity.
        stockBottomTipsViewModel = ViewModelProvider(this)[StockBottomTipsViewModel::class.java]
        // The fragment's view lifecycle, not the activity, is passed as the owner.
        stockBottomTipsViewModel.observe(viewLifecycleOwner) {
            updateTips(it)
        }
    }
}
