/*
 * Starts the photo-recognition screens with the startActivityForResult extension and hands the
 * Intent given to onResult to the caller's callback. Both launch methods follow that same path.
 */
package app.search.photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import cn.belnorex.search.photorecognition.PhotoRecognitionActivity
import cn.belnorex.search.photorecognition.RecognitionEntranceActivity
import cn.belnorex.utils.android.activityresult.startActivityForResult

object RecognitionLauncher {

    /**
     * 自动识别图片
     */
    fun launchPhotoRecognition(activity: Activity, uri: Uri, resultCallback: (Intent) -> Unit) {
        val intent = Intent(activity, PhotoRecognitionActivity::class.java)
        // The image to recognize travels as the Intent's data URI.
        intent.data = uri
        activity.startActivityForResult(intent).onResult {
            deliverPhotoResult(resultCallback, it)
        }
    }

    /**
     * Forwards the Intent unchanged; deliverEntranceResult does the same for the entrance screen.
     */
    private fun deliverPhotoResult(resultCallback: (Intent) -> Unit, intent: Intent) {
        resultCallback(intent)
    }

    /**
     * 打开拍照识别入口
     */
    fun launchRecognitionEntrance(activity: Activity, resultCallback: (Intent) -> Unit) {
        // Unlike the photo path, no data is set on this Intent.
        activity.startActivityForResult(Intent(activity, RecognitionEntranceActivity::class.java))
            .onResult {
                deliverEntranceResult(resultCallback, it)
            }
    }

    private fun deliverEntranceResult(resultCallback: (Intent) -> Unit, intent: Intent) {
        resultCallback(intent)
    }
}
