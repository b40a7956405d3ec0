/*
 * Upload response type whose typed payload, Data, holds one nullable oid string.
 */
package cn.belnorex.data.network.entity.report

import cn.belnorex.data.network.component.BaseResponse

class UploadResponse : BaseResponse<UploadResponse.Data>() {
    class Data(val oid: String?)
}
