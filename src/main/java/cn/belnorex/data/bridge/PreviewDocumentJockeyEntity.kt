package cn.belnorex.data.bridge

object PreviewDocumentJockeyEntity {

    /**
     * download is a nullable Boolean, so null is distinct from false.
     */
    data class Req(
        val url: String?,
        val title: String?,
        // type: pdf, word, excel, ppt
        val type: String?,
        val download: Boolean?
    )
}
