package cn.belnorex.middleware.model.config

/**
 * 弹窗公告模型
 * @param version 版本号
 * @param beginTime 开始时间
 * @param endTime 结束时间
 * @param count 显示次数
 * @param content 内容
 * @param maintenance 是否维护
 */
class NotificationPopupModel(
    val version: Long,
    val beginTime: Long,
    val endTime: Long,
    val count: Int?,
    val content: String,
    val maintenance: Int
)
