/*
 * Shows stock information items in a three-column grid, showing only the first nine unless the
 * fold checkbox is checked. Each FoldInfoData emitted by the view model replaces the full items
 * list, and every change, whether from new data or from the checkbox, goes through refreshItems.
 * refreshItems picks the full list or its first nine entries and hands that to the adapter.
 * Tapping an item whose code is "-12" opens an information dialog; other taps do nothing.
 */
package cn.belnorex.stock.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.recyclerview.widget.GridLayoutManager

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.stock.databinding.StockFragmentStockFoldinFormationLayoutBinding
import cn.belnorex.stock.viewbinder.StockFoldInformationItemBinder
import cn.belnorex.stock.viewmodel.StockFoldInformationViewModel
import cn.belnorex.stock.widget.StockInformationDialogs

import com.drakeet.multitype.MultiTypeAdapter

import stockdata.FoldInfoData
import stockdata.FoldItem

class StockFoldInformationFragment : StockDetailBaseChildFragment<StockFragmentStockFoldinFormationLayoutBinding>() {

    companion object

    private lateinit var stockFoldInformationViewModel: StockFoldInformationViewModel

    private lateinit var adapter: MultiTypeAdapter
    /**
     * Full item list from the last emission; the adapter may be shown only part of it.
     */
    private val items = mutableListOf<FoldItem>()
    /**
     * True shows every item; false shows only the first nine.
     */
    private var folded = false

    private fun updateItems(item: FoldInfoData) {
        items.clear()
        items.addAll(item.items)

        refreshItems()
    }

    private fun onFoldChanged(button: CompoundButton, isChecked: Boolean) {
        Logs.info("on fold check status changed, isChecked = $isChecked")
        folded = isChecked
        refreshItems()
    }

    private fun onItemClick(item: FoldItem, position: Int) {
        // Only this code opens a dialog; the position argument is not used.
        if (item.code == "-12") {
            StockInformationDialogs.create(DialogManager, requireActivity(), item).show()
        }
    }

    /**
     * With 14 items the grid shows 9 while unchecked and all 14 once checked; with 5 items both
     * states show 5.
     */
    private fun refreshItems() {
        // Only the first 9 items are shown unless the fold box is checked
        val foldItems: MutableList<FoldItem> = mutableListOf()
        if (items.size <= 9) {
            foldItems.addAll(items)
        } else {
            foldItems.addAll(items.take(9))
        }

        // When folded is true the adapter gets the items list itself; otherwise it gets the new
        // trimmed list.
        adapter.items = if (folded) items else foldItems
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stockFoldInformationViewModel = obtainViewModel("StockFoldInformationViewModel", StockFoldInformationViewModel::class.java)

        // Three columns, so nine items fill three rows.
        binding.rvStockInformation.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = MultiTypeAdapter()
        adapter.register(FoldItem::class.java, StockFoldInformationItemBinder { item, position -> onItemClick(item, position) })
        binding.rvStockInformation.adapter = adapter

        stockFoldInformationViewModel.observe(viewLifecycleOwner) {
            updateItems(it)
        }

        // Each check change updates folded and redraws the grid from the stored items without
        // asking the view model again.
        binding.cbFold.setOnCheckedChangeListener { buttonView, isChecked ->
            onFoldChanged(buttonView, isChecked)
        }
    }
}
