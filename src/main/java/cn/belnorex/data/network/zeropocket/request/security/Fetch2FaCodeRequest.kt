/*
 * Request body with a single sceneType string that Gson writes under the key sceneType.
 */
package cn.belnorex.data.network.zeropocket.request.security

import com.google.gson.annotations.SerializedName

data class Fetch2FaCodeRequest(
    @SerializedName("sceneType")
    val sceneType: String = "" // 使用2FA的场景
)
