package cn.belnorex.data.bridge

import com.google.gson.annotations.SerializedName

/**
 * Result stays a String, so values outside yes/no/cancel can still arrive.
 */
object ConfirmRiskBridgeEntity {

    /**
     * result 值： yes 确认此单 || no 换个产品看看  || cancel 取消
     */
    class Resp(@SerializedName("result") val result: String)
}
