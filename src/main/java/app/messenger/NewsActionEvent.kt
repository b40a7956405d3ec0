package app.messenger

/**
 * 新闻操作事件
 */
class NewsActionEvent(val action: String, val newsId: String, val source: String, val isSuccess: Boolean)
