package app.message.model

/**
 * 消息列表Model
 */
class MessageListModel(
    val localVersion: String,                       //消息本地版本
    val list: List<MessageDetailModel>              //消息List
)
