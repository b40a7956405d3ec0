package cn.belnorex.middleware.component.share

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.MediaStore

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import res.AppStrings
import res.DrawableResources

import app.share2.ImageShareContent
import app.share2.LinkShareContent
import app.share2.MusicShareContent
import app.share2.ShareContent
import app.share2.TextShareContent
import app.share2.WebShareContent

import cn.belnorex.base.utils.OptimalBitmapUtils
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.helper.BitmapUtils
import cn.belnorex.middleware.model.ShareContentModel
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.utils.android.permission.askPermissions

import com.bumptech.glide.Glide
import com.google.common.base.Optional

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import app.skin.compat.SkinResolver

import org.json.JSONArray

import app.trade.WechatConfig
import share.ShareListener

import java.util.Calendar

/**
 * Stateless helpers for the share panel: they build share content, add a watermark to images, and
 * map platforms to configs, icons and names. The two dialog helpers take over a bitmap and recycle
 * it when the dialog is dismissed.
 */
object ShareUtil {

    /**
     * Glide's submit().get() blocks the calling thread until the drawable loads, and throws if the
     * load fails. The one caller runs it inside fromCallable on the io scheduler and turns any
     * error into an absent value.
     */
    private fun loadThumbnail(context: Context, thumbnail: String): Optional<Drawable> {
        return Optional.of(
            Glide.with(context)
                .load(thumbnail)
                .submit()
                .get()
        )
    }

    /**
     * The error is dropped, so a failed thumbnail load still lets the zip emit, and
     * fillShareParams then uses the default thumbnail.
     */
    private fun absentOnError(e: Throwable): Optional<Drawable> {
        return Optional.absent()
    }

    /**
     * Mutates the given ShareContent in place and returns that same object to the zip.
     */
    private fun fillShareParams(
        title: String,
        desc: String,
        context: Context,
        drawable: Optional<Drawable>,
        shareParams: ShareContent
    ): ShareContent {
        // The title goes into linkUrl and the description into shareText. showWebShareDialog fills
        // these fields the same way with name and desc.
        shareParams.linkUrl = title
        shareParams.shareText = desc
        // An absent drawable, from an empty thumbnail string or a failed load, falls back to the
        // decoded default share thumbnail. So the thumbnail is non-null here unless that decode
        // fails.
        shareParams.thumbnail = drawable.orNull()
            ?.let { OptimalBitmapUtils.drawableToBitmap(it) }
            ?: BitmapFactory.decodeResource(context.resources, DrawableResources.defaultShareThumbnail)
        return shareParams
    }

    /**
     * Builds a fresh map on every call, and WechatConfig.getAppId() is read each time. Only the
     * two WeChat entries carry an AppId. Every entry carries a SortId string, and the three values
     * differ.
     */
    @JvmStatic
    fun buildPlatformParams(): Map<SharePlatform, HashMap<String, Any>> {
        return mapOf(
            SharePlatform.WEIXIN_CHAT to hashMapOf<String, Any>(
                "AppId" to WechatConfig.getAppId(),
                "SortId" to "1",
            ),
            SharePlatform.WEIXIN_TIMELINE to hashMapOf<String, Any>(
                "AppId" to WechatConfig.getAppId(),
                "SortId" to "2",
            ),
            SharePlatform.WHATSAPP to hashMapOf<String, Any>(
                "SortId" to "3",
            ),
        )
    }

