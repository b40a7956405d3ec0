/*
 * Shows the user's profile as a recycler list of title and option rows, and lets the user replace
 * the avatar. The list comes from PersonalInfoViewModel.buildItemList. It is rebuilt on resume, on
 * a new user client, on a login event carrying true, on a successful user-info update, and
 * whenever the view model's items LiveData emits. Avatar images arrive through activity results: a
 * captured or picked image goes to CropperActivity, and the crop result is decoded to 480 by 480
 * and uploaded inside a loading dialog.
 */
package cn.belnorex.mine.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.utils.OptimalBitmapUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.UserClientModel
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.cropper.CropperActivity
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.mine.business.BaseAccountInfoViewModel
import cn.belnorex.mine.business.PersonalInfoViewModel
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.TitleItemModel
import cn.belnorex.mine.viewbinder.MineCommonTitleViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.data.source.TripleSource
import app.messenger.UserInfoUpdateStatusMessenger
import bus.EventBus
import account.LoginEvent
import app.files.FileUtils
import app.res3.ColorResources
import app.res3.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import java.io.File
import kotlinx.coroutines.Job

/** Request code for picking an existing image. */
private const val REQUEST_CODE_CHOOSE_EXIST = 100

/** Request code for capturing a photo into [PersonalInfoActivity.captureImageFile]. */
private const val REQUEST_CODE_CAPTURE = 101

/** Request code for the cropper screen. */
private const val REQUEST_CODE_EDIT_IMAGE = 102

/** Width and height the cropped photo is decoded to. */
private const val DEFAULT_REQUIRED_SIZE = 480

@Route(path = "/belnorex_mine/PersonalInfoActivity")
class PersonalInfoActivity : BaseAccountInfoActivity() {

    /**
     * Creation is deferred to first access, so ViewModelProvider runs only after the activity
     * exists; initViews is the first caller, through personalViewModel.
     */
    private val viewModelLazy = lazy { createViewModel() }

    /**
     * Assigned in initViews; every refresh path writes to it, so it must be set before any
     * observer callback or refreshAccountInfo call.
     */
    internal lateinit var adapter: MultiTypeAdapter

    /**
     * Capture results are read from this file under the app's external Pictures directory; it is
     * assigned in onCreate and must be set before any result is handled.
     */
    lateinit var captureImageFile : File

    /**
     * The base class sees this same instance through the viewModel override.
     */
    internal val personalViewModel: PersonalInfoViewModel
        get() = viewModelLazy.value

    private fun createViewModel() = ViewModelProvider(this).get(PersonalInfoViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initViews must run before observeViewModel because the observer callbacks end in
        // refreshAccountInfo or write adapter.items, and both need the adapter.
        initViews()

        observeViewModel()

        captureImageFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "user.icon.jpg")

