/*
 * Two no-argument callbacks, onConfirm and onAction, for implementers to handle.
 */
package cn.belnorex.middleware.component.biometrics

interface BiometricsExtendedListener {
    fun onConfirm()
    fun onAction()
}
