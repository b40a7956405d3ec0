package cn.belnorex.mine.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.mine.helper.MineListHelper
import cn.belnorex.mine.model.LoginInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Pages through the user's abnormal login records. Each page result is published whole: whether
 * there are no records, whether more pages remain, and the rows (the password tip, then every
 * record loaded so far).
 */
class AbnormalLoginRecordViewModel : ViewModel() {

    private val records = mutableListOf<LoginInfo>()
    private val recordLiveData = MutableLiveData<Triple<Boolean, Boolean, List<Any>>>()
    private val statusLiveData = MutableLiveData<Status>()
    private var loadGeneration = 0

    fun getRecordLiveData(): LiveData<Triple<Boolean, Boolean, List<Any>>> = recordLiveData

    fun getStatusLiveData(): LiveData<Status> = statusLiveData

    /**
     * A load-more request starts after the records already loaded; otherwise the first page is
     * loaded again and replaces them.
     */
    fun loadRecords(isLoadMore: Boolean) {
        statusLiveData.value = Status.Loading
        val generation = ++loadGeneration
        val handler = CoroutineExceptionHandler { _, throwable ->
            statusLiveData.postValue(Status.Failed(throwable))
        }
        viewModelScope.launch(handler) {
            val start = if (isLoadMore) records.size.toLong() else 0L
            val data = UserRepository.getAbnormalLoginRecord(
                MiddlewareManager.userProtocol.getLoginUin(), start, 20
            )
            if (generation != loadGeneration) {
                return@launch
            }
            if (!isLoadMore) {
                records.clear()
            }
            data.records?.forEach {
                records.add(LoginInfo(it.loginLocation.orEmpty(), it.loginTime.orEmpty(), it.loginDevice.orEmpty()))
            }
            val hasMore = records.size < (data.total ?: 0L)
            val rows: List<Any> = if (records.isEmpty()) emptyList() else listOf(MineListHelper.createPasswordTip()) + records
            recordLiveData.value = Triple(records.isEmpty(), hasMore, rows)
            statusLiveData.value = Status.Success
        }
    }
}
