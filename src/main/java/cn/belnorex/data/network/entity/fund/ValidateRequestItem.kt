/*
 * One trade-validation line: a product ID plus an optional amount or quantity, both defaulting to
 * null. The fields are private, so they serve only as JSON.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

class ValidateRequestItem(
        @SerializedName("productid")
        private val productId: String,
        @SerializedName("amount")
        private val amount: String? = null,
        @SerializedName("quantity")
        private val quantity: String? = null
)
