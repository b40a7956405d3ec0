/*
 * Searches by keyword on the Default dispatcher and publishes the list as a Success tagged
 * InitLoading.
 */
package cn.belnorex.middleware.widget.popupwindow.filter.viewmodel

import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StockFilterSearchViewModel.searchStock(keyword: String) {
    // withContext resumes on the caller's dispatcher, so results is assigned from there.
    val results = withContext(Dispatchers.Default) {
        searchStockResults(keyword)
    }
    this.results.value = Result.Success(Action.InitLoading(), results.toList())
}
