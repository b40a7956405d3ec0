/*
 * Empty Throwable subclass with no message, distinguished solely by its type.
 */
package cn.belnorex.share.core.exception

class CustomWechatTimelineNotSupportException : Throwable()
