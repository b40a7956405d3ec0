package cn.belnorex.data.bridge

object GoLcJockeyEntity {

    /**
     * Req voice is nullable; the reply result is a non-null String.
     */
    class Req(
        val voice: String?
    )

    /**
     * result 值： success 表示成功,  fail 表示失败, cancel 表示取消
     */
    class Resp(
        val result: String
    )
}
