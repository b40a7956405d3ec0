/*
 * Supports the share panel. It turns a ShareContentModel into share content on an IO thread, maps
 * platforms to icons and names, saves bitmaps as JPEG files, and opens SharePanelDialog for a
 * view, a bitmap or a web link. buildShareParamsObservable zips an optional thumbnail load with a
 * content object chosen by type, and ShareParamsCombiner merges the two. shareBitmap and
 * shareWebLink recycle their bitmap when the dialog is dismissed. There are two platform lists:
 * getDefaultPlatforms for an adapter given none, and getSharePlatforms for every dialog opened
 * from this object.
 */
package cn.belnorex.middleware.component.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Environment
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cn.belnorex.base.utils.OptimalBitmapUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.BitmapUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.model.ShareContentModel
import cn.belnorex.share.core.constant.SharePlatform
import com.bumptech.glide.Glide
import com.google.common.base.Optional
import app.trade.WechatConfig
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import app.resources.DrawableIds
import res.StringIds
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.schedule.MainScheduler
import share.BitmapCapturable
import share.ShareListener
import app.share2.ImageShareContent
import app.share2.LinkShareContent
import app.share2.MusicShareContent
import app.share2.ShareContent
import app.share2.TextShareContent
import app.share2.WebShareContent
import app.skin.compat.SkinResolver

/**
 * 分享选择面板帮助类
 */
object ShareHelper {

    /** 分享参数构建 RxJava 组合器 */
    private class ShareParamsCombiner(
        private val title: String,
        private val desc: String,
        private val context: Context
    ) : BiFunction<Optional<Drawable>, ShareContent, ShareContent> {

        /**
         * Runs only after both Singles succeed, and mutates and returns the same content object
         * created by the type switch rather than building a new one.
         */
        override fun apply(
            optional: Optional<Drawable>,
            shareParams: ShareContent
        ): ShareContent {
            // 设置标题和描述
            shareParams.linkUrl = title
            // After the text fields come the thumbnail. An absent Optional, from an empty
            // thumbnail string or a failed load, falls back to decoding the bundled default
            // thumbnail resource.
            shareParams.shareText = desc

            // 提取并设置缩略图，失败则使用默认图标
            shareParams.thumbnail =
                optional.orNull()?.let { OptimalBitmapUtils.drawableToBitmap(it) }
                    ?: BitmapFactory.decodeResource(context.resources, DrawableIds.defaultShareThumbnail)

            return shareParams
        }
    }

    /** 为分享数据构建分享参数的 Observable，封装了缩略图加载和参数组合。 */
    fun buildShareParamsObservable(context: Context, shareData: ShareContentModel?): Single<ShareContent> {
        // A null model or null field takes a default. Type 0 selects a link, and an empty
        // thumbnail skips loading. Example: a null shareData yields LinkShareContent("") with the
        // default thumbnail.
        val type = shareData?.type ?: 0
        val url = shareData?.url ?: ""
        val title = shareData?.title ?: ""
        val desc = shareData?.desc ?: ""
        val thumbnail = shareData?.thumbnail ?: ""

        // 构建缩略图 Observable
        val thumbnailObservable =
                if (thumbnail.isNotEmpty()) {
                    // loadThumbnail blocks, and the later subscribeOn(io) moves the whole zip off
                    // the main thread. onErrorReturn turns any load failure into an absent
                    // Optional, so the zip still emits and results arrive on the main scheduler.
                    Single.fromCallable { loadThumbnail(context, thumbnail) }
                            .onErrorReturn { thumbnailErrorFallback(it) }
                } else {
                    Single.just(Optional.absent<Drawable>())
                }

        // 构建分享参数 Observable
        val shareParamsObservable: Single<ShareContent> =
                when (type) {
                    // Type codes: 0 is a link, 1 is an image given the thumbnail string, 2 is
                    // music and 3 is web. Any other value gives an empty TextShareContent.
                    0 -> Single.just<ShareContent>(LinkShareContent(url))
                    1 -> Single.just<ShareContent>(ImageShareContent(null, thumbnail))
                    2 -> Single.just<ShareContent>(MusicShareContent(url))
                    3 -> Single.just<ShareContent>(WebShareContent(url, null))
                    else -> Single.just<ShareContent>(TextShareContent())
                }

        // 组合缩略图和分享参数
        return Single.zip(
                        thumbnailObservable,
                        shareParamsObservable,
                        ShareParamsCombiner(title, desc, context)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.getMainScheduler())
    }

