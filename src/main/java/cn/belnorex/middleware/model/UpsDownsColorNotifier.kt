package cn.belnorex.middleware.model

/**
 * @Describe UpsDownsColor Notifier
 */
object UpsDownsColorNotifier
