/*
 * Renders one message-center row per MessageModel. onCreateViewHolder inflates the row and wraps
 * it in ViewHolder. onBindViewHolder then fills the icon, title, preview text, unread badge and
 * time from the model and its optional detailModel. formatTime and isPastDay turn a release
 * timestamp into a date for earlier days or a clock time for today. A tap hides the badge on the
 * view and opens the message list for the row's messageType.
 */
package cn.belnorex.message.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.message.manager.Navigator
import cn.belnorex.ui.core.badgeView.BadgeImageView
import com.drakeet.multitype.ItemViewBinder
import app.util.DateUtils
import app.message.model.MessageModel
import messageres.IdRes
import messageres.LayoutIds
import java.util.Calendar

/**
 * 消息中心列表项 view binder
 */
class MessageCenterViewBinder : ItemViewBinder<MessageModel, MessageCenterViewBinder.ViewHolder>() {
    /**
     * Picks the pattern by isPastDay: a timestamp from an earlier day gives yyyy/MM/dd, and one
     * from today or later gives HH:mm. A null result from DateUtils becomes an empty string.
     */
    fun formatTime(time: Long): String =
        if (isPastDay(time)) {
            DateUtils.formatTimestamp(
                time,
                "yyyy/MM/dd",
                ""
            ).orEmpty()
        } else {
            DateUtils.formatTimestamp(
                time,
                "HH:mm",
                ""
            ).orEmpty()
        }

    /**
     * Compares the calendar year first, then the day of year, in the default time zone. For
     * example, a date on day 40 of this year is past when today is day 41, while a later time
     * today or any future date is not.
     */
    fun isPastDay(date: Long): Boolean {
        //当前日期
        val today = Calendar.getInstance()
        //指定日期
        val specifiedDay = Calendar.getInstance()
        specifiedDay.timeInMillis = date
        return specifiedDay.get(Calendar.YEAR) < today.get(Calendar.YEAR) ||
            (specifiedDay.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                specifiedDay.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView = itemView.findViewById<BadgeImageView>(IdRes.avatar)
        val titleView = itemView.findViewById<TextView>(IdRes.centerTitle)
        val contentView = itemView.findViewById<TextView>(IdRes.centerContent)
        val timeView = itemView.findViewById<TextView>(IdRes.centerTime)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MessageModel) {
        holder.avatarView.setImageResource(item.iconRes)
        holder.titleView.setText(item.titleRes)
        // The preview falls back in steps. Non-empty content wins. With empty content, an empty
        // detail id shows the hint string, while a null detailModel, a null id or any non-empty id
        // shows "--".
        holder.contentView.text =
            if (item.detailModel?.content.isNullOrEmpty()) {
                if (item.detailModel?.id?.isEmpty() == true) {
                    holder.itemView.context.getString(item.hintRes)
                } else {
                    "--"
                }
            } else {
                item.detailModel?.content
            }
        if (item.detailModel == null) {
            holder.avatarView.setShowBadge(false)
            holder.timeView.text = ""
        } else {
            // The badge shows only when isRead is false, and a null isRead hides it. Release times
            // of 0 or -1 leave the time blank.
            holder.avatarView.setShowBadge(item.detailModel?.isRead?.not() ?: false)
            holder.timeView.text =
                if (item.detailModel?.releaseTime == 0L || item.detailModel?.releaseTime == -1L) {
                    ""
                } else {
                    formatTime(item.detailModel?.releaseTime ?: 0)
                }
        }
        holder.itemView.setOnClickListener {
            Logs.warn("on click message center item with the messageType = ${item.messageType}")
            // Only the view changes here; the next bind sets the badge again from
            // detailModel.isRead.
            holder.avatarView.setShowBadge(false)
            Navigator.toMessageListActivity(
                it.context,
                item.messageType,
                item.titleRes
            )
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.messageCenterItem, parent, false)
        return ViewHolder(view)
    }
}
