/*
 * Builds the WXMediaMessage used to share a ShareContent: toWXMessage dispatches on each content
 * subtype, and TextShareContent gets an empty message with no media object. Webpage, video, mini
 * program and link messages wrap their media object through buildMessage, which fills in title,
 * description and thumbnail. Image and text messages set those fields themselves.
 */
package share2

import android.graphics.Bitmap
import app.bitmap.BitmapUtil
import app.share2.EmptyShareContent
import app.share2.ImageShareContent
import app.share2.LinkShareContent
import app.share2.MiniProgramShareContent
import app.share2.MusicShareContent
import app.share2.ShareContent
import app.share2.TextShareContent
import app.share2.WebShareContent
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

/**
 * 微信分享的消息体工厂
 */
object ShareMessageFactory {
    /**
     * 转化成微信分享的参数
     */
    fun toWXMessage(content: ShareContent): WXMediaMessage = when (content) {
        is EmptyShareContent -> createTextMessage(content)
        is ImageShareContent -> createImageMessage(content)
        is LinkShareContent -> createLinkMessage(content)
        is MusicShareContent -> createWebpageMessage(content)
        is WebShareContent -> createVideoMessage(content)
        is MiniProgramShareContent -> createMiniProgramMessage(content)
        is TextShareContent -> WXMediaMessage()
    }

    /**
     * MusicShareContent is shared as a webpage whose address is musicUrl.
     */
    fun createWebpageMessage(content: MusicShareContent): WXMediaMessage =
        buildMessage(WXWebpageObject(content.musicUrl), content)

    fun createVideoMessage(content: WebShareContent): WXMediaMessage =
        buildMessage(WXVideoObject().apply { videoUrl = content.url }, content)

    fun createImageMessage(content: ImageShareContent): WXMediaMessage {
        // The thumbnail bitmap supplies both the image object and the thumbData below.
        val imgObj = WXImageObject(content.thumbnail)
        return WXMediaMessage().apply {
            mediaObject = imgObj
            // thumbData is the byte result of BitmapUtil.compressToMaxKb on the thumbnail with
            // 32f, 100 and JPEG, the same arguments buildMessage uses.
            thumbData = BitmapUtil.compressToMaxKb(
                32f,
                100,
                content.thumbnail,
                Bitmap.CompressFormat.JPEG
            )

            if (!content.linkUrl.isNullOrEmpty())
                title = content.linkUrl
            if (!content.shareText.isNullOrEmpty())
                description = content.shareText
        }
    }

    fun createMiniProgramMessage(content: MiniProgramShareContent): WXMediaMessage =
        buildMessage(WXMiniProgramObject().apply {
            // The mini program type is fixed to the release constant, and userName and miniPath
            // are copied from the content unchanged.
            miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            userName = content.userName
            path = content.miniPath
        }, content)

    fun createLinkMessage(content: LinkShareContent): WXMediaMessage =
        buildMessage(WXWebpageObject(content.url), content)

    fun createTextMessage(content: EmptyShareContent): WXMediaMessage {
        val textObj = WXTextObject(content.shareText)
        return WXMediaMessage().apply {
            mediaObject = textObj
            // description is set even when shareText is null or empty, whereas the other builders
            // skip it.
            description = content.shareText
            if (!content.linkUrl.isNullOrEmpty())
                title = content.linkUrl
        }
    }

    fun buildMessage(mediaObject: WXMediaMessage.IMediaObject, content: ShareContent):
            WXMediaMessage =
        WXMediaMessage().apply {
            this.mediaObject = mediaObject
            // linkUrl becomes the title and shareText the description; null or empty values leave
            // the message defaults in place.
            if (!content.linkUrl.isNullOrEmpty())
                title = content.linkUrl
            if (!content.shareText.isNullOrEmpty())
                description = content.shareText
            // The thumbnail is compressed only when it is present, so messages without one carry
            // no thumbData.
            if (content.thumbnail != null)
                thumbData = BitmapUtil.compressToMaxKb(
                    32f,
                    100,
                    content.thumbnail,
                    Bitmap.CompressFormat.JPEG
                )
        }
}
