/*
 * Reacts to a cache-clear result. True logs, shows the success toast and runs the callback. False
 * logs and shows the failure toast.
 */
package cn.belnorex.mine.model

import android.content.Context
import app.res3.StringIds
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.CustomToast
import io.reactivex.rxjava3.functions.Consumer

class ClearCacheSuccessConsumer(
    private val context: Context,
    private val onSuccess: () -> Unit
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            Logs.wtf("mine setting clear cache success")
            CustomToast.toastResource(context,StringIds.clear_cache_success)
            // The callback runs only after a true result, once the toast has been requested.
            onSuccess()
        } else {
            Logs.wtf("mine setting clear cache fail")
            CustomToast.toastResource(context,StringIds.clear_cache_fail)
        }
    }
}
