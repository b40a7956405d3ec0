/*
 * Holds the state of a featured news list and pushes it to observers through LiveData.
 * fetchInformationNews picks one of three NewsTabService flows by tab type and collects it with
 * InformationNewsCollector. The collector turns each NewsHomeData page into a flat list of header
 * items and news items. For pull loading it appends that list to the current one; otherwise it
 * replaces it. NewsErrorHandler turns a failed fetch into Result.Failed but keeps the data already
 * shown. refreshAds later reads the loaded list, swaps the ad entries inside its banner model in
 * place and publishes the list again.
 */
package cn.belnorex.news.module.featured.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news.FeaturedNews
import app.news.NewsHomeData
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.Result
import cn.belnorex.news.service.NewsTabService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * <p>
 *      重要资讯Viewmodel
 * </p>
 */
class FeatureNewsViewModel : ViewModel() {

    companion object {}

    /**
     * Set to the id of the first news item of each page the collector receives, or null when that
     * page has no items.
     */
    private var lastNewsId: String? = null

    /**
     * Written with setValue by the collector, both error handlers and refreshAds, so these writes
     * must run on the main thread, which viewModelScope provides.
     */
    private val mutableNews = MutableLiveData<Result<List<Any>>>()

    /**
     * 重要资讯列表数据
     */
    val news: LiveData<Result<List<Any>>> = mutableNews.asLiveData()

    private val mutableRedStatus = MutableLiveData<Boolean>()

    /**
     * 红点状态
     */
    val redStatus: LiveData<Boolean> = mutableRedStatus.asLiveData()

    /**
     * 获取新闻列表数据
     * @param action 请求方式
     * @param type News tab type
     */
    fun fetchInformationNews(action: Action, type: String, topicId: Long?=null): Job {
        // 获取下一页请求所需的最后一条新闻的sortNo
        val lastSortNo = when (action) {
            is Action.PullLoading -> (mutableNews.value?.data?.lastOrNull() as? FeaturedNews)?.sortNo
            is Action.InitLoading,
            is Action.Refresh -> null
        }
        // 拉取新闻
        return viewModelScope.launch(NewsErrorHandler(this, action)) {
            // Each service is asked for pages of 20. lastSortNo is null unless this is a pull load
            // and the current last item is a FeaturedNews. topicId is used only in the else
            // branch. When the service returns null, nothing is collected and news keeps its
            // value.
            when (type) {
                "featurednews" -> NewsTabService.getImportantNewTabList(action, 20, lastSortNo)
                "subject" -> NewsTabService.getSubjectNewTabList(action, 20, lastSortNo)
                else -> NewsTabService.getSubjectSecondTabNewList(20, lastSortNo, topicId)
            }?.collect(InformationNewsCollector(this@FeatureNewsViewModel, action))
        }
    }

    /**
     * 刷新广告
     */
    fun refreshAds() {
        viewModelScope.launch(AdsErrorHandler()) {
            // Ads are merged only into a list that has already loaded successfully with data;
            // otherwise the refresh does nothing.
            val result = mutableNews.value ?: return@launch
            if (result !is Result.Success) return@launch
            val data = result.data ?: return@launch
            // 找到广告Model, 保留其中没有adId的数据
            val adsItem = data.filterIsInstance<BannerItemModel>().firstOrNull() ?: return@launch
            // Entries without an adId are not ads and are kept. Newly fetched ads go first:
            // existing [ad1, bannerA] with fetched [ad2] becomes [ad2, bannerA].
            val sourceBannerItems = adsItem.models.filter { it.adId.isNullOrEmpty() }
            val newestBannerItems = NewsTabService.getNewsBannerAds() + sourceBannerItems
            // 数据有变化时才刷新
            if (adsItem.models != newestBannerItems) {
                // 替换数据
                adsItem.models = newestBannerItems
                // The same result object is set again because the banner model was changed in
                // place, and setting it again notifies observers.
                mutableNews.value = result
            }
        }
    }

    /**
     * 新闻列表数据收集器
     * @property action Action
     * @property model FeatureNewsViewModel
     * @constructor
     */
    private class InformationNewsCollector(
        private val model: FeatureNewsViewModel,
        private val action: Action
    ) : FlowCollector<NewsHomeData> {
        /**
         * With a topic image, a non-empty banner and subjects, a page becomes [topicImg, banner,
         * subjects, item1, item2, …]. The topic image is added last at index 0, so it ends up in
         * front of the other two.
         */
        override suspend fun emit(value: NewsHomeData) {
            var newList = mutableListOf<Any>()
            newList.addAll(value.items)
            // 记录下该页第一条新闻的id
            model.lastNewsId = value.items.firstOrNull()?.id
            var addIndex = 0
            if (value.banner != null && value.banner.models.isNotEmpty()) {
                newList.add(addIndex, value.banner)
                addIndex++
            }
            if (value.subjects != null) newList.add(addIndex, value.subjects)
            if (value.topicImg != null) newList.add(0, value.topicImg)
            // 根据返回的endFlag判断是否继续上拉加载
            action.noMore = value.endFlag
            // The new page, including any header items it contains, is appended to the current
            // list. If nothing has loaded yet, it becomes the whole list.
            if (action is Action.PullLoading) {
                newList = (model.mutableNews.value?.data
                    ?.toMutableList()
                    ?.apply { addAll(newList) }
                    ?: newList)
            }
            // 刷新新闻列表
            model.mutableNews.value = Result.Success(action, newList)
        }
    }

    /**
     * <p>
     *     获取新闻异常处理类
     * </p>
     */
    private class NewsErrorHandler(
        private val model: FeatureNewsViewModel,
        private val action: Action
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val value = model.mutableNews.value
            // The previous data is kept, or an empty list is used if nothing was loaded, so the UI
            // can keep showing the old items while it reports the error for this action.
            model.mutableNews.value = Result.Failed(action, value?.data ?: emptyList(), exception)
            Logs.error("get information news model failed, error = $exception")
        }
    }

    /**
     * 更新红点
     * @param redStatus Boolean
     */
    fun updateRedStatus(redStatus: Boolean) {
        Logs.wtf("update feature news red status, status = $redStatus")
        // Uses setValue, so this must be called on the main thread.
        mutableRedStatus.value = redStatus
    }

}
