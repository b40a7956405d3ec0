/*
 * Binds a message row in a MultiType list: titleView shows the formatted release time, contentView
 * the title and timeView the content. Rows with a URL become clickable and open that URL through
 * RouteNavigator.
 */
package app.messages.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.margin.RouteNavigator
import app.message.model.MessageDetailModel
import app.message.res.MessageRes
import app.util.DateUtils
import cn.belnorex.logger.Logs
import cn.belnorex.message.viewbinder.MessageListItemHolder
import com.drakeet.multitype.ItemViewBinder

class MessageItemViewBinder : ItemViewBinder<MessageDetailModel, MessageListItemHolder>() {

    companion object {
        /**
         * Called from the divider's click listener; the item and binder are passed in so the
         * listener opens the detail page for the row it was bound with.
         */
        fun onDetailClick(item: MessageDetailModel, binder: MessageItemViewBinder, v: View) {
            item.userInfo
            binder.openMessageDetail(v.context, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageListItemHolder {
        val rootView = inflater.inflate(MessageRes.messageListItem, parent, false)
        return MessageListItemHolder(rootView)
    }

    override fun onBindViewHolder(holder: MessageListItemHolder, item: MessageDetailModel) {
        holder.titleView.text = DateUtils.formatTimestamp(item.releaseTime, "yyyy-MM-dd HH:mm:ss", null)
        // Without a URL the body text is never truncated, no arrow is shown and any earlier click
        // listener is cleared here.
        if (TextUtils.isEmpty(item.url)) {
            holder.timeView.maxLines = Int.MAX_VALUE
            holder.arrowView.visibility = View.GONE
            holder.dividerView.setOnClickListener(null)
        } else {
            // Rows with a URL cap timeView at three lines, show the arrow and make the divider
            // open the URL. Holders are reused, so both branches must set all three.
            holder.timeView.maxLines = 3
            holder.arrowView.visibility = View.VISIBLE
            holder.dividerView.setOnClickListener { v ->
                onDetailClick(item, this@MessageItemViewBinder,v)
            }
        }
        holder.contentView.text = item.title
        holder.timeView.text = item.content
    }

    /**
     * An empty URL is logged with the message id instead of navigating. Bound rows only reach this
     * method when their URL was non-empty at bind time.
     */
    fun openMessageDetail(context: Context, item: MessageDetailModel) {
        val url = item.url
        if (TextUtils.isEmpty(url)) {
            Logs.wtf("msg list open messageDetail error, the message id = ${item.id}")
        } else {
            RouteNavigator.navigateTo(path = url, ctx = context)
        }
    }
}
