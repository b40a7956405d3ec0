package app.model.apply

import cn.belnorex.middleware.model.Status

/**
 * description: 控制空页面的状态
 */
data class EmptyViewState(
    val status: Status,
    var showEmptyView: Boolean = false
)
