/*
 * Sets up an AES key in the Android keystore for one uuid and runs fingerprint authentication with
 * a cipher bound to that key. The constructor checks hardware and keyguard, then loads the
 * keystore and makes sure a key exists: encrypt mode always replaces it, and decrypt mode reuses
 * an existing one. startListening builds the cipher, using the saved IV in decrypt mode, and
 * starts authentication with this object as the framework callback, which forwards each event to
 * the supplied callback. stopListening cancels the run and marks it cancelled, so the resulting
 * error is not passed on. Failures are never thrown; they go out through onAuthenticationError
 * with codes 904–906.
 */
package cn.belnorex.biometrics

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import app.biometric.ThemeIds
import app.biometric2.FingerprintHelper
import app.speech.ErrorListener
import app.speech.SpeechListener
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

// 大于6.0才能使用指纹
@TargetApi(Build.VERSION_CODES.M)
class FingerprintProvider(
    private val biometrics: Biometrics,
    private val mode: Int,
    private val iv: ByteArray?, // 初始化
    private val uuid: String,
    private val callback: FingerprintManagerCompat.AuthenticationCallback
) : FingerprintManagerCompat.AuthenticationCallback(), SpeechListener {

    /**
     * This comes from Biometrics, so it is already the application context.
     */
    private val context: Context = this.biometrics.appContext
    /**
     * Assigned by initKeyStore, which the constructor only runs when the hardware and keyguard
     * checks pass.
     */
    private lateinit var keyStore: KeyStore
    private lateinit var keyGenerator: KeyGenerator
    private val fingerprintManager: FingerprintManagerCompat =
        FingerprintManagerCompat.from(context)
    /**
     * Set only between startListening and stopListening. A fresh signal is made at each start,
     * because a cancelled signal stays cancelled.
     */
    private var cancellationSignal: CancellationSignal? = null
    /**
     * Set by stopListening and cleared at each start, so onAuthenticationError can drop the error
     * that our own cancel produces.
     */
    private var cancelled = false
    /**
     * The alias depends on uuid, so each uuid has a separate key, and a new encrypt run for the
     * same uuid replaces it.
     */
    private val keyAlias: String = FingerprintHelper.getKeystoreAlias(uuid)

    init {
        // Passes check failures to the caller as authentication errors.
        val errorListener: ErrorListener = object : ErrorListener {
            override fun onError(errMsgId: Int, errString: CharSequence) {
                callback.onAuthenticationError(errMsgId, errString)
            }
        }

        // If either check fails, no keystore or key is set up, but the object is still built and
        // returned.
        if (FingerprintHelper.isHardwareAvailable(context, errorListener) &&
            FingerprintHelper.isKeyguardReady(context, errorListener)
        ) {
            //实例化KeyStore、KeyGenerator
            initKeyStore()
            //创建密钥
            createKey()
        }
    }

    override fun startListening() {
        // Only decryption checks for a change. If FingerprintHelper reports one for this uuid, the
        // caller gets error 904 and no authentication starts.
        if (mode == Cipher.DECRYPT_MODE) {
            val changed = FingerprintHelper.hasFingerprintChanged(context, uuid, this.biometrics.cipherCallback)
            if (changed) {
                // 904错误 指纹信息已变化
                callback.onAuthenticationError(904, context.getString(ThemeIds.themeFirst))
                return
            }
        }
        cancellationSignal = CancellationSignal()
        cancelled = false
        // A null result means createCryptoObject has already reported an error, so authentication
        // is not started.
        val cryptoObject = createCryptoObject()
        if (cryptoObject != null) {
            fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, this, null)
        }
    }

    override fun stopListening() {
        // A second call does nothing, because the signal is already null.
        if (cancellationSignal != null) {
            cancelled = true
            cancellationSignal!!.cancel()
        }
        cancellationSignal = null
    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        //指纹认证成功回调
        callback.onAuthenticationSucceeded(result)
    }


    override fun onAuthenticationFailed() {
        //指纹操作失败回调
        callback.onAuthenticationFailed()
    }


    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
        callback.onAuthenticationHelp(helpMsgId, helpString)
    }


    /**
     * Errors after stopListening are dropped, which includes the cancellation error from the
     * framework; every other error is forwarded.
     */
    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
        if (!cancelled) {
            //指纹操作出错回调
            callback.onAuthenticationError(errMsgId, errString)
        }
    }

    /**
     * 创建密钥
     */
    private fun createKey() {
        // Load failures end key setup with no key, after reporting 905 for the listed exception
        // types and 906 for any other.
        try {
            //载入keystore
            keyStore.load(null)
        } catch (e: Exception) {
            //指纹操作出错回调，905错误 系统接口调用出错
            if (e is IllegalArgumentException ||
                e is IOException ||
                e is NoSuchAlgorithmException ||
                e is CertificateException
            ) {

                callback.onAuthenticationError(905, e.toString())
            } else {
                //906错误 未知异常
                callback.onAuthenticationError(906, e.toString())
            }
            return
        }

        try {
            //必要时删除现有的密钥
            if (keyStore.containsAlias(keyAlias)) {
                // Encrypt mode regenerates the key, so data encrypted under the old key can no
                // longer be decrypted. Decrypt mode keeps the existing key, because the saved IV
                // and ciphertext depend on it. If the alias is missing, a key is generated in
                // either mode.
                if (mode == Cipher.ENCRYPT_MODE) {
                    keyStore.deleteEntry(keyAlias)
                } else if (mode == Cipher.DECRYPT_MODE) {
                    return
                }
            }
        } catch (e: KeyStoreException) {
            callback.onAuthenticationError(905, e.toString())
            return
        }
        // With user authentication required, the key can only be used through a cipher unlocked by
        // a fingerprint authentication. The CBC block mode and PKCS7 padding must agree with the
        // cipher transformation used in createCryptoObject.
        try {
            // 强制在Android上使用密钥库进行身份验证
              val builder: KeyGenParameterSpec.Builder =
              KeyGenParameterSpec.Builder(
                  keyAlias,
                  KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
              ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                  .setUserAuthenticationRequired(true)
                  .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            keyGenerator.init(builder.build())

            //生成密钥
            keyGenerator.generateKey()
        } catch (e: Exception) {
            // InvalidAlgorithmParameterException is checked, so it is handled in its own branch.
            // Any other unchecked exception gets 905, and the remaining checked exceptions get
            // 906.
            if (e is NullPointerException) {
                callback.onAuthenticationError(905, e.toString())
            } else if (e is IllegalArgumentException) {
                callback.onAuthenticationError(905, e.toString())
            } else if (e is InvalidAlgorithmParameterException) {
                callback.onAuthenticationError(905, e.toString())
            } else if (e is RuntimeException) {
                callback.onAuthenticationError(905, e.toString())
            } else {
                callback.onAuthenticationError(906, e.toString())
            }
            return
        }
    }


    /**
     * 实例化《Cipher》对象
     *
     * @return 密钥对象
     */
    private fun createCryptoObject(): FingerprintManagerCompat.CryptoObject? {
        // The keystore is loaded again here before the key is read.
        val cipher = Cipher.getInstance(FingerprintHelper.cipherTransformation)
        // Cipher对象创建后必须使用指定的密钥调用init（）。
        try {
            keyStore.load(null)
        } catch (e: Exception) {
            if (e is IllegalArgumentException ||
                e is IOException ||
                e is NoSuchAlgorithmException ||
                e is CertificateException
            ) {
                //指纹操作出错回调
                callback.onAuthenticationError(905, e.toString())
            } else {
                callback.onAuthenticationError(906, e.toString())
            }
            return null
        }

        try {
            // Android keystore keys are read with a null password.
            val key = keyStore.getKey(keyAlias, null) as SecretKey
            // In encrypt mode no IV is given, so the provider creates one, which Biometrics later
            // reads from cipher.iv. Decryption must use the IV saved by that earlier run.
            if (mode == Cipher.ENCRYPT_MODE) {
                cipher.init(mode, key)
            } else {
                cipher.init(mode, key, IvParameterSpec(iv))
            }
            // Wrapping the cipher ties it to the authentication, which unlocks the key for this
            // cipher.
            return FingerprintManagerCompat.CryptoObject(cipher)
        } catch (e: Exception) {
            //指纹操作出错回调
            if (e is InvalidKeyException ||
                e is KeyStoreException ||
                e is NoSuchAlgorithmException ||
                e is UnrecoverableKeyException ||
                e is UnsupportedOperationException ||
                e is InvalidAlgorithmParameterException
            ) {
                callback.onAuthenticationError(905, e.toString())
            } else {
                callback.onAuthenticationError(906, e.toString())
            }
            return null
        }
    }

    /**
     * 实例化密钥库《keystore》，以及创建密钥的类《keyGenerator》
     */
    private fun initKeyStore() {
        //获取密钥库实例
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        } catch (e: KeyStoreException) {
            callback.onAuthenticationError(905, e.toString())
            return
        }
        try {
            //获取密钥实例
            keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                ANDROID_KEY_STORE
            )
        } catch (e: Exception) {
            // The two lookup failures get 905, and anything else gets 906. Either way,
            // keyGenerator is left unassigned.
            if (e is NoSuchAlgorithmException) {
                callback.onAuthenticationError(905, e.toString())
            } else if (e is NoSuchProviderException) {
                callback.onAuthenticationError(905, e.toString())
            } else {
                callback.onAuthenticationError(906, e.toString())
            }
            return
        }
    }

    companion object {
        /**
         * Provider name of the Android keystore, used both for the KeyStore and for the
         * KeyGenerator.
         */
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }

}
