/*
 * Handles a failed cache-clear stream by logging the throwable and showing the clear-cache failure
 * toast.
 */
package cn.belnorex.mine.model

import android.content.Context
import app.res3.StringIds
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.CustomToast
import io.reactivex.rxjava3.functions.Consumer

class ClearCacheErrorConsumer(
    private val context: Context,
) : Consumer<Throwable> {
    /**
     * Shows the same toast as a false result in ClearCacheSuccessConsumer.
     */
    override fun accept(t: Throwable) {
        Logs.wtf("mine setting clear cache fail, error = $t")
        CustomToast.toastResource(context,StringIds.clear_cache_fail)
    }
}
