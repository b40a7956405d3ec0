/*
 * Formats relative news and report detail paths with query parameters.
 */
package cn.belnorex.middleware.helper

object NewsDetailUrlBuilder {
    /**
     * Arguments are inserted as-is. A null type or mainStatus appears as the text null.
     */
    fun buildNewsDetailUrl(
        newsId: String,
        type: String? = null,
        mainStatus: String?,
    ): String = "/common/newsdetail/?id=$newsId&type=$type&mainStatus=$mainStatus"

    fun buildReportDetailUrl(
        reportId: String,
        mainStatus: String?,
    ): String = "/common/newsdetail/?id=$reportId&type=2&mainStatus=$mainStatus"
}
