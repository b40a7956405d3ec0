/*
 * Condition-order strategy values; createDefault gives empty prices and strategy action 1.
 */
package app.trade.model

/**
 * 条件单策略参数
 */
class ConditionParams(val mktPrice: String, val strategyAction: Long, val strategyPrice: String) {
    companion object {
        fun createDefault() = ConditionParams("", 1, "")
    }
}
