package app.asset.model

import android.view.Gravity
import androidx.annotation.StringRes

//头部标题集合
class HeaderTitles(
    val firstTitle: TitleItem,
    val secondTitle: TitleItem?,
    val thirdTitle: TitleItem?,
    val fourthTitle: TitleItem?,
    val fifthTitle: TitleItem? = null,
    val fiveTitle: TitleItem? = null,
    //距离头部的Margin
    val topMarginDp: Float = 0f,
) {
    //头部标题参数
    class TitleItem(
        @StringRes val titleName: Int,
        val gravity: Int = Gravity.START
    )
}
