package app.message.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 *消息中心数据Model
 */
class MessageModel(
        val messageType: Int,                       //消息类型
        @StringRes val titleRes: Int,               //消息标题
        @StringRes val hintRes: Int,                //提示语
        @DrawableRes val iconRes: Int,              //消息ICON的资源ID
        var detailModel: MessageDetailModel?        //消息的详细数据
)
