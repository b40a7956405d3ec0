/*
 * Data class, so equality compares both nullable tips and the delay flag.
 */
package cn.belnorex.middleware.model

data class QuoteTipsModel(val bmpTips: String?, val usTips: String?, val isDelay: Boolean)
