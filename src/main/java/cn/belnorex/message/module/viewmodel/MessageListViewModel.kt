/*
 * Loads pages of messages of one type and publishes the growing list through messageResults. Each
 * fetchMessage call asks MessageService for the current page using the stored version, appends the
 * new items to what is already published, then moves page forward and records the version from the
 * first non-empty response. A failure publishes the existing list again, together with the error.
 */
package cn.belnorex.message.module.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.message.service.MessageService
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.message.model.MessageDetailModel

class MessageListViewModel(application: Application) : AndroidViewModel(application) {


    private val resultData = MutableLiveData<Result<List<MessageDetailModel>>>()

    val messageResults: LiveData<Result<List<MessageDetailModel>>> = resultData.asLiveData()

    /**
     * Empty until a response brings a non-empty localVersion, and then sent as the messageId of
     * every later page request.
     */
    private var version = ""

    private var page = 1

    fun fetchMessage(action: Action, messageType: Int) {
        // Keeps the items already loaded so a failed page does not clear the list. The failure is
        // caught before page and version change, so the next call asks for the same page again.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            resultData.value = Result.Failed(action, messageResults.value?.data ?: emptyList(), throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            val messageListModel = MessageService.getMessageListData(messageType, page, version)

            // A page with fewer than 30 items is taken as the last one: for example, 12 items set
            // noMore to true, while exactly 30 leave it false.
            action.noMore = messageListModel.list.size < 30

            // This is null before anything is published, so the first page becomes the whole list.
            val newDataList = messageResults.value?.data?.toMutableList()
            newDataList?.addAll(messageListModel.list)

            resultData.value = Result.Success(action, newDataList ?: messageListModel.list)

            page += 1

            setVersionIfEmpty(messageListModel.localVersion)
        }
    }

    private fun setVersionIfEmpty(localVersion: String) {
        // Only the first non-empty value is kept, and later responses never replace it.
        if (version.isEmpty() && localVersion.isNotEmpty()) {
            version = localVersion
        }
    }

}
