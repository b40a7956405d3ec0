/*
 * Declares two suspend Retrofit GETs for the message center: a summary taking no parameters, and
 * the list for one message type, returning num entries from the given startId.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.message.MessageCenterResponse
import cn.belnorex.data.network.entity.message.MessageDetailListResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface IMessageProvider{

    //获取消息中心数据
    @GET("/app/v3/sysmsg/user/query/msgtotallist")
    suspend fun getMessageCenterData():MessageCenterResponse

    //获取消息中心详细消息列表
    @GET("/app/v3/sysmsg/user/query/onemsglist")
    suspend fun getMessageListData(@Query("type")type:String,@Query("num")num:Int,@Query("startId")messageId:String):MessageDetailListResponse

}
