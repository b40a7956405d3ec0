package cn.belnorex.middleware.model

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.resources.ColorRes2
import app.resources.DefaultStyleIds

/**
 * desc   : 通用的Spannable文本
 */
class CommonSpannableTipModel(

    @StringRes
    val tipResId: Int = 0,

    /** 左边padding */
    val paddingStart: Float = 15.0f,
    /** 右边padding */
    val paddingEnd: Float = 15.0f,
    /** 上边padding */
    val paddingTop: Float = 15.0f,
    /** 下边padding */
    val paddingBottom: Float = 15.0f,

    @StyleRes
    val textColorStyleRes: Int = DefaultStyleIds.spannableTipText,

    @ColorRes
    val backgroundColor: Int = ColorRes2.defaultBackground,

    val textSetter: ((TextView) -> Unit)? = null
)
