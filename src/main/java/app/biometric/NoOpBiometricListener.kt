/*
 * Implements SpeechListener with both start and stop doing nothing.
 */
package app.biometric

import app.speech.SpeechListener

/** 空实现。 */
class NoOpBiometricListener : SpeechListener {
    override fun stopListening() {
        // no-op
    }

    override fun startListening() {
        // no-op
    }
}
