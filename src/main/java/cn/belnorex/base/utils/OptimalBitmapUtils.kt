/*
 * Decodes images at a reduced size and compresses them as JPEG within a size limit, returning raw
 * bytes, a Bitmap or Base64 text. The input comes from a callable that must return a fresh stream
 * on each call. calculateSampleSize reads one stream for the bounds, and compressToOptimalBytes
 * opens another for the real decode. Errors are logged and turned into null, an empty string or
 * empty bytes instead of being thrown.
 */
package cn.belnorex.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.Base64
import app.bitmap.BitmapUtil
import cn.belnorex.logger.Logs
import java.io.InputStream

object OptimalBitmapUtils {
    /**
     * 把 Drawable 绘制成 Bitmap
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth   // 取 drawable 的长宽
        val height = drawable.intrinsicHeight
        // Bounds must be set before drawing, or the drawable paints into an empty area. A drawable
        // with no intrinsic size reports -1, which createBitmap rejects.
        drawable.setBounds(0, 0, width, height)
        // Any drawable that is not fully opaque gets an alpha-capable config. Opaque ones use the
        // 16-bit RGB_565 config, which halves the memory per pixel.
        val drawableConfig =
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(width, height, drawableConfig)  // 建立对应 bitmap
        val canvas = Canvas(bitmap)    // 建立对应 bitmap 的画布
        drawable.draw(canvas)      // 把 drawable 内容画到画布中
        return bitmap
    }

    fun decodeOptimalBitmap(
        requiredWidth: Int,
        requiredHeight: Int,
        maxSizeKB: Float = Int.MAX_VALUE.toFloat(),
        bitmapInputCallable: () -> InputStream?,
    ): Bitmap? {
        try {
            // Compression starts at quality 100. If it fails, the empty byte array leaves
            // decodeByteArray with nothing to decode.
            val optimalBytes = compressToOptimalBytes(requiredWidth, requiredHeight, maxSizeKB, 100, bitmapInputCallable)
            return BitmapFactory.decodeByteArray(optimalBytes, 0, optimalBytes.size)
        } catch (e: Exception) {
            Logs.error("error when getting optimal bitmap", e)
        }
        return null
    }


    /**
     * 获取最优质量和大小的 Base64 编码
     */
    fun encodeOptimalBase64(
        requiredWidth: Int,
        requiredHeight: Int,
        maxSizeKB: Float,
        quality: Int,
        bitmapInputCallable: () -> InputStream?,
    ): String = try {
        val optimalBytes = compressToOptimalBytes(
            requiredWidth,
            requiredHeight,
            maxSizeKB,
            quality,
            bitmapInputCallable
        )
        // NO_WRAP keeps the Base64 output on one line with no inserted newlines.
        Base64.encodeToString(optimalBytes, Base64.NO_WRAP)
    } catch (e: Exception) {
        Logs.error("error when getting optimal bitmap base64", e)
        ""
    }


    /**
     * 压缩出一个符合大小的图片
     */
    fun compressToOptimalBytes(
        requiredWidth: Int,
        requiredHeight: Int,
        maxSizeKb: Float,
        quality: Int,
        bitmapInputCallable: () -> InputStream?
    ): ByteArray {
        // The sample size is taken from one stream, and then the callable is called again for the
        // decode, so it must not return a stream that has already been read.
        val sampleSize = calculateSampleSize(requiredWidth, requiredHeight, bitmapInputCallable)
        try {
            // use closes the stream after decoding. A null stream skips the block and ends in an
            // empty array.
            bitmapInputCallable()?.use {
                val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                // inSampleSize keeps one pixel in every sampleSize along each side. For example, a
                // sample size of 4 turns 4000x3000 into 1000x750.
                val bitmap = BitmapFactory.decodeStream(it, null, options)
                return BitmapUtil.compressToMaxKb(maxSizeKb, quality, bitmap, Bitmap.CompressFormat.JPEG)
            }
        } catch (e: Exception) {
            Logs.debug("error when getting optimal bitmap base64", e)
        }
        return ByteArray(0)
    }

    fun calculateSampleSize(
        requiredWidth: Int,
        requiredHeight: Int,
        bitmapInputCallable: () -> InputStream?
    ): Int {
        // Negative required sizes skip reading the bounds and keep full resolution.
        if (requiredHeight < 0 || requiredWidth < 0) {
            return 1
        }
        try {
            // A null stream gives 1. So does an exception, which falls through to the final
            // return.
            return bitmapInputCallable()?.use {
                // inJustDecodeBounds fills only outWidth and outHeight and allocates no pixels.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeStream(it, null, options) // 解码图片的边界
                var sampleSize = 1 // 1:  sampleSize 初始值
                var pictureHeight = options.outHeight // 图片的真实高度/宽度
                var pictureWidth = options.outWidth
                // Each pass divides the original size by the new sample size. For 4000x3000
                // into 1000x1000: pass 1 gives 2 and 2000x1500, pass 2 gives 4 and 1000x750, so the
                // result is 4. If bounds decoding fails, outHeight and outWidth are -1 and the
                // result is 1.
                while (pictureHeight > requiredHeight || pictureWidth > requiredWidth) { // 如解析到图片大于view大小，就压缩图片
                    sampleSize *= 2
                    pictureHeight = options.outHeight / sampleSize
                    pictureWidth = options.outWidth / sampleSize
                }
                sampleSize
            } ?: 1
        } catch (e: Exception) {
            Logs.debug("error when getting sample", e)
        }
        return 1
    }

}
