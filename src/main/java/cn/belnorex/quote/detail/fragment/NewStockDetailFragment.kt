/*
 * Shows one stock's quote header above an icon strip and an info child fragment. onViewCreated
 * builds the horizontal icon list, installs the child fragment, then observes
 * viewModel.combinedLiveData: the pair's first element fills stockIconsAdapter and its second is
 * opened when the strip is tapped. onStockLoaded handles two cases. For statuses matched by
 * isStatusFive or isStatusFour it shows a short status label and blanks the change fields. For any
 * other status it shows price, change, percent, timestamp and a direction icon.
 */
package cn.belnorex.quote.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StatusTextMapper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.quote.R
import cn.belnorex.quote.data.Stock
import cn.belnorex.quote.databinding.QuoteFragmentStockDetailBinding
import cn.belnorex.quote.detail.adapter.StockIconsAdapter
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.utils.android.ScreenUtils
import okhttp3.internal.toLongOrDefault
import app.stock.setChangeColorValue
import app.stock.setChangePctText
import app.stock.setChangeText

class NewStockDetailFragment : BaseStockDetailFragment<QuoteFragmentStockDetailBinding>(R.layout.quote_fragment_stock_detail) {

    val stockIconsAdapter = StockIconsAdapter()

    override fun onStockLoaded(stock: Stock) {
        // A null status is checked as an empty string, so it takes the normal branch unless
        // StockUtils matches empty input.
        val isBadStatus = StockUtils.isStatusFive(requireContext(), stock.status ?: "")
                || StockUtils.isStatusFour(requireContext(), stock.status ?: "")
        if (isBadStatus) {
            binding.tvStockPrice.text = StatusTextMapper.getShortStatusLabel(
                requireContext(),
                stock.status?.toInt()
            )
            binding.tvStockChange.text = ""
            binding.tvStockChangeState.text = ""
            binding.tvStockStatus.text = requireContext().getString(
                StockUtils.getStatusLabelRes(stock.status ?: "")
            )
        } else {
            //股票状态 快照更新时间
            binding.tvStockStatus.text = StatusTextMapper.getStatusLabel(
                requireContext(),
                stock.status?.toInt()
            ) + " " + DateUtils.normalizeDateString(
                stock.ts?.toLongOrDefault(0L) ?: 0L,
                "MM/dd HH:mm:ss"
            )

            val tvStockPrice = binding.tvStockPrice

            //主数据
            tvStockPrice.text = NumberFormatUtils.priceStringOrEmpty(stock.price, null)
            // When priceStringOrEmpty produced the dash placeholder, the text is coloured as
            // unchanged instead of computing a difference.
            if (tvStockPrice.text == "--") {
                stock.setChangeColorValue(tvStockPrice, 0.0)
            } else {
                val price = stock.price?.toDoubleOrNull() ?: 0.0
                val preClose = stock.preclose?.toDoubleOrNull() ?: 0.0
                // Colour follows price minus previous close, each defaulting to 0.0. For example,
                // 10.5 against 10.0 gives 0.5, a rise, while a missing preclose makes the whole
                // price count as change.
                val ptc = price - preClose
                stock.setChangeColorValue(tvStockPrice, ptc)
            }

            //changePrice
            stock.setChangeText(binding.tvStockChange)
            stock.setChangePctText(binding.tvStockChangeState)


            // The icon follows the sign of change, not of ptc: -0.3 gives -1, 0.0 gives 0 and 1.2
            // gives 1. A missing change counts as 0.
            val change = stock.change?.toDoubleOrNull() ?: 0.0
            binding.upDownIcon.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                StockColorHelper.getChangeStatusIcon(change.compareTo(0.0)),
                0
            )
        }
    }

    override fun onStockInfoLoaded(baseStockInfo: BaseStockInfo) {
        onStockInfoLoaded()
    }

    fun onStockInfoLoaded() {

    }

    fun setupIconList() {
        binding.rvStockIcons.apply {
            layoutManager = LinearLayoutManager(this@NewStockDetailFragment.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            addItemDecoration(
                LineDividerItemDecoration(ScreenUtils.dpToPx(5f), 0, 0, 0, 0, false, false, 0)
            )
            adapter = stockIconsAdapter
        }

        val cflStockIcons = binding.cflStockIcons
        cflStockIcons.setOnClickListener {
            // Ignore repeated clicks on the same view within the click interval
            if (cflStockIcons.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = cflStockIcons.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            // Reads the current value without waiting for an emission. Nothing opens if no value
            // has arrived yet or its second element is null.
            val tips = viewModel.combinedLiveData.value
            tips?.second?.let {
                MiddlewareManager.stockProtocol.showStockIcons(requireContext(), it)
            }
        }
    }

    private fun observeStockIcons() {
        viewModel.combinedLiveData.observe(viewLifecycleOwner) {
            stockIconsAdapter.setNewData(it.first)
        }
    }

    fun setupChildFragments() {
        val containerId = R.id.root
        // Reuses the tagged info fragment when the manager already holds it, re-attaching it if
        // detached, so repeated calls do not stack copies.
        childFragmentManager.beginTransaction().run {
            val stockInfoFragment =
                childFragmentManager.findFragmentByTag("stock_info")
            if (stockInfoFragment != null) {
                if (stockInfoFragment.isDetached)
                    attach(stockInfoFragment)
            } else {
                add(containerId, NewStockInfoFragment(), "stock_info")
            }
            val notStockInfoFragment =
                childFragmentManager.fragments.filter { f ->
                    f.id == containerId
                            && f.tag != "stock_info"
                            && !f.isDetached
                }
            notStockInfoFragment.forEach {
                remove(it)
            }
            // Commits synchronously so a later tag lookup sees the result, and allows state loss
            // so it does not throw after state is saved.
            commitNowAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupIconList()
        setupChildFragments()
        observeStockIcons()
    }

}
