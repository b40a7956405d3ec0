/*
 * Mutable holder for one nullable biometric start action, initially null.
 */
package app.trade.model

import app.trade.action.BiometricStartAction

class ActionHolder {
    var action: BiometricStartAction? = null
}
