package cn.belnorex.middleware.widget

/**
 * 选择小时实体
 */
data class SelectData(val hour: String, val period: Int)
