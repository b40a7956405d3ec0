package cn.belnorex.utils.android.activityresult

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle

internal class ActivityResultExecuteFragment : Fragment() {

    init {
        // The old instance will not be cleared when the screen is rotated
        retainInstance = true
    }

    /**
     * Nothing is stored or started until the returned call is observed, and each observe stores
     * and starts once more.
     */
    fun launch(requestCode: Int, intent: Intent, options: Bundle?): ActivityResultCall<Intent> {
        return ActivityResultCall.create { dispatcher ->
            requests[requestCode] = dispatcher   //Store the current request, and after the request returns here to get it according to requestCode
            startActivityForResult(intent, requestCode, options)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Removing the entry frees the code for reuse and drops the observer, so a repeated result
        // for this code is ignored.
        val dispatcher = requests.remove(requestCode)  //After receiving the callback, take out the request stored corresponding to requestCode
        dispatcher?.run {
            notifyBefore()
            when(resultCode){
                // A null result Intent on success becomes an empty one, so onSuccess always gets a
                // non-null value.
                Activity.RESULT_OK -> notifySuccess(data ?: Intent())
                Activity.RESULT_CANCELED -> notifyCanceled()
                else -> notifyDefined(resultCode, data)
            }
        }
    }
}
