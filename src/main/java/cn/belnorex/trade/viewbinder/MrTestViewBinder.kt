/*
 * Binds MrTest items into RecyclerView rows for a MultiType adapter. The ViewHolder looks up the
 * upgrade time view once when the row is inflated. Each bind then writes the item's upgrade time
 * text into that view, formatted with the row's own context.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.trade.model.MrTest
import com.drakeet.multitype.ItemViewBinder
import resources.Id
import resources.Layout

class MrTestViewBinder : ItemViewBinder<MrTest, MrTestViewBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val upgradeTimeView: AppCompatTextView = itemView.findViewById(Id.tv_upgrade_time)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return ViewHolder(inflater.inflate(Layout.layout_mr_test, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MrTest) {
        initView(holder, item)
    }

     private fun initView(holder: ViewHolder, item: MrTest){
         holder.upgradeTimeView.text = item.getUpgradeTimeText(holder.context)
    }


}
