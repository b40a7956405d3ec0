/*
 * Opens the two photo recognition screens through ActivityResultHelper and passes the Intent each
 * screen returns to the caller's callback. The object keeps no state of its own.
 */
package cn.belnorex.search.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import cn.belnorex.search.photorecognition.PhotoRecognitionActivity
import cn.belnorex.search.photorecognition.RecognitionEntranceActivity
import cn.belnorex.utils.android.activityresult.ActivityResultHelper

object SearchNavigator {

    fun goPhotoRecognition(activity: Activity, uri: Uri, resultCallback: (Intent) -> Unit) {
        ActivityResultHelper.startForResult(
            activity, Intent(activity, PhotoRecognitionActivity::class.java).apply {
                // The picture to recognize travels as the Intent's data URI rather than as an
                // extra.
                data = uri
            }
        ).onResult { resultIntent -> resultCallback(resultIntent) }
    }

    fun goRecognitionEntrance(activity: Activity, resultCallback: (Intent) -> Unit) {
        ActivityResultHelper.startForResult(
            activity, Intent(activity, RecognitionEntranceActivity::class.java)
        ).onResult { resultIntent -> resultCallback(resultIntent) }
    }

}
