/*
 * Converts message data between server responses, the in-memory MessageDetailModel and
 * MessageInfoDbEntity rows stamped with the current login uin. The from* functions turn server
 * items into models. mergeMessages then combines local and fresh models for each type into entity
 * rows, and toLocalMessage turns a stored row back into a model. An absent item gives an empty
 * placeholder row for its type rather than being skipped.
 */
package message

import android.util.SparseArray
import app.message.model.MessageDetailModel
import app.util.NumberParser
import app.util.DateUtils
import cn.belnorex.data.db.entity.message.MessageInfoDbEntity
import cn.belnorex.data.network.zeropocket.response.msg.FetchCommonMsgResponse
import cn.belnorex.data.network.zeropocket.response.msg.FetchSystemMsgResponse
import cn.belnorex.data.network.zeropocket.response.msg.MessageGroupItem
import cn.belnorex.middleware.manager.MiddlewareManager

object MessageEntityFactory {
    /**
     * Placeholder row: blank text fields, release time 0, and true passed as the eighth argument.
     */
    fun createEmptyMessage(type: Int): MessageInfoDbEntity = MessageInfoDbEntity(
        uin = MiddlewareManager.userProtocol.getLoginUin(),
        mmaId = "",
        title = "",
        content = "",
        releaseTime = 0,
        url = "",
        type = type,
        true
    )

    fun createCommonMessage(type: Int, item: FetchCommonMsgResponse.CommonMsgItem?, isRead: Boolean): MessageInfoDbEntity {
        // A null item gives the placeholder. Otherwise a missing url becomes an empty string and
        // content stays blank.
        return if (item == null) createEmptyMessage(type) else MessageInfoDbEntity(
            uin = MiddlewareManager.userProtocol.getLoginUin(),
            mmaId = "",
            title = item.title,
            content = "",
            releaseTime = item.ts,
            url = item.url ?: "",
            type = type,
            isRead = isRead
        )
    }


    /**
     * 合并本地messageInfo和新的信息
     */
    fun mergeMessages(
        localData: SparseArray<MessageDetailModel>,
        newData: SparseArray<MessageDetailModel>
    ) = listOf(
        mergeSingleMessage(
            12015,
            localData[12015],
            newData[12015]
        ),
        mergeSingleMessage(
            13001,
            localData[13001],
            newData[13001]
        ),
        mergeSingleMessage(
            13003,
            localData[13003],
            newData[13003]
        ),
        mergeSingleMessage(
            12007,
            localData[12007],
            newData[12007]
        ),
        mergeSingleMessage(
            5010,
            localData[5010],
            newData[5010]
        ),
        mergeSingleMessage(
            13002,
            localData[13002],
            newData[13002]
        ),
        mergeSingleMessage(
            13004,
            localData[13004],
            newData[13004]
        ),
    )

    /**
     * The result always carries the given type. When newData is null the row is the placeholder,
     * even if local data exists. With only new data, its own flag is used. When the new item is
     * newer, for example local 100 read and new 200 unread, the result is unread.
     */
    fun mergeSingleMessage(
        type: Int,
        oldData: MessageDetailModel?,
        newData: MessageDetailModel?
    ): MessageInfoDbEntity {
        var isRead = true
        if (newData != null) {
            if (oldData == null) {
                isRead = newData.isRead
            } else {
                // The server item is older than the local one, so the local read state is kept,
                // unless the local release time is -1, which counts as read. For example, local
                // 200 read and new 150 unread gives read. Equal times stay read if either side is read.
                if (newData.releaseTime < oldData.releaseTime) {
                    isRead = if(oldData.releaseTime != -1L) oldData.isRead else true
                } else if (newData.releaseTime == oldData.releaseTime) {
                    isRead = oldData.isRead || newData.isRead
                } else {
                    isRead = newData.isRead
                }
            }
        }

        return if (newData != null) {
            MessageInfoDbEntity(
                uin = MiddlewareManager.userProtocol.getLoginUin(),
                mmaId = newData.id,
                title = newData.title,
                content = newData.content,
                releaseTime = newData.releaseTime,
                url = newData.url,
                type = type,
                isRead = isRead
            )
        } else {
            createEmptyMessage(type)
        }
    }

    fun fromMessageGroup(type: Int, data: MessageGroupItem?): MessageDetailModel? {
        return data?.let {
            // The group number becomes the id, and the group counts as read only when it has no
            // unread messages: 0 gives read, 3 gives unread. The url is empty and the last
            // argument is null.
            MessageDetailModel(
                id = it.messageGroup.toString(),
                title = it.messageGroupName,
                content = it.messagePreview,
                releaseTime = it.ts,
                url = "",
                isRead = it.unReadMessageCount <= 0,
                null
            )
        }
    }

    fun fromCommonMsgItem(item: FetchCommonMsgResponse.CommonMsgItem): MessageDetailModel {
        // Fresh items from either endpoint always start unread; mergeSingleMessage settles their
        // read state later.
        return MessageDetailModel(
            id = item.msgId,
            title = item.title,
            content = item.msgCon,
            releaseTime = item.ts,
            url = item.url ?: "",
            isRead = false
        )
    }


    fun parseReleaseTime(type: Int, releaseTime: String?): Long {
        // Type 5010 carries a date-time text in yyyy-MM-dd HH:mm:ss form, which becomes epoch
        // milliseconds, with 0 when parsing yields null. Every other type carries a plain number,
        // parsed with 0 as the default.
        if (5010 == type) {
            return DateUtils.parseDate(releaseTime, "yyyy-MM-dd HH:mm:ss")?.time ?: 0
        }

        return NumberParser.parseLongValueOrDefault(releaseTime, 0)
    }


    fun fromSystemMsgItem(item: FetchSystemMsgResponse.SystemMsgItem): MessageDetailModel {
        return MessageDetailModel(
            id = item.msgId,
            title = item.msgTitle,
            content = item.msgContent,
            releaseTime = item.ts,
            url = item.url,
            isRead = false
        )
    }


    fun toLocalMessage(data: MessageInfoDbEntity): MessageDetailModel {
        // The stored mmaId becomes the model id, the reverse of the mapping in mergeSingleMessage.
        return MessageDetailModel(
            id = data.mmaId,
            title = data.title,
            content = data.content,
            releaseTime = data.releaseTime,
            url = data.url,
            isRead = data.isRead
        )
    }
}
