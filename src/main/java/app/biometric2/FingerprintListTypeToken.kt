/*
 * Captures the List<Any> type Gson needs when getEnrolledFingerprints parses its JSON.
 */
package app.biometric2

import com.google.gson.reflect.TypeToken

class FingerprintListTypeToken : TypeToken<List<Any>>()
