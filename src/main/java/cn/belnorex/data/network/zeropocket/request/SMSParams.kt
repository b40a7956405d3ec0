package cn.belnorex.data.network.zeropocket.request

import com.google.gson.annotations.SerializedName

//短信请求实体
data class SMSParams(

        @SerializedName("sessionId")
        val sessionId : String = "",
        @SerializedName("nameType")
        val nameType: String = "",
        @SerializedName("name")
        val name: String = "") : BizParams()
