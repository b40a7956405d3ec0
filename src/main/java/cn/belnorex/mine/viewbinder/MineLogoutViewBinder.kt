/*
 * Renders the logout row of a MultiType list. Binding only stores the LogoutModel on the row's
 * tag, and the one click listener set at creation reads that tag back, so a recycled row always
 * acts on the model it was last bound to.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.mine.R
import cn.belnorex.mine.model.LogoutModel
import com.drakeet.multitype.ItemViewBinder

class MineLogoutViewBinder : ItemViewBinder<LogoutModel, MineLogoutViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, item: LogoutModel) {
        /**
         * The click listener from onCreateViewHolder depends on this tag being the current model.
         */
        holder.itemView.tag = item
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.layout_logout, parent, false)
        val holder = ViewHolder(itemView)
        itemView.setOnClickListener {
            val tag = holder.itemView.tag
            // A tap before any bind finds a null tag, so nothing runs.
            if (tag is LogoutModel) {
                Logs.wtf("mine logout view click")
                tag.logoutAction(it.context)
            }
        }
        return holder
    }
}