    /** 加载缩略图（本地文件路径或网络 URL），返回 Optional 包装的 Drawable。 */
    private fun loadThumbnail(context: Context, thumbnail: String): Optional<Drawable> {
        // submit().get() waits for Glide to finish, so this must run off the main thread. A failed
        // load throws here and becomes an absent value through onErrorReturn.
        return Optional.of(Glide.with(context).load(thumbnail).submit().get())
    }

    /** 缩略图加载失败时的降级处理。 */
    private fun thumbnailErrorFallback(error: Throwable): Optional<Drawable> {
        // Every error maps to absent, which leads the combiner to the default thumbnail.
        return Optional.absent()
    }

    /**
     * 构建各平台特定的参数
     *
     * @return 包含平台特定参数的映射
     */
    @JvmStatic
    fun buildPlatformParams(): MutableMap<SharePlatform, HashMap<String, Any>> {
        // Builds a fresh map on each call, so callers may change it freely. Both WEIXIN entries
        // carry the WechatConfig app id; SortId values are "1", "2" and "3".
        val platformParams: MutableMap<SharePlatform, HashMap<String, Any>> = mutableMapOf()

        // 微信
        platformParams[SharePlatform.WEIXIN_CHAT] =
                hashMapOf("AppId" to WechatConfig.getAppId(), "SortId" to "1")

        // 微信朋友圈
        platformParams[SharePlatform.WEIXIN_TIMELINE] =
                hashMapOf("AppId" to WechatConfig.getAppId(), "SortId" to "2")

        // WhatsApp
        platformParams[SharePlatform.WHATSAPP] = hashMapOf("SortId" to "3")

        return platformParams
    }

    /**
     * 使用 BitmapCapturable 分享视图
     *
     * @param context 上下文
     * @param shareView BitmapCapturable 视图
     */
    @JvmStatic
    fun shareView(context: Context, shareView: BitmapCapturable) {
        // A context that is not an Activity makes this return silently with no dialog.
        val activity = context as? Activity ?: return
        SharePanelDialog.create(
                        context = activity,
                        sharePlatforms = getSharePlatforms(),
                        shareView = shareView,
                        listener = ShareListener(activity)
                )
                .show()
    }

    /**
     * 分享Bitmap内容
     *
     * @param context 上下文
     * @param bitmap 要分享的Bitmap
     * @param isAppend 是否追加底部区域
     */
    @JvmStatic
    fun shareBitmap(context: Context, bitmap: Bitmap, isAppend: Boolean) {
        // Returns silently for a non-Activity context. The watermarked bitmap is saved before the
        // dialog shows, so imagePath is fixed now and is empty if the save failed.
        val activity = context as? Activity ?: return
        val resultBitmap = addWatermark(activity, bitmap, isAppend)

        SharePanelDialog.create(
                        context = activity,
                        sharePlatforms = getSharePlatforms(),
            shareParams = ImageShareContent().apply {
                thumbnail = resultBitmap
                imagePath = saveBitmapToFile(activity, resultBitmap)
            },
                        listener = ShareListener(activity)
                )
                .apply {
                    // Frees the composed bitmap on close. Nothing in the share content that holds
                    // it may be used after the dialog is dismissed.
                    setOnDismissListener { _ ->
                        if (!resultBitmap.isRecycled) {
                            resultBitmap.recycle()
                        }
                    }
                }
                .show()
    }

    /**
     * Decodes the skin-resolved logo and QR code and places them side by side at 70% and 17% of
     * screen width on the accent color. That strip is then joined below the source bitmap, with
     * isAppend passed through.
     */
    fun addWatermark(context: Context, sourceBitmap: Bitmap, isAppend: Boolean): Bitmap {
        val logoResId = SkinResolver.resolveResId(context, DrawableIds.shareLogo)
        val qrCodeResId = SkinResolver.resolveResId(context, DrawableIds.shareQrCode)
        val logoBitmap = BitmapFactory.decodeResource(context.resources, logoResId)
        val qrCodeBitmap = BitmapFactory.decodeResource(context.resources, qrCodeResId)

        // 合并 Logo 和二维码为单个 Bitmap
        val qrWithLogoBitmap =
            BitmapUtils.mergeSideBySide(
                context = context,
                leftBitmap = logoBitmap,
                rightBitmap = qrCodeBitmap,
                leftWidthScreenPercent = 0.7f,
                rightWidthScreenPercent = 0.17f,
                bgColor = SkinColorHelper.getAccentColor(context)
            )

        // 合并主图和二维码区域
        return BitmapUtils.concatVertical(
            topBitmap = sourceBitmap,
            bottomBitmap = qrWithLogoBitmap,
            isAppend = isAppend
        )
    }

