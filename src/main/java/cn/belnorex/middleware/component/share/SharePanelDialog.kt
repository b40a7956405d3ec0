/*
 * A dialog showing a grid of share platforms and, when a BitmapCapturable is given, a preview
 * captured from it. Construction runs initContent, which wires the close buttons and a
 * ShareAdapter. The adapter's provider either captures the view into a saved image on each tap or
 * returns the fixed shareParams. show defers the preview capture to a posted message, and dismiss
 * clears the view's cache before closing.
 */
package cn.belnorex.middleware.component.share

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.constant.SharePlatform
import res.LayoutIds
import res.ViewIds
import share.BitmapCapturable
import share.ShareClickListener
import app.share2.ImageShareContent
import app.share2.ShareContent

/**
 * 分享面板对话框，包含分享方式网格。
 */
class SharePanelDialog
/**
 * Private, so create in the companion is the only way to build one. context2 is kept for the grid
 * manager and for saving captured bitmaps.
 */
private constructor(
    private val context2: Context,
    sharePlatforms: List<SharePlatform>,
    private val shareView: BitmapCapturable?,
    shareParams: ShareContent?,
    listener: ShareListener?
) : LifecycleDialog(context2, LayoutIds.dialogSharePanel, -1) {
    // Must be set before initContent reads it. The init block sets it to true first, so every tap
    // gets a dismissing click listener.
    private var dismissOnShare = false

    init {
        dismissOnShare = true
        initContent(sharePlatforms, shareParams, listener)
    }

    /**
     * 初始化对话框内容
     *
     * @param sharePlatforms 可显示的分享平台列表
     * @param shareParams 分享内容，点击分享图标后直接使用
     * @param listener 分享监听器，用于回调各个分享平台的操作结果
     */
    fun initContent(
        sharePlatforms: List<SharePlatform>,
        shareParams: ShareContent?,
        listener: ShareListener?
    ) {
        // 设置对话框基础属性：可取消、可点击外部取消
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 处理 share 视图边距：将 content 的左右 margin 设置为 shareView 的 outWidth
        if (shareView != null) {
            // 找到 ScrollView
            val scrollView = findViewById<ScrollView>(ViewIds.shareScrollView)
            // The margins change only when the width is positive and the scroll view's params are
            // LinearLayout.LayoutParams. Example: an outWidth of 40 sets start and end margins of
            // 40 px.
            val shareViewWidth = shareView.getOutWidth()
            if (shareViewWidth > 0) {
                // 获取 LayoutParams
                val layoutParams = scrollView.layoutParams
                val marginParams =
                    when (layoutParams) {
                        is android.widget.LinearLayout.LayoutParams -> layoutParams
                        else -> null
                    }
                marginParams?.let {
                    it.setMarginStart(shareViewWidth)
                    it.setMarginEnd(shareViewWidth)
                    scrollView.layoutParams = it
                }
            }
        }

        // 点击"关闭"按钮时关闭对话框
        setOnButtonClick(ViewIds.shareClose) { dismiss() }
        // 点击"取消"按钮时关闭对话框
        setOnButtonClick(ViewIds.shareCancel) { dismiss() }

        // 初始化分享渠道列表，使用GridLayoutManager排列，列数与分享渠道数量一致
        val shareChannelList: RecyclerView = findViewById(ViewIds.shareChannelList)
        // The span count equals the platform count, which puts every platform in one row. An empty
        // list gives a span count of 0, which GridLayoutManager rejects, so the list must be
        // non-empty.
        shareChannelList.layoutManager = GridLayoutManager(context2, sharePlatforms.size)
        // 创建分享适配器，包含生成分享参数的回调
        shareChannelList.adapter =
            ShareAdapter(
                sharePlatforms = sharePlatforms,
                onGetShareParams = {
                    // 从分享视图生成分享图片内容
                    if (shareView != null) {
                        // Captures anew on each tap. A null capture makes the provider return
                        // null, and that null goes straight to the share call.
                        val bitmap = shareView.captureBitmap()
                        if (bitmap != null) {
                            ImageShareContent().apply {
                                thumbnail = bitmap
                                // If the save fails, the empty path it returns becomes imagePath
                                // unchanged.
                                imagePath = ShareHelper.saveBitmapToFile(context2, bitmap)
                            }
                        } else {
                            null
                        }
                    } else {
                        shareParams // 如果 shareView 为空，使用传入的 shareParams
                    }
                },
                listener = listener,
                // 点击分享后关闭对话框
                shareClickEventListener =
                    if (dismissOnShare) {
                        object : ShareClickListener {
                            override fun onShareClick() {
                                // Runs after the share call, in the order ShareAdapter uses, so
                                // the overridden dismiss clears the cache only after content was
                                // sent.
                                dismiss()
                            }
                        }
                    } else null
            )
    }

    // Clears the captured view's cache before the base dismiss, on every close path: buttons,
    // outside touch, back key or share.
    override fun dismiss() {
        // 在关闭时清理缓存
        shareView?.clearCache()
        super.dismiss()
    }

    override fun show() {
        super.show()
        // 在显示后生成并设置预览图
        val previewImageView = findViewById<ImageView>(ViewIds.sharePreview)
        // Posting to the decor view defers the capture to a later main-thread message after show
        // returns. Without a window, nothing is posted and no preview appears.
        dialog.window?.decorView?.post { showPreviewBitmap(previewImageView) }
    }

    /**
     * 显示预览图 从 shareView 生成 bitmap 并展示
     *
     * @param previewImageView 预览图 ImageView
     */
    private fun showPreviewBitmap(previewImageView: ImageView) {
        shareView?.let {
            // This is a separate capture from the one taken on tap, so the preview and the shared
            // image come from two calls.
            val bitmap = it.captureBitmap()
            if (bitmap != null) {
                previewImageView.setImageBitmap(bitmap)
            }
        }
    }

    override fun getDialogView(): View {
        // 返回对话框的 contentView
        return contentView!!.findViewById(ViewIds.shareDialogContent)
    }

    companion object {
        /**
         * 创建分享面板对话框
         *
         * @param context 上下文
         * @param sharePlatforms 可显示的分享平台列表
         * @param shareView BitmapCapturable 视图，用于生成分享图片
         * @param shareParams 分享内容，可直接通过此参数指定分享内容
         * @param listener 分享监听器，用于回调分享结果
         * @return SharePanelDialog 实例
         */
        fun create(
            context: Context,
            sharePlatforms: List<SharePlatform>,
            shareView: BitmapCapturable? = null,
            shareParams: ShareContent? = null,
            listener: ShareListener? = null
        ): SharePanelDialog =
            SharePanelDialog(context, sharePlatforms, shareView, shareParams, listener)
    }
}
