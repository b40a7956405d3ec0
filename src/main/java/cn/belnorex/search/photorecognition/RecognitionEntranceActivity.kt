/*
 * Shows a toolbar with a back button and a title, and lets the user pick an image through the
 * system content chooser. The picked image's URI goes to RecognitionLauncher. Only a recognition
 * result that asks to close the screen ends this screen, and its extras are passed back to the
 * caller as RESULT_OK.
 */
package cn.belnorex.search.photorecognition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.search.databinding.SearchActivityRecognitionEntranceBinding
import cn.belnorex.utils.android.activityresult.ActivityResultHelper
import ui.items.BoldTextItem
import app.search.photo.RecognitionLauncher
import res.DrawableRes
import res.StringRes
import app.ui.titlesubtitle.ToolbarButtonBuilder

class RecognitionEntranceActivity : BaseViewBindingTranslucentActivity<SearchActivityRecognitionEntranceBinding>() {

    private fun initViews() {
        with(binding) {
            customToolbar
                .addItem(
                    ToolbarButtonBuilder(this@RecognitionEntranceActivity, 0)
                        .icon(DrawableRes.backIcon))
                .setOnClickListener { this@RecognitionEntranceActivity.onBackClick(it) }

            customToolbar
                .addItem(BoldTextItem(this@RecognitionEntranceActivity))
                .setText(getString(StringRes.titleRecognition))

            tvChoosePhoto.setOnClickListener { this@RecognitionEntranceActivity.onChoosePhotoClick(it) }
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onChoosePhotoClick(view: View?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/*"
        }

        // The picked result comes back asynchronously through onPhotoPicked, not as a return
        // value.
        ActivityResultHelper
            .startActivityForResult(this, intent)
            .onResult { onPhotoPicked(it) }
    }

    private fun onPhotoPicked(intent: Intent) {
        // If the result carries no URI, the method returns without doing anything and the screen
        // stays open.
        val uri = intent.data ?: return

        RecognitionLauncher.launchPhotoRecognition(this, uri) { recognitionIntent ->
            onRecognitionResult(recognitionIntent)
        }
    }

    private fun onRecognitionResult(recognitionResult: Intent) {
        // Without the CLOSE_ACTIVITY flag, the screen stays open so the user can choose another
        // photo.
        if (recognitionResult.getBooleanExtra("CLOSE_ACTIVITY", false)) {
            val bundle = recognitionResult.extras
            // When the recognition result has no extras, setResult receives a null data intent.
            setResult(Activity.RESULT_OK, bundle?.let { Intent().putExtras(it) })
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }
}
