/*
 * Reads and refreshes message data on the IO dispatcher, using the network repository and the
 * local database. getMessageCenterDataFromDb builds a per-type map from the stored rows of the
 * logged-in uin. updateMessageNetDataToDb fetches the center summary, keeps the listed groups,
 * merges them with such a local map and stores the result. getMessageListData returns one page of
 * a type together with the paging key that the view model sends back as messageId.
 */
package cn.belnorex.message.service

import android.util.Log
import android.util.SparseArray
import cn.belnorex.data.db.repository.MessageDbRepository
import cn.belnorex.data.network.repository.MessageRepository
import cn.belnorex.middleware.manager.MiddlewareManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import message.MessageEntityFactory
import app.message.model.MessageDetailModel
import app.message.model.MessageListModel

object MessageService {

    suspend fun getMessageCenterDataFromDb(): SparseArray<MessageDetailModel>{
        return withContext(Dispatchers.IO) {
            val uin = MiddlewareManager.userProtocol.getLoginUin()
            val localMessageList = SparseArray<MessageDetailModel>()

            // 这里需要查询本地表中该 uin 下的数据
            MessageDbRepository.queryMessageByUin(uin).forEach{
                // Entries are keyed by type, so when several rows share a type, the last row read
                // replaces the earlier ones.
                localMessageList.put(it.type, MessageEntityFactory.toLocalMessage(it))
            }
            return@withContext localMessageList
        }
    }

    suspend fun getMessageListData(type: Int, page: Int, messageId: String?): MessageListModel {
        return withContext(Dispatchers.IO){
            val messages = mutableListOf<MessageDetailModel>()
            val localVersion: String

            // Type 5010 goes to the system-message endpoint, and every other type goes to the
            // common one; the two return different key fields.
            if (type == 5010) {
                val systemMessageListData = MessageRepository.getSystemMessageListData(messageId, page)

                systemMessageListData.itemList.forEach {
                    messages.add(MessageEntityFactory.fromSystemMsgItem(it))
                }

                // For system messages, the paging key handed back to the caller is the response's
                // version.
                localVersion = systemMessageListData.version.toString()
            } else {
                val commonMessageListData = MessageRepository.getCommonMessageListData(type, messageId, page)

                // Only a request without an id stores the group's entry locally, built from the
                // last item of the list (the group's placeholder when the list is empty).
                if (messageId.isNullOrEmpty()) {
                    MessageDbRepository.insertMessageInfoList(
                        listOf(
                            MessageEntityFactory.createCommonMessage(
                                type,
                                commonMessageListData.itemList.lastOrNull(),
                                true
                            )
                        )
                    )
                }

                commonMessageListData.itemList.forEach {
                    messages.add(MessageEntityFactory.fromCommonMsgItem(it))
                }

                // For common messages, the page's minMsgId becomes the key that the caller passes
                // in for the next page.
                localVersion = commonMessageListData.minMsgId.toString()
            }

            return@withContext MessageListModel(localVersion, messages)
        }
    }

    suspend fun updateMessageNetDataToDb(localData: SparseArray<MessageDetailModel>){
        withContext(Dispatchers.IO) {
            val newDataList = SparseArray<MessageDetailModel>()
            // If data is null, nothing is added, so newDataList stays empty when it is merged.
            MessageRepository.getMessageCenterData().data?.forEach {
                when(it.messageGroup) {
                    // Only these groups are kept, each stored under its group number; any other
                    // group is logged and skipped.
                    5010,
                    12007,
                    12015,
                    13001,
                    13002,
                    13003,
                    13004 -> {
                        newDataList.put(it.messageGroup, MessageEntityFactory.fromMessageGroup(it.messageGroup, it))
                    }
                    else -> {
                        Log.i("MessageService", "got another item of MessageRepository.getMessageCenterData()")
                    }
                }
            }

            // The merged entities, built from the local map and the fresh groups, are the ones
            // written to the database.
            val entities = MessageEntityFactory.mergeMessages(localData, newDataList)

            MessageDbRepository.insertMessageInfoList(entities)
        }
    }

}
