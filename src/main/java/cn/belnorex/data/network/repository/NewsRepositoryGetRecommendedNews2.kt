/*
 * Builds a recommended-news request from the user id, the device's Android ID, a count and an
 * index, then sends the request's query to the news provider. The strictly successful data is
 * returned, and any failure is logged and rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.news.RecommendedNewsRequest
import cn.belnorex.data.network.entity.news.RecommendedNewsResponse
import cn.belnorex.logger.Logs
import cn.belnorex.utils.android.DeviceUtil

internal suspend fun getRecommendedNews(
    uin: String,
    count: Int,
    idx: Long
): RecommendedNewsResponse.Data = RecommendedNewsRequest()
    .setUin(uin)
    .setDevice(DeviceUtil.getAndroidId(BaseApp.getContext()) ?: "")
    .setNum(count.toString())
    .setIdx(idx.toString())
    .run {
        runCatching {
            Logs.wtf("start to get recommended news, idx = $idx")
            // this is the built request, the receiver given by run.
            NetProviderService.newsProvider.getRecommendedNews(this.query)
                .mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("get recommended news success")
        }.onFailure {
            Logs.error("get recommended news failed, error = $it")
        }.getOrThrow()
    }
