/*
 * Shows one grid cell per share platform. Each tap asks the supplied provider for fresh share
 * content and hands it to ShareManager, then fires the click callback. For WEIXIN_CHAT, a link
 * ending in ".pdf" is first swapped for an EmptyShareContent that carries the same URL as its text
 * and the same linkUrl. Items are built once in init, so the adapter never sees later changes to
 * the platform list.
 */
package cn.belnorex.middleware.component.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.share.api.ShareManager
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.constant.SharePlatform
import res.LayoutIds
import share.ShareClickListener
import share.ShareItem
import app.share2.EmptyShareContent
import app.share2.LinkShareContent
import app.share2.ShareContent

/**
 * 分享适配器
 */
class ShareAdapter(
        sharePlatforms: List<SharePlatform>,
        private val onGetShareParams: () -> ShareContent?,
        private val listener: ShareListener?,
        private val shareClickEventListener: ShareClickListener?
) : RecyclerView.Adapter<ShareViewHolder>() {

    /**
     * Filled only in init and read by position in onBindViewHolder, so its order is the grid
     * order.
     */
    private val shareItems: MutableList<ShareItem> = mutableListOf()

    init {
        // An empty list falls back to the defaults, giving WHATSAPP, WEIXIN_CHAT, WEIXIN_TIMELINE
        // in that order.
        val platforms =
                if (sharePlatforms.isEmpty()) ShareHelper.getDefaultPlatforms() else sharePlatforms
        platforms.forEach {
            shareItems.add(ShareItem(ShareHelper.getPlatformIconRes(it), ShareHelper.getPlatformNameRes(it), it))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ShareViewHolder {
        val itemView =
                LayoutInflater.from(viewGroup.context).inflate(
                        LayoutIds.itemShare,
                        null
                )
        return ShareViewHolder(itemView)
    }

    override fun onBindViewHolder(shareViewHolder: ShareViewHolder, position: Int) {
        val item = shareItems[position]
        shareViewHolder.icon.setImageResource(item.iconRes)
        shareViewHolder.title.setText(item.nameRes)
        // The provider runs on every tap, not at bind time, so captured content reflects the state
        // when the user taps.
        shareViewHolder.itemView.setOnClickListener {
            // 获取分享参数提供者生成分享内容
            val shareParams = onGetShareParams()
            // 如果是以 .pdf 结尾的链接并且分享到微信聊天，则改用 EmptyShareContent
            val finalShareParams =
                    if (shareParams is LinkShareContent &&
                                    item.platform == SharePlatform.WEIXIN_CHAT
                    ) {
                        if (shareParams.url.endsWith(".pdf")) {
                            EmptyShareContent().apply {
                                shareText = shareParams.url
                                linkUrl = shareParams.linkUrl
                            }
                        } else {
                            shareParams
                        }
                    } else {
                        shareParams
                    }
            // The share call runs before the click callback, so content is built and sent before a
            // dismissing callback closes the panel.
            ShareManager.shared.operator.share(item.platform, finalShareParams, listener)
            // 通知点击事件，通常用于关闭弹框
            shareClickEventListener?.onShareClick()
        }
    }

    override fun getItemCount() = shareItems.size
}
