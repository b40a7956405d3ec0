/*
 * Handles a feedback screen: it pages through past feedback, uploads attachments and submits new
 * feedback, each in a viewModelScope coroutine that reports through its own LiveData. Uploads
 * compress at most four files off the main thread, then upload them one by one and collect the
 * returned URLs. Submitting posts Loading, then Success, and after one second sets finishEvent.
 */
package cn.belnorex.mine.business

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.FeedbackRepository
import cn.belnorex.data.network.zeropocket.response.feedback.HistoryFeedbackData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.Status
import cn.belnorex.mine.helper.MineImageHelper
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackViewModel : ViewModel() {

    /**
     * 历史反馈列表
     */
    val historyFeedbackResult = MutableLiveData<Result<HistoryFeedbackData?>>()

    /**
     * 提交反馈状态
     */
    val submitStatus = MutableLiveData<Status>()

    /**
     * 文件上传结果
     */
    val uploadResult = MutableLiveData<Result<List<String>>>()

    /**
     * 完成事件
     */
    val finishEvent = MutableLiveData<Boolean>()

    /**
     * One-based page number shared by every list request and rolled back when a load-more request
     * fails.
     */
    private var pageIndex = 1

    private val pageSize = 20

    /**
     * 获取历史反馈列表,一次获取20条
     */
    fun getHistoryFeedbackList(loadMore: Boolean) {
        if (loadMore) {
            pageIndex++
        } else {
            pageIndex = 1
        }

        // Example: after a refresh, two loadMore calls fetch pages 2 and 3 tagged PullLoading, and
        // a new refresh resets to page 1 tagged Refresh.
        val action: Action = if (pageIndex == 1) {
            Action.Refresh()
        } else {
            Action.PullLoading()
        }

        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Logs.debug("getHistoryFeedbackList failed: ${exception.message}", exception)
            // Undo the increment so the next load more asks for the same page again; the Failed
            // result keeps the data already shown.
            if (pageIndex > 1) { pageIndex-- }
            historyFeedbackResult.setValue(
                Result.Failed(
                    action,
                    historyFeedbackResult.value?.data,
                    exception
                )
            )
        }) {
            val data = FeedbackRepository.getFeedbackList(pageIndex, pageSize)
            historyFeedbackResult.setValue(Result.Success(action, data))
        }
    }



    /**
     * 提交意见反馈
     */
    fun submitFeedback(context: Context, content: String, fileUrlList: List<String>?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            ErrorHelper.handleErrorAlt(context, exception)
            Logs.debug("submitFeedback failed: ${exception.message}", exception)
            submitStatus.setValue(Status.Failed(exception))
        }) {
            submitStatus.setValue(Status.Loading)
            FeedbackRepository.saveFeedback(content, fileUrlList)
            submitStatus.setValue(Status.Success)
            // The pause lets Success be seen before finishEvent fires, and a failing save skips
            // both.
            delay(1000)
            finishEvent.setValue(true)
        }
    }

    /**
     * 上传反馈文件
     */
    fun uploadFeedbackFile(files: List<File>) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            uploadResult.setValue(Result.Failed(Action.InitLoading(), emptyList(), exception))
        }) {
            // Files beyond the first four are dropped without notice.
            val limitedFiles = files.take(4)
            val compressedFiles = withContext(Dispatchers.IO) {
                limitedFiles.map { MineImageHelper.compressImage(it) }
            }
            val finalUrlList = mutableListOf<String>()
            compressedFiles.forEach {
                // A null or empty reply adds nothing, so the list can be shorter than the input,
                // but a thrown error fails the whole batch with an empty list.
                val uploadedFileList= FeedbackRepository.uploadFeedbackFile(listOf(it))
                if (!uploadedFileList.isNullOrEmpty()) {
                    finalUrlList.addAll(uploadedFileList)
                }
            }
            uploadResult.setValue(Result.Success(Action.InitLoading(), finalUrlList))
        }
    }

}
