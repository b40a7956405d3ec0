/*
 * Request envelope holding only a data string under the data key.
 */
package cn.belnorex.data.network.entity.partlyencrypted

import com.google.gson.annotations.SerializedName

class PartlyEncryptedRequest(
    @SerializedName("data")
    val data: String
)
