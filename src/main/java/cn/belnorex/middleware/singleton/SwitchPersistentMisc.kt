/*
 * Builds one shared instance, on first read of instance, from the JSON string stored under
 * notification_cache for the current environment. When that string is empty or parsing throws
 * JsonParseException, a default object with both flags false is used instead.
 */
package cn.belnorex.middleware.singleton

import android.text.TextUtils
import cn.belnorex.base.utils.JsonUtil
import cn.belnorex.logger.Logs
import com.google.gson.JsonParseException
import config.EnvConfig
import settings.TradeSettings

class SwitchPersistentMisc {
    // Gson maps the cached JSON onto these fields by their names
    var a = false
    var b = false

    companion object {
        /**
         * SYNCHRONIZED lets only one thread run load(). Every later read returns that same object,
         * so changes to the stored string after the first read are not picked up.
         */
        private val instanceLazy: Lazy<SwitchPersistentMisc> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            load()
        }

        val instance: SwitchPersistentMisc
            get() = instanceLazy.value

        private fun load(): SwitchPersistentMisc {
            val notificationCache = TradeSettings.getString(
                "notification_cache",
                EnvConfig.currentEnv()
            )
            // Both fallback branches yield null. The trailing elvis turns null into a default
            // instance, and a null result from fromJson takes the same path.
            return (
                if (!TextUtils.isEmpty(notificationCache)) {
                    try {
                        JsonUtil.fromJson(
                            notificationCache,
                            SwitchPersistentMisc::class.java
                        )
                    } catch (e: JsonParseException) {
                        Logs.d("SwitchPersistentMisc init filter JsonParseException,the error= $e")
                        null
                    }
                } else {
                    null
                }
                ) ?: SwitchPersistentMisc()
        }
    }
}
