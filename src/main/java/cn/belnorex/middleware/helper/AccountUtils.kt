/*
 * Classifies account strings as mainland, Hong Kong, Macau or Taiwan phone numbers, emails or
 * seven-digit ids with precompiled regexes, then builds on those checks to mask, space-format and
 * normalize them to a '+code' form. The is* predicates are the base layer: maskAccount,
 * maskConnection, normalizeConnection and isValidAccount test them in a fixed order and take the
 * first branch that matches, so a string fitting several patterns is handled by the earliest
 * check. Password rules stand apart and rely only on character codes. The object holds no mutable
 * state.
 */
package cn.belnorex.middleware.helper

import android.text.TextUtils
import app.util.StringUtils
import java.util.regex.Pattern

/**
 * 账号工具类：检测手机号、邮箱格式，区号转换与规范化。
 */
object AccountUtils {

    /**
     * Keys are positions 0 to 3, not dialing codes, and each prefix value ends with a space.
     */
    private val AREA_CODES = mapOf(
        0 to "+86 ", // 中国大陆
        1 to "+852 ", // 中国香港
        2 to "+853 ", // 中国澳门
        3 to "+886 "  // 台湾
    )

    /**
     * A bare mainland number is 1 followed by 10 digits, and the 86, +86 or 0086 prefix is
     * optional; the Hong Kong, Macau and Taiwan patterns below require their prefix.
     */
    private val MAINLAND_PHONE_PATTERN: Pattern = Pattern.compile("^((\\+86)|(86)|(0086))?[1]\\d{10}$")
    /**
     * Hong Kong and Macau expect 8 digits after the prefix, Taiwan expects 10.
     */
    private val HK_PHONE_PATTERN: Pattern = Pattern.compile("^((\\+852)|(852)|(00852))\\d{8}$")
    private val MACAU_PHONE_PATTERN: Pattern = Pattern.compile("^((\\+853)|(853)|(00853))\\d{8}$")
    private val TAIWAN_PHONE_PATTERN: Pattern = Pattern.compile("^((\\+886)|(886)|(00886))\\d{10}$")
    private val EIGHT_DIGIT_PATTERN: Pattern = Pattern.compile("^\\d{8}$")
    /**
     * Local part 1 to 30 characters, domain 1 to 50, top-level part 2 to 10 letters.
     */
    private val EMAIL_PATTERN: Pattern = Pattern.compile("^[A-Za-z0-9._%+-]{1,30}@[A-Za-z0-9.-]{1,50}\\.[A-Za-z]{2,10}$")
    private val SEVEN_DIGIT_PATTERN: Pattern = Pattern.compile("^\\d{7}$")

    /**
     * Any non-empty string containing '@' returns true even when the pattern fails, so 'a@b'
     * counts as an email.
     */
    @JvmStatic
    fun isEmail(conn: String?): Boolean =
        !conn.isNullOrEmpty() && (EMAIL_PATTERN.matcher(conn).matches() || conn.contains("@"))

    @JvmStatic
    fun isMainlandPhone(number: String?): Boolean =
        !number.isNullOrEmpty() && MAINLAND_PHONE_PATTERN.matcher(number).matches()

    @JvmStatic
    fun isPhoneNumber(number: String?): Boolean {
        // Only a mainland number may omit its prefix, so '91234567' alone is false here.
        if (number.isNullOrEmpty()) return false
        return isMainlandPhone(number) || isHkPhoneNumber(number) || isTaiwanPhoneNumber(number) || isMacauPhoneNumber(
            number
        )
    }

    @JvmStatic
    fun isValidPhoneNumber(areaCode: String?, number: String?): Boolean {
        if (number.isNullOrEmpty() || areaCode.isNullOrEmpty()) return false
        // The code and number are joined before matching, so '+852' with '91234567' is tested as
        // '+85291234567'.
        val fullNumber = areaCode + number
        return when {
            isMainlandAreaCode(areaCode) -> isMainlandPhone(fullNumber)
            isHkAreaCode(areaCode) -> isHkPhoneNumber(fullNumber)
            isMacauAreaCode(areaCode) -> isMacauPhoneNumber(fullNumber)
            // Area codes outside the four recognized sets return true without checking the number.
            isTaiwanAreaCode(areaCode) -> isTaiwanPhoneNumber(fullNumber)
            else -> true
        }
    }

