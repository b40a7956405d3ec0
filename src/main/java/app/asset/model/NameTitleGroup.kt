/*
 * Header row model with one name cell plus further title cells. Each cell's width is in dp, which
 * bindTitleCell converts to pixels.
 */
package app.asset.model

import android.view.Gravity
import androidx.annotation.StringRes

class NameTitleGroup(
    val nameTitle: TitleCell,
    val titles: List<TitleCell>
) {
    // 头部标题参数
    class TitleCell(
        @StringRes val titleName: Int,
        val gravity: Int = Gravity.START,
        val width: Int = 75
    )
}
