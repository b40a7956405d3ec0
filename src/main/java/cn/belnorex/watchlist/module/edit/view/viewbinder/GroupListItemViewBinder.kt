/*
 * Turns each WatchlistTabState into a row of the group list for a multitype adapter. The row shows
 * the title, with position appended unless it is -1. The selected flag and tabType decide which of
 * the delete, pin-to-top, drag and checkbox controls appear. The editing flag picks the background
 * fill. Gestures never change the item itself: dragAction receives the holder while the handle
 * moves, and clickAction receives one of the CLICK_TYPE codes plus the holder's current adapter
 * position.
 */
package cn.belnorex.watchlist.module.edit.view.viewbinder

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.ui.core.roundview.RoundConstraintLayout
import cn.belnorex.watchlist.ColorIds
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import com.drakeet.multitype.ItemViewBinder
import watchlist2.WatchlistTabState

/**
 * 自选组合 Item ViewBinder
 */
class GroupListItemViewBinder(
    private val dragAction: (RecyclerView.ViewHolder) -> Unit,
    private val clickAction: (Int, Int) -> Unit
) :
    ItemViewBinder<WatchlistTabState, GroupListItemViewBinder.ViewHolder>() {

    /**
     * Codes passed as the first argument of clickAction so one callback can tell the four gestures
     * apart; each value is distinct.
     */
    companion object {
        /**
         * 点击删除
         */
        const val CLICK_TYPE_DELETE = 0x02

        /**
         * 点击置顶
         */
        const val CLICK_TYPE_TOP = 0x01

        /**
         * 选择
         */
        const val CLICK_TYPE_SELECT = 0x03

        /**
         * 点击条目
         */
        const val CLICK_TYPE_ITEM = 0x04
    }

    /**
     * Views are looked up once when the holder is created, so each bind only updates them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val roundLayout: RoundConstraintLayout =
            itemView.findViewById(WatchlistIds.rclGroupItemId)

        /**
         * 组合名称
         */
        val nameText: TextView = itemView.findViewById(WatchlistIds.tvGroupNameId)

        /**
         * 拖拽按钮
         */
        val dragIcon: ImageView = itemView.findViewById(WatchlistIds.ivGroupDragId)

        /**
         * 删除按钮
         */
        val deleteIcon: ImageView = itemView.findViewById(WatchlistIds.ivGroupDeleteId)

        /**
         * 置顶按钮
         */
        val topIcon: ImageView = itemView.findViewById(WatchlistIds.ivGroupTopId)

        /**
         * 选中标记
         */
        val checkBox: CheckBox = itemView.findViewById(WatchlistIds.cbGroupSelectId)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WatchlistTabState) {
        val context = holder.itemView.context
        // A position of -1 shows the bare title; any other value is appended, e.g. title "A" with
        // position 5 gives "A(5)".
        val nameText = when (item.position) {
            -1 -> {
                item.title
            }
            else -> {
                "${item.title}(${item.position})"
            }
        }
        holder.nameText.text = nameText
        // If selected is true and tabType is not 1, 2 or 3, no branch runs and the icons and
        // checkbox keep what an earlier bind of this recycled holder left.
        if (item.selected) {
            // 选中模式下
            when (item.tabType) {
                1 -> {
                    // 普通选中状态
                    holder.deleteIcon.visibility = View.GONE
                    holder.topIcon.visibility = View.GONE
                    holder.dragIcon.visibility = View.GONE
                    bindCheckBox(
                        holder.checkBox,
                        false,
                        item,
                        holder
                    )
                }
                2 -> {
                    // 不能编辑的自选组合
                    holder.deleteIcon.visibility = View.GONE
                    holder.topIcon.visibility = View.GONE
                    holder.dragIcon.visibility = View.GONE
                    holder.checkBox.visibility = View.VISIBLE
                    bindCheckBox(
                        holder.checkBox,
                        false,
                        item,
                        holder
                    )
                }
                // Only this case enables the checkbox, so CLICK_TYPE_SELECT can only come from
                // tabType 3 rows.
                3 -> {
                    // 可以编辑的自选组合
                    holder.deleteIcon.visibility = View.VISIBLE
                    holder.topIcon.visibility = View.VISIBLE
                    holder.dragIcon.visibility = View.GONE
                    bindCheckBox(
                        holder.checkBox,
                        true,
                        item,
                        holder
                    )
                }
            }
        } else {
            // Outside selected mode only the drag handle is shown, and the checkbox is hidden.
            holder.deleteIcon.visibility = View.GONE
            holder.topIcon.visibility = View.GONE
            holder.dragIcon.visibility = View.VISIBLE
            bindCheckBox(
                holder.checkBox,
                false,
                item,
                holder
            )
        }
        // Both branches assign the fill, so a recycled row cannot keep the editing colour from a
        // previous item.
        if (item.editing) {
            holder.roundLayout.delegate.fillColor =
                ContextCompat.getColor(context, ColorIds.groupEditingBackground);
        } else {
            holder.roundLayout.delegate.fillColor =
                SkinColorHelper.getFlatColor(context)
        }
        // dragAction runs on every ACTION_MOVE event, so one gesture can call it many times;
        // returning false leaves the touch unconsumed.
        holder.dragIcon.setOnTouchListener { _: View, event: MotionEvent ->
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    dragAction(holder)
                }
            }
            false
        }
        holder.deleteIcon.setOnClickListener {
            // The position is read at click time, so it matches the row's current place after
            // moves; RecyclerView gives NO_POSITION when the holder is not bound.
            clickAction(CLICK_TYPE_DELETE, holder.bindingAdapterPosition)
        }
        holder.topIcon.setOnClickListener {
            clickAction(CLICK_TYPE_TOP, holder.bindingAdapterPosition)
        }
        holder.itemView.setOnClickListener {
            clickAction(CLICK_TYPE_ITEM, holder.bindingAdapterPosition)
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val item = inflater.inflate(WatchlistLayouts.itemGroupList, parent, false)
        return ViewHolder(item)
    }

    /**
     * 绑定多选框
     */
    private fun bindCheckBox(
        checkBox: CheckBox,
        isEnable: Boolean,
        item: WatchlistTabState,
        holder: ViewHolder
    ) {
        // Like the other listeners, this click reads the position when it happens.
        checkBox.apply {
            // The box is checked exactly when spanCount is 0, e.g. 0 gives checked and 3 gives
            // unchecked.
            isChecked = item.spanCount == 0
            if (isEnable) {
                setOnClickListener { clickAction(CLICK_TYPE_SELECT, holder.bindingAdapterPosition) }
            } else {
                // Clearing the listener stops a recycled holder that was enabled before from still
                // sending select clicks.
                setOnClickListener(null)
            }
            // The checkbox is only visible when it is enabled, so a hidden box never has a
            // listener.
            visibility = if (isEnable) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

}
