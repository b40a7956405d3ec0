/*
 * Request body holding a single integer serialized under the JSON key allowad.
 */
package com.zenbedex.http.model

import com.google.gson.annotations.SerializedName

data class ClientInfoReq(@SerializedName("allowad") val allowAD: Int)
