/*
 * Shows a market tip dialog over a blurred snapshot of the current activity, with a clear rounded
 * strip cut near the bottom. show starts an asynchronous capture, TipBackgroundMapper blurs and
 * cuts the bitmap, and TipOverlayConsumer adds the result as a full-screen layer on the activity's
 * decor view on the main scheduler. The disposable is shared between show and dismiss, so
 * dismissing cancels a capture still in progress. A capture error and the close click both dismiss
 * the dialog.
 */
package cn.belnorex.supery.handler.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import blur.BlurHelper
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.middleware.helper.ScreenShotHelper
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import com.airbnb.lottie.LottieAnimationView
import com.zenbedex.finance.app.R
import io.reactivex.rxjava3.functions.Consumer
import functions.MapFunction
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.prefs.PreferenceFacade
import app.schedule.MainScheduler

/**
 * 市场运营提示弹窗
 */
class MarketOperateTipDialog protected constructor(context: Context) :
    LifecycleDialog(context, 0, 0) {
    private var context: Context? = context
    private var disposable: Disposable? = null
    override fun dismiss() {
        super.dismiss()
        disposable?.dispose()
    }

    override fun show() {
        super.show()
        // Outside an Activity the dialog is shown with no backdrop, since there is no window to
        // capture and no decor view to cover.
        val activity = context as? Activity ?: return
        val decorView = activity.window.decorView as FrameLayout
        val width = DensityUtils.getScreenWidth(activity)
        val height = DensityUtils.getScreenHeight(activity)
        disposable = ScreenShotHelper.captureActivityAsync(activity).toObservable()
            .map(TipBackgroundMapper(activity, height, width))
            .subscribeOn(Schedulers.b()).observeOn(MainScheduler.getMainScheduler())
            .subscribe(
                TipOverlayConsumer(decorView, this),
                object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // A failed capture or mapping closes the dialog instead of leaving it up
                        // without its backdrop.
                        dismiss()
                    }
                },
            )
    }

    class TipBackgroundMapper(
        private val activity: Activity,
        private val screenHeight: Int,
        private val screenWidth: Int
    ) : MapFunction<Bitmap, BitmapDrawable> {
        override fun apply(t: Bitmap): BitmapDrawable {
            return buildTipDrawable(t)
        }

        private fun buildTipDrawable(sourceBitmap: Bitmap): BitmapDrawable {
            // The blurred bitmap is both the drawing target and the drawable returned, so every
            // later step paints into it.
            val blurredBitmap = BlurHelper(activity).blur(15, sourceBitmap)

            val canvas = Canvas(blurredBitmap)
            val navBarHeight = DensityUtils.getNavBarHeight(activity)
            val dp48 = DensityUtils.dpToPx(activity, 48f)

            val margin = DensityUtils.dpToPx(activity, 48f)
            // The strip ends 48dp above the navigation bar. With a 2400px screen, a 126px
            // navigation bar and 144px for 48dp, yCenter is 2130 and the strip spans 1986 to 2130.
            val yCenter = screenHeight - navBarHeight - dp48

            // 设置透明度覆盖层
            val xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            val paint = Paint().apply {
                setXfermode(xfermode)
                isAntiAlias = true
            }
            val overlayColor = getColorValue(R.color.middleware_color_4d_00)
            // Drawn with the default mode, this tints the whole blurred image before the strip is
            // cleared.
            canvas.drawColor(overlayColor)

            // 绘制圆角矩形
            val top = (yCenter - margin).toFloat()
            // With the CLEAR paint, this full-width rectangle with 12dp corners becomes
            // transparent pixels, so the content under the overlay shows through there.
            canvas.drawRoundRect(
                0f,
                top,
                1f * screenWidth,
                yCenter.toFloat(),
                DensityUtils.dpToPx(activity, 12f).toFloat(),
                DensityUtils.dpToPx(activity, 12f).toFloat(),
                paint
            )
            return BitmapDrawable(activity.resources, blurredBitmap!!)
        }
    }

    class TipOverlayConsumer(
        private val decorLayout: FrameLayout,
        private val dialog: MarketOperateTipDialog
    ) :
        Consumer<BitmapDrawable> {
        override fun accept(t: BitmapDrawable) {
            showOverlay(t)
        }

        private fun showOverlay(draw: BitmapDrawable) {
            // The layer fills the decor view and is added above the content already there, which
            // is why the close click removes it again.
            val overlayLayout = FrameLayout(decorLayout.context).apply {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                decorLayout.addView(this, params)
            }
            overlayLayout.setBackground(draw)
            val view = dialog.rootView.findViewById<LottieAnimationView>(R.id.lottie_view)
            view.setOnClickListener { onCloseClick(dialog, view, decorLayout, overlayLayout, it) }
            // The guide flag is written as soon as the backdrop is on screen, not when it is
            // closed.
            PreferenceFacade.helper
                .putBoolean2("GUIDE_MAKCKET_PAGE", "", true)
        }

        companion object {
            private fun onCloseClick(
                dialog: MarketOperateTipDialog,
                view: LottieAnimationView,
                decorLayout: FrameLayout,
                overlayLayout: FrameLayout,
                v: View
            ) {
                // Going through dismiss also disposes the capture subscription.
                dialog.dismiss()
                view.i()
                decorLayout.removeView(overlayLayout)
            }
        }
    }
}
