/*
 * Adds an onCancel callback to the inherited confirm and action callbacks.
 */
package cn.belnorex.middleware.component.biometrics

interface BiometricsStatusListener : BiometricsExtendedListener {
    fun onCancel()
}
