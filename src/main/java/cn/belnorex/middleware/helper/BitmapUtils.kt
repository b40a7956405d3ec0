/*
 * Scales and combines bitmaps into new images, releasing the bitmaps it works on as it goes.
 * scaleToWidth resizes a bitmap proportionally to a target width. mergeSideBySide runs both inputs
 * through scaleToWidth, then paints them on a window-wide ARGB_8888 canvas. concatVertical matches
 * one bitmap's width to another and stacks it under it or over its bottom rows. Each method
 * recycles the bitmaps it drew or scaled, so a bitmap passed in should not be reused after the
 * call; keep only the returned bitmap.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import androidx.annotation.ColorInt
import cn.belnorex.utils.android.ScreenUtils

/**
 * 位图工具类
 */
object BitmapUtils {


    /**
     * Scales both axes by targetWidth / width so the aspect ratio is kept, e.g. a 400×300 bitmap
     * with targetWidth 200 gives scale 0.5 and a 200×150 result, drawn without filtering.
     */
    fun scaleToWidth(sourceBitmap: Bitmap, targetWidth: Float): Bitmap {
        val matrix = Matrix()
        val scale = targetWidth / sourceBitmap.width
        matrix.preScale(scale, scale)
        val newBitmap =
            Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, false)
        // createBitmap may return the source itself, e.g. at scale 1, so the source is recycled
        // only when a new bitmap was made; otherwise the caller's bitmap is the result.
        if (newBitmap !== sourceBitmap) {
            sourceBitmap.recycle()
        }
        return newBitmap
    }

    /**
     * 合并图片
     *
     * @param context
     * @param leftBitmap              左侧图片
     * @param rightBitmap             右侧图片
     * @param leftWidthScreenPercent  左侧图片宽度占屏幕宽度比率
     * @param rightWidthScreenPercent 右侧图片宽度占屏幕宽度比率
     * @param leftRightPadding        左右侧间距
     * @param topBottomPadding        上下间距
     * @param bgColor                 背景色
     */
    fun mergeSideBySide(
        context: Context,
        leftBitmap: Bitmap,
        rightBitmap: Bitmap,
        leftWidthScreenPercent: Float,
        rightWidthScreenPercent: Float,
        leftRightPadding: Float = 15F,
        topBottomPadding: Float = 5F,
        @ColorInt bgColor: Int
    ): Bitmap {
        // The horizontal margin from each side edge and the margin above and below, converted from
        // the given values by ScreenUtils.dpToPx.
        val rightSpacing = ScreenUtils.dpToPx(leftRightPadding)
        val verticalSpacing = ScreenUtils.dpToPx(topBottomPadding)
        // The output is as wide as the window width reported here, and each image's target width
        // is that width times its percent, e.g. 1080 × 0.4 = 432 px.
        val screenSize = ScreenUtils.getWindowSize(context)
        val screenWidth = screenSize.x.toFloat()
        // 将两张图片的等比例缩放到设计稿的长度
        val scaledLeftBitmap = scaleToWidth(leftBitmap, screenWidth * leftWidthScreenPercent)
        // scaleToWidth recycles leftBitmap and rightBitmap whenever it makes a scaled copy, so the
        // caller's bitmaps are consumed by this call.
        val scaledRightBitmap = scaleToWidth(rightBitmap, screenWidth * rightWidthScreenPercent)
        var totalHeight = 0
        var leftY = 0
        var rightY = 0
        // 取较高的作为最终高度
        if (scaledLeftBitmap.height > scaledRightBitmap.height) {
            totalHeight = scaledLeftBitmap.height
            leftY = verticalSpacing
            // The shorter image is centred vertically: with a 200 px left image, a 100 px right
            // image and 10 px spacing, leftY = 10 and rightY = (200 - 100) / 2 + 10 = 60.
            rightY = (scaledLeftBitmap.height - scaledRightBitmap.height) / 2 + verticalSpacing
        } else {
            totalHeight = scaledRightBitmap.height
            rightY = verticalSpacing
            leftY = (scaledRightBitmap.height - scaledLeftBitmap.height) / 2 + verticalSpacing
        }
        // The height adds the spacing above and below the taller image, 220 px in the example;
        // each destination rect ends at result.height minus its top, so both images keep their
        // scaled height (rows 10 to 210 and 60 to 160).
        val result = Bitmap.createBitmap(screenSize.x, totalHeight + verticalSpacing * 2, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        canvas.drawColor(bgColor)
        // 绘制左图
        canvas.drawBitmap(
            scaledLeftBitmap,
            Rect(0, 0, scaledLeftBitmap.width, scaledLeftBitmap.height),
            Rect(
                rightSpacing,
                leftY,
                scaledLeftBitmap.width + rightSpacing,
                result.height - leftY
            ),
            null
        )
        // 绘制右图
        canvas.drawBitmap(
            scaledRightBitmap,
            Rect(0, 0, scaledRightBitmap.width, scaledRightBitmap.height),
            Rect(result.width - scaledRightBitmap.width - rightSpacing, rightY, result.width - rightSpacing, result.height - rightY),
            null
        )

        canvas.save()
        // Both scaled copies are recycled once drawn, leaving result as the only bitmap this call
        // hands back.
        if (!scaledLeftBitmap.isRecycled) {
            scaledLeftBitmap.recycle()
        }
        if (!scaledRightBitmap.isRecycled) {
            scaledRightBitmap.recycle()
        }
        canvas.restore()

        return result
    }

    /**
     * 垂直合并位图，合并后的图像将会以topBitmap的位图宽度为标准缩放bottomBitmap的尺寸，然后再合并整体位图
     * @param topBitmap 顶部位图
     * @param bottomBitmap 底部位图
     * @param isAppend true代表bottomBitmap追加在topBitmap的尾部，否则覆盖绘制在topBitmap的底部区域
     * @return 合并后的位图
     */
    fun concatVertical(topBitmap: Bitmap, bottomBitmap: Bitmap, isAppend: Boolean): Bitmap {
        val topBitmapW = topBitmap.width
        val bottomBitmapW = bottomBitmap.width
        val topBitmapH = topBitmap.height
        val bottomBitmapH = bottomBitmap.height
        var scaleSuccess = false
        // If the widths differ, bottomBitmap is scaled by topWidth / bottomWidth with filtering,
        // e.g. a 300 px wide top and a 600×200 bottom give ratio 0.5 and a 300×100 copy; equal
        // widths reuse bottomBitmap as is.
        val scaleBottomBitmap: Bitmap = if (bottomBitmapW != topBitmapW) {
            val matrix = Matrix()
            val ratio: Float = topBitmapW.toFloat() / bottomBitmapW.toFloat()
            matrix.postScale(ratio, ratio)
            val bitmap =
                Bitmap.createBitmap(bottomBitmap, 0, 0, bottomBitmapW, bottomBitmapH, matrix, true)
            scaleSuccess = true
            bitmap
        } else {
            bottomBitmap
        }
        var retBitmap: Bitmap
        // The scaled height is truncated to Int, 200 × 0.5 = 100 in the example.
        val finalBottomBitmapH: Int =
            if (scaleSuccess) (bottomBitmapH * (topBitmapW.toFloat() / bottomBitmapW)).toInt() //这里的finalBottomBitmapH，是要重新计算的，必须要获取缩放后的高
            else bottomBitmapH
        if (isAppend) {
            // Append mode grows the canvas to the top height plus the bottom height and draws the
            // bottom directly below the top image.
            retBitmap = Bitmap.createBitmap(topBitmapW, topBitmapH + finalBottomBitmapH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(retBitmap)
            canvas.drawBitmap(topBitmap, 0f, 0f, null)
            canvas.drawBitmap(scaleBottomBitmap, 0f, topBitmapH.toFloat(), null)
            canvas.save()
            // topBitmap and the bitmap drawn as bottom are recycled; when scaling happened that is
            // the copy, and the original bottomBitmap stays with the caller.
            if (!topBitmap.isRecycled) {
                topBitmap.recycle()
            }
            if (!scaleBottomBitmap.isRecycled) {
                scaleBottomBitmap.recycle()
            }
            canvas.restore()
        } else {
            // Overlay mode keeps the top bitmap's size and draws the bottom over its last
            // finalBottomBitmapH rows, e.g. y = 500 - 100 = 400 for a 500 px top; a bottom taller
            // than the top starts at a negative y and is clipped.
            retBitmap = Bitmap.createBitmap(topBitmapW, topBitmapH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(retBitmap)
            canvas.drawBitmap(topBitmap, 0f, 0f, null)
            canvas.drawBitmap(scaleBottomBitmap, 0f, (topBitmapH - finalBottomBitmapH).toFloat(), null)
            canvas.save()
            if (!topBitmap.isRecycled) {
                topBitmap.recycle()
            }
            if (!scaleBottomBitmap.isRecycled) {
                scaleBottomBitmap.recycle()
            }
            canvas.restore()
        }
        return retBitmap
    }

}
