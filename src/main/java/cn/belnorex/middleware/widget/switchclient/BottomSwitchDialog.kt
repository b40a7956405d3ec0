/*
 * Shows a bottom dialog whose toolbar holds a close button and an optional bold title, above a
 * list of options in which the current option carries a check icon and is scrolled into view. A
 * builder collects the title, listener and options, and build() calls the private constructor.
 * That constructor runs the primary setup (close icon, layout manager, adapter) first and then
 * copies the builder's values in. Tapping a row dismisses the dialog and then passes the row's
 * data to the selected listener. Only show() and applyBuilder refresh the adapter, so setOptions
 * must come before show().
 */
package cn.belnorex.middleware.widget.switchclient

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import com.drakeet.multitype.MultiTypeAdapter
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.selector.OptionItem
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

/**
 * 底部状态切换弹窗
 */
class BottomSwitchDialog<T>(context: Context) :
    LifecycleDialog(context, ResourceIds2.dialog_bottom_switch, -1) {

    /**
     * By the time applyBuilder runs, the primary constructor has already wired the toolbar and the
     * list, so the title is added after the close button.
     */
    private constructor(builder: BottomSwitchDialogBuilder<T>) : this(builder.context) {
        applyBuilder(builder)
    }

    class BottomSwitchDialogBuilder<T>(val context: Context) {
        var listener: OnItemSelectedListener<T>? = null
            private set
        var onShowListener: DialogInterface.OnShowListener? = null
            private set
        var onDismissListener: DialogInterface.OnDismissListener? = null
            private set
        /**
         * Callers can add options to this list directly before build(), and applyBuilder copies
         * them into the dialog's own list.
         */
        val options = mutableListOf<OptionItem<T>>()
        var title: String? = null
            private set
        var isCancelable: Boolean = true
            private set

        fun build(): BottomSwitchDialog<T> {
            return BottomSwitchDialog(this)
        }

        fun setListener(listener: OnItemSelectedListener<T>): BottomSwitchDialogBuilder<T> {
            this.listener = listener
            return this
        }

        fun setTitle(title: String): BottomSwitchDialogBuilder<T> {
            this.title = title
            return this
        }
    }

    private val mContext = context

    private val options = mutableListOf<OptionItem<T>>()

    /**
     * The click handler reads selectedListener when a row is tapped, not at construction, so the
     * listener that applyBuilder sets later is the one that gets called.
     */
    private val adapter = MultiTypeAdapter().apply {
        @Suppress("UNCHECKED_CAST")
        register(OptionItem::class.java as Class<OptionItem<T>>, BottomSwitchViewBinder(object : OnItemSelectedListener<T> {
            override fun onItemSelected(value: T) {
                dialog.dismiss()
                selectedListener?.onItemSelected(value)
            }
        }))
    }
    private val toolbar: CustomToolbar = dialog.findViewById(ResourceIds.toolbar)
    private val recyclerView: RecyclerView = dialog.findViewById(ResourceIds.recycler_view)

    private var cancelable = true

    private var selectedListener: OnItemSelectedListener<T>? = null


    interface OnItemSelectedListener<T> {
        fun onItemSelected(value: T)
    }

    init {
        toolbar.addItem(ToolbarButtonBuilder(context, 0).setIcon(DrawableIds.ic_close))
            .setOnClickListener { onCloseClick(it) }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    /**
     * indexOfFirst gives -1 when no option is current, and that is mapped to null so no scroll
     * happens; if the current option is at index 3, the list scrolls to position 3.
     */
    private fun scrollToSelected() {
        options.indexOfFirst { it.isCurrentSelector }.let {
            if (it == -1) null else it
        }?.let {
            recyclerView.scrollToPosition(it)
        }
    }

    private fun applyBuilder(builder: BottomSwitchDialogBuilder<T>) {
        selectedListener = builder.listener
        dialog.setOnShowListener(builder.onShowListener)
        builder.onDismissListener?.let { setOnDismissListener(it) }
        builder.title?.let {
            toolbar.addItem(BoldTextItem(mContext).setText(it))
        }
        setOptions(builder.options)
        cancelable = builder.isCancelable

        adapter.items = options
        adapter.notifyDataSetChanged()
    }

    fun setOptions(optionList: List<OptionItem<T>>) {
        options.clear()
        options.addAll(optionList)
    }

    /**
     * The scroll is posted so it runs after the refreshed list has been laid out.
     */
    override fun show() {
        super.show()
        adapter.items = options
        adapter.notifyDataSetChanged()
        recyclerView.post {
            scrollToSelected()
        }
    }

}
