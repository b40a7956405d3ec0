package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import keyboardmanager.BuilderConstructorTag

/**
 * The keyboard manager a SecurityKeyboardEditText starts with: it opens and closes the input
 * method for the attached field.
 */
class TabGroupModel(private val context: Context) : BuilderConstructorTag {

    private var attachedView: View? = null

    private val inputMethodManager: InputMethodManager?
        get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    override fun a(view: View) {
        attachedView = view
    }

    override fun b() {
        val view = attachedView ?: return
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun c() {
        val view = attachedView ?: return
        inputMethodManager?.showSoftInput(view, 0)
    }
}
