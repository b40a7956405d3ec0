/*
 * Lets the user pick an avatar image, either from the camera or from the gallery. showPickerDialog
 * offers both choices. The camera path first asks for the CAMERA permission and then starts a
 * capture into a fixed file. The gallery path starts a content picker. Both start activities for a
 * result, so the image comes back to the activity's onActivityResult under the request codes in
 * the companion object.
 */
package cn.belnorex.mine.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.bottomselectdialog.BottomSelectDialog
import cn.belnorex.utils.android.permission.askPermissions
import app.files.FileUtils
import app.res3.StringIds
import ui.option.OptionItem
import ui.option.TitleItem
import java.io.File

class AvatarImagePicker(private val context: Activity) {

    /**
     * Each capture writes to this one path, so a new photo replaces the previous file.
     */
    private var photoFile: File = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "user.icon.jpg")

    private fun launchCamera(activity: Activity) {
        // The path is rebuilt from the activity that was passed in, and it resolves to the same
        // name in the same pictures directory.
        photoFile = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "user.icon.jpg"
        )
        val photoUri = FileUtils.getFileUri(activity, photoFile)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // The camera app needs these grants on the URI to write the photo into the app's file.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            activity.startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA)
        } catch (e: ActivityNotFoundException) {
            // With no camera app installed, only a log line is written and the user sees nothing.
            Logs.d("edit image no camera app found: ${e.message}")
        }
    }

    fun requestCameraPermission() {
        context.askPermissions(android.Manifest.permission.CAMERA).observe(
            {
                Logs.wtf("edit image requestPermissions succeed, permission = ${android.Manifest.permission.CAMERA}")
                launchCamera(context)
            },
            {
                Logs.d("edit image requestPermissions failed, permission = ${android.Manifest.permission.CAMERA}")
                val shouldShowRequestRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, android.Manifest.permission.CAMERA)
                // If the rationale flag is set, the user denied once and can still be asked again.
                // Below Android R every denial is treated this way. On R and above, a denial
                // without the rationale flag counts as permanent and gets the other message.
                if (shouldShowRequestRationale || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    CustomToast.showToastResource(context, StringIds.cameraPermissionDenied)
                } else {
                    CustomToast.showToastResource(context, StringIds.cameraPermissionDeniedPermanently)
                }
            }
        )
    }

    private fun openGallery(activity: Activity) {
        // GET_CONTENT with CATEGORY_OPENABLE limits the picker to documents that can be opened as
        // a stream. The MIME extra and the type both restrict it to images, and multiple selection
        // is turned off.
        val pickImageIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }

        try {
            activity.startActivityForResult(pickImageIntent, REQUEST_CODE_GALLERY)
        } catch (e: ActivityNotFoundException) {
            // fallback
            val intent = Intent(Intent.ACTION_PICK)
            // If no app handles GET_CONTENT, this falls back to picking straight from the device's
            // image collection.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            activity.startActivityForResult(intent, REQUEST_CODE_GALLERY)
        }
    }

    fun showPickerDialog(activity: Activity) {
        // The optionData values 0 and 1 are what onSelect receives and what selectOption checks.
        val options = listOf(
            OptionItem(context.getString(StringIds.takePhoto), optionData = 0),
            OptionItem(context.getString(StringIds.chooseFromAlbum), optionData = 1)
        )
        BottomSelectDialog.Builder<Int>(context).setTitle(TitleItem(context.getString(StringIds.selectImageTitle)))
            .setListener(object : BottomSelectDialog.OnItemSelectedListener<Int> {
                override fun onSelect(data: Int) {
                    selectOption(data)
                }

                private fun selectOption(value: Int) {
                    // Only 0 leads to the camera, and every other value opens the gallery. The
                    // camera path uses this class's own activity, while the gallery path uses the
                    // one passed in.
                    if (value == 0) {
                        requestCameraPermission()
                    } else {
                        openGallery(activity)
                    }
                }
            }).setOptions(options).build().show()
    }

    companion object {
        private const val REQUEST_CODE_GALLERY = 100
        private const val REQUEST_CODE_CAMERA = 101
    }
}
