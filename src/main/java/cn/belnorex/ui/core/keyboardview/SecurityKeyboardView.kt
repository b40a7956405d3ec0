/*
 * Implements an on-screen keyboard view that types straight into an attached view instead of going
 * through the system input method. KeyboardFactory builds a KeyboardController for a numeric
 * keyboard type, and that controller supplies the layout. KeyboardUtils turns touches into calls
 * on the KeyboardViewHandler methods here. All edits go through mInputConnection, which uses a
 * placeholder connection until attachView supplies the target's own connection.
 */
package cn.belnorex.ui.core.keyboardview

import android.content.Context
import android.inputmethodservice.KeyboardView
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import cn.belnorex.ui.core.ResourceIds
import keyboard.KeyboardController
import keyboard.KeyboardFactory
import keyboard.KeyboardUtils
import keyboard.KeyboardViewHandler

/**
 * 安全键盘视图
 *
 */
class SecurityKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KeyboardView(context, attrs, defStyleAttr), KeyboardViewHandler {

    // 当前键盘类型
    private var keyboardType = 0

    // 当前键盘控制类
    private lateinit var keyboardHelper: KeyboardController

    // 安全键盘依赖的输入框
    private var attachedView: View? = null

    // 安全键盘依赖的输入框EditorInfo
    private var editorInfo: EditorInfo? = null

    // 安全键盘依赖的输入框InputConnection
    private var inputConnection: InputConnection? = null
    /**
     * Returns the attached connection if there is one, otherwise the placeholder, so key handlers
     * can run before attachView.
     */
    private val mInputConnection: InputConnection?
        get() = inputConnection ?: nullConnection

    // 空输入框
    private val nullConnection: InputConnection = KeyboardUtils.createInputConnection()

    /**
     * This block runs after nullConnection is initialised. The keyboard type comes from the layout
     * attribute and defaults to 0, and key previews are turned off.
     */
    init {
        context.obtainStyledAttributes(attrs, ResourceIds.SecurityKeyboardView).apply {
            keyboardType = getInt(ResourceIds.SecurityKeyboardView_keyboardType, 0)
            recycle()
        }
        keyboardHelper = KeyboardFactory.create(context, keyboardType)
        keyboard = keyboardHelper.getKeyboard()
        isPreviewEnabled = false
        onKeyboardActionListener = KeyboardUtils.createKeyListener(this)
    }

    /**
     * 绑定输入框
     *
     * @param view 输入框
     */
    override fun attachView(view: View) {
        // Re-attaching the same view keeps the current connection and keyboard. A different view
        // gets a fresh EditorInfo, which onCreateInputConnection fills in.
        if (attachedView == view) {
            return
        }
        attachedView = view
        editorInfo = EditorInfo()
        inputConnection = attachedView?.onCreateInputConnection(editorInfo!!)
        // This rebuilds the keyboard from the type read at construction, so a type chosen through
        // switchKeyboard is dropped when a new view is attached.
        refreshKeyboard()
    }

    /**
     * 切换大小写
     */
    override fun toggleShift() {
        keyboardHelper.toggleShift()
        invalidateAllKeys()
    }

    /**
     * 确定按钮
     */
    override fun confirm() {
        // Enter is delivered to the input before the controller is told about the confirmation.
        sendKeyPress(KeyEvent.KEYCODE_ENTER)
        keyboardHelper.confirm()
    }

    /**
     * 取消按钮
     */
    override fun cancel() {
        keyboardHelper.cancel()
    }

    /**
     * 切换键盘
     */
    override fun switchKeyboard(keyboardType: Int) {
        // Only the controller and the displayed keyboard change. The keyboardType field keeps its
        // constructor value because the parameter shadows it.
        this.keyboardHelper = KeyboardFactory.create(context, keyboardType)
        keyboard = keyboardHelper.getKeyboard()
        invalidateAllKeys()
    }

    /**
     * 回退
     */
    override fun requestExtractedText(request: ExtractedTextRequest) {
        val editable = mInputConnection?.getExtractedText(request, 0)
        if (editable == null) {
            return
        }
        // A non-empty selection is replaced by empty text; otherwise one character before the
        // cursor is deleted. The controller is notified in both cases.
        if (editable.selectionEnd - editable.selectionStart > 0) {
            mInputConnection?.commitText("", 1)
        } else {
            mInputConnection?.deleteSurroundingText(1, 0)
        }
        keyboardHelper.delete()
    }

    /**
     * 按下其他按键(字母，数字等)
     */
    override fun onKeyPress(primaryCode: Int) {
        // toChar keeps only the low 16 bits of the code.
        var code = primaryCode.toChar().code
        if (code == '\n'.code) {
            sendKeyPress(KeyEvent.KEYCODE_ENTER)
            return
        }

        // ASCII digits become key codes, so '7' (55) maps to 55 - 48 + KEYCODE_0 = KEYCODE_7.
        // Every other character is committed as text.
        if (code in 48..57) {
            // 数字0，1，2...9
            code = code - 48 + KeyEvent.KEYCODE_0
            sendKeyPress(code)
        } else {
            // 其他的正常输入
            mInputConnection?.commitText(code.toChar().toString(), 1)
        }
    }

    /**
     * 刷新键盘
     */
    private fun refreshKeyboard() {
        switchKeyboard(keyboardType)
    }

    private fun sendKeyPress(keyEventCode: Int) {
        // Sends a down event and then an up event that share one down time. Both have no repeat,
        // meta state or scan code, and both are flagged as coming from a soft keyboard.
        val eventTime = SystemClock.uptimeMillis()
        mInputConnection?.sendKeyEvent(
            KeyEvent(
                eventTime,
                eventTime,
                KeyEvent.ACTION_DOWN,
                keyEventCode,
                0,
                0,
                -1,
                0,
                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
            )
        )
        mInputConnection?.sendKeyEvent(
            KeyEvent(
                eventTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyEventCode, 0, 0, -1, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
            )
        )
    }
}
