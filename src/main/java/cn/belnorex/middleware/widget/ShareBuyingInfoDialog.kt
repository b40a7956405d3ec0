/*
 * A full-screen dialog that shows a share card with a stock allotment result and lets the user
 * send it to a WeChat chat or timeline. Instances come only from the companion show(), and the
 * constructor does all the setup. init finds the views, stretches the window to match its parent,
 * fills the card according to type, then wires the buttons. A share button captures the card into
 * a bitmap, saves it through ShareHelper and passes both to ShareManager, then reports the choice
 * and dismisses. The dismiss listener recycles the bitmap and reports 0 only when no share took
 * place.
 */
package cn.belnorex.middleware.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import app.resources.DefaultStyleIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.share2.ImageShareContent
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.middleware.component.share.ShareHelper
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.share.api.ShareManager
import cn.belnorex.share.core.constant.SharePlatform
import share.ShareListener

class ShareBuyingInfoDialog private constructor(
    context: Context,
    stockName: String?,
    stockCode: String?,
    leftDay: String?,
    type: String,
    lots: String?,
    allottedLots: String?,
    stockNum: String?,
    private val callback: OnShareSelectedListener?
) : LifecycleDialog(context, LayoutIds.shareBuyingInfoDialog) {

    /**
     * Keeps the constructor's context, since the parameter can only be used during construction
     * and the binding and share code need it for strings, colours and sharing.
     */
    private val context2: Context = context

    private val rootView: View

    private val iconView: ImageView

    private val stockNameView: TextView

    private val stockCodeView: TextView

    private val leftDayView: TextView

    private val allottedView: TextView

    private val shareCardView: View

    /**
     * Null until a share button captures the card; recycled when the dialog is dismissed.
     */
    private var screenshot: Bitmap? = null
    /**
     * Set before dismiss() in each share handler, so the dismiss listener does not also report 0.
     */
    private var shared = false

    init {
        window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)

        rootView = findViewById(ResourceIds.shareRoot)
        iconView = findViewById(ResourceIds.shareIcon)
        stockNameView = findViewById(ResourceIds.shareStockName)
        stockCodeView = findViewById(ResourceIds.shareStockCode)
        leftDayView = findViewById(ResourceIds.shareLeftDay)
        allottedView = findViewById(ResourceIds.shareAllotted)
        shareCardView = findViewById(ResourceIds.shareCard)

        dialog.window?.setWindowAnimations(DefaultStyleIds.windowAnimationStyle)
        val window = dialog.window
        // The attributes are changed and then assigned back, so the window uses MATCH_PARENT for
        // both width and height.
        val params = window?.attributes
        params?.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params

        bindShareInfo(stockName, stockCode, leftDay, type, lots, allottedLots, stockNum)
        bindListeners()
    }

    /**
     * 绑定分享信息
     *
     * @param stockName 股票名称
     * @param stockCode 股票代码
     * @param leftDay 上市剩余天数
     * @param lots 认购中签手数
     * @param allottedLots 配售中签手数
     * @param stockNum 中签后的持有数量
     */
    @SuppressLint("StringFormatMatches")
    private fun bindShareInfo(
        stockName: String?,
        stockCode: String?,
        leftDay: String?,
        type: String,
        lots: String?,
        allottedLots: String?,
        stockNum: String?,

        ) {
        // "0" shows the days-left sentence; "2" shows the allotted line; "3" puts the
        // subscribe-and-allotted text into leftDayView. Any other value hides only the stock code
        // view, and every other view keeps its layout state.
        when (type) {
            "0" -> {
                iconView.setImageResource(DrawableIds.iconType0)
                val text = context2.getString(StringIds.newShareLeftDayTip, leftDay ?: "")

                // The leftDay text within the sentence is coloured with the link colour and given
                // a click action that does nothing.
                SpanUtils.setClickableSpan(leftDayView, text, leftDay ?: "",
                    ContextCompat.getColor(context2, ColorIds.colorLink),
                    ::noOpAction)
                leftDayView.visibility = View.VISIBLE
                allottedView.visibility = View.GONE
            }

            "2" -> {
                iconView.setImageResource(DrawableIds.iconType2)
                // English uses two format arguments and other locales use three, adding lots; the
                // SuppressLint annotation turns off the lint check on these mismatched argument
                // counts.
                allottedView.text = if (LocaleUtils.isEnglish()) {
                    context2.getString(StringIds.newShareAllottedTip, stockNum, allottedLots)
                } else {
                    context2.getString(StringIds.newShareAllottedTip, stockNum, lots, allottedLots)
                }
                leftDayView.visibility = View.GONE
                allottedView.visibility = View.VISIBLE
            }

            "3" -> {
                iconView.setImageResource(DrawableIds.iconType3)
                leftDayView.text = if (LocaleUtils.isEnglish()) {
                    context2.getString(StringIds.newShareSubscribeAllottedTip, stockNum, allottedLots)
                } else {
                    context2.getString(StringIds.newShareSubscribeAllottedTip, stockNum, lots, allottedLots)
                }
                leftDayView.visibility = View.VISIBLE
                allottedView.visibility = View.GONE
            }

            else -> stockCodeView.visibility = View.GONE
        }

        // Runs after the when for every type, so the name and code texts are set even when the
        // code view was hidden.
        stockNameView.text = stockName ?: ""
        stockCodeView.text = stockCode ?: ""
    }

    /**
     * 绑定监听事件
     */
    private fun bindListeners() {
        // action ids: 1 = WeChat chat, 2 = WeChat timeline, 0 = dismissed without sharing
        findViewById<View>(ResourceIds.shareWechatChat).setOnClickListener {
            // The share runs before dismiss(), so the card is captured while it is still on
            // screen.
            shareToWeChat(false)
            shared = true
            callback?.onShareSelected(1)
            dismiss()
        }
        findViewById<View>(ResourceIds.shareWechatTimeline).setOnClickListener {
            shareToWeChat(true)
            shared = true
            callback?.onShareSelected(2)
            dismiss()
        }
        findViewById<View>(ResourceIds.shareCancel).setOnClickListener {
            dismiss()
        }
        // Runs on every dismissal: share buttons, cancel, or any other way the dialog is closed.
        dialog.setOnDismissListener { dialog ->
            screenshot?.let {
                if (!it.isRecycled) {
                    it.recycle()
                }
            }

            if (!shared) {
                callback?.onShareSelected(0)
            }
        }
    }

    /**
     * 分享保存的截图到微信
     *
     * @param toTimeline 是否分享到朋友圈
     */
    private fun shareToWeChat(toTimeline: Boolean) {
        // Capturing first means screenshot is set before the !! dereference below.
        captureShareCard()
        val platform = if (toTimeline) {
            SharePlatform.WEIXIN_TIMELINE
        } else {
            SharePlatform.WEIXIN_CHAT
        }
        ShareManager.shared.operator.share(platform, ImageShareContent().apply {
            thumbnail = screenshot
            // The bitmap is written to a file through ShareHelper, and that result becomes the
            // content's image path; the same bitmap is also the thumbnail.
            imagePath = ShareHelper.saveBitmapToFile(context2, screenshot!!)
        }, ShareListener(context2))
    }

    private fun captureShareCard() {
        // Builds the card's drawing cache, then copies the region from (0,0) sized to the card's
        // measured width and height into screenshot.
        shareCardView.buildDrawingCache()
        shareCardView.isDrawingCacheEnabled = true
        screenshot = Bitmap.createBitmap(
            shareCardView.drawingCache,
            0, 0,
            shareCardView.measuredWidth,
            shareCardView.measuredHeight
        )
    }

    interface OnShareSelectedListener {
        fun onShareSelected(id: Int)
    }

    companion object {
        /**
         * 展示分享弹框
         *
         * @param context
         * @param stockName 股票名称
         * @param stockCode 股票代码
         * @param leftDay 上市剩余天数
         * @param lots 认购中签手数
         * @param allottedLots 配售中签手数
         * @param stockNum 中签后的持有数量
         * @param callback 操作事件回调
         */
        fun show(
            context: Context,
            stockName: String?,
            stockCode: String?,
            leftDay: String?,
            type: String,
            lots: String?,
            allottedLots: String?,
            stockNum: String?,
            callback: OnShareSelectedListener?
        ) {
            // Only constructs the dialog; every bit of binding and listener setup happens in init.
            ShareBuyingInfoDialog(context, stockName, stockCode, leftDay, type, lots, allottedLots, stockNum, callback)
        }
    }

    /**
     * Used as the click action for the days-left span, so tapping it does nothing.
     */
    private fun noOpAction() {
    }
}
