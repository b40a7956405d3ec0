/*
 * Contract for a share backend: init takes per-platform developer settings, then share handles
 * each request. NoOpShareOperator, ShareManager's last fallback, ignores both calls, so listeners
 * get no callback.
 */
package cn.belnorex.share.core

import android.content.Context
import app.share2.ShareContent
import cn.belnorex.share.core.constant.SharePlatform

interface ShareOperator {
    fun init(applicationContext: Context, platformDevInfo: Map<SharePlatform, HashMap<String, Any>>)
    fun share(sharePlatform: SharePlatform?, shareParams: ShareContent?, listener: ShareListener?)
    object NoOpShareOperator : ShareOperator {
        override fun init(
            applicationContext: Context,
            platformDevInfo: Map<SharePlatform, HashMap<String, Any>>
        ) {
        }

        override fun share(sharePlatform: SharePlatform?, shareParams: ShareContent?, listener: ShareListener?) {
        }
    }
}
