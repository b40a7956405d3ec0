package app.model.apply

/**
 * 刷新目标所在位置和回调
 */
class PositionRefreshHolder(val position: Int, var refresh: ((() -> Unit) -> Unit)? = null)
