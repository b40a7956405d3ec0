/*
 * Crops an image passed in by URI or file path, saves the crop as a JPEG named after the current
 * user id, and returns that name to the caller through the activity result under "file_name". A
 * cancel returns the same result code with a null name.
 */
package cn.belnorex.middleware.widget.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.bitmap.BitmapUtil
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.databinding.MiddlewareActivityCropperBinding
import cn.belnorex.middleware.manager.MiddlewareManager
import com.alibaba.android.arouter.facade.annotation.Route

/**
 *  Simple UI that crops an image and returns back the file name of the cropped image.
 */
@Route(path = "/belnorex_middleware/CropperActivity")
class CropperActivity : BaseViewBindingTranslucentActivity<MiddlewareActivityCropperBinding>() {

    companion object {

        //Start activity to crop the image given by uri or photo path
        fun start(activity: Activity, uri: Uri?, photoPath: String?, requestCode: Int) {
            // Both values are forwarded, and the caller may fill either one; onCreate hands both
            // to the crop view, which chooses between them.
            val intent = Intent(activity, CropperActivity::class.java)
            intent.data = uri
            intent.putExtra("photo_path", photoPath)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    private fun onCropClicked(v: View) {
        val croppedImage = binding.cropImageView.getCroppedImage()

        // The name holds only the user id, so every crop by one user gets the same name; for
        // example, user 42 gives avatar_img_42.
        val filename =
            "avatar_img_" + MiddlewareManager.userProtocol.getUserId()
        //将剪切完的图片保存到本地
        BitmapUtil.saveBitmap(
            this,
            filename,
            croppedImage,
            90,
            Bitmap.CompressFormat.JPEG
        )

        //Return the file name of the cropped image
        finishWithResult(filename)
    }

    /**
     * Cancel still reports RESULT_OK, so callers can tell it apart from a crop only by the null
     * file name.
     */
    private fun onCancelClicked(v: View) {
        finishWithResult(null)
    }

    fun finishWithResult(fileName: String?) {
        val intent = Intent()
        intent.putExtra("file_name", fileName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var bitmapSaver = intent.data
        var photoPath = intent.getStringExtra("photo_path")
        //裁剪photoPath,bitmapSaver中的一个
        binding.cropImageView.setImageSource(bitmapSaver, photoPath)

        binding.crop.setOnClickListener { v -> onCropClicked(v) }
        binding.cancel.setOnClickListener { v -> onCancelClicked(v) }
    }


}