        refreshUser()
    }

    override fun onResume() {
        super.onResume()

        // Asks for the profile on every return to the screen, then rebuilds the list at once from
        // the view model's current state; values later posted to items replace it through
        // onListChanged.
        personalViewModel.requestProfile()

        refreshAccountInfo()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Any result other than RESULT_CANCELED is handled; super still runs for cancelled
            // results.
            if (resultCode != Activity.RESULT_CANCELED) {
                // A capture result needs no Intent because the image is read from captureImageFile
                // rather than from data, so it is checked before the null test on data.
                if (requestCode == REQUEST_CODE_CAPTURE) {
                    openCamera()
                } else if (data != null) {
                    when (requestCode) {
                        REQUEST_CODE_CHOOSE_EXIST -> onPhotoPicked(data.data)

                        REQUEST_CODE_EDIT_IMAGE -> handleCropResult(data)
                    }
                }
            }

            super.onActivityResult(requestCode, resultCode, data)
        } catch (ex: Exception) {
            Logs.error("error when request image", ex)
        }
    }

    override fun refreshAccountInfo() {
        // Replaces the whole item list and redraws every row; this is also the refresh hook the
        // base class declares.
        adapter.items = personalViewModel.buildItemList()
        adapter.notifyDataSetChanged()
    }

    /**
     * Code typed against BaseAccountInfoViewModel in the base class gets the same
     * PersonalInfoViewModel instance.
     */
    override val viewModel: BaseAccountInfoViewModel
        get() = personalViewModel

    private fun initViews() {
        val customToolBar = binding.customToolBar
        // The back button is hidden when this activity is the task root, since no activity sits
        // below it in the task.
        customToolBar.addItem(
            ToolbarButtonBuilder(this@PersonalInfoActivity, 0)
                .setIcon(ColorResources.ic_toolbar_back)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE).setOnClick(::onBackClicked)
        )
        customToolBar.addItem(BoldTextItem(this@PersonalInfoActivity).setTextRes(StringIds.personal_info_title))

        // Seeds the adapter with the current list; each row class must be registered before items
        // of that class are bound.
        adapter = MultiTypeAdapter(personalViewModel.buildItemList())
        adapter.register(TitleItemModel::class.java, MineCommonTitleViewBinder())
        adapter.register(OptionItemModel::class.java, OptionItemViewBinder())

        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        MiddlewareManager.userClientProtocol.getClientLiveData().observe(this, Observer(::onUserClientChanged))

        personalViewModel.items.observe(this, Observer(::onListChanged))

        EventBus.with(TripleSource::class.java).first
            .observeSticky(this, Observer(::onSuccessChanged))

        EventBus.with(LoginEvent::class.java).liveEvent
            .observe(this, Observer(::onFlagChanged))
    }

    private fun refreshUser() {
        personalViewModel.reset()
    }

    private fun onFlagChanged(flag: Boolean) {
        if (flag) {
            refreshAccountInfo()
        }
    }

    private fun onListChanged(list: List<Any>?) {
        if (list != null) {
            adapter.items = list
            adapter.notifyDataSetChanged()
        }
    }

    private fun onUserClientChanged(userClient: UserClientModel?) {
        if (userClient != null) {
            // clientId is set first, so the refresh triggered here already sees the new value.
            clientId = userClient.clientId

            refreshAccountInfo()
        }
    }

    private fun onSuccessChanged(status: UserInfoUpdateStatusMessenger) {
        if (status.isUpdateSuccess) {
            refreshAccountInfo()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * data.data must be non-null or the !! throws; handleCropResult calls this only after checking
     * it.
     */
    protected fun openIntentStream(data: Intent) =
        contentResolver.openInputStream(data.data!!)

    /**
     * openFileInput takes a bare file name, not a path, and opens it in the app's private files
     * directory.
     */
    protected fun openFileStream(data: String) =
        openFileInput(data)

    /**
     * Both upload helpers return the view model's Job to the loading dialog and differ only in
     * which error callback they pass; each callback forwards the error to ErrorHelper.
     */
    private fun uploadBitmap(bitmap: Bitmap, progressDialog: LifecycleDialog) =
        personalViewModel.uploadUserPhoto(bitmap, ::onImageUploadError)

    private fun uploadCapturedPhoto(photo: Bitmap, progressDialog: LifecycleDialog): Job {
        return personalViewModel.uploadUserPhoto(photo, ::onAvatarUploadError)
    }

    private fun onImageUploadError(error: Throwable) {
        ErrorHelper.handleError(this, error)
    }

    private fun onAvatarUploadError(error: Throwable) {
        ErrorHelper.handleError(this, error)
    }

    /**
     * A null URI from the picker is ignored; a picked image has no local path, so null is passed
     * as the path.
     */
    fun onPhotoPicked(data: Uri?) {
        if (data != null) {
            startCrop(data, null)
        }
    }

    fun openCamera() {
        // The capture file is on external storage, so when that storage is not mounted an error
        // toast is shown instead of starting the cropper.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val capturedImage = FileUtils.getFileUri(this, captureImageFile)
            startCrop(capturedImage, captureImageFile.absolutePath)
        } else {
            CustomToast.showErrorResource(this@PersonalInfoActivity, StringIds.sd_card_unavailable)
        }
    }

    /**
     * capturedImagePath is the absolute path for a captured photo and null for a picked one; the
     * cropper reports back under REQUEST_CODE_EDIT_IMAGE.
     */
    fun startCrop(data: Uri, capturedImagePath: String?) {
        Logs.wtf("start to edit selected photo")

        CropperActivity.start(
            this,
            data,
            capturedImagePath,
            REQUEST_CODE_EDIT_IMAGE
        )
    }

    fun handleCropResult(data: Intent) {
        val extras = data.extras

        if (extras != null) {
            val extra = extras.getParcelable<Bitmap>("data")
            val fileName = extras.getString("file_name")
            // Only a result with no bitmap under "data" and a "file_name" string is decoded here;
            // any other extras combination uploads nothing.
            if (extra == null && fileName != null) {
                // The stream is opened inside the lambda, so the decoder opens it when it needs
                // it; a null bitmap means nothing is uploaded.
                val bitmap = OptimalBitmapUtils.decodeOptimalBitmap(
                    DEFAULT_REQUIRED_SIZE,
                    DEFAULT_REQUIRED_SIZE
                ) {
                    openFileStream(fileName)
                }

                if (bitmap != null) {
                    // The loading dialog passes itself in as it and is handed the upload's Job.
                    DialogManager.createLoadingDialog(this, loadingActionCoroutine = { uploadCapturedPhoto(bitmap, it) })
                }
            }
        } else if (data.data != null) {
            val bitmap = OptimalBitmapUtils.decodeOptimalBitmap(DEFAULT_REQUIRED_SIZE, DEFAULT_REQUIRED_SIZE) {
                openIntentStream(data)
            }

            if (bitmap != null) {
                DialogManager.createLoadingDialog(this, loadingActionCoroutine = { uploadBitmap(bitmap, it) })
            }
        }
    }
}
