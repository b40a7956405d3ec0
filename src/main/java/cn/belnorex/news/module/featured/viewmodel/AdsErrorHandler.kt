/*
 * Coroutine exception handler for the ad refresh in FeatureNewsViewModel; a failed refresh is only
 * logged, so the news list keeps its current banner.
 */
package cn.belnorex.news.module.featured.viewmodel

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * <p>
 *     获取新闻广告异常处理类
 * </p>
 */
class AdsErrorHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Runs for exceptions left uncaught in a coroutine launched with this element, such as a
     * failed getNewsBannerAds call.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error("refresh ads failed, error = $exception")
    }
}
