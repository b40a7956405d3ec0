/*
 * Presents a PDF file to PDFView as one tall image with all pages stacked, and renders tiles of it
 * on demand. init must run first. It opens the file, measures page 0 and returns the full size.
 * decodeTile renders each page that a tile crosses into one bitmap. recycle closes the renderer
 * and resets the sizes. Every page is treated as having page 0's scaled size.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

import androidx.annotation.ColorInt

import app.decoder.TileSource

import cn.belnorex.middleware.pdfviewer.PDFView

import java.io.File
import kotlin.math.ceil
import kotlin.math.floor

class PdfTileSource(
    private val view: PDFView,
    private val file: File,
    private val scale: Float,
    @ColorInt private val backgroundColorPdf: Int = Color.WHITE
): TileSource {
    private lateinit var descriptor: ParcelFileDescriptor
    private lateinit var renderer: PdfRenderer

    private var pageWidth: Int = 0
    private var pageHeight: Int = 0

    @Throws(Exception::class)
    override fun init(context: Context, uri: Uri): Point {
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // If PdfRenderer rejects the file, the descriptor is closed before rethrowing, so it is
        // not left open.
        renderer = try {
            PdfRenderer(descriptor)
        } catch (e: Exception) {
            descriptor.close()
            throw e
        }
        renderer.openPage(0).also {
            pageWidth = (it.width * scale).toInt()
            pageHeight = (it.height * scale).toInt()
            if (renderer.pageCount > 15) {
                view.setHasBaseLayerTiles(false)
            } else if (renderer.pageCount == 1){
                view.setMinimumScaleType(1)
            }
            it.close()
        }
        // Example: if page 0 is 600x800 at scale 1.5, each page is 900x1200, and 4 pages give a
        // 900x4800 image.
        return Point(
            pageWidth,
            pageHeight * renderer.pageCount
        )
    }

    override fun decodeTile(rect: Rect, sampleSize: Int): Bitmap {
        // With pageHeight 1200, a tile spanning y 1000..2500 covers pages 0 (floor 0.83) through 2
        // (ceil 2.08 minus 1).
        val firstPage = floor(rect.top.toDouble() / pageHeight).toInt()
        val lastPage = ceil(rect.bottom.toDouble() / pageHeight).toInt() - 1

        val bitmap = Bitmap.createBitmap(
            rect.width() / sampleSize,
            rect.height() / sampleSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColorPdf)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        // Each page is drawn below the previous one, offset from the first visible page
        var offsetY = 0
        for (page in firstPage..lastPage) {
            // PdfRenderer keeps only one page open at a time, so opening, rendering and closing
            // happen under one lock.
            synchronized(renderer) {
                renderer.openPage(page).also {
                    val matrix = Matrix()
                    matrix.setScale(scale / sampleSize, scale / sampleSize)
                    // The tile's x is shifted left, and its offset inside firstPage is shifted up.
                    // Each page already drawn then adds one scaled page height downward. All
                    // values are in sampled pixels.
                    matrix.postTranslate(
                        (-rect.left / sampleSize).toFloat(),
                        -((rect.top - firstPage * pageHeight) / sampleSize).toFloat() + pageHeight / sampleSize.toFloat() * offsetY++
                    )
                    it.render(bitmap, null, matrix, 1)
                }.close()
            }
        }
        return bitmap
    }

    /**
     * This is false until init measures page 0, and false again after recycle resets both sizes.
     */
    override fun isReady(): Boolean =
        pageWidth > 0 && pageHeight > 0

    override fun recycle() {
        renderer.close()
        descriptor.close()
        pageWidth = 0
        pageHeight = 0
    }

}
