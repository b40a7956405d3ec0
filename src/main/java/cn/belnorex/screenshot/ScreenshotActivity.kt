/*
 * Takes one screenshot: it asks for screen-capture permission, grabs a frame through
 * ScreenshotUtil, saves it as a JPEG on an AsyncTask and returns the file path. The path goes back
 * as the activity result, or with result_type 1 as an extra on the supplied broadcast intent. The
 * finished flag lets only one result through, and finish() sends a null path when none was sent.
 */
package cn.belnorex.screenshot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import cn.belnorex.screenshot.ScreenshotLauncher.perform
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class ScreenshotActivity : Activity() {

    companion object {

        /**
         * Saved files are JPEG at quality 80, whatever extension the given path has.
         */
        private val imageFormat = Bitmap.CompressFormat.JPEG

        /**
         * result_type 0 means the path comes back through setResult; a null imagePath makes the
         * save task choose a timestamped file under filesDir.
         */
        fun createIntent(context: Context, imagePath: String?): Intent =
                Intent(context, ScreenshotActivity::class.java)
                        .putExtra("result_type", 0)
                        .putExtra("image_path", imagePath)

        private class SaveBitmapTask(private val bitmap: Bitmap, private val imagePath: String?, private val activityReference: WeakReference<ScreenshotActivity>) : AsyncTask<Unit, Nothing?, Boolean>() {

            private lateinit var savedFile: File

            override fun onPreExecute() {
                // Runs on the main thread before the write; with no path given, the file is
                // screenshot/temp_screenshot_<millis>.jpg under filesDir.
                savedFile = imagePath?.let { File(it) } ?: File(activityReference.get()!!.filesDir, "screenshot${File.separator}temp_screenshot_${System.currentTimeMillis()}.jpg")
            }

            override fun doInBackground(vararg params: Unit?): Boolean {
                perform("Start save bitmap to file")

                var outputStream: OutputStream? = null
                try {
                    savedFile.parentFile.mkdirs()
                    outputStream = BufferedOutputStream(FileOutputStream(savedFile))
                    bitmap.compress(imageFormat, 80, outputStream)
                    outputStream.flush()
                } catch (e: IOException) {
                    return false
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // The source bitmap is recycled whether or not the write succeeded, so it must
                    // not be used once this task has run.
                    bitmap.recycle()
                }

                perform("Complete save bitmap to file")
                return true
            }

            override fun onPostExecute(result: Boolean?) {
                deliverResult(result == true)
            }

            private fun deliverResult(result: Boolean) {
                activityReference.get()?.sendResult(if (result) savedFile.absolutePath else null)
            }
        }
    }

    private var resultType: Int = 0
    private var imagePath: String? = null
    private var broadcastIntent: Intent? = null
    /**
     * Set once a result has been sent, so finish() or a late callback cannot send a second one.
     */
    private var finished: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        resultType = intent.getIntExtra("result_type", 0)
        imagePath = intent.getStringExtra("image_path")
        broadcastIntent = intent.getParcelableExtra("broadcast_intent")

        perform("Start request MediaProjection")

        val systemService: MediaProjectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // Request code 0 ties the permission dialog's answer to the matching branch in
        // onActivityResult.
        startActivityForResult(systemService.createScreenCaptureIntent(), 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0) {

            val mediaProjectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            // With no data, or no projection returned, the activity ends with a null path.
            val mediaProjection: MediaProjection? =
                    if (data != null) mediaProjectionManager.getMediaProjection(resultCode, data)
                    else null

            perform("Receive MediaProjection")

            if (mediaProjection == null) finishWithPath(null) else captureScreenshot(mediaProjection)

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun captureScreenshot(mediaProjection: MediaProjection) {
        // The callback gets null when no frame could be read; otherwise the bitmap is written to
        // disk off the main thread.
        ScreenshotUtil.captureScreen(this, mediaProjection) {
            if (it == null) finishWithPath(null)
            else SaveBitmapTask(it, imagePath, WeakReference(this)).execute()
        }
    }

    private fun setResultPath(imagePath: String?) {
        // Types other than 0 and 1 send nothing but still mark the activity finished.
        when (resultType) {
            0 -> {
                setResult(if (imagePath == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
                        Intent().putExtra("image_path", imagePath))
            }
            1 -> {
                // Type 1 needs the broadcast_intent extra; the path is added to it and then
                // broadcast.
                sendBroadcast(broadcastIntent!!.putExtra("image_path", imagePath))
            }
        }

        finished = true
    }

    private fun sendResult(imagePath: String?) {
        finishWithPath(imagePath)
    }

    private fun finishWithPath(imagePath: String?) {
        if (finished) return

        setResultPath(imagePath)
        finish()
    }

    /**
     * Back presses are ignored, so the capture flow cannot be left halfway.
     */
    override fun onBackPressed() {
        // Disabled
    }

    override fun finish() {
        // Finishing any other way before a result was sent reports a null path, which callers see
        // as a cancel.
        if (!finished) setResultPath(null)
        super.finish()
    }
}
