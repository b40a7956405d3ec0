/*
 * Pairs a drawable icon and a string name resource with the share platform they represent.
 */
package share

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cn.belnorex.share.core.constant.SharePlatform

class ShareItem(
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int,
    val platform: SharePlatform
)
