/*
 * Holds feedback text, plus an optional list of file URLs that defaults to null.
 */
package cn.belnorex.data.network.zeropocket.request.feedback

data class SaveFeedbackRequest(
    val content: String,//内容
    val fileUrlList: List<String>? = null,
)
