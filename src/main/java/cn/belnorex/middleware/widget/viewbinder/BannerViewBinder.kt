/*
 * Uses a BannerView built in code as the row view, full width. On each bind, the row's height and
 * margins are taken from the model, converted from dp to pixels, and written back as layout
 * params. The model and the optional close callback are then handed to the view.
 */
package cn.belnorex.middleware.widget.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.widget.BannerView
import com.drakeet.multitype.ItemViewBinder

/**
 * The same optional close callback is passed to every bound banner.
 */
class BannerViewBinder(
    private val onCloseClick: (() -> Unit)? = null
) : ItemViewBinder<BannerItemModel, BannerViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder only ever builds a BannerView.
         */
        val bannerView: BannerView = itemView as BannerView
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = parent.context
        return ViewHolder(
            BannerView(context).apply {
                // RecyclerView.LayoutParams are set here so the cast in onBindViewHolder succeeds;
                // the WRAP_CONTENT height is replaced on every bind.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BannerItemModel) {

        (holder.bannerView.layoutParams as RecyclerView.LayoutParams).apply {
            // The height goes through the dpToPx extension, while the margins go through
            // DensityUtils with the row's context.
            height = item.height.dpToPx()
            topMargin = DensityUtils.dpToPx(holder.itemView.context, item.marginTop)
            leftMargin = DensityUtils.dpToPx(holder.itemView.context, item.marginStart)
            rightMargin = DensityUtils.dpToPx(holder.itemView.context, item.marginEnd)
            bottomMargin = DensityUtils.dpToPx(holder.itemView.context, item.marginBottom)
            // Reassigning the params makes the view request a new layout; changing the fields in
            // place would not.
            holder.bannerView.layoutParams = this
        }
        holder.bannerView.bindItem(item, onCloseClick)
    }

}
