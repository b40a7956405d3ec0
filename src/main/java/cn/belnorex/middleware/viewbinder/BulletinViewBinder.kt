/*
 * Renders a CmsNotificationResult as a list row. It inflates the bulletin item layout and hands
 * the model's reason text to the BulletinLayout inside it. The multitype adapter calls
 * onCreateViewHolder when it needs a new holder and onBindViewHolder for each item shown in one.
 */
package cn.belnorex.middleware.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.resources.ResourceIds2
import cn.belnorex.middleware.model.CmsNotificationResult
import cn.belnorex.middleware.widget.BulletinLayout
import com.drakeet.multitype.ItemViewBinder

/**
 * 公告 view binder
 */
class BulletinViewBinder : ItemViewBinder<CmsNotificationResult, BulletinViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: CmsNotificationResult) {
        // A null model or null reason is passed on as an empty string rather than skipped, so the
        // layout is updated on every bind.
        holder.bulletinLayout.setBulletinContent(item.model?.reason.orEmpty())
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val bulletinView = inflater.inflate(ResourceIds2.middleware_item_bulletin_layout, parent, false)
        return ViewHolder(bulletinView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bulletinLayout: BulletinLayout = itemView.findViewById(ResourceIds.bulletinLayout)
    }
}
