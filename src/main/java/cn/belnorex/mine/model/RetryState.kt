/*
 * Holds a load result with init and expiry flags and an error count starting at zero.
 */
package cn.belnorex.mine.model

class RetryState(val isSuccess: Boolean, var isInit: Boolean, var errorTimes: Int = 0, var isExpired: Boolean = false)
