package cn.belnorex.trade.business

/**
 * 拦截器
 *
 * 通过 [check] 判断是否放行。
 */
interface OrderCancelInterceptor {
    /**
     * True lets the order go on; false stops the chain.
     */
    fun check(): Boolean
}
