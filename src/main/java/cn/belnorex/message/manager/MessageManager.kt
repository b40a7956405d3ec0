package cn.belnorex.message.manager

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.message.model.MessageDetailModel
import cn.belnorex.logger.Logs
import cn.belnorex.message.service.MessageService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the message centre: the newest message of each type, keyed by type.
 */
class MessageManager private constructor() {
    private val messageCenterData = MutableLiveData<SparseArray<MessageDetailModel>>()
    val messageCenterLiveData: LiveData<SparseArray<MessageDetailModel>> = messageCenterData

    /**
     * Shows what the database holds, then stores the server's message centre in the database and
     * shows the merged result.
     */
    fun loadMessageCenterData(scope: CoroutineScope) {
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "load message center data failed")
        }) {
            val local = MessageService.getMessageCenterDataFromDb()
            messageCenterData.value = local
            MessageService.updateMessageNetDataToDb(local)
            messageCenterData.value = MessageService.getMessageCenterDataFromDb()
        }
    }

    companion object {
        val instance: MessageManager by lazy { MessageManager() }
    }
}
