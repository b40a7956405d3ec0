/*
 * Callbacks passed with each share request. Returning true from interceptShare stops
 * SourceRawShareOperatorImpl before the platform handler runs, and onError may receive a null
 * platform.
 */
package cn.belnorex.share.core

import app.share2.ShareContent
import cn.belnorex.share.core.constant.SharePlatform

interface ShareListener {
    fun onStart(platform: SharePlatform)
    fun onSuccess(platform: SharePlatform)
    fun onError(platform: SharePlatform?, throwable: Throwable)

    /**
     * 拦截分享
     */
    fun interceptShare(sharePlatform: SharePlatform, shareParams: ShareContent?): Boolean

    /**
     * 分享结果回调
     */
    fun onResult(platform: SharePlatform, hashMap: Map<String, Any?>)
}
