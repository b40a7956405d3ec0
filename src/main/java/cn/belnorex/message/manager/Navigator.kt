/*
 * Opens the message module's list screen through the router, passing the message type and a string
 * resource id for its name as int extras.
 */
package cn.belnorex.message.manager

import android.content.Context
import androidx.annotation.StringRes
import cn.belnorex.middleware.router.internal.RouteManager

/**
 * 消息模块路由
 */
object Navigator {

    /**
     * 跳转消息列表
     */
    fun toMessageListActivity(context: Context, type: Int, @StringRes messageName: Int) {
        RouteManager.routeTo("/belnorex_message/MessageListActivity", context, null) {
            withInt("message_type", type)
            withInt("message_type_name", messageName)
        }
    }

}
