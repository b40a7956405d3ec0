/*
 * Base listener that ignores onStart and never intercepts, leaving subclasses to implement only
 * the success, error and result callbacks.
 */
package cn.belnorex.share.core

import app.share2.ShareContent
import cn.belnorex.share.core.constant.SharePlatform

abstract class DefaultShareListener : ShareListener {
    override fun onStart(platform: SharePlatform) {
    }

    override fun interceptShare(sharePlatform: SharePlatform, shareParams: ShareContent?): Boolean {
        return false;
    }

}
