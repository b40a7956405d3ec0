package cn.belnorex.message.manager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cn.belnorex.data.db.entity.message.MessageInfoDbEntity
import cn.belnorex.data.db.repository.MessageDbRepository
import cn.belnorex.logger.Logs
import cn.belnorex.message.service.MessageService
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.protocol.IMessageProtocol
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 消息模块对外协议：消息中心红点和推送消息的已读状态
 */
@Route(path = "/belnorex_message/belnorex_provider/MessageProtocol")
class MessageProtocol : IMessageProtocol {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val badgeData = MutableLiveData<Boolean>()

    /**
     * Reads the newest message of each type from the database and shows the badge while any of
     * them is unread. With needUpdateRed the server's message centre is stored first.
     */
    override fun refreshRedDot(scope: CoroutineScope, needUpdateRed: Boolean) {
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "refresh message red dot failed")
        }) {
            if (needUpdateRed) {
                MessageService.updateMessageNetDataToDb(MessageService.getMessageCenterDataFromDb())
            }
            val messages = MessageService.getMessageCenterDataFromDb()
            badgeData.value = (0 until messages.size()).any { !messages.valueAt(it).isRead }
        }
    }

    override fun observeMessageBadge(owner: LifecycleOwner, observer: Observer<Boolean>) {
        badgeData.observe(owner, observer)
    }

    override fun setHasNewMessage(hasNew: Boolean) {
        badgeData.value = hasNew
    }

    /**
     * A message opened from a push is the stored newest message of its type only when the ids
     * match; that entry is stored again as read and the badge is refreshed from the database.
     */
    override fun jumpToMessage(msgId: String, time: String, type: String, templateUrl: String) {
        val messageType = type.toIntOrNull() ?: return
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "mark message $msgId read failed")
        }) {
            val uin = MiddlewareManager.userProtocol.getLoginUin()
            val stored = MessageDbRepository.queryMessageByUin(uin)
                .firstOrNull { it.type == messageType && it.mmaId == msgId }
            if (stored != null && !stored.isRead) {
                MessageDbRepository.insertMessageInfoList(
                    listOf(
                        MessageInfoDbEntity(
                            stored.uin,
                            stored.mmaId,
                            stored.title,
                            stored.content,
                            stored.releaseTime,
                            stored.url,
                            stored.type,
                            true
                        )
                    )
                )
            }
            refreshRedDot(this, false)
        }
    }
}
