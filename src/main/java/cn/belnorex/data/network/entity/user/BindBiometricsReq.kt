/*
 * Gson request body with the keys type and biopwd, both non-null.
 */
package cn.belnorex.data.network.entity.user

import com.google.gson.annotations.SerializedName

class BindBiometricsReq(
    @SerializedName("type")
    val type: Int,

    @SerializedName("biopwd")
    val biopwd: String
)
