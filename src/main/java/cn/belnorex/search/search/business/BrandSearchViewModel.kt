/*
 * Backs a brand search screen by exposing the keyword, search status, grouped results and saved
 * brand history as read-only LiveData over private mutable holders. At creation it starts
 * collecting the stored brand search records for the life of viewModelScope and publishes up to 50
 * mapped entries as the history. search() fetches brand matches off the main thread, splits them
 * into brand items and companies, links each brand item to a company and publishes two display
 * groups. The record and clear methods write to the search database and only log their failures,
 * while a failed search sets the status to Failed.
 */
package cn.belnorex.search.search.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.mapper.SearchMapper
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.data.db.entity.stock.BrandSearchDbEntity
import cn.belnorex.data.db.repository.SearchDbRepository
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search.BrandSearchCompanyItemModel
import search.BrandSearchRecordItemModel
import search.BrandSearchRelatedItemModel

internal class BrandSearchViewModel (
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Typed to the pair that the two groups form, and every search runs its fetch and grouping
   * through this one runner.
   */
  private val searchRunner = ControlledRunner<Pair<List<Any>, List<Any>>>()

  /**
   * Holds the latest launched search so that an empty keyword can cancel it, and only non-empty
   * keywords assign it.
   */
  private var searchJob: Job? = null

  private val keywordData: MutableLiveData<String> = MutableLiveData()
  internal val keyword = keywordData.asLiveData()

  private val statusData: MutableLiveData<Status> = MutableLiveData()
  internal val status = statusData.asLiveData()

  private val resultData: MutableLiveData<Pair<List<Any>, List<Any>>> = MutableLiveData()
  internal val result = resultData.asLiveData()

  private val brandListData: MutableLiveData<List<BrandSearchRecordItemModel>> = MutableLiveData()
  internal val brandList = brandListData.asLiveData()

  init {
    viewModelScope.launch(
      CoroutineExceptionHandler { _, exception ->
        Logs.error(
          exception,
          "query brand search history failed, error = ${exception}"
        )
      }
    ) {
      // Each emitted record list is mapped on Dispatchers.Default and then replaces the history
      // back on the main thread, where LiveData.value must be set.
      SearchDbRepository.queryBrandSearchRecordFlow().collect { brandSearchRecordList: List<BrandSearchDbEntity> ->
        val brandList = withContext(Dispatchers.Default) {
          // Keeps the first 50 records in the order the repository emits them.
          brandSearchRecordList.take(50).map {
            SearchMapper.toBrandModel(it)
          }
        }
        brandListData.value = brandList
      }
    }
  }

  /**
   * 清理搜索历史
   */
  fun clearHistory() {
    viewModelScope.launch(
      CoroutineExceptionHandler { _, exception ->
        Logs.error(
          exception,
          "brand stock search history failed, error = ${exception}"
        )
      }
    ) {
      // A failed delete is only logged, and the published history keeps its current value.
      SearchDbRepository.deleteBrandSearchRecord()
    }
  }

  /**
   * 获取品牌搜索历史
   */
  fun getBrandList(): LiveData<List<BrandSearchRecordItemModel>> {
    return brandList
  }

  /**
   * These getters return the same read-only LiveData as the internal properties above.
   */
  fun getStatus(): LiveData<Status> {
    return status
  }

  fun getKeyword(): LiveData<String> {
    return keyword
  }

  fun getResult(): LiveData<Pair<List<Any>, List<Any>>> {
    return result
  }

  /**
   * 记录品牌结果
   * @param brand 搜索结果项
   */
  fun recordBrandResult(brand: BrandSearchCompanyItemModel) {
    viewModelScope.launch(
      CoroutineExceptionHandler { _, exception ->
        Logs.error(
          exception,
          "record result ${brand} failed, error = ${exception}"
        )
      }
    ) {
      // Maps the chosen company to a history entity and passes it to the upsert as a one-element
      // array.
      SearchDbRepository.updateOrInsertBrandSearchRecord(arrayOf(SearchMapper.brandHistoryToDbEntity(brand)))
    }
  }

  /**
   * 记录品牌结果
   * @param brand 搜索结果项
   */
  fun recordItemResult(brand: BrandSearchRelatedItemModel) {
    viewModelScope.launch(
      CoroutineExceptionHandler { _, exception ->
        Logs.error(
          exception,
          "record result ${brand} failed, error = ${exception}"
        )
      }
    ) {
      // Does the same upsert as recordBrandResult, but builds the entity with the mapper for brand
      // items.
      SearchDbRepository.updateOrInsertBrandSearchRecord(arrayOf(SearchMapper.brandResultToDbEntity(brand)))
    }
  }

  /**
   * 品牌搜索
   * @param keyword 搜索关键字
   */
  fun search(keyword: String) {
    // Repeating the current keyword is ignored unless the last search failed, so a failure can be
    // retried. For example, search("abc") while Loading or Success returns here, but after Failed
    // it runs again. A first call always passes because the keyword is still null.
    if (keywordData.value == keyword && statusData.value !is Status.Failed) {
      return
    }
    keywordData.value = keyword

    if (keyword.isEmpty()) {
      // An empty keyword cancels a search still running and clears both groups without a request,
      // leaving the status unchanged.
      searchJob?.cancel()
      resultData.value = Pair(emptyList<Any>(), emptyList<Any>())
      return
    }

    searchJob = viewModelScope.launch(
      CoroutineExceptionHandler { _, exception ->
        Logs.error(exception, "search brand for $keyword failed, error = $exception")
        // CancellationException does not reach this handler, so a cancelled search leaves the
        // status as it was.
        statusData.value = Status.Failed(exception)
      }
    ) {
      statusData.value = Status.Loading

      // The network call and the grouping both run on Dispatchers.Default, and only the finished
      // pair comes back to the main thread.
      val result = searchRunner.cancelPreviousThenRun {
        withContext(Dispatchers.Default) {
          val brandResultList = SearchRepository.searchBrand(keyword)
          val relatedList: ArrayList<BrandSearchRelatedItemModel> = arrayListOf()
          val companyList: ArrayList<BrandSearchCompanyItemModel> = arrayListOf()
          // Holds the names of companies already placed in companyList, in insertion order.
          val duplicatedKeys = linkedSetOf<String>()
          for (data in brandResultList) {
            if (data == null) {
              continue
            }
            // A record without a brand name becomes only a company, added once per name.
            if (data.brandName.isNullOrEmpty()) {
              val company = SearchMapper.brandItemToSimpleResult(data, keyword)
              if (!duplicatedKeys.contains(company.name)) {
                companyList.add(company)
                duplicatedKeys.add(company.name)
              }
            } else {
              // A record with a brand name always becomes a brand item. It creates a new company
              // when its marketStockKey is not yet among the recorded names, and otherwise joins
              // every company whose name equals that key.
              val item = SearchMapper.brandItemToResult(data, keyword)
              relatedList.add(item)
              if (!duplicatedKeys.contains(item.marketStockKey)) {
                companyList.add(SearchMapper.brandItemToSimpleResult(data, keyword).also {
                  duplicatedKeys.add(it.name)
                  it.relatedItems.add(item)
                })
              } else {
                for (company in companyList) {
                  if (company.name == item.marketStockKey) {
                    company.relatedItems.add(item)
                  }
                }
              }
            }
          }
          // Each non-empty group ends with its item count; an empty group shows a placeholder if the other one has results
          var brandGroup: List<Any> = when {
            relatedList.isNotEmpty() -> {
              mutableListOf<Any>().also {
                // For example, three brand items give [b1, b2, b3 with isLast, 3], while no brand
                // items but two companies give just [Unit].
                relatedList.last().isLast = true
                it.addAll(relatedList)
                it.add(relatedList.size)
              }
            }
            companyList.isNotEmpty() -> {
              listOf(Unit)
            }
            else -> {
              emptyList()
            }
          }
          val companyGroup: List<Any> = when {
            companyList.isNotEmpty() -> {
              mutableListOf<Any>().also {
                companyList.last().isLast = true
                it.addAll(companyList)
                it.add(companyList.size)
              }
            }
            relatedList.isNotEmpty() -> {
              listOf(Unit)
            }
            else -> {
              emptyList()
            }
          }
          Pair(brandGroup, companyGroup)
        }
      }
      // The result is published before Success, so an observer of the status already finds the new
      // groups.
      resultData.value = result
      statusData.value = Status.Success
    }
  }
}
