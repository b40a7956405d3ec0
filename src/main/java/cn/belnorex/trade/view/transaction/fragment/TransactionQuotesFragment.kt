package cn.belnorex.trade.view.transaction.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.asset.model.StockQuote
import app.margin.RouteNavigator
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.business.TradeOrderQuotesViewModel
import cn.belnorex.trade.databinding.TradeFragmentTransactionQuotesBinding

/**
 * The quote block of the order page: the search row that picks another stock, and the chosen
 * stock's name, code, price and change, in the change colour.
 */
class TransactionQuotesFragment : BaseTrasactionOrderFragment<TradeFragmentTransactionQuotesBinding>() {

    private val quotesViewModel: TradeOrderQuotesViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clFirstLayout.viewStockSearchInfo.setOnClickListener { openStockSearch() }
        quotesViewModel.getQuoteInfoLiveData().observe(viewLifecycleOwner) { bindQuote(it) }
    }

    override fun onBasicInfoUpdated(model: TransactionStockBasicInfoModel) {
        // The code shows at once; name and price follow with the quote asked for here.
        binding.includeStockInfo.tvStockCode.text = model.stockCode
        quotesViewModel.queryQuotes(requireContext(), model)
    }

    /** The chosen stock comes back from the search page and becomes the page's stock. */
    private fun openStockSearch() {
        Logs.wtf("click order page stock search")
        RouteNavigator.routeToForResult("/belnorex_trade/TradeStockSearchActivity", this, onSuccess = { data ->
            val model = data.getParcelableExtra<TransactionStockBasicInfoModel>("key_transaction_stock_info_params")
            getStatusViewModel().changeStatue(requireContext(), model)
        })
    }

    private fun bindQuote(quote: StockQuote?) {
        with(binding.includeStockInfo) {
            tvStockName.text = quote?.stockName ?: "--"
            tvStockCode.text = quote?.baseStockInfo?.stockCode ?: "--"
            tvPrice.text = quote?.price ?: "--"
            tvChange.text = quote?.change ?: "--"
            tvChangeRatio.text = quote?.changeRatio ?: "--"
            quote?.priceColorRes?.takeIf { it != 0 }?.let { style ->
                tvPrice.setTextAppearance(style)
                tvChange.setTextAppearance(style)
                tvChangeRatio.setTextAppearance(style)
            }
        }
    }
}
