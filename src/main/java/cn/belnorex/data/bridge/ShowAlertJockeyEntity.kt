/*
 * Request and response shapes for an alert whose chosen button index is sent back.
 */
package cn.belnorex.data.bridge

object ShowAlertJockeyEntity {
    data class Req(
        val title: String?,
        val message: String?,
        val btnList: List<BtnConfig>?,
        val allowClickBackground: Int?
    ) {
        data class BtnConfig(
            val text: String?,
            /**
             * #3388FF
             */
            val color: String?
        )
    }

    data class Resp(
        /**从0开始数，点击了第几个按钮 */
        val index: Int
    )
}
