package dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

/**
 * A Dialog built over one layout (or, when the id is a style, a dialog themed by it whose content
 * is set later). position 0 centres the dialog, a negative position puts it at the bottom at full
 * width, a positive one at the top moved down by that many pixels.
 */
open class DialogView @JvmOverloads constructor(
    context: Context,
    resId: Int,
    position: Int = 0
) : QueueDialog {

    val dialog: Dialog

    var contentView: View? = null
        private set

    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private val extraDismissListeners = mutableListOf<DialogInterface.OnDismissListener>()
    private val showListeners = mutableListOf<DialogInterface.OnShowListener>()

    var isCancelable: Boolean = true
        private set

    init {
        dialog = if (isStyle(context, resId)) Dialog(context, resId) else Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initView(context, resId, position)
        dialog.setOnDismissListener { d ->
            onDismissListener?.onDismiss(d)
            extraDismissListeners.toList().forEach { it.onDismiss(d) }
        }
        dialog.setOnShowListener { d -> showListeners.toList().forEach { it.onShow(d) } }
    }

    /** Inflates the layout (unless the id is a style) and places the window by position. */
    protected open fun initView(context: Context, resId: Int, position: Int) {
        if (resId != 0 && !isStyle(context, resId)) {
            val view = LayoutInflater.from(context).inflate(resId, null, false)
            contentView = view
            dialog.setContentView(view)
        }
        dialog.window?.let { window ->
            when {
                position < 0 -> {
                    window.setGravity(Gravity.BOTTOM)
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                position > 0 -> {
                    window.setGravity(Gravity.TOP)
                    window.attributes = window.attributes.apply { y = position }
                }
                else -> window.setGravity(Gravity.CENTER)
            }
        }
    }

    private fun isStyle(context: Context, resId: Int): Boolean =
        resId != 0 && runCatching { context.resources.getResourceTypeName(resId) }.getOrNull() == "style"

    val window: Window?
        get() = dialog.window

    val isShowing: Boolean
        get() = dialog.isShowing

    fun getContext(): Context = dialog.context

    fun <T : View> findViewById(id: Int): T = dialog.findViewById(id)

    fun setButtonText(id: Int, text: CharSequence?) {
        findViewById<TextView>(id).text = text
    }

    /** Runs action on a click of the view, then closes the dialog. */
    fun setOnButtonClick(id: Int, action: (View) -> Unit) {
        findViewById<View>(id).setOnClickListener {
            action(it)
            dismiss()
        }
    }

    fun setCancelable(cancelable: Boolean) {
        isCancelable = cancelable
        dialog.setCancelable(cancelable)
    }

    fun setCancelAction(listener: dialogs.DialogCancelListener?) {
        dialog.setOnCancelListener(listener?.let { l -> DialogInterface.OnCancelListener { l.onCancel() } })
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        dialog.setCanceledOnTouchOutside(cancel)
    }

    /** The one main dismiss listener; a later call replaces it. */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    /** Dismiss listeners added here all run, after the main one. */
    override fun addOnDismissListener(listener: DialogInterface.OnDismissListener) {
        extraDismissListeners.add(listener)
    }

    /** Show listeners all run each time the dialog shows. */
    fun addOnShowListener(listener: DialogInterface.OnShowListener) {
        showListeners.add(listener)
    }

    override fun removeOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        extraDismissListeners.remove(listener)
    }

    override fun addDismissListener(listener: DialogInterface.OnDismissListener) {
        extraDismissListeners.add(listener)
    }

    override fun removeDismissListener(listener: DialogInterface.OnDismissListener?) {
        extraDismissListeners.remove(listener)
    }

    fun setOnKeyListener(listener: DialogInterface.OnKeyListener?) {
        dialog.setOnKeyListener(listener)
    }

    override fun show() {
        dialog.show()
    }

    override fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
