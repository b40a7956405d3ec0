package cn.belnorex.middleware.widget.keyboard

import android.text.InputType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Typed input stays under the maximum and within the decimal digits; the number keyboards load. */
@RunWith(RobolectricTestRunner::class)
class StockOrderKeyboardEditTextTest {

    private fun edit() = StockOrderKeyboardEditText(RuntimeEnvironment.getApplication()).apply {
        setMax(100.0)
        setDigits(2)
    }

    @Test
    fun inputAboveTheMaximumIsDropped() {
        val edit = edit()
        "123".forEach { edit.append(it.toString()) }
        assertEquals("12", edit.text.toString())
    }

    @Test
    fun decimalsStopAtTheDigits() {
        val edit = edit()
        "1.234".forEach { edit.append(it.toString()) }
        assertEquals("1.23", edit.text.toString())
    }

    @Test
    fun numberKeyboardsLoad() {
        val edit = edit()
        edit.showKeyboard(edit.context, InputType.TYPE_CLASS_NUMBER)
        edit.showKeyboard(edit.context, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }
}
