package app.trade.action

/**
 * Starts the biometric check of the trade unlock dialog.
 */
fun interface BiometricStartAction {
    fun call()
}