    /**
     * 获取默认的分享平台列表
     *
     * @return 包含所有可用分享平台的列表
     */
    fun getDefaultPlatforms(): List<SharePlatform> {
        // When an adapter gets an empty list, this order becomes its grid order.
        return listOf(SharePlatform.WHATSAPP, SharePlatform.WEIXIN_CHAT, SharePlatform.WEIXIN_TIMELINE)
    }

    /**
     * 获取指定平台的图标资源
     *
     * @param platform 分享平台
     * @return 平台对应的图标资源ID
     */
    @DrawableRes
    fun getPlatformIconRes(platform: SharePlatform): Int {
        // Any platform other than the three listed gets the WHATSAPP icon.
        return when (platform) {
            SharePlatform.WEIXIN_CHAT -> DrawableIds.iconWechat
            SharePlatform.WEIXIN_TIMELINE -> DrawableIds.iconWechatTimeline
            SharePlatform.WHATSAPP -> DrawableIds.iconWhatsapp
            else -> DrawableIds.iconWhatsapp
        }
    }

    /**
     * 获取指定平台的名称资源
     *
     * @param platform 分享平台
     * @return 平台对应的名称字符串资源ID
     */
    @StringRes
    fun getPlatformNameRes(platform: SharePlatform): Int {
        // Any platform other than the three listed gets the WHATSAPP name.
        return when (platform) {
            SharePlatform.WEIXIN_CHAT -> StringIds.shareWechat
            SharePlatform.WEIXIN_TIMELINE -> StringIds.shareWechatTimeline
            SharePlatform.WHATSAPP -> StringIds.shareWhatsapp
            else -> StringIds.shareWhatsapp
        }
    }

    /**
     * 获取分享面板使用的平台列表
     *
     * @return 分享面板显示的平台列表
     */
    fun getSharePlatforms(): List<SharePlatform> {
        // Every dialog opened from this object shows just these two platforms.
        return listOf(SharePlatform.WEIXIN_CHAT, SharePlatform.WEIXIN_TIMELINE)
    }

    /**
     * 将Bitmap保存到本地文件
     *
     * @param context 上下文
     * @param bitmap 要保存的Bitmap
     * @return 文件路径，保存失败时返回空字符串
     */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap): String {
        // Files go under the app's external pictures directory, named by the current millisecond.
        // Two saves within one millisecond share a name, and the later one overwrites the earlier.
        val filesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)  // 使用私有目录
        val imageFile = File(filesDir, "belnorex_share_${System.currentTimeMillis()}.jpg")

        try {
            // Writes JPEG at quality 100, and use closes the stream even if compress throws. Any
            // exception is logged, and the method then returns an empty string.
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            return imageFile.absolutePath
        } catch (e: Exception) {
            Logs.debug("Save image failed -> $e")
        }
        return ""
    }

    /**
     * 分享网页链接
     *
     * @param context 上下文
     * @param url 网页链接
     * @param name 标题
     * @param desc 描述
     * @param image 缩略图
     */
    @JvmStatic
    fun shareWebLink(
                    context: Context,
                    url: String,
                    name: String,
                    desc: String,
        image: Bitmap?,
        needSharePoint: Boolean,
    ) {
        // Unlike shareView and shareBitmap, this does not require an Activity context. The passed
        // image is recycled when the dialog closes, so callers must not reuse it afterwards.
        SharePanelDialog.create(
                        context = context,
                        sharePlatforms = getSharePlatforms(),
                        shareParams = LinkShareContent(url).apply {
                            linkUrl = name
                            shareText = desc
                            thumbnail = image
                        },
                        listener = ShareListener(context)
                )
                .apply {
                    setOnDismissListener { _ ->
                        if (image != null && !image.isRecycled) {
                            image.recycle()
                        }
                    }
                }
                .show()
    }
}
