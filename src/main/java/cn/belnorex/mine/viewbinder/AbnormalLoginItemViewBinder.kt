/*
 * Renders one LoginInfo per row of a multitype list. onCreateViewHolder inflates the row layout
 * and caches its three TextViews in ViewHolder. onBindViewHolder then copies the record's
 * location, time and device strings into those views on each bind.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import app.res3.ViewIds
import cn.belnorex.mine.model.LoginInfo
import com.drakeet.multitype.ItemViewBinder

/**
 * 异常登录设备明细项
 *
 * 显示字段：登录地点 / 登录时间 / 登录设备
 */
class AbnormalLoginItemViewBinder : ItemViewBinder<LoginInfo, AbnormalLoginItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.abnormalLoginItem, parent, false))
    }

    /**
     * Each bind overwrites all three texts, so a recycled row never keeps values from the record
     * it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: LoginInfo) {
        holder.titleView.text = item.loginLocation
        holder.subtitleView.text = item.loginTime
        holder.detailView.text = item.loginDevice
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.loginTitle)
        val subtitleView: TextView = itemView.findViewById(ViewIds.loginSubtitle)
        val detailView: TextView = itemView.findViewById(ViewIds.loginDetail)
    }
}
