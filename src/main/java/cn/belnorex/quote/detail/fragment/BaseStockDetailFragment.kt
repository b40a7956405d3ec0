/*
 * Gives stock detail screens one StockDetailViewModel shared through the host activity's
 * ViewModelStore, so sibling fragments see the same data. Its stockInfo and stockData LiveData are
 * passed on to the two abstract callbacks. onViewCreated clears the cached stockInfo and then
 * observes with the view lifecycle owner, so subscriptions end with the view.
 */
package cn.belnorex.quote.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import cn.belnorex.base.component.BaseViewDataBindingFragment
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.quote.data.Stock
import cn.belnorex.quote.detail.viewmodel.StockDetailViewModel

abstract class BaseStockDetailFragment<VB: ViewDataBinding>(variableId: Int): BaseViewDataBindingFragment<VB>(variableId) {

    var stockInfo: BaseStockInfo? = null
        private set

    /**
     * activity 范围的viewModel
     */
    private val viewModelLazy = createViewModelLazy(StockDetailViewModel::class, { requireActivity().viewModelStore }) { requireActivity().defaultViewModelProviderFactory }

    /**
     * Resolved on first access through requireActivity(), so it must not be read before the
     * fragment is attached.
     */
    val viewModel: StockDetailViewModel
        get() = viewModelLazy.value

    private fun handleStockInfo(stockInfo: BaseStockInfo?){
        // An emission with the same stockCode as the cached one is ignored, and a null value
        // throws at the !!.
        if (this.stockInfo?.stockCode == stockInfo!!.stockCode) return
        this.stockInfo = stockInfo
        /**
         * 推迟到生命周期至少为 Lifecycle.State#STARTED 时再执行
         */
        lifecycleScope.launchWhenStarted {
            onStockInfoLoaded(stockInfo)
        }
    }

    private fun handleStock(stock: Stock?){
        // Unlike stock info, every emission is passed on, with no duplicate check and no wait for
        // STARTED.
        onStockLoaded(stock!!)
    }

    fun observeViewModel(){
        viewModel.stockInfo.observe(viewLifecycleOwner, ::handleStockInfo)
        viewModel.stockData.observe(viewLifecycleOwner, ::handleStock)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so that the value LiveData replays to the new view passes the code check in
        // handleStockInfo and the new views get filled.
        stockInfo = null
        observeViewModel()
    }

    abstract fun onStockInfoLoaded(stockInfo: BaseStockInfo)

    abstract fun onStockLoaded(stock: Stock)
}
