/*
 * The payload is one nullable string read from the JSON key close_perm and exposed under the name
 * type.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class AccountIfCanDeleteResponse :
    BaseResponse<AccountIfCanDeleteResponse.Data>() {
    class Data(
        @SerializedName("close_perm")
        val type: String?
    )
}
