package cn.belnorex.middleware.model

import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.resources.ColorRes2
import app.resources.DefaultStyleIds

/**
 * desc   : 通用的提示model
 */
data class CommonTipModel(

    @StringRes
    val tipResId: Int = 0,

    val textSize: Float = 12f,

    /** 对齐方式 */
    val gravity: Int = Gravity.START,

    @StyleRes
    val textColorStyleRes: Int = DefaultStyleIds.tipText,

    // 文本的内边距
    val paddingStart: Float = 15.0f,
    val paddingEnd: Float = 15.0f,
    val paddingTop: Float = 15.0f,
    val paddingBottom: Float = 15.0f,

    @ColorRes
    val backgroundColor: Int = ColorRes2.defaultBackground,

    val viewClickListener: View.OnClickListener? = null,

    // 图标提示：图标、文本（tipResId 为 0 时使用）、边距与文本颜色
    @DrawableRes
    val iconResId: Int = 0,
    val marginStart: Float = 0f,
    @StringRes
    val text: Int = 0,
    val textMarginStart: Float = 0f,
    val textMarginEnd: Float = 0f,
    @ColorRes
    val endTextColor: Int = 0
)
