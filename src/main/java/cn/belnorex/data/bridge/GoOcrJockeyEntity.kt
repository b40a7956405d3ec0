package cn.belnorex.data.bridge

object GoOcrJockeyEntity {

    /**
     * fileSize is a String, not a number, and may be null.
     */
    class Req(
        val fileSize: String?,
        val side: String?
    )

    /**
     * isCanceled：0 未取消 1 取消
     */
    class Resp(
        val isCanceled: String,
        val img: String//url 图片path
    )
}
