/*
 * Message-less Throwable subclass; handlers can tell it apart only by type.
 */
package cn.belnorex.share.core.exception

class CustomWechatClientNotExistException : Throwable()
