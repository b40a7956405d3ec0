/*
 * Response whose payload is left as an untyped Gson JsonElement tree rather than a fixed data
 * class.
 */
package cn.belnorex.data.network.entity.partlyencrypted

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.JsonElement

class PartlyEncryptedResponse : BaseResponse<JsonElement>()
