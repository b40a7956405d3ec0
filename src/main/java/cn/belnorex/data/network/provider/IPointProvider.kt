package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.mine.SignInStatusResponse
import cn.belnorex.data.network.entity.user.SharePointResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

/**
 * getSharePoint returns Single, so suspend callers go through withCoroutine.
 */
interface IPointProvider {

    /**
     * 领取分享积分
     */
    @GET("/app/v1/point/user/create/share")
    fun getSharePoint(@Query("source") source: String, @Query("tag") tag: String): Single<SharePointResponse>


    // 获取签到信息
    @GET("/app/v1/point/user/query/getsign")
    suspend fun getSignInStatus():SignInStatusResponse

    }
