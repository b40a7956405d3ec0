package app.message.model

/**
 *消息详细数据Model
 */
class MessageDetailModel(
    val id: String,                                //消息ID
    val title: String,                             //消息标题
    val content: String,                           //消息内容
    val releaseTime: Long,                         //消息发布时间
    val url: String,                               //链接
    var isRead: Boolean = false,                   //该消息是否已读
    val userInfo: UserInfoModel? = null            //用户信息
)
