/*
 * Captures the List<Any> type Gson needs when isFingerprintChanged parses the saved list.
 */
package app.biometric2

import com.google.gson.reflect.TypeToken

class SavedFingerprintListTypeToken : TypeToken<List<Any>>()
