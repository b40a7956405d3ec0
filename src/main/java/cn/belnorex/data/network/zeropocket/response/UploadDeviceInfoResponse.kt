/*
 * Uses the shared base response with an empty Data class.
 */
package cn.belnorex.data.network.zeropocket.response

import cn.belnorex.data.network.component.BaseResponse

class UploadDeviceInfoResponse : BaseResponse<UploadDeviceInfoResponse.Data>(){
    class Data()
}
