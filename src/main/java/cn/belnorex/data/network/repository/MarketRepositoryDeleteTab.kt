/*
 * Deletes a watchlist tab through the portfolio provider and returns the resulting groups. The
 * request type decides whether the group's content is removed as well. The reply is unwrapped by
 * mapStrictSuccess and cast to ArrayList, and the start, success and failure are all logged.
 */
package cn.belnorex.data.network.repository

import android.text.TextUtils
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.watchlist.DeleteTabRequest
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.DeleteGroupParams
import cn.belnorex.data.network.zeropocket.request.stock.DeleteGroupRequest
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.logger.Logs

internal suspend fun MarketRepository.deleteTab(
    request: DeleteTabRequest
): ArrayList<Group> {
    // runCatching only logs the failure, and getOrThrow rethrows it, so callers still receive the
    // original exception.
    return runCatching {
        Logs.wtf("start to delete tab")
        // TextUtils.equals counts a null type as not "2". If the list is not an ArrayList, the
        // cast throws, and that error is logged and rethrown.
        InterfaceProviderService.portfolioProvider.deleteTab(DeleteGroupRequest().apply {
            // type "2" also deletes the group's content
            params = DeleteGroupParams(
                request.tabId,
                TextUtils.equals(request.type, "2")
            )
        }).mapStrictSuccess() as ArrayList
    }.onSuccess {
        Logs.wtf("delete tab success")
    }.onFailure {
        Logs.error("delete tab failed, error = $it")
    }.getOrThrow()
}
