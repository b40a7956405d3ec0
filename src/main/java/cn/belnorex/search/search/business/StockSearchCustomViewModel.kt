/*
 * Keeps a stock search history in one preference string, runs keyword searches through
 * SearchRepository, and builds a sectioned list for display. At start the stored JSON history is
 * read and mapped into searchResults. recordSearchResult puts a new pick at the front and rewrites
 * the whole string, and clearSearchHistory writes an empty string back. searchStock drives
 * keyword, status and customList through searchRunner, and moveItemToTop only rearranges the
 * customList that a search has already filled. All LiveData values are set from coroutines in
 * viewModelScope.
 */
package cn.belnorex.search.search.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.res.StringRes2
import app.prefs.PreferenceFacade
import app.search.mapper.SearchMapper
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search.SectionTitleModel
import search.StockBasicInfoModel

class StockSearchCustomViewModel(
    private val tabId: String,
) : ViewModel() {
    /**
     * One runner serves every searchStock call; its element type is Any because customList mixes
     * SectionTitleModel rows with StockBasicInfoModel rows.
     */
    private val searchRunner = ControlledRunner<List<Any>>()

    private val mutableSearchResults = MutableLiveData<List<StockBasicInfoModel>>()
    val searchResults = mutableSearchResults.asLiveData()

    private val mutableKeyword = MutableLiveData<String>()
    val keyword = mutableKeyword.asLiveData()

    private val mutableStatus = MutableLiveData<Status>()
    val status = mutableStatus.asLiveData()

    private val mutableCustomList = MutableLiveData<List<Any>>()
    val customList = mutableCustomList.asLiveData()

    init {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logs.error(
                throwable,
                "query stock search history failed, error = $throwable",
            )
        }
        viewModelScope.launch(exceptionHandler) {
            // The same key and arguments are used by clearSearchHistory and recordSearchResult, so
            // all three methods share one stored string.
            val cacheValue = PreferenceFacade.helper.getStringWithSuffixOr(
                "stock_search_record",
                "",
                "",
            )

            // clearSearchHistory writes exactly this empty value, so a cleared history is
            // published as an empty list without being parsed.
            if (cacheValue.isEmpty()) {
                mutableSearchResults.value = arrayListOf()
                return@launch
            }

            // If parsing throws, the handler only logs, and searchResults is never set.
            val historyList =
                JsonUtils.fromJson<ArrayList<StockSearchDbEntity>>(
                    cacheValue,
                    object : TypeToken<ArrayList<StockSearchDbEntity>>() {}.type,
                )

            // Only the latest 50 records are shown
            mutableSearchResults.value =
                historyList
                    .take(50)
                    .map { SearchMapper.stockDbEntityToWatchResult(it, tabId) }
        }
    }

    fun clearSearchHistory() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "delete stock search history failed, error = $throwable")
        }
        viewModelScope.launch(exceptionHandler) {
            PreferenceFacade.helper.putStringWithSuffix(
                "stock_search_record",
                "",
                "",
            )
            // The stored string is written before the list is emptied, so the next load also finds
            // no history.
            mutableSearchResults.value = emptyList()
        }
    }

    fun recordSearchResult(itemModel: StockBasicInfoModel) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "record result $itemModel failed, error = $throwable")
        }
        viewModelScope.launch(exceptionHandler) {
            val searchResultsModel = mutableSearchResults.value?.toMutableList() ?: arrayListOf()
            // Duplicates are found by stockCode alone; picking a stock that is already in the
            // history leaves its position unchanged and saves nothing.
            if (searchResultsModel.any { it.stockCode == itemModel.stockCode }) return@launch

            // New picks go to index 0, so the list is newest first. Nothing trims it here: after
            // three new picks, a 50-item history is saved as 53 entries, and only the load in init
            // cuts it back to 50.
            searchResultsModel.add(0, itemModel)

            // Only the mapping to database entities runs on the IO dispatcher; the preference
            // write and the LiveData update happen after it returns.
            val recordResult =
                withContext(Dispatchers.IO) {
                    searchResultsModel.map { SearchMapper.stockResultToDbEntity(it) }
                }

            PreferenceFacade.helper.putStringWithSuffix(
                "stock_search_record",
                "",
                JsonUtils.toJson(recordResult),
            )
            mutableSearchResults.value = searchResultsModel
        }
    }

    fun searchStock(
        keyword: String,
        groupTabId: String,
    ) {
        // Searching again for the current keyword is skipped unless the last search failed, so a
        // retry with the same text runs again.
        if (mutableKeyword.value == keyword &&
            mutableStatus.value !is Status.Failed
        ) {
            return
        }
        mutableKeyword.value = keyword
        // An empty keyword clears customList but leaves status at its previous value.
        if (keyword.isEmpty()) {
            mutableCustomList.value = emptyList()
            return
        }

        // On failure, status becomes Failed and customList keeps whatever it showed before.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "search stock for $keyword failed, error = $throwable")
            mutableStatus.value = Status.Failed(throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            mutableStatus.value = Status.Loading
            mutableCustomList.value =
                searchRunner.cancelPreviousThenRun {
                    withContext(Dispatchers.IO) {
                        val response =
                            SearchRepository.searchStock(
                                keyword,
                                MiddlewareManager.userProtocol.isSignedAgreement(),
                            )

                        val searchResult =
                            response.map { SearchMapper.stockItemToWatchResult(it, groupTabId) }
                        val resultList = ArrayList(searchResult)
                        // An empty response is returned as it is, with no section titles added.
                        if (resultList.isEmpty()) {
                            return@withContext resultList
                        }
                        val noInWatchlist = arrayListOf<StockBasicInfoModel>()
                        val inWatchlist = arrayListOf<StockBasicInfoModel>()

                        val newList = arrayListOf<Any>()

                        resultList.forEach {
                            // Items whose watchType is not 1 are listed first, under the title
                            // flagged isInWatchlistTitle; items with watchType 1 follow the other
                            // title.
                            if (it.watchType != 1) {
                                noInWatchlist.add(it)
                            } else {
                                inWatchlist.add(it)
                            }
                        }

                        if (noInWatchlist.isNotEmpty()) {
                            newList.add(
                                SectionTitleModel(
                                    titleRes = StringRes2.inWatchlistSectionTitle,
                                    marginTop = 15f,
                                    isInWatchlistTitle = true,
                                ),
                            )
                            newList.addAll(noInWatchlist)
                        }

                        // The second title is added whenever there are results, even if it has no
                        // items under it. Example: two items with watchType 0 and one with
                        // watchType 1 give [flagged title (15), a, b, other title (25), c].
                        newList.add(
                            SectionTitleModel(
                                titleRes = StringRes2.otherSectionTitle,
                                marginTop = if (noInWatchlist.isEmpty()) 15f else 25f,
                                isInWatchlistTitle = false,
                            ),
                        )

                        if (inWatchlist.isNotEmpty()) {
                            newList.addAll(inWatchlist)
                        }

                        return@withContext newList
                    }
                }

            // Success is set only when the runner returns normally; errors reach the handler
            // instead.
            mutableStatus.value = Status.Success
        }
    }

    fun moveItemToTop(
        itemModel: StockBasicInfoModel,
        onSuccess: () -> Unit,
    ) {
        val searchModel = mutableCustomList.value?.toMutableList() ?: return

        val index =
            searchModel.indexOfFirst {
                // A match needs the market code, stock code and stock type all to be equal.
                it is StockBasicInfoModel && it.marketCode == itemModel.marketCode &&
                    it.stockCode == itemModel.stockCode &&
                    it.stockType == itemModel.stockType
            }

        if (index == -1) return

        // 把这个 item 移动到“已添加自选段”第一项或标题下
        val sectionTitleList = searchModel.filterIsInstance<SectionTitleModel>()
        // A flagged title is only ever created at index 0, so the item goes directly under it.
        // Example: [T1, a, b, T2, c] becomes [T1, c, a, b, T2] when c is moved.
        if (sectionTitleList.isNotEmpty() && sectionTitleList.any { it.isInWatchlistTitle }) {
            searchModel.add(1, searchModel.removeAt(index))
        } else {
            // With no flagged title, the item goes to the front and a new flagged title is placed
            // above it. Example: [T2, c] becomes [T1, c, T2], and T2 keeps its earlier margin.
            searchModel.add(0, searchModel.removeAt(index))
            searchModel.add(
                0,
                SectionTitleModel(
                    titleRes = StringRes2.inWatchlistSectionTitle,
                    marginTop = 15f,
                    isInWatchlistTitle = true,
                ),
            )
        }

        mutableCustomList.value = searchModel
        // onSuccess runs synchronously, after the new list has been published.
        onSuccess()
    }
}
