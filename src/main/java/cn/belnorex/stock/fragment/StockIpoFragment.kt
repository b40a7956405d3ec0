/*
 * Shows an IPO progress timeline and drives the parent StockDetailFragment's grey-market controls.
 * The timeline reaches showIpoInfo two ways, from the ipoProgressData observer and from
 * onEmptyStateChanged, which builds its own TimeAmountState, so whichever runs last decides what
 * is shown. onViewCreated must run before onEmptyStateChanged, since that method reads the
 * lateinit viewModel.
 */
package cn.belnorex.stock.fragment

import android.os.Bundle
import android.view.View
import app.trade.Channel2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.stock.databinding.StockFragmentIpoLayoutBinding
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.viewmodel.StockIpoViewModel
import app.stock.data.StockEmptyData
import app.stock.data.TimeAmountState

class StockIpoFragment
    : StockDetailBaseChildFragment<StockFragmentIpoLayoutBinding>() {

    lateinit var viewModel: StockIpoViewModel

    override fun onEmptyStateChanged(
        selectedGreyMarketType: Int,
        stockEmptyData: StockEmptyData
    ) {
        // The parent's grey-market switch below is turned on only when both grey-market fields are
        // non-null and isGreyMarketToday accepts greyMarket; if the parent is not a
        // StockDetailFragment nothing happens.
        val stockCode = viewModel.market
        val progressItems = viewModel.progressItems

        (parentFragment as? StockDetailFragment)?.switchGreyMarketSwitch(
            stockEmptyData.fuTuGreyMarket != null &&
                    stockEmptyData.huiLiGreyMarket != null &&
                    StockDetailHelper2.isGreyMarketToday(stockEmptyData.greyMarket)
        )

        val market = requireContext()
        // A missing price or secuState becomes an empty string before the status check.
        val state = stockEmptyData.price
            ?.secuState.orEmpty()

        val isUnListed = StockUtils.isStatusFive(market, state) && StockUtils.isHKMarket(stockCode)
        Logs.warn("update stock ipo live data, isUnListed = $isUnListed")

        // A timeline is built only when the stock counts as unlisted, by isStatusFive and the
        // HK-market check, and there is at least one progress item; otherwise null hides the
        // layout.
        val model =
            if (!isUnListed || progressItems.isEmpty()) {
                null
            } else {
                TimeAmountState(
                    stockEmptyData.dateDay.orEmpty(),
                    progressItems,
                    Channel2.Futures
                )
            }

        showIpoInfo(model)
    }

    private fun showIpoInfo(stockIpoModel: TimeAmountState?) {
        // Null hides the block and returns before the timeline view is touched.
        if (stockIpoModel == null) {
            binding.llIpoLayout.visibility = View.GONE
            Logs.warn("update stock ipo layout, isVisible = ${binding.llIpoLayout.visibility == View.VISIBLE}")
            return
        } else {
            Logs.warn("update stock ipo info, currentTime = ${stockIpoModel.currentTime}, dataListSize = ${stockIpoModel.timeList.size}")
            binding.llIpoLayout.visibility = View.VISIBLE
        }

        binding.tpvStockIpo.setCurrentTimestamp(stockIpoModel.currentTime)
        binding.tpvStockIpo.setDataList(stockIpoModel.timeList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = obtainViewModel(StockIpoViewModel::class.java)
        viewModel.ipoProgressData.observe(viewLifecycleOwner) {
            showIpoInfo(it)
        }
        // Both observers forward to the parent only when it is a StockDetailFragment; otherwise
        // the values are dropped.
        viewModel.greyMarketAvailable.observe(viewLifecycleOwner) { isAvailable ->
            (parentFragment as? StockDetailFragment)?.removeBrokerFragment(isAvailable)
        }
        viewModel.greyMarketVisible.observe(viewLifecycleOwner) { isVisible ->
            (parentFragment as? StockDetailFragment)?.switchGreyMarketSwitch(isVisible)
        }
    }
}
