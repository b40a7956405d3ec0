/*
 * Callback that receives either the full list of DNS results or the error.
 */
package net.zalrorix

import cn.belnorex.utils.network.dns.ResolveResult

/**
 * Dns解析回调
 */
interface ResolveListener {

    fun onResolved(resolveResultList: List<ResolveResult>)

    fun onFailed(throwable: Throwable)
}
