/*
 * Shows a share dialog for the content passed in the "facebook_params" extra. It reports the
 * outcome on the event bus as Completed with code 0 for success, 1 for cancel and 2 for error or
 * content that cannot be shown. In all of these cases it closes without a transition. onCreate
 * registers the dialog callback on a new callback manager before showing the dialog.
 * onActivityResult forwards every result to that manager.
 */
package cn.belnorex.share.sourceraw.sourceraw.facebook

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.event.EventBus
import app.result.Completed
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.widget.ShareDialog

/**
 * 内部用 Activity，用于调用 FacebookSDK 的回调
 */
class FacebookCallbackActivity : AppCompatActivity() {

    /**
     * Set in onCreate; onActivityResult depends on it being set before any result arrives.
     */
    lateinit var callbackManager: CallbackManager
    lateinit var shareDialog: ShareDialog

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward the registered share callback would never be called.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        val shareContent =
            intent.getParcelableExtra<ShareContent<*, *>>("facebook_params")
        // The callback is registered before show, so the dialog's result reaches it.
        shareDialog.registerCallback(
            callbackManager,
            object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {
                    EventBus.getInstance().post(Completed(0))
                    finish()
                    // Passing 0, 0 removes the exit animation so closing shows no transition.
                    overridePendingTransition(0, 0)
                }

                override fun onCancel() {
                    EventBus.getInstance().post(Completed(1))
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onError(error: FacebookException) {
                    EventBus.getInstance()
                        .post(Completed(2).also {
                            // Only this path attaches the exception; the fallback below posts code
                            // 2 with no error set.
                            it.error = error
                        })
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        )
        // canShow is checked against the runtime class of the content.
        if (shareContent != null && ShareDialog.canShow(shareContent.javaClass)) {
            shareDialog.show(shareContent)
        } else {
            // The content is missing or the dialog cannot show its type, so no callback will fire. Report code 2
            // without an exception and close at once.
            EventBus.getInstance().post(Completed(2))
            finish()
            overridePendingTransition(0, 0)
        }
    }

}
