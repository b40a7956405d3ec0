/*
 * Configures one option row: icon, background, line and arrow flags, a login requirement, and
 * lambdas that build its texts and hint icon and handle clicks.
 */
package cn.belnorex.middleware.model

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.resources.DrawableIds

/**
 * Only titleTextGetter has no default; the other getters and clickAction default to null and
 * iconRes to 0.
 */
class CommonOptionItemModel(
    /** 左侧图标资源id */
    @DrawableRes var iconRes: Int = 0,
    /** 是否需要登录 */
    var needLogin: Boolean = false,
    /** 是否显示下划线 */
    var showLine: Boolean = false,
    /** 右侧箭头 */
    var showRightArrow: Boolean = true,
    /** 背景图片 */
    @DrawableRes var backgroundRes: Int = DrawableIds.defaultItemBackground,
    /** 标题 */
    var titleTextGetter: Function1<Context, String>,
    /** 副标题 */
    var subTitleGetter: Function1<Context, String?>? = null,
    /** 提示icon */
    var hintIconDrawableGetter: Function1<ImageView, Unit>? = null,
    /** 提示文案 */
    var hintTextGetter: Function1<Context, String?>? = null,
    /** 点击事件 */
    var clickAction: Function1<Context, Unit>? = null
)
