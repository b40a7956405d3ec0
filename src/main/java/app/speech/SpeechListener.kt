/*
 * Lets a caller start and stop speech listening.
 */
package app.speech

interface SpeechListener {
    fun stopListening()
    fun startListening()
}
