/*
 * Request and response shapes for a full-screen tip; the response says how the user closed it.
 */
package cn.belnorex.data.bridge

object ShowFullScreenTipsJockeyEntity {
    class Req(
        val title: String?,
        val content: String?
    )

    class Resp(
        /**
         * "doNotRemindAgain" 表示不再提醒
         * "iKnow" 表示知道了
         * 空字符串表示正常关闭
         */
        val result: String?
    )
}
