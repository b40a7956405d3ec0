/*
 * Backs the helper's CipherCallback with a plain map so each stored key can be read back directly;
 * a missing key reads as an empty string.
 */
package app.biometric2

import app.speech.CipherCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What FingerprintHelper keeps through the cipher callback: the IV, the saved fingerprint list and the sticky change flag. */
@RunWith(RobolectricTestRunner::class)
class FingerprintHelperTest {

    private val store = HashMap<String, String>()
    private val callback = object : CipherCallback {
        override fun saveCiphertext(key: String, value: String) { store[key] = value }
        override fun getCiphertext(key: String): String = store[key] ?: ""
    }

    @Test
    fun changeFlagStaysUntilClearedAndStoredDataIsEmptiedByClear() {
        val context = RuntimeEnvironment.getApplication()
        // nothing saved yet: counts as changed, and the flag is kept
        assertTrue(FingerprintHelper.hasFingerprintChanged(context, "u1", callback))
        // The flag is stored as 1 under the flag key followed by the user id.
        assertEquals("1", store["YY_BIO_FINGERPRINT_HAS_CHANGED" + "u1"])

        FingerprintHelper.saveFingerprintInfo(context, "u1", callback)
        // Saving the fingerprint info does not clear the flag; only clearFingerprintChanged does.
        assertTrue(FingerprintHelper.hasFingerprintChanged(context, "u1", callback))
        FingerprintHelper.clearFingerprintChanged("u1", callback)
        assertFalse(FingerprintHelper.hasFingerprintChanged(context, "u1", callback))

        // Any non-empty value under the IV key counts as a stored IV.
        callback.saveCiphertext("YY_BIO_AES_IV_PREFIX_u1", "aXY=")
        assertTrue(FingerprintHelper.hasIvStored("u1", callback))
        FingerprintHelper.clearStoredData("u1", callback)
        assertFalse(FingerprintHelper.hasIvStored("u1", callback))
        // Clearing leaves the fingerprint key holding an empty string rather than removing it.
        assertEquals("", store["YY_BIO_FINGERPRINT_PREFIX_u1"])
    }
}
