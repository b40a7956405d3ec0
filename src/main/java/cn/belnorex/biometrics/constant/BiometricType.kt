/*
 * Biometric kinds that Biometrics.createProvider can build a listener for.
 */
package cn.belnorex.biometrics.constant

enum class BiometricType {
  BIOMETRIC_TYPE_FINGERPRINT,
  BIOMETRIC_TYPE_FACEID
}
