/*
 * Bare Throwable subclass carrying no message; only its class identifies it.
 */
package cn.belnorex.share.core.exception

class CustomWhatsAppClientNotExistException : Throwable()
