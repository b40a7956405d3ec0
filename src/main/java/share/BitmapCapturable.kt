/*
 * Contract for producing a cached bitmap, releasing it, and reporting an output width.
 */
package share

import android.graphics.Bitmap

interface BitmapCapturable {

    fun captureBitmap(): Bitmap?

    fun clearCache()

    fun getOutWidth(): Int
}
