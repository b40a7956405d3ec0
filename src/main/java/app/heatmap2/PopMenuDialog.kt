/*
 * Shows a list of menu entries in an anchored dialog, one text row per item, with the entry whose
 * type equals defTtype drawn in the selected color. Tapping a row passes the item to onClickItem,
 * dismisses the dialog and then calls onDismiss. Cancelling the dialog also calls onDismiss.
 * PopMenuDialog sets up the list in onCreate, and PopMenuAdapter binds each row.
 */
package app.heatmap2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes2
import app.resources.DefaultStyleIds
import app.resources.ResourceIds
import app.resources.ResourceIds2
import cn.belnorex.middleware.model.PopMenuModel
import cn.belnorex.middleware.widget.AnchoredDialog
import cn.belnorex.middleware.widget.recyclerview.SkinCommonDecorationRecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class PopMenuDialog(
    context: Context,
    private val itemList: List<PopMenuModel>,
    private var defTtype: Int,
    private val onClickItem: ((PopMenuModel) -> Unit)?,
    private val onDismiss: (() -> Unit)?
) : AnchoredDialog(context) {

    /**
     * Both views are assigned in onCreate, and reading either one before then throws.
     */
    lateinit var recyclerView: SkinCommonDecorationRecyclerView
    lateinit var iconView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds2.dialog_pop_menu)
        recyclerView = findViewById(ResourceIds.recycler_view)
        iconView = findViewById(ResourceIds.iv_icon)
        //设置布局管理器
        recyclerView.layoutManager = LinearLayoutManager(context)

        val adapter = MultiTypeAdapter(itemList)
        // The row click callback runs in this order: the caller's handler, dismiss, then
        // onDismiss. So onDismiss always comes after the dialog has closed.
        adapter.register(PopMenuModel::class.java, PopMenuAdapter(defTtype) {
            onClickItem?.invoke(it)
            dismiss()
            onDismiss?.invoke()
        })
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        setOnCancelListener {
            // Cancelling closes the dialog without choosing an item, so onDismiss runs with no
            // onClickItem call before it.
            onDismiss?.invoke()
        }
    }

    class PopMenuViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated row layout must itself be a TextView, because the root view is cast
         * directly.
         */
        val textView: TextView = itemView as TextView
    }

    class PopMenuAdapter(
        private var defTtype: Int,
        private val onClickItem: ((PopMenuModel) -> Unit)?
    ) : ItemViewBinder<PopMenuModel, PopMenuViewHolder>() {

        private fun notifyItemClick(item: PopMenuModel, view: View) {
            onClickItem?.invoke(item)
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): PopMenuViewHolder {
            val itemView =
                inflater.inflate(
                    ResourceIds2.item_pop_menu,
                    parent,
                    false
                )
            return PopMenuViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: PopMenuViewHolder, item: PopMenuModel) {
            holder.textView.text = item.title
            // A null clickable flag counts as clickable.
            holder.textView.isClickable = item.clickable ?: true
            holder.textView.setOnClickListener {
                notifyItemClick(item, it)
            }
            // Rows other than the selected type get a style: the disabled style with the click
            // listener removed when clickable is false, otherwise the normal style. The selected
            // row only has its text color changed, whatever its clickable flag.
            if (defTtype != item.type) {
                if (item.clickable == false) {
                    holder.textView.setTextAppearance(DefaultStyleIds.pop_menu_item_disabled)
                    holder.textView.setOnClickListener(null)
                } else {
                    holder.textView.setTextAppearance(DefaultStyleIds.pop_menu_item_normal)
                }
            } else {
                holder.textView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        ColorRes2.pop_menu_selected
                    )
                )
            }
        }
    }

}
