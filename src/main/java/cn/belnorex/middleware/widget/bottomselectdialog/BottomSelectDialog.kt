/*
 * Shows a selection dialog that lists options, optionally headed by a title row, in a
 * RecyclerView, with a separate cancel button. Builder collects the options, title, listener,
 * actions and flags. build() hands the Builder to the private constructor, which first runs the
 * public constructor to find the views and register one binder per item type, then calls
 * applyBuilder to wire the listeners and fill the adapter. Tapping an option goes through
 * DialogOptionViewBinder to optionCallback, which passes the value on and dismisses. The list gets
 * its adapter only inside applyBuilder.
 */
package cn.belnorex.middleware.widget.bottomselectdialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.Action
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.ui.core.roundview.RoundTextView
import com.drakeet.multitype.MultiTypeAdapter
import systembar.WindowStyler
import ui.option.OptionItem
import ui.option.TitleItem
import app.resources.ResourceIds
import app.resources.ResourceIds2

class BottomSelectDialog<T> : LifecycleDialog {
    interface OnItemSelectedListener<T> {
        fun onSelect(value: T)
    }

    /**
     * Each setter returns the same Builder so calls can be chained, and applyBuilder reads the
     * values back through the getters.
     */
    class Builder<T>(private val context: Context) {

        private val options = ArrayList<OptionItem<T>>()

        private var title: TitleItem? = null

        private var dialogCancelable = true

        private var cancelable = true

        private var listener: OnItemSelectedListener<T>? = null

        private var dismissListener: DialogInterface.OnDismissListener? = null

        private var showListener: DialogInterface.OnShowListener? = null

        private var cancelAction: Action? = null

        private var bottomAction: Action? = null

        fun getBottomAction(): Action? = bottomAction

        fun getCancelAction(): Action? = cancelAction

        fun isCancelable(): Boolean = cancelable

        fun getContext(): Context = context

        fun getOnDismissListener(): DialogInterface.OnDismissListener? = dismissListener

        fun getListener(): OnItemSelectedListener<T>? = listener

        fun getOnShowListener(): DialogInterface.OnShowListener? = showListener

        fun getOptions(): List<OptionItem<T>> = options

        fun isDialogCancelable(): Boolean = dialogCancelable

        fun getTitle(): TitleItem? = title

        fun setCancelAction(cancelAction: Action): Builder<T> {
            this.cancelAction = cancelAction
            return this
        }

        fun setBottomAction(bottomAction: Action): Builder<T> {
            this.bottomAction = bottomAction
            return this
        }

        /**
         * Stores the flag returned by isCancelable, which applyBuilder passes to both
         * setCanceledOnTouchOutside and setCancelable.
         */
        fun setCancelable2(cancelable: Boolean): Builder<T> {
            this.cancelable = cancelable
            return this
        }

        fun setListener(listener: OnItemSelectedListener<T>): Builder<T> {
            this.listener = listener
            return this
        }

        /**
         * Copies the entries into its own list and drops earlier ones, so later changes to the
         * caller's list are not seen.
         */
        fun setOptions(options: List<OptionItem<T>>): Builder<T> {
            this.options.clear()
            this.options.addAll(options)
            return this
        }

        fun setTitle(title: TitleItem): Builder<T> {
            this.title = title
            return this
        }

        fun build(): BottomSelectDialog<T> {
            return BottomSelectDialog(this)
        }
    }

    private val ownerContext: Context

    private var title: TitleItem? = null

    private val recyclerView: RecyclerView

    private val cancelView: RoundTextView

    private val options = ArrayList<OptionItem<T>>()

    private var cancelable = true

    private var listener: OnItemSelectedListener<T>? = null

    /**
     * The constructor passes this callback to DialogOptionViewBinder, and it already exists there
     * because property initializers run before a secondary constructor's body. It reads listener
     * at tap time, so it still reaches a listener that applyBuilder assigns after the binder is
     * created.
     */
    private val optionCallback = object : OnItemSelectedListener<T> {
        override fun onSelect(value: T) {
            listener?.onSelect(value)
            dismiss()
        }
    }

    private val adapter: MultiTypeAdapter

    constructor(context: Context) : super(context, ResourceIds2.bottomSelectDialog, -1) {
        this.ownerContext = context
        this.recyclerView = findViewById(ResourceIds.bottomSelectRecyclerView)
        this.cancelView = findViewById(ResourceIds.bottomSelectCancel)
        this.cancelable = true
        val adapter = MultiTypeAdapter()
        adapter.register(TitleItem::class.java, DialogTitleViewBinder())
        // The unchecked cast lets the raw OptionItem class be registered with a binder typed to
        // OptionItem<T>.
        adapter.register(OptionItem::class.java as Class<OptionItem<T>>, DialogOptionViewBinder(optionCallback))
        this.adapter = adapter
    }

    private constructor(builder: Builder<T>) : this(builder.getContext()) {
        applyBuilder(builder)
    }

    fun setTitle(title: TitleItem) {
        this.title = title
    }

    private fun replaceOptions(optionList: List<OptionItem<T>>) {
        options.clear()
        options.addAll(optionList)
    }

    /**
     * Runs the builder's bottom action, if there is one, before dismissing. The separate cancel
     * action is wired in setCancelAction instead.
     */
    private fun onCancelClick(
        builder: Builder<T>,
        dialog: BottomSelectDialog<T>,
        view: View
    ) {
        Logs.wtf("on bottom select dialog cancel click")
        val bottomAction = builder.getBottomAction()
        bottomAction?.call()
        dialog.dialog.dismiss()
    }

    private fun setCancelAction(cancelAction: Action?) {
        dialog.setOnCancelListener { cancelAction?.call() }
    }

    /**
     * Can be called again: the click listener, the cancel listener and the option list are
     * replaced, not added to.
     */
    fun applyBuilder(builder: Builder<T>) {
        val dialog = this
        cancelView.setOnClickListener(
            fun (view: View) {
                onCancelClick(builder, dialog, view)
            }
        )
        recyclerView.layoutManager = LinearLayoutManager(ownerContext)
        recyclerView.adapter = adapter

        listener = builder.getListener()
        this.dialog.setOnShowListener(builder.getOnShowListener())
        setCancelAction(builder.getCancelAction())
        builder.getOnDismissListener()?.apply { setOnDismissListener(this) }
        builder.getTitle()?.apply { setTitle(this) }
        replaceOptions(builder.getOptions())
        cancelable = builder.isDialogCancelable()

        // The title, when present, is shown above the options
        val titleList: List<Any> =
            title?.let { listOf<Any>(it, *options.toTypedArray()) } ?: options
        // A title T with options A and B gives the items [T, A, B]. With no title the option list
        // itself is used, giving [A, B]. Calling setTitle afterwards does not change the shown
        // rows until applyBuilder runs again.
        adapter.items = titleList
        // A full refresh rebinds every row, which the binders need in order to work out again
        // which row is last and hide its divider.
        adapter.notifyDataSetChanged()

        // Both calls take the value stored by setCancelable2.
        this.dialog.setCanceledOnTouchOutside(builder.isCancelable())
        this.dialog.setCancelable(builder.isCancelable())

        this.dialog.window?.let {
            WindowStyler.getInstance().applyTo(it)
        }
    }
}
