/*
 * Mutable empty-state settings: description text, background colour, an optional custom view with
 * its flag, and a status that starts at Status.Init.
 */
package cn.belnorex.middleware.model

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.resources.ColorRes2
import app.resources.ResourceIds3

class FailedLoadingEmptyItemModel(
    status: Status = Status.Init
) {

    // 空项描述文字
    @StringRes
    var emptyDescTextRes: Int = ResourceIds3.emptyDescription

    // 根布局背景颜色
    @ColorRes
    var backgroundColorRes: Int = ColorRes2.emptyBackground

    // 是否使用自定义空页面
    var useCustomEmptyView: Boolean = false

    // 缺省图
    var emptyView: View? = null

    /**
     * Mutable, so status can change after construction.
     */
    var status = status
}
