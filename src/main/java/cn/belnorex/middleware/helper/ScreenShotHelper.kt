/*
 * Produces Bitmap snapshots of Android views through the drawing cache. captureWindow crops the
 * decor view to its visible display frame, logging and returning null on failure.
 * captureViewOrThrow and drawViewToBitmap snapshot one view and raise exceptions instead.
 * captureActivityAsync and captureViewAsync wrap that capture in an RxJava Single that draws on
 * the main scheduler and delivers on the io scheduler.
 */
package cn.belnorex.middleware.helper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import cn.belnorex.logger.Logs
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import io.reactivex.rxjava3.core.Single
import app.schedule.MainScheduler

object ScreenShotHelper {

    @JvmStatic
    fun captureWindow(activity: Activity): Bitmap? {
        try {
            val decorView = activity.window.decorView
            decorView.buildDrawingCache()
            val displayFrame = Rect()
            decorView.getWindowVisibleDisplayFrame(displayFrame)
            // Despite their names, height holds the visible frame's top offset and width its
            // vertical extent; the crop skips the rows above the visible frame.
            val height = displayFrame.top
            val width = displayFrame.bottom - height
            decorView.isDrawingCacheEnabled = true
            val cacheBitmap = decorView.drawingCache
            val bitmap = Bitmap.createBitmap(cacheBitmap, 0, height, cacheBitmap.width, width)
            decorView.destroyDrawingCache()
            return bitmap
        } catch (e: Exception) {
            Logs.d("fail to create screen shot bitmap, activity = %s, error = %s", activity, e)
        }
        return null
    }

    @JvmStatic
    @Throws(Exception::class)
    fun captureViewOrThrow(view: View): Bitmap {
        return drawViewToBitmap(view) ?: throw IOException("System screenCapture return null")
    }

    @JvmStatic
    fun captureActivityAsync(activity: Activity): Single<Bitmap> {
        // android.R.id.content is the app's content area, so unlike captureWindow this leaves out
        // the window decor.
        val rootView = activity.window.decorView.findViewById<View>(android.R.id.content)
        return captureViewAsync(rootView)
    }

    @Throws(Exception::class)
    fun drawViewToBitmap(view: View): Bitmap? {
        // The view's previous drawing-cache setting is saved and restored, so capturing does not
        // leave caching switched on.
        val cacheEnabled = view.isDrawingCacheEnabled
        view.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = cacheEnabled
        return bitmap
    }

    fun captureViewAsync(view: View?): Single<Bitmap> {
        if (view == null) {
            return Single.error(IllegalArgumentException("View is null"))
        }
        // fromCallable defers capture until subscription; subscribeOn draws on the main scheduler
        // because views belong to the UI thread, and observeOn delivers the Bitmap or error on an
        // io thread, so UI updates must switch back.
        return Single.fromCallable { captureViewOrThrow(view) }
            .subscribeOn(MainScheduler.getMainScheduler())
            .observeOn(Schedulers.io())
    }
}
