/*
 * Describes one panel through a string resource id, a drawable resource id and the item models it
 * lists.
 */
package app.stock.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cn.belnorex.middleware.model.PlateBeforeLaterItemModel

/**
 * showLine comes before required parameters, so omitting it means passing the rest by name.
 */
class PlateBeforeLaterPanel(
    //是否展示顶部分割线
    val showLine: Boolean = true,
    @StringRes val titleId: Int,
    @DrawableRes val iconId: Int,
    val listInfo: List<PlateBeforeLaterItemModel>
)
