/*
 * Response type with no payload; Data is an empty class to set as data.
 */
package cn.belnorex.data.network.entity

import cn.belnorex.data.network.component.BaseResponse

/**
 * Prompt 请求网络返回 code=0，且不需要data的情况，请将data设置为 EmptyResp.Data()，不用写getter，setter，equals，hashCode，toString......
 */
class EmptyResp : BaseResponse<EmptyResp.Data>() {
    class Data
}
