/*
 * Keeps one app-wide Biometrics instance, built on first use from the app context, the shared
 * logger and a CipherCallback that writes and reads ciphertext through PreferenceFacade.
 * getCallback returns that same callback object, so callers and the Biometrics instance use one
 * storage path.
 */
package cn.belnorex.middleware.component.biometrics

import android.os.Build
import androidx.annotation.RequiresApi
import cn.belnorex.base.component.BaseApp
import cn.belnorex.biometrics.Biometrics
import cn.belnorex.logger.Logs
import app.prefs.PreferenceFacade
import app.speech.CipherCallback

@RequiresApi(Build.VERSION_CODES.M)
object BiometricsProvider {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls to getBiometrics still
     * build only one instance.
     */
    private val biometricsLazy = lazy {
        createBiometrics()
    }

    private val callback = object : CipherCallback {
        override fun saveCiphertext(key: String, value: String) {
            PreferenceFacade.helper.putStringWithSuffix(key, "", value)
        }

        override fun getCiphertext(key: String): String {
            return PreferenceFacade.helper.getStringWithSuffix(key)
        }
    }

    private fun createBiometrics(): Biometrics {
        val context = BaseApp.getContext()
        val logger = Logs.getLogger()
        return Biometrics(context, logger, callback)
    }

    fun getBiometrics(): Biometrics {
        return biometricsLazy.value
    }

    fun getCallback(): CipherCallback {
        return callback
    }
}
