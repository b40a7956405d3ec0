/*
 * Loads the topic list with one network request and publishes it as SubjectCategoryItem tabs;
 * failures are passed to TabErrorHandler.
 */
package cn.belnorex.news.module.featured.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news.SubjectData.SubjectCategoryItem
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.news.TopicTopListParams
import kotlinx.coroutines.launch

/**
 * Description: featured news tab viewmodel
 *
 * @property mutableTabs MutableLiveData<List<SubjectCategoryItem>>
 * @constructor
 */
class FeaturedNewsTabViewModel : ViewModel() {

    private val mutableTabs = MutableLiveData<List<SubjectCategoryItem>>()

    /**
     * 获取tab数据
     */
    fun fetchTabs() {
        viewModelScope.launch(TabErrorHandler()) {
            // postValue works from any thread. If mapBusinessSuccess yields null, null is posted
            // as the tabs.
            mutableTabs.postValue(InterfaceProviderService.newsProvider
                .getSubjectNewsTopList(BaseRequest<TopicTopListParams>().apply {
                    // Requests one topic list with TopicTopListParams(20, 1).
                    params = TopicTopListParams(20, 1)
                }).mapBusinessSuccess()
                ?.map { SubjectCategoryItem(it.title, it.topicDesc, it.imgUrl, it.id) })
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can both observe the tabs and write them.
     */
    fun getMutableTabs(): MutableLiveData<List<SubjectCategoryItem>> {
        return mutableTabs
    }
}
