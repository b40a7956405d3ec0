package cn.belnorex.middleware.update

object UrlUtils {
    fun trimUrlPrefix(url: String): String {
        var protocol = String()
        var trimmedUrl = url
        val protocolIndex = trimmedUrl.indexOf("://")
        if(protocolIndex != -1) {
            protocol = url.take(protocolIndex + 3)
            trimmedUrl = trimmedUrl.substring(protocolIndex + 3)
        }
        val slashIndex = trimmedUrl.indexOf("/")
        if(slashIndex != -1) {
            // Keeps everything up to and including the first slash; with no slash, the remainder
            // is returned whole.
            trimmedUrl = trimmedUrl.take(slashIndex + 1)
        }
        return protocol+trimmedUrl
    }
}
