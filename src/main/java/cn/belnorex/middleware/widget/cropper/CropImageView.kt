package cn.belnorex.middleware.widget.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the image to crop and crops it to the largest centred square.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var source: Bitmap? = null

    /**
     * Loads the image from the file path when one is given, else from the uri.
     */
    fun setImageSource(uri: Uri?, photoPath: String?) {
        source = when {
            !photoPath.isNullOrEmpty() -> BitmapFactory.decodeFile(photoPath)
            uri != null -> context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            else -> null
        }
        setImageBitmap(source)
    }

    fun getCroppedImage(): Bitmap? {
        val bitmap = source ?: return null
        val side = minOf(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
    }
}