    /**
     * Does nothing unless the context is an Activity, because the permission request runs on the
     * Activity.
     */
    @JvmStatic
    fun showImageShareDialog(
        context: Context,
        bitmap: Bitmap,
        shareTag: String,
        isAppend: Boolean
    ) {
        val activity = context as? Activity ?: return
        // On API 33 (TIRAMISU) and later only READ_MEDIA_IMAGES is requested. Older versions ask
        // for both external storage permissions.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // observe takes two callbacks. The first builds and shows the dialog. The second only
        // recycles the caller's bitmap.
        activity.askPermissions(*permissions.toTypedArray()).observe({
            // The watermarked copy is a new bitmap. On this path the source bitmap is not recycled
            // here.
            val watermarkBitmap = addWatermark(context, bitmap, isAppend)
            val platforms = getWeixinPlatforms()
            val shareParams = ImageShareContent()

            shareParams.thumbnail = watermarkBitmap
            // insertImage writes the bitmap into the media store, titled with the current time's
            // toString. It returns a content URI string, or null when the insert fails, and
            // imagePath then holds that null.
            shareParams.imagePath = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                watermarkBitmap,
                Calendar.getInstance().time.toString(),
                null
            )

            val dialog = SharePanelDialog.create(
                context,
                platforms,
                shareParams = shareParams,
                listener = ShareListener(context)
            )
            // The watermarked bitmap is recycled on dismiss, so the share flow must be done with
            // the thumbnail before the dialog closes.
            dialog.setOnDismissListener {
                if (!watermarkBitmap.isRecycled) {
                    watermarkBitmap.recycle()
                }
            }
            dialog.show()

        }, {
            bitmap.apply {
                if (!isRecycled) recycle()
            }
        })
    }

    /**
     * Unlike the image dialog, this asks for no permission and accepts any Context.
     */
    @JvmStatic
    fun showWebShareDialog(
        context: Context,
        url: String,
        name: String,
        desc: String,
        bitmap: Bitmap?,
        isAppend: Boolean,
    ) {
        val platforms = getWeixinPlatforms()
        val shareParams = LinkShareContent(url).apply {
            this.linkUrl = name
            this.shareText = desc
            this.thumbnail = bitmap
        }

        val dialog = SharePanelDialog.create(
            context,
            platforms,
            shareParams = shareParams,
            listener = ShareListener(context)
        )
        // The caller's bitmap is recycled when the dialog is dismissed, so the caller must not
        // draw it afterwards.
        dialog.setOnDismissListener {
            recycleOnDismiss(bitmap, it)
        }
        dialog.show()
    }

    /**
     * A null bitmap is a no-op, and the dialog argument is ignored.
     */
    private fun recycleOnDismiss(
        bitmap: Bitmap?,
        dialogInterface: DialogInterface?
    ) {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    fun addWatermark(
        context: Context,
        sourceBitmap: Bitmap,
        isAppend: Boolean
    ): Bitmap {
        // Both watermark halves go through SkinResolver before decoding rather than using the base
        // drawable ids directly.
        val leftResource =
            SkinResolver.resolveResId(context, DrawableResources.watermarkLeft)
        val rightResource =
            SkinResolver.resolveResId(context, DrawableResources.watermarkRight)

        val leftBitmap = BitmapFactory.decodeResource(
            context.resources,
            leftResource
        )
        val rightBitmap = BitmapFactory.decodeResource(
            context.resources,
            rightResource
        )

        // parameters not passed here keep their default values
        val watermarkBitmap = BitmapUtils.mergeSideBySide(
            context,
            leftBitmap,
            rightBitmap,
            0.7f,
            0.17f,
            bgColor = ThemeColors.primary(context)
        )

        return BitmapUtils.concatVertical(sourceBitmap, watermarkBitmap, isAppend)
    }

    /**
     * The Single emits once. It subscribes on io and delivers on the main thread, so the
     * subscriber may touch the UI directly.
     */
    fun createShareObservable(context: Context, shareData: ShareContentModel?): Single<ShareContent> {
        val type = shareData?.type ?: 0

        val url = shareData?.url ?: ""
        val title = shareData?.title ?: ""
        val desc = shareData?.desc ?: ""
        val thumbnail = shareData?.thumbnail ?: ""
        // A null shareData falls through to type 0 with an empty url, so the result is a web page
        // share, never an error. Type codes map as 0 web page, 1 image, 2 music, 3 video; any
        // other code yields a TextShareContent.
        return Single
            .zip(
                if (thumbnail.isNotEmpty())
                    Single
                        .fromCallable { loadThumbnail(context, thumbnail) }
                        .onErrorReturn { absentOnError(it) }
                else
                    Single.just(
                        Optional.absent<Drawable>()
                    ),
                when (type) {
                    0 -> Single.just<ShareContent>(LinkShareContent(url))
                    // For image shares the thumbnail string doubles as the image source. The same
                    // string also drives the thumbnail bitmap.
                    1 -> Single.just<ShareContent>(ImageShareContent(null, thumbnail))
                    2 -> Single.just<ShareContent>(MusicShareContent(url))
                    3 -> Single.just<ShareContent>(WebShareContent(url, null))
                    else -> Single.just<ShareContent>(TextShareContent())
                }
            ) { drawable: Optional<Drawable>,
                shareParams ->
                fillShareParams(title, desc, context, drawable, shareParams)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取默认分享平台列表
     */
    fun getDefaultPlatforms(): List<SharePlatform> {
        return listOf(
            SharePlatform.WHATSAPP,
            SharePlatform.WEIXIN_CHAT,
            SharePlatform.WEIXIN_TIMELINE
        )
    }

    /**
     * 获取平台对应的图标资源ID
     */
    @DrawableRes
    fun getPlatformIcon(platform: SharePlatform): Int {
        // Any platform outside the three listed falls back to the WhatsApp icon. getPlatformName
        // uses the same fallback.
        return when (platform) {
            SharePlatform.WEIXIN_CHAT -> DrawableResources.iconWeixinChat
            SharePlatform.WEIXIN_TIMELINE -> DrawableResources.iconWeixinTimeline
            SharePlatform.WHATSAPP -> DrawableResources.iconWhatsapp
            else -> DrawableResources.iconWhatsapp
        }
    }

    /**
     * 获取平台对应的名称资源ID
     */
    @StringRes
    fun getPlatformName(platform: SharePlatform): Int {
        // Unlisted platforms get the WhatsApp name, matching the icon fallback.
        return when (platform) {
            SharePlatform.WEIXIN_CHAT -> AppStrings.platformWeixinChat
            SharePlatform.WEIXIN_TIMELINE -> AppStrings.platformWeixinTimeline
            SharePlatform.WHATSAPP -> AppStrings.platformWhatsapp
            else -> AppStrings.platformWhatsapp
        }
    }

    /**
     * 解析JSON数组中的平台列表
     */
    fun parsePlatforms(platforms: JSONArray?): List<SharePlatform> {
        if (platforms == null) return emptyList()
        val ret = mutableListOf<SharePlatform>()
        // Example: [1, "x", 2] reads "x" as -1. If platformOfIndex returns null for -1, the result
        // holds only the platforms for 1 and 2, in order.
        for (i in 0 until platforms.length()) {
            // Entries that name no platform index (non-integers read as -1) are skipped. A null
            // array gives an empty list.
            ret.add(SharePlatform.platformOfIndex(platforms.optInt(i, -1)) ?: continue)
        }
        // Returns a read-only copy of the builder list.
        return ret.toList()
    }

    /**
     * 获取微信分享平台列表
     */
    fun getWeixinPlatforms(): List<SharePlatform> {
        // Both share dialogs use this list, so WhatsApp is never offered from them.
        return listOf(
            SharePlatform.WEIXIN_CHAT,
            SharePlatform.WEIXIN_TIMELINE,
        )
    }
}
