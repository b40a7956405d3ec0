/*
 * Shows a list of selector rows in a DialogView backed by a RecyclerView. Builder collects the
 * options, and build hands it to the constructor. The init block then registers binders on a
 * MultiTypeAdapter, applies cancel settings, sizes the list and sets the background. showItems
 * swaps in the rows and shows the dialog. Only SingleSelectorItem, DoubleSelectorItem and LineItem
 * have binders registered.
 */
package ui.selector

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import cn.belnorex.middleware.bridge.jockey.view.dialog.DoubleSelectorViewBinder
import cn.belnorex.middleware.bridge.jockey.view.dialog.LineItemViewBinder
import cn.belnorex.middleware.bridge.jockey.view.dialog.SingleSelectorViewBinder
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import dialogs.DialogCancelListener
import dialogs.DialogView

class SelectorDialog(private val builder: Builder) {
    private val dialog = DialogView(builder.context, LayoutIds.selectorDialog, builder.position)
    private val adapter = MultiTypeAdapter()

    init {
        // The fixed 270f width is converted to pixels and given to both this binder and the list
        // width below, so single rows match the list.
        adapter.register(
            SingleSelectorItem::class.java, SingleSelectorViewBinder(
                ScreenUtils.dpToPx(builder.width)
            )
        )
        adapter.register(DoubleSelectorItem::class.java, DoubleSelectorViewBinder())
        adapter.register(LineItem::class.java, LineItemViewBinder())
        dialog.setCancelAction(builder.cancelAction)
        dialog.setCancelable(builder.isCancelable)
        val recyclerView =
            dialog.findViewById<RecyclerView>(ResourceIds.selectorList).apply {
                layoutParams.width = ScreenUtils.dpToPx(builder.width)
                layoutManager = builder.layoutManager
            }
        // The Builder declares itemDecoration as null with no setter, so this step currently adds
        // nothing.
        builder.itemDecoration?.let { recyclerView.addItemDecoration(it) }
        recyclerView.adapter = adapter
        dialog.findViewById<ViewGroup>(ResourceIds.selectorContainer)
            .setBackgroundResource(builder.backgroundRes)
    }

    @Suppress("unused")
    fun dismissDialog() = dialog.apply {
        this.dismiss()
    }

    /**
     * Each call replaces the whole item list. The dialog is returned so the caller can keep it.
     */
    fun showItems(itemList: List<Any>): DialogView {
        adapter.items = itemList
        dialog.show()
        return dialog
    }

    @Suppress("unused")
    class Builder(val context: Context) {
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        val itemDecoration = null as RecyclerView.ItemDecoration?
        val width = 270f

        var cancelAction = null as DialogCancelListener?
            private set

        var isCancelable = true
            private set

        @DrawableRes
        var backgroundRes = DrawableIds.dialogBackground
            private set

        /**
         * Passed unchanged to the DialogView constructor; it stays -1 unless setPosition is
         * called.
         */
        var position = -1
            private set

        fun setCancelAction(cancelAction: DialogCancelListener): Builder {
            this.cancelAction = cancelAction
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.isCancelable = cancelable
            return this
        }

        fun setBackgroundRes(@DrawableRes backgroundRes: Int): Builder {
            this.backgroundRes = backgroundRes
            return this
        }

        fun setPosition(position: Int): Builder {
            this@Builder.position = position
            return this
        }

        /**
         * The constructor reads the builder only once, in init, so setters called after build do
         * not change an existing dialog.
         */
        fun build() = SelectorDialog(this)
    }

}
