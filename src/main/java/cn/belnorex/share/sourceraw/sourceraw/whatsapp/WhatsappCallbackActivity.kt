/*
 * Relays a share intent passed in as an extra. onCreate launches it for a result under
 * REQUEST_CODE_SHARE, and onActivityResult closes the activity and, for that code, posts
 * Completed(0) on the EventBus.
 */
package cn.belnorex.share.sourceraw.sourceraw.whatsapp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.event.EventBus
import app.result.Completed

class WhatsappCallbackActivity : AppCompatActivity() {

    companion object {

        private const val PARAM_NAME_WHATSAPP = "whatsapp_params"
        const val REQUEST_CODE_SHARE = 200
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finish()
        if (requestCode == REQUEST_CODE_SHARE) {
            // resultCode and data are never read, so a cancelled share also reports Completed(0).
            EventBus.getInstance().post(Completed(0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val originIntent = intent.getParcelableExtra<Intent>(PARAM_NAME_WHATSAPP)
        startActivityForResult(originIntent, REQUEST_CODE_SHARE)
    }
}
