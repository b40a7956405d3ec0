/*
 * Holds one app-wide Biometrics instance, built lazily with the app context, a logger and a
 * KeyValueStore that saves ciphertext through TradeSettings. getKeyValueStore hands out that same
 * store as a CipherCallback.
 */
package cn.belnorex.middleware.component.biometrics

import android.os.Build
import androidx.annotation.RequiresApi
import cn.belnorex.base.component.BaseApp
import cn.belnorex.biometrics.Biometrics
import cn.belnorex.logger.Logs
import settings.TradeSettings
import app.speech.CipherCallback

/**
 * App层的Biometrics封装
 */
@RequiresApi(Build.VERSION_CODES.M)
object AppBiometrics {

    /**
     * The same store instance is given to Biometrics and returned by getKeyValueStore.
     */
    private val keyValueStore: KeyValueStore = KeyValueStore()

    fun getKeyValueStore(): CipherCallback = keyValueStore

    /**
     * Lazy creation defers reading BaseApp's context until first access.
     */
    private val biometricsInstance: Biometrics by lazy {
        Biometrics(BaseApp.getContext(), Logs.getLogger(), keyValueStore)
    }

    val biometrics: Biometrics
        get() = biometricsInstance

    /**
     * App层封装的通用存储托管类
     */
    class KeyValueStore : CipherCallback {
        override fun saveCiphertext(key: String, value: String) {
            TradeSettings.putString(key, "", value)
        }

        override fun getCiphertext(key: String): String {
            return TradeSettings.getString(key)
        }
    }
}
