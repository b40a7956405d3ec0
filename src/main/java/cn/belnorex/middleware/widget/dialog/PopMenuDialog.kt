/*
 * Shows a list of PopMenuModel entries in a dialog, using a RecyclerView with a MultiTypeAdapter.
 * onCreate inflates the layout and registers PopMenuItemBinder with a lambda. That lambda passes
 * the tapped model to onClickItem, dismisses the dialog and then calls onDismiss. Cancelling the
 * dialog calls onDismiss through the cancel listener instead. The binder gives the entry whose
 * type equals defTtype the primary color, and shows entries with clickable == false in a dimmer
 * text style with no click handler.
 */
package cn.belnorex.middleware.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.belnorex.middleware.R
import cn.belnorex.middleware.model.PopMenuModel
import cn.belnorex.middleware.widget.BaseDialog
import cn.belnorex.middleware.widget.recyclerview.SkinCommonDecorationRecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

@SuppressLint("NotifyDataSetChanged")
class PopMenuDialog(
    context: Context,
    private val itemList: List<PopMenuModel>,
    private var defTtype: Int,
    private val onClickItem: ((PopMenuModel) -> Unit)?,
    private val onDismiss: (() -> Unit)?
) : BaseDialog(context) {
    /**
     * Both properties are lateinit and are assigned only after setContentView in onCreate, so
     * reading either one earlier throws.
     */
    lateinit var recyclerView: SkinCommonDecorationRecyclerView
    lateinit var arrowIcon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.w_dialog_pop_menu)
        recyclerView = findViewById(R.id.recycler_view)
        arrowIcon = findViewById(R.id.iv_arrow)

        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = MultiTypeAdapter(itemList).apply {
            // defTtype is an Int, so its current value is copied into the binder here, and later
            // changes to the dialog's field do not reach the binder.
            register(PopMenuModel::class.java, PopMenuItemBinder(defTtype) {
                onClickItem?.invoke(it)
                dismiss()
                // onDismiss is called here because dismiss() does not fire the cancel listener set
                // below, so the tap path and the cancel path each call it once.
                onDismiss?.invoke()
            })
        }
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        setOnCancelListener { dispatchCancel(it) }
    }

    private fun dispatchCancel(dialog: DialogInterface) {
        onDismiss?.invoke()
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast requires the item layout's root view to be a TextView; any other root throws
         * ClassCastException when a holder is created.
         */
        val textView: TextView = itemView as TextView
    }

    class PopMenuItemBinder(
        private var defTtype: Int,
        private val onClickItem: ((PopMenuModel) -> Unit)?
    ) : ItemViewBinder<PopMenuModel, ItemViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
            val view = inflater.inflate(R.layout.w_pop_menu_dialog_item, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, item: PopMenuModel) {
            holder.textView.text = item.title
            // A null clickable counts as clickable.
            holder.textView.isClickable = item.clickable ?: true
            holder.textView.setOnClickListener { dispatchClick(item, it) }
            when {
                // This branch is checked first, so an entry matching defTtype only has its color
                // changed and keeps its click listener whatever clickable holds.
                item.type == defTtype -> {
                    holder.textView.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.c_primary
                        )
                    )
                }

                else -> {
                    // Only an explicit false takes this path; clearing the listener set above
                    // keeps taps on this entry from reaching onClickItem.
                    if (item.clickable == false) {
                        holder.textView.setTextAppearance(R.style.Middleware_TextAppearance_Color_TextFifth)
                        holder.textView.setOnClickListener(null)
                    } else {
                        holder.textView.setTextAppearance(R.style.Middleware_TextAppearance_Color_TextFirst)
                    }
                }
            }
        }

        private fun dispatchClick(item: PopMenuModel, view: View) {
            onClickItem?.invoke(item)
        }
    }
}
