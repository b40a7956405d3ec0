/*
 * Per-platform share handler. SourceRawShareOperatorImpl calls it only with non-null content.
 */
package cn.belnorex.share.core

import app.share2.ShareContent

internal interface TargetPlatform {

    fun share(shareParams: ShareContent, listener: ShareListener?)

}
