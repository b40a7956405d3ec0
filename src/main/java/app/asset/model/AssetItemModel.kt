package app.asset.model

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One asset row: a title with an optional protocol icon, and its value with the value and
 * detail colours. The hide flag is reassignable.
 */
class AssetItemModel(
    @StringRes val titleRes: Int,
    var assetsHideEnable: Boolean = true,
    @DrawableRes val titleProtocolIconRes: Int? = null,
    val titleProtocolIconClickAction: View.OnClickListener? = null,
    val assetsValue: String = "--",
    val assetsValueColor: Int = 0,
    val assetsDetailsColor: Int = 0
)
