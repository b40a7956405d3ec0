/*
 * Keeps the latest stock search outcome where observers can watch it.
 */
package cn.belnorex.middleware.widget.popupwindow.filter.viewmodel

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import cn.belnorex.middleware.model.Result
import search.StockSearchResult

class StockFilterSearchViewModel : ViewModel() {
    /**
     * searchStock sets this to a Success tagged with an InitLoading action.
     */
    val results = ExternalLiveData<Result<List<StockSearchResult>>>()
}
