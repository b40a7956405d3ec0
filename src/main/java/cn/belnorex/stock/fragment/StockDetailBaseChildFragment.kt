package cn.belnorex.stock.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.stock.data.StockEmptyData
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.quote.detail.viewmodel.StockDetailViewModel
import cn.belnorex.stock.viewmodel.BaseStockDetailViewModel
import cn.belnorex.stock.viewmodel.StockViewModel

abstract class StockDetailBaseChildFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>() {
    val detailViewModel: StockDetailViewModel by activityViewModels()
    val stockViewModel: StockViewModel by activityViewModels()

    /** The view models this fragment has obtained, by key; the stock page hands its data to them. */
    private val models = mutableMapOf<String, Any>()

    open fun onEmptyStateChanged(
        selectedGreyMarketType: Int,
        stockEmptyData: StockEmptyData
    ) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle stops a recreated view from stacking a second
        // observer; the latest value is redelivered once started.
        stockViewModel.getMarginState().observe(viewLifecycleOwner) { pair: Pair<Int, StockEmptyData> ->
            onEmptyStateChanged(
                pair.first,
                pair.second
            )
        }
    }

    // Activity-scoped model, bound to this fragment's lifecycle and the shared stock model.
    fun <T : BaseStockDetailViewModel> obtainViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(requireActivity()).get(modelClass).apply {
            // The instance is shared, so every fragment calling this registers it on its own
            // lifecycle.
            this@StockDetailBaseChildFragment.lifecycle.addObserver(this)
            // viewLifecycleOwner throws unless the view exists, so call this only between
            // onCreateView and onDestroyView.
            bindStockViewModel(this@StockDetailBaseChildFragment.stockViewModel, this@StockDetailBaseChildFragment.viewLifecycleOwner)
            models[modelClass.simpleName] = this
        }
    }

    /** The activity-scoped view model of one part of the page, stored under [key]. */
    fun <T : ViewModel> obtainViewModel(key: String, modelClass: Class<T>): T =
        ViewModelProvider(requireActivity()).get(key, modelClass).also { models[key] = it }

    /** Call after onViewCreated: the view models are obtained there. */
    fun getModels(): Map<String, Any> = models
}
