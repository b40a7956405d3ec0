/*
 * Captures one frame of the screen. It sizes a virtual display to the device's real display and
 * mirrors the screen into an ImageReader. On the first image it copies the pixels into a bitmap
 * and crops off the row padding. It then releases the display, reader and projection before
 * calling back.
 */
package cn.belnorex.screenshot

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.os.Build
import android.view.Display
import android.view.WindowManager
import androidx.annotation.RequiresApi
import cn.belnorex.screenshot.ScreenshotLauncher.perform
import java.nio.ByteBuffer
import java.util.Random

internal object ScreenshotUtil {

    private val random = Random()

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun captureScreen(context: Context, mediaProjection: MediaProjection, callback: (Bitmap?) -> Unit) {
        val systemService: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay: Display = systemService.defaultDisplay
        val size = Point()
        // getRealSize includes the system bars, so the capture covers the full screen.
        defaultDisplay.getRealSize(size)
        captureBitmap(mediaProjection, size.x, size.y, callback)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun captureBitmap(mediaProjection: MediaProjection, width: Int, height: Int, callback: (Bitmap?) -> Unit) {
        // A buffer of one image is enough because only the first frame is used.
        val imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
        val dpi = Resources.getSystem().displayMetrics.densityDpi

        val virtualDisplay = mediaProjection.createVirtualDisplay("ScreenshotUtil", width, height, dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.surface, null, null)

        // With a null handler the listener runs on the calling thread's looper.
        imageReader.setOnImageAvailableListener({

            // Releases everything, so the projection cannot be reused for another capture.
            fun releaseFunc() {
                virtualDisplay.release()
                imageReader.close()
                mediaProjection.stop()
            }

            val realAcquiredImage: Image? = imageReader.acquireLatestImage()
            if (realAcquiredImage == null) {
                releaseFunc()
                callback(null)
                return@setOnImageAvailableListener
            }

            perform("Receive Image")

            val planes: Array<out Image.Plane> = realAcquiredImage.planes
            val pixelStride: Int = planes[0].pixelStride
            // Rows may be padded beyond the visible width; the padding is cropped off below
            val rowPadding: Int = planes[0].rowStride - pixelStride * width
            val buffer: ByteBuffer = planes[0].buffer

            perform("Receive Image: pixelStride=$pixelStride rowPadding=$rowPadding")

            // Example: width 1080, pixelStride 4 and rowStride 4352 give rowPadding 32, so the
            // bitmap is 1088 pixels wide and matches the buffer's row layout for
            // copyPixelsFromBuffer.
            val bitmap: Bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(buffer)
            realAcquiredImage.close()
            // Keeps the visible width by height area, dropping the padded columns on the right.
            val croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height)
            bitmap.recycle()

            releaseFunc()

            perform("Convert to Bitmap success")

            callback(croppedBitmap)
        }, null)
    }
}
