/*
 * Carries a bridged network request and its reply; both hold an id, and the reply adds a code, a
 * body and a message.
 */
package cn.belnorex.data.bridge

internal object BridgeRequestEntity {
    /**
     * Every field here is nullable.
     */
    class Req(
        val id: String?,
        val url: String?,
        val method: String?,
        val encryptType: String?,
        val httpHeader: Map<String, Any>?,
        val params: Map<String, String>?,
        val body: Map<String, String>?,
        val timeout: Int?
    )

    class Response(
        val id: String,//接口请求id
        val code: String,//网络code,请求超时的话默认 TIMEOUT
        val resp: String,
        val msg: String
    )
}
