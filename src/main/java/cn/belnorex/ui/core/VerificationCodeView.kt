/*
 * Builds a row of codeCount EditText fields, each with a thin line view under it, inside this
 * ConstraintLayout, and moves focus among them as the user types and deletes. Attributes are read
 * and the fields built once in init. editTexts keeps the fields in left-to-right order, and every
 * focus method indexes it by position. Typing moves focus to the first empty field, while emptying
 * a field or deleting on an empty one moves it back. getVerifyCode joins all field texts in that
 * order.
 */
package cn.belnorex.ui.core

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnorex.utils.android.FocusUtils
import cn.belnorex.utils.android.ScreenUtils

open class VerificationCodeView constructor(
    context: Context,
    val attrs: AttributeSet?,
    val defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), TextWatcher, View.OnTouchListener,
    EmptyDelCallbackEditText.OnEmptyDelKeyListener {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        // Line colour used when the lineColor attribute is absent.
        val DEFAULT_ITEM_BACKGROUND_RES = R.color.verification_code_line
    }

    /**
     * Overwritten in init from attributes. It must equal the number of entries in editTexts,
     * because the focus methods loop up to it.
     */
    private var codeCount: Int = 6
    private var itemWidth: Int = ScreenUtils.dpToPx(45f)
    @LayoutRes
    private var itemLayoutRes: Int = 0
    @ColorRes
    private var itemBackgroundRes: Int = 0
    private var verticalPadding = ScreenUtils.dpToPx(4f)
    private val editTexts = ArrayList<EditText>()

    interface OnCodeChangeListener

    // The listener is not kept; reading it always gives null
    var onCodeChangeListener: OnCodeChangeListener?
        get() = null
        set(value) {}

    init {
        // Attributes must be read before buildCodeViews, which uses codeCount, itemWidth,
        // itemLayoutRes and itemBackgroundRes. The item layout defaults to
        // R.layout.verification_code_edit.
        context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0).let {
            codeCount = it.getInt(R.styleable.VerificationCodeView_codeCount, 6)
            itemWidth = it.getDimensionPixelSize(R.styleable.VerificationCodeView_editWidth, itemWidth)
            itemLayoutRes = it.getResourceId(R.styleable.VerificationCodeView_editLayout, R.layout.verification_code_edit)
            itemBackgroundRes = it.getResourceId(R.styleable.VerificationCodeView_lineColor, DEFAULT_ITEM_BACKGROUND_RES)
            it.recycle()
        }

        buildCodeViews()
    }

    fun getVerifyCode(): String = editTexts.asSequence().map { it.text }.joinToString("")

    private fun buildCodeViews() {
        // createViewIds knows only ten id pairs. A negative count fails there when the arrays are
        // allocated, and zero builds nothing.
        if (codeCount > 10) throw IllegalArgumentException("Illegal code count, the max value is 10")
        val (editViewIds, lineViewIds) = createViewIds(codeCount)
        // The constraints below point at this layout's own id, so the layout is given a generated
        // id if it has none.
        if (id == NO_ID) id = generateViewId()
        var editPreviewView: View? = null
        repeat(codeCount) {
            LayoutInflater.from(context).inflate(R.layout.verification_code_line, this, false).also { lineView ->
                lineView.id = lineViewIds[it]
                lineView.setBackgroundResource(itemBackgroundRes)
                // Zero width, with left and right bound to the matching field, stretches the 1dp
                // line to that field's width. The line sits under the field and is bottom-aligned
                // to this layout.
                ConstraintLayout.LayoutParams(0, ScreenUtils.dpToPx(1f)).also { lineParams ->
                    lineParams.leftToLeft = editViewIds[it]
                    lineParams.rightToRight = editViewIds[it]
                    lineParams.bottomToBottom = id
                    lineParams.topToBottom = editViewIds[it]
                    lineView.layoutParams = lineParams
                }
                addView(lineView)
            }
            (LayoutInflater.from(context).inflate(itemLayoutRes, this, false)
                    as? EmptyDelCallbackEditText).also { editText ->
                if (editText == null) {
                    throw UnsupportedOperationException("edit layout must is EmptyDelCallbackEditText")
                }

                editText.id = editViewIds[it]
                editText.addTextChangedListener(this)
                editText.setOnTouchListener(this)
                // This view is registered as the text, touch and empty-delete listener on every
                // field, so one set of handlers serves all of them.
                editText.setOnDelKeyEventListener(this)
                editText.isCursorVisible = true
                ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .also { params ->
                        params.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE
                        // The fields form a spread-inside horizontal chain. The first is tied to
                        // this layout's left edge, each later field links both ways with the
                        // previous one, and the last is tied to the right edge. With a count of
                        // one, only the left edge is set.
                        if (it == 0) {
                            params.leftToLeft = id
                        } else {
                            params.leftToRight = editPreviewView!!.id
                            (editPreviewView!!.layoutParams as ConstraintLayout.LayoutParams)
                                .rightToLeft = editViewIds[it]
                            if (it == codeCount - 1) {
                                params.rightToRight = id
                            }
                        }
                        params.topToTop = id
                        params.bottomToTop = lineViewIds[it]
                        editText.layoutParams = params
                    }
                editText.setPadding(0, verticalPadding, 0, verticalPadding)
                editTexts.add(editText)
                addView(editText)
                editPreviewView = editText
            }
        }
        editTexts.firstOrNull()?.let {
            focusEditText(it)
        }
    }

    override fun afterTextChanged(code: Editable) {
        val verifyCode = editTexts.asSequence().map { it.text }.joinToString("")
        // Runs for whichever field changed. An emptied field sends focus back, and any other
        // change sends it forward.
        if (code.isEmpty()) {
            focusPreviousField()
        } else focusFirstEmptyField()
    }

    override fun onEmptyDelKey(editText: EditText) {
        // Clears the last filled field, whichever field reported the key. That text change runs
        // afterTextChanged, which moves focus back.
        editTexts.findLast { it.text.isNotEmpty() }?.let {
            it.setText("")
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    fun focusFirstEmptyField() {
        // Hides the cursor on each filled field up to the first empty one, which is focused. When
        // all fields are filled, none gets focus and no cursor shows.
        repeat(codeCount) {
            if (editTexts[it].text.isEmpty()) {
                focusEditText(editTexts[it])
                return
            } else {
                editTexts[it].isCursorVisible = false
            }
        }
    }

    fun focusPreviousField() {
        // Scans from the end for the last filled field and focuses the slot after it, or that
        // field itself if it is the last one. For example, with six fields and 0 to 2 filled,
        // field 3 is focused; if all are empty, field 0 is.
        for (index in (0..codeCount - 1).reversed()) {
            val editText = editTexts[index]
            if (editText.text.isNotEmpty()) {
                if (index == editTexts.lastIndex) {
                    focusEditText(editText)
                } else {
                    focusEditText(editTexts[index + 1])
                }
                break
            } else {
                if (index == 0) focusEditText(editText)
            }
        }
    }

    /**
     * Only makes the cursor visible and asks FocusUtils to show the keyboard, passing 100 as the
     * delay argument.
     */
    fun focusEditText(editText: EditText) {
        editText.isCursorVisible = true
        FocusUtils.showKeyboardDelayed(editText.context, editText, 100)
    }

    /**
     * Always consumes the touch, so a tap never places the cursor itself. Focus goes to the first
     * empty field, or to the last field when all are filled; with no fields at all, last() throws.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (editTexts.isNotEmpty()) {
            editTexts.forEach {
                if (it.text.isEmpty()) {
                    focusEditText(editTexts.first { edit: EditText -> edit.text.isEmpty() })
                    return true
                }
            }
        }
        focusEditText(editTexts.last())
        return true
    }

    /**
     * Maps each index to fixed edit and line resource ids. Indices beyond nine would stay 0, which
     * the count check in buildCodeViews prevents.
     */
    fun createViewIds(count: Int): Pair<IntArray, IntArray> = IntArray(count).let {
        it to IntArray(count).apply {
            repeat(count) { index ->
                when (index) {
                    0 -> {
                        it[index] = R.id.code_edit_one
                        this[index] = R.id.code_line_one
                    }

                    1 -> {
                        it[index] = R.id.code_edit_two
                        this[index] = R.id.code_line_two
                    }

                    2 -> {
                        it[index] = R.id.code_edit_three
                        this[index] = R.id.code_line_three
                    }

                    3 -> {
                        it[index] = R.id.code_edit_four
                        this[index] = R.id.code_line_four
                    }

                    4 -> {
                        it[index] = R.id.code_edit_five
                        this[index] = R.id.code_line_five
                    }

                    5 -> {
                        it[index] = R.id.code_edit_six
                        this[index] = R.id.code_line_six
                    }

                    6 -> {
                        it[index] = R.id.code_edit_seven
                        this[index] = R.id.code_line_seven
                    }

                    7 -> {
                        it[index] = R.id.code_edit_eight
                        this[index] = R.id.code_line_eight
                    }

                    8 -> {
                        it[index] = R.id.code_edit_nine
                        this[index] = R.id.code_line_nine
                    }

                    9 -> {
                        it[index] = R.id.code_edit_ten
                        this[index] = R.id.code_line_ten
                    }
                }
            }
        }
    }
}
