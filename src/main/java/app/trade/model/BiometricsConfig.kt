/*
 * Bundles two immutable biometric flags with the biometric start action.
 */
package app.trade.model

import app.trade.action.BiometricStartAction

class BiometricsConfig(
    val supportWithoutPassword: Boolean,
    val needEmpty: Boolean,
    val biometricsStartAction: BiometricStartAction
)
