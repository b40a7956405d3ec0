/*
 * Callback that receives an error as a message id and its text.
 */
package app.speech

interface ErrorListener {
    fun onError(errMsgId: Int, errString: CharSequence)
}
