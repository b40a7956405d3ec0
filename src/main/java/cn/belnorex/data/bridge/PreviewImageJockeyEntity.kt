/*
 * Request to preview image URLs, with the index passed as a string.
 */
package cn.belnorex.data.bridge

object PreviewImageJockeyEntity {

    data class Req(
        val urls: List<String>?,
        val index: String?
    )

}
