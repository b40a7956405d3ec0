/*
 * The field is built in edit() with a maximum of 100.0 and two decimal digits, and characters are
 * appended one at a time so each one passes the field's input rules on its own. Two tests check
 * those rules. A third only loads the number keyboards. The last one puts the field in an
 * activity, taps it with tap() to open the keyboard dialog, and taps keys in that dialog.
 */
package cn.belnorex.middleware.widget.keyboard

import android.app.Activity
import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Typed input stays under the maximum and within the decimal digits; the number keyboards load; a tap opens the
 * in-app keyboard, whose keys type into the field, while the caller keeps its own focus listener.
 */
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
        // "1" and "12" are both under 100, but "123" would be over the maximum, so the third
        // character is dropped.
        assertEquals("12", edit.text.toString())
    }

    @Test
    fun decimalsStopAtTheDigits() {
        val edit = edit()
        "1.234".forEach { edit.append(it.toString()) }
        // "1.23" already has two decimals, so the "4" would make a third one and is dropped.
        assertEquals("1.23", edit.text.toString())
    }

    @Test
    fun numberKeyboardsLoad() {
        val edit = edit()
        // There is no assertion here; the test passes as long as neither keyboard throws while
        // loading.
        edit.showKeyboard(edit.context, InputType.TYPE_CLASS_NUMBER)
        edit.showKeyboard(edit.context, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    private fun tap(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        // Down and up share one downTime and one point, with metaState 0, so the view sees a
        // single tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, action, x, y, 0))
        }
        // Idling the main looper runs the work the tap posts, such as showing the dialog or
        // appending a key.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Suppress("DEPRECATION")
    fun aTapOpensTheKeyboardWhoseKeysTypeIntoTheField() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edit = StockOrderKeyboardEditText(activity)
        activity.setContentView(edit)
        // As the order page sets its price field: the decimal flag alone, and its own focus listener.
        edit.showKeyboard(activity, InputType.TYPE_NUMBER_FLAG_DECIMAL)
        var focusSeen = false
        edit.setOnFocusChangeListener { _, hasFocus -> focusSeen = hasFocus }
        shadowOf(Looper.getMainLooper()).idle()
        tap(edit, 5f, 5f)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(focusSeen)
        val keys = dialog.window!!.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as KeyboardView }
        // The keyboard view is laid out by hand at 720×600 so that the key centres computed next
        // fall inside its bounds.
        keys.layout(0, 0, 720, 600)
        for (label in listOf("1", ".", "5")) {
            val key = keys.keyboard.keys.first { it.label == label }
            // Each key is tapped at its centre, x + width/2 and y + height/2, using integer
            // division.
            tap(keys, (key.x + key.width / 2).toFloat(), (key.y + key.height / 2).toFloat())
        }
        assertEquals("1.5", edit.text.toString())
        // Clearing the field's focus should hide the keyboard dialog.
        edit.clearFocus()
        assertFalse(dialog.isShowing)
    }
}
