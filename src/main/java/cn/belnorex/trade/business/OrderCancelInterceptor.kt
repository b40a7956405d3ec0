package cn.belnorex.trade.business

/**
 * 拦截器
 *
 * 通过 [isOn] 判断是否启用。
 */
interface OrderCancelInterceptor {
    /**
     * As an interface property, an implementation may compute it on every read rather than store
     * it.
     */
    val isOn: Boolean
}
