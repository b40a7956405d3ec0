/*
 * Shows a stock's brand name and up to three operation brands, and opens a company page when the
 * brand area is tapped. newInstance stores the stock and market codes in the arguments.
 * onViewCreated reads them back, gets StockBrandViewModel through obtainViewModel and renders each
 * emitted BrandData in updateBrand, where null hides the container. The tap handler builds a link
 * from the two codes through ServerConfigManager and passes it to Router.
 */
package cn.belnorex.stock.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.view.isVisible

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.stock.databinding.StockFragmentBrandLayoutBinding
import cn.belnorex.stock.viewmodel.StockBrandViewModel

import router.Router

import stockdata.BrandData

import stockres.Strings

class StockBrandFragment : StockDetailBaseChildFragment<StockFragmentBrandLayoutBinding>() {

    companion object {
        /**
         * The argument keys written here must match the ones read back in onViewCreated.
         */
        fun newInstance(stockCode: String, marketCode: String): StockBrandFragment =
            StockBrandFragment().apply {
                arguments = Bundle().apply {
                    putString("stock_code", stockCode)
                    putString("market_code", marketCode)
                }
            }
    }

    lateinit var stockCode: String

    lateinit var marketCode: String

    lateinit var stockAhViewModel: StockBrandViewModel

    private fun updateBrand(item: BrandData?) {
        Logs.info("update stock brand, item = ${item}, brandSize = ${item?.operationBrands?.size}")
        if (item != null) {
            binding.clBrandContainer.visibility = View.VISIBLE
            binding.tvBrandName.text = item.brandName
            // With no operation brands the name is still shown, but tvOperationBrands keeps
            // whatever text it had before.
            if (item.operationBrands.isEmpty()) {
                return
            }

            // At most three brands are listed, the rest is cut off with an ellipsis
            if (item.operationBrands.size > 3) {
                // With five brands A to E, the joined text is "A、B、C..." and is then placed into
                // the stockOperationBrands format string.
                binding.tvOperationBrands.text = getString(
                    Strings.stockOperationBrands,
                    TextUtils.join("、", item.operationBrands.subList(0, 3)) + "..."
                )
            } else {
                binding.tvOperationBrands.text = getString(
                    Strings.stockOperationBrands,
                    TextUtils.join("、", item.operationBrands)
                )
            }
            return
        }

        binding.clBrandContainer.visibility = View.GONE
        // This visibility log is written only on the hide path.
        Logs.info("update stock brand layout, isVisible = ${binding.clBrandContainer.isVisible}",)
    }

    private fun openBrandPage(view: View) {
        // The key is market code followed by stock code, so "HK" and "00700" give "HK00700".
        val link = ServerConfigManager.getInstance().getCompanyUrl2(marketCode + stockCode)
        Logs.info("on brand layout click, route to brand company, url = $link")
        Router.route(link, view.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments become empty strings, so both lateinit codes are set before any tap
        // can reach openBrandPage.
        stockCode = arguments?.getString("stock_code") ?: ""
        marketCode = arguments?.getString("market_code") ?: ""
        Logs.info("on stock brand fragment view created with params: stockCode = $stockCode, marketCode = $marketCode")

        stockAhViewModel = obtainViewModel("StockBrandViewModel", StockBrandViewModel::class.java)

        // The fragment's view lifecycle, not the activity, is passed as the owner.
        stockAhViewModel.observe(viewLifecycleOwner, { updateBrand(it) })

        // The listener is set whether or not brand data has arrived, and uses the codes read
        // above.
        binding.clBrandContainer.setOnClickListener { openBrandPage(it) }
    }
}
