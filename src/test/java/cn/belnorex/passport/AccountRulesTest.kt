/*
 * Calls the static checks of AccountUtils and RegexUtils directly, with passing and failing values
 * for each rule that the account screens check input against.
 */
package cn.belnorex.passport

import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.mine.helper.RegexUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that log-in, registration, password reset and profile editing check input against. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    @Test
    fun loginPasswordNeedsEightToSixteenPrintableCharsWithDigitAndLetter() {
        assertTrue(AccountUtils.isValidPassword("abc12345"))
        // These fail one rule each, in turn: no digit, seven characters, a space, then seventeen
        // characters.
        assertFalse(AccountUtils.isValidPassword("abcdefgh"))
        assertFalse(AccountUtils.isValidPassword("1234567"))
        assertFalse(AccountUtils.isValidPassword("abc 12345"))
        assertFalse(AccountUtils.isValidPassword("a1234567890123456"))
    }

    @Test
    fun phoneNumbersFollowTheirAreaCode() {
        assertTrue(AccountUtils.isValidPhoneNumber("86", "13800138000"))
        // Eleven digits starting with 2 fail, where the same length starting with 1 passes.
        assertFalse(AccountUtils.isValidPhoneNumber("86", "23800138000"))
        assertTrue(AccountUtils.isValidPhoneNumber("852", "91234567"))
        // For 852, eight digits pass; seven digits or an empty number fail.
        assertFalse(AccountUtils.isValidPhoneNumber("852", "9123456"))
        assertFalse(AccountUtils.isValidPhoneNumber("852", ""))
    }

    @Test
    fun aMaskedMainlandNumberShowsOnlyItsFirstThreeAndLastFourDigits() {
        // The trade verification dialog masks the user's phone, stored without its area code.
        assertEquals("+86 138 **** 0001", AccountUtils.maskAccount("13800000001"))
        // A number that already carries +86 is masked the same way, so the prefix is not added
        // twice.
        assertEquals("+86 138 **** 0001", AccountUtils.maskAccount("+8613800000001"))
    }

    @Test
    fun emailAndNickname() {
        assertTrue(AccountUtils.isEmail("user@mail.test"))
        assertFalse(AccountUtils.isEmail("user.mail.test"))
        // Spaces, underscores and digits are allowed in a nickname; "!" is not.
        assertTrue(RegexUtils.isValidName("Tai Man_1"))
        assertFalse(RegexUtils.isValidName("name!"))
    }
}