    /**
     * Exactly seven digits, the third account form beside phone and email.
     */
    fun isSevenDigits(account: String?): Boolean =
        !account.isNullOrEmpty() && SEVEN_DIGIT_PATTERN.matcher(account).matches()

    /**
     * 将account脱敏
     */
    fun maskAccount(account: String): String {
        return when {
            isMainlandPhone(account) -> {
                // A mainland number is first brought to the 14-character '+86' form, so for
                // '13812345678' the offsets 0-3, 3-6 and 10-14 give '+86 138 **** 5678'.
                val phone = normalizeMainlandNumber(account) ?: account
                "${StringUtils.substringRange(phone, 0, 3, "")} ${StringUtils.substringRange(phone, 3, 6, "")} **** ${
                    StringUtils.substringRange(phone, 10, 14, "")
                }"
            }

            // For '+85291234567' the offsets 0-4, 4-6 and 10-12 give '+852 91 **** 67'.
            isHkPhoneNumber(account) || isMacauPhoneNumber(account) ->
                "${StringUtils.substringRange(account, 0, 4, "")} ${StringUtils.substringRange(account, 4, 6, "")} **** ${
                    StringUtils.substringRange(account, 10, 12, "")
                }"

            isEmail(account) -> {
                val atIndex = account.indexOf('@')
                if (atIndex <= 3) {
                    "***${account.drop(atIndex)}"
                } else {
                    "${StringUtils.substringRange(account, 0, 3, "")}***${account.drop(atIndex)}"
                }
            }

