/*
 * Builds the header row of the about screen, where the bound AppUpdateState drives a nested list
 * of option rows shown under the app version label. Each ViewHolder owns its own MultiTypeAdapter
 * and RecyclerView wiring, which is set up once at creation. Every bind replaces the adapter's
 * items with a fresh list from buildOptionItems.
 */
package cn.belnorex.mine.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BuildInfo
import app.res3.LayoutIds
import app.res3.ViewIds
import cn.belnorex.data.network.zeropocket.response.login.AppUpdateCheckResponse
import cn.belnorex.mine.model.AppUpdateState
import cn.belnorex.mine.model.OptionItemModel
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 关于页头部区域
 *
 * 包含：版本号展示 + 选项列表
 *
 * newVersion 状态传给版本选项项。
 */
class AboutAppInfoViewBinder : ItemViewBinder<AppUpdateState, AboutAppInfoViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.aboutAppInfo, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: AppUpdateState) {
        // The version text comes from BuildInfo, not from the bound item, so it is the same on
        // every bind.
        holder.versionView.text = "V${BuildInfo.getVersionName()}"
        holder.adapter.items = buildOptionItems(item.newVersion)
        // The whole list is swapped, so a full refresh is issued rather than per-item
        // notifications.
        holder.adapter.notifyDataSetChanged()
    }

    /** 选项列表：版本项 + 关于项 */
    fun buildOptionItems(newVersion: Pair<Boolean, AppUpdateCheckResponse.Data?>?): List<Any> =
        mutableListOf<Any>().apply {
            // The update row comes first and receives newVersion unchanged, including null; the
            // about row is always second.
            add(OptionItemModel.createUpdateAppItem(newVersion))
            add(OptionItemModel.createAboutAppItem())
        }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val versionView: TextView = itemView.findViewById(ViewIds.appVersion)
        val optionsView: RecyclerView = itemView.findViewById(ViewIds.optionList)
        val adapter = MultiTypeAdapter().apply {
            register(OptionItemModel::class.java, OptionItemViewBinder())
        }

        init {
            optionsView.layoutManager = LinearLayoutManager(itemView.context)
            optionsView.adapter = adapter
        }
    }
}
