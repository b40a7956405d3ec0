/*
 * Shows a stock's reminder rows: observeReminder feeds StockRemindInfo into updateReminderList,
 * which sorts the entries by type, wraps each as a StockSelection or StockReminderItem and refills
 * the list the MultiTypeAdapter was built over. Each wrapper class is registered with its own view
 * binder, so the wrapping decides which row layout is used.
 */
package cn.belnorex.stock.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.logger.Logs
import cn.belnorex.stock.databinding.StockFragmentInfoReminderLayoutBinding
import cn.belnorex.stock.viewbinder.StockInfoReminderViewBinder
import cn.belnorex.stock.viewbinder.StockIpoReminderViewBinder
import cn.belnorex.stock.viewmodel.StockInfoReminderViewModel
import com.drakeet.multitype.MultiTypeAdapter
import app.stock.data.StockRemindInfo
import app.stock.data.StockReminderItem
import app.stock.data.StockSelection

class StockInfoReminderFragment
    : StockDetailBaseChildFragment<StockFragmentInfoReminderLayoutBinding>() {

    lateinit var viewModel: StockInfoReminderViewModel
    lateinit var adapter: MultiTypeAdapter

    // Handed to the adapter and refilled in place rather than replaced, so the adapter keeps
    // reading the same list.
    val reminderItems = mutableListOf<Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = obtainViewModel(StockInfoReminderViewModel::class.java)

        binding.rvStockInfo.layoutManager = LinearLayoutManager(requireContext())
        adapter = MultiTypeAdapter(reminderItems)
        adapter.register(StockReminderItem::class.java, StockInfoReminderViewBinder())
        adapter.register(StockSelection::class.java, StockIpoReminderViewBinder())

        binding.rvStockInfo.adapter =
            adapter

        viewModel.observeReminder(viewLifecycleOwner) {
            updateReminderList(it)
        }
    }

    private fun updateReminderList(data: StockRemindInfo?) {
        // A null or empty list hides the frame, so the log right after always reports isVisible =
        // false.
        if (data == null || data.list.isEmpty()) {
            binding.flStockInfo.visibility = View.GONE
            Logs.warn("update stock info reminder layout, isVisible = ${binding.flStockInfo.visibility == View.VISIBLE}")
            return
        } else {
            binding.flStockInfo.visibility = View.VISIBLE
        }

        val list = data.list.toMutableList()
        Logs.warn("update stock info reminder list, size = ${list.size}")
        // A single entry skips sorting; sortWith is stable, so entries with equal types keep their
        // incoming order.
        if (list.size > 1) {
            val comparator = TypeComparator()
            list.sortWith(comparator)
        }

        reminderItems.clear()
        list.forEach {
            // Type "0" rows carry the stock's identity fields for the IPO binder; any other type
            // gets only the entry and stockMark.
            val row = if (it.type == "0") {
                StockSelection(
                    it,
                    data.marketCode,
                    data.stockCode,
                    data.stockType,
                    data.stockName,
                    data.marginFlag
                )
            } else {
                StockReminderItem(it, data.stockMark)
            }
            reminderItems.add(row)
        }
        adapter.notifyDataSetChanged()
    }
}
