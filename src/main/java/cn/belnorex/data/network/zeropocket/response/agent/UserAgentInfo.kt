/*
 * Holds a customer's agent status flags and remaining counts; every field is nullable and defaults
 * to null, so an instance can be built with any subset of them.
 */
package cn.belnorex.data.network.zeropocket.response.agent

data class UserAgentInfo(
    val accOpenStatus: String? = null,
    val chatBotStatus: String? = null,
    val custId: Long? = null,
    val financeStatus: String? = null,
    val mainStatus: String? = null,
    val newsStatus: String? = null,
    val noticeStatus: String? = null,
    val remainingTimes: Long? = null,
    val reportStatus: String? = null,
    val status: String? = null,
    val summaryRemainingTimes: Long? = null
)
