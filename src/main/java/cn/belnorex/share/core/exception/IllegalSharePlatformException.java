/*
 * Checked throwable for a rejected share platform; the platform's string form, or null, goes into
 * the message.
 */
package cn.belnorex.share.core.exception;

import cn.belnorex.share.core.constant.SharePlatform;

public class IllegalSharePlatformException extends Throwable {

    public IllegalSharePlatformException(SharePlatform platform) {
        super(String.format("Illegal sharePlatform %s", platform));
    }
}
