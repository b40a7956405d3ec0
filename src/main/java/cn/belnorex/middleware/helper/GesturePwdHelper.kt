/*
 * Stores gesture passwords in preferences as a SHA-256 hex digest of the password plus a 16-digit
 * random salt, followed by that salt, and checks input against it. Verification also accepts an
 * older stored form of plain password plus salt and rewrites it in the hashed form on success.
 * Error counts are kept under a separate key built from the same suffix.
 */
package cn.belnorex.middleware.helper

import app.prefs.PreferenceFacade
import cn.belnorex.logger.Logs
import java.security.MessageDigest
import java.security.SecureRandom

/**
 *
 * 密码持久化工具类
 *
 */
object GesturePwdHelper {

    private val secureRandom = SecureRandom()

    private fun gesturePwdKey(keySuffix: String): String {
        return "gesture_lock_pwd_$keySuffix"
    }

    private fun errorTimesKey(keySuffix: String): String {
        return "GESTURE_PWD_ERROR_TIMES_$keySuffix"
    }

    /**
     * 保存到首选项
     *
     * @param keySuffix 存储键后缀
     * @param password  手势密码
     */
    fun savePassword(keySuffix: String, password: String) {
        // An empty password makes saltedHash return "", which verifySavedPassword later reads as
        // no saved password.
        val md5Pwd = saltedHash(password)
        PreferenceFacade.writeString(gesturePwdKey(keySuffix), md5Pwd)
    }

    /**
     * 从首选项读取并校验
     *
     * @param keySuffix 存储键后缀
     * @param password  手势密码
     */
    fun verifySavedPassword(keySuffix: String, password: String): Boolean {
        val oldPwd = PreferenceFacade.readString(gesturePwdKey(keySuffix))
        if (oldPwd.isEmpty()) {
            Logs.error("gesture persist md5 pwd is empty")
            return false
        }
        val verified = verifyPassword(password, oldPwd)
        // A value that matched in the older form is replaced by a freshly salted hash of the same
        // password.
        if (verified && isLegacyFormat(oldPwd)) {
            PreferenceFacade.writeString(gesturePwdKey(keySuffix), saltedHash(password))
        }
        return verified
    }

    fun verifyPassword(password: String, md5: String): Boolean {
        // salt
        val randomDigits = md5.substring(md5.length - 16, md5.length)
        val newlyPwd = concatWithSalt(password, randomDigits)
        // MessageDigest.isEqual compares in time independent of where the bytes first differ.
        if (MessageDigest.isEqual(newlyPwd.toByteArray(Charsets.UTF_8), md5.toByteArray(Charsets.UTF_8))) {
            return true
        }
        return isLegacyFormat(md5) && (password + randomDigits) == md5
    }

    /**
     * 判断存储值是否为早期的拼接格式（非摘要格式）
     */
    private fun isLegacyFormat(stored: String): Boolean {
        val hashPart = stored.substring(0, stored.length - 16)
        // Hashed values have exactly 64 lowercase hex characters before the salt, the 32 digest
        // bytes; anything else is treated as the older form.
        return !(hashPart.length == 64 && hashPart.all { it in '0'..'9' || it in 'a'..'f' })
    }

    /**
     * 用户密码拼接随机值
     */
    fun saltedHash(sourceStr: String): String {
        if (sourceStr.isEmpty()) {
            Logs.error("gesture pwd convert md5 failed, source string is empty")
            return ""
        }
        val randomDigits = generateRandomDigits()
        return concatWithSalt(sourceStr, randomDigits)
    }

    /**
     * 用户密码拼接随机值后计算摘要，并在末尾附加随机值
     *
     * @param sourceStr 用户密码
     * @param salt      随机的数字字符串
     */
    private fun concatWithSalt(sourceStr: String, salt: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest((sourceStr + salt).toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, giving 64 characters plus the 16-digit salt,
        // 80 in all.
        return digest.joinToString("") { "%02x".format(it) } + salt
    }

    private fun generateRandomDigits(): String {
        val buffer = StringBuffer(16)
        // Sixteen digits, each drawn from 0 to 9 by SecureRandom.
        for (i in 0..15) {
            buffer.append(secureRandom.nextInt(10))
        }
        return buffer.toString()
    }

    fun getErrorTimes(keySuffix: String): Int {
        return PreferenceFacade.readIntWithSuffix(errorTimesKey(keySuffix), "", 0)
    }

    fun saveErrorTimes(keySuffix: String, errorTimes: Int) {
        PreferenceFacade.writeIntWithSuffix(errorTimesKey(keySuffix), "", errorTimes)
    }


}