            else -> account
        }
    }

    /**
     * 格式化电话号码，在第三位数字和第七位数字后面各加一个空格
     *
     * @param etNum 待格式化的电话号码
     * @return 格式化后的电话号码
     */
    fun formatPhoneNumber(etNum: String): String {
        // 检查输入字符串是否有效
        if (TextUtils.isEmpty(etNum)) {
            return ""
        }
        // Spaces are stripped first, so formatting already spaced input again gives the same
        // result.
        val etNumStr = etNum.replace(" ", "")

        return when {
            // 如果电话号码长度大于11，截取前11位
            etNumStr.length > 11 -> {
                // Digits past the 11th are dropped: '138123456789' becomes '138 1234 5678'.
                val truncatedNumber = etNumStr.take(11)
                val part1 = truncatedNumber.take(3)
                val part2 = truncatedNumber.substring(3, 7)
                val part3 = truncatedNumber.substring(7, 11)
                "$part1 $part2 $part3"
            }
            // 如果电话号码长度大于7，按前3位、中间4位和其余部分分段
            etNumStr.length > 7 -> {
                // Eight to eleven digits split as 3, 4 and the rest, e.g. '13812345' gives '138
                // 1234 5'.
                val part1 = etNumStr.take(3)
                val part2 = etNumStr.substring(3, 7)
                val part3 = etNumStr.substring(7)
                "$part1 $part2 $part3"
            }
            // 如果电话号码长度大于3，在第三位后面加一个空格
            etNumStr.length > 3 -> {
                // Four to seven digits split once, e.g. '13812' gives '138 12'.
                val part1 = etNumStr.take(3)
                val part2 = etNumStr.substring(3)
                "$part1 $part2"
            }
            // 如果电话号码长度不大于3，返回原字符串
            else -> etNumStr
        }
    }

    /**
     * 脱敏函数：处理手机号和邮箱地址的脱敏逻辑
     *
     * 此函数接收一个字符串参数connection，可以是手机号或邮箱地址
     * 它首先检查connection是否为手机号码，如果是，则脱敏处理手机号码
     * 如果不是手机号码，则检查是否为邮箱地址，如果是，则脱敏处理邮箱地址
     * 如果两者都不是，则返回原始connection字符串
     *
     * @param connection 待处理的字符串，可以是手机号或邮箱地址
     * @return 脱敏后的字符串或原始字符串（如果输入既非手机号也非邮箱地址）
     */
    fun maskConnection(connection: String): String {
        // 检查是否为手机号码，如果是则脱敏处理
        return if (isPhoneNumber(connection)) maskPhoneNumber(
            connection
        ) else if (isEmail(connection)) maskEmailAddress(
            connection
        ) else connection // 如果不是手机号也不是邮箱，则返回原始字符串

    }

    /**
     * 将邮箱地址进行脱敏处理
     *
     * 此函数用于对邮箱地址的前几位进行脱敏处理，以保护用户隐私
     * 如果邮箱地址的用户名部分长度小于4位，则用"***"替换整个用户名部分
     * 否则，只显示用户名的前3位，其余部分用"***"替换
     *
     * @param initConnection 初始邮箱地址字符串
     * @return 经过脱敏处理的邮箱地址字符串
     */
    fun maskEmailAddress(initConnection: String): String {
        // 查找邮箱地址中'@'符号的位置
        val atIndex = initConnection.indexOf('@')
        // 如果'@'符号位置小于等于3，说明用户名部分较短，进行特殊处理
        if (atIndex <= 3) {
            return "***" + initConnection.drop(atIndex)
        } else {
            // 否则，只显示用户名的前3位，其余部分用"***"替换
            return initConnection.take(3) + "***" + initConnection.drop(atIndex)
        }
    }

    /**
     * 对电话号码进行脱敏处理
     *
     * 此函数旨在隐藏电话号码的中间部分，以保护用户隐私
     * 它根据电话号码的格式和长度，将中间部分替换为由星号组成的字符串
     *
     * @param initConnection 初始电话号码字符串
     * @return 脱敏处理后的电话号码字符串
     */
    fun maskPhoneNumber(initConnection: String): String {
        val length = initConnection.length
        if (isMainlandPhone(initConnection)) {
            // Slicing from the end ignores any prefix: '+8613812345678' keeps the first three and
            // last four of its final 11 digits, giving '138 **** 5678'.
            return initConnection.substring(length - 11, length - 8) + " **** " + initConnection.substring(
                length - 4,
                length
            )
        }
        if (initConnection.length >= 8) {
            // Other strings of 8 or more characters keep the two characters before the last six
            // and the final two: '+85291234567' gives '91 **** 67'.
            return initConnection.substring(length - 8, length - 6) + " **** " + initConnection.substring(
                length - 2,
                length
            )
        }
        // Strings shorter than 8 characters come back unchanged.
        return initConnection
    }

    /**
     * Returns the private map itself.
     */
    fun getAreaCodes(): Map<Int, String> = AREA_CODES

    fun normalizeMainlandNumber(conn: String): String? {
        // Every valid form ends as '+86' plus 11 digits: '8613812345678' gains a '+',
        // '008613812345678' swaps 0086 for +86, and '13812345678' gets '+86' prepended.
        return when {
            !isMainlandPhone(conn) -> null
            conn.startsWith("86") -> "+$conn"
            conn.startsWith("0086") -> "+86${conn.substring(4)}"
            conn.startsWith("+86") -> conn
            else -> "+86$conn"
        }
    }

    fun normalizeConnection(conn: String): String? {
        return when {
            // Emails and seven-digit ids pass through unchanged, while phones get a '+code'
            // prefix.
            isEmail(conn) || isSevenDigits(conn) -> conn
            isMainlandPhone(conn) -> normalizeMainlandNumber(conn)
            isHkPhoneNumber(conn) -> normalizeHkNumber(conn)
            isMacauPhoneNumber(conn) -> normalizeMacauNumber(conn)
            // A bare eight-digit string is treated as Hong Kong, so '91234567' becomes
            // '+85291234567'; Taiwan numbers and anything else reach null.
            isEightDigits(conn) -> normalizeHkNumber(conn)
            else -> null
        }
    }

    fun normalizeHkNumber(conn: String): String? {
        if (isHkPhoneNumber(conn) || isEightDigits(conn)) {
            return when {
                // Eight digits are checked before the prefixes, and a number already starting with
                // '+852' falls to else and is returned as is.
                isEightDigits(conn) -> "+852$conn"
                conn.startsWith("852") -> "+$conn"
                conn.startsWith("00852") -> "+852${conn.substring(5)}"
                else -> conn
            }
        }
        return null
    }

    fun normalizeMacauNumber(conn: String): String? {
        if (isMacauPhoneNumber(conn) || isEightDigits(conn)) {
            return when {
                // Same order as the Hong Kong case, using 853 and 00853.
                isEightDigits(conn) -> "+853$conn"
                conn.startsWith("853") -> "+$conn"
                conn.startsWith("00853") -> "+853${conn.substring(5)}"
                else -> conn
            }
        }
        return null
    }

    /**
     * Exact string match against three spellings, so surrounding spaces make it fail.
     */
    fun isMainlandAreaCode(areaCode: String?): Boolean =
        TextUtils.equals(areaCode, "86") || TextUtils.equals(areaCode, "+86") || TextUtils.equals(areaCode, "0086")

    fun isEightDigits(number: String?): Boolean =
        !number.isNullOrEmpty() && EIGHT_DIGIT_PATTERN.matcher(number).matches()

    fun isHkAreaCode(areaCode: String?): Boolean =
        TextUtils.equals(areaCode, "852") || TextUtils.equals(areaCode, "+852") || TextUtils.equals(areaCode, "00852")

    fun isValidPassword(password: String?): Boolean {
        // Requires 8 to 16 characters, all printable ASCII without space, with at least one digit
        // and one letter: 'abc12345' passes and 'abcdefgh' fails.
        if (password == null || password.length < 8 || password.length > 16) return false
        var hasNum = 0
        var hasLetter = 0
        for (char in password) {
            if (isInvalidPasswordChar(char)) return false
            else if (char.isDigit()) hasNum = 1
            else if (char.isLetter()) hasLetter = 1
        }
        // Each flag is 0 or 1, so the sum reaches 2 only when both a digit and a letter were seen.
        return hasNum + hasLetter >= 2
    }

    // 判断密码中的字符是否不在合法范围0x21-0x7e内
    fun isInvalidPasswordChar(ch: Char): Boolean {
        // Codes above 0x7FFF turn negative under toShort, e.g. U+8000 becomes -32768, which still
        // falls outside the range.
        val code = ch.code.toShort()
        return !(0x21 <= code && code <= 0x7e)
    }

    // 判断账号是否为邮箱、手机号或七位数账号
    fun isValidAccount(conn: String?): Boolean {
        // True for an email, a phone number in any of the four regions, or a seven-digit id.
        return isEmail(conn) || isPhoneNumber(conn) || isSevenDigits(conn)
    }

    fun isEmailOrSevenDigits(conn: String?): Boolean {
        return isEmail(conn) || isSevenDigits(conn)
    }

    fun isMacauAreaCode(areaCode: String?): Boolean =
        TextUtils.equals(areaCode, "853") || TextUtils.equals(areaCode, "+853") || TextUtils.equals(areaCode, "00853")

    fun isTaiwanAreaCode(areaCode: String?): Boolean =
        TextUtils.equals(areaCode, "886") || TextUtils.equals(areaCode, "+886") || TextUtils.equals(areaCode, "00886")

    fun isHkPhoneNumber(number: String?): Boolean =
        !number.isNullOrEmpty() && HK_PHONE_PATTERN.matcher(number).matches()

    fun isMacauPhoneNumber(number: String?): Boolean =
        !number.isNullOrEmpty() && MACAU_PHONE_PATTERN.matcher(number).matches()

    fun isTaiwanPhoneNumber(number: String?): Boolean =
        !number.isNullOrEmpty() && TAIWAN_PHONE_PATTERN.matcher(number).matches()
}
