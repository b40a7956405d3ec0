package cn.belnorex.share.core.exception

/**
 * Thrown or reported when a share platform has not been set up (no app id, no SDK api).
 */
class InitializationException : Throwable()
