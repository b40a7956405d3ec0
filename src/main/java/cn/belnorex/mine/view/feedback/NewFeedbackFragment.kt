/*
 * A feedback form screen where the user types text, attaches images from the camera or gallery up
 * to the cap, and submits. The submit click either submits the text directly or first uploads the
 * image files through FeedbackViewModel. The uploadResult observer then submits the text together
 * with the returned URLs, submitStatus drives the loading dialog and success toast, and
 * finishEvent clears the form. The camera output path is kept in imagePath between launching the
 * capture and onActivityResult. The adapter's path list is the only source of the images sent on
 * submit.
 */
package cn.belnorex.mine.view.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.ClickDebounce
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.mine.business.AboutAppViewModel
import cn.belnorex.mine.business.FeedbackViewModel
import cn.belnorex.mine.databinding.MineFragmentNewFeedbackBinding
import cn.belnorex.mine.databinding.MineItemFeedbackImageBinding
import cn.belnorex.mine.helper.MineImageHelper
import cn.belnorex.utils.android.permission.askPermissions
import com.bumptech.glide.Glide
import app.files.FileUtils
import app.res3.StringIds
import app.margin.RouteNavigator
import java.io.File

class NewFeedbackFragment : BaseViewBindingFragment<MineFragmentNewFeedbackBinding>() {

    companion object {
        /**
         * These request codes tell the two picker results apart in onActivityResult, so they must
         * stay distinct.
         */
        private const val REQUEST_CODE_GALLERY = 1001
        private const val REQUEST_CODE_CAMERA = 1002
    }

    /**
     * This is the absolute path of the file handed to the camera as EXTRA_OUTPUT, and the camera
     * result branch reads the path from here rather than from the result intent.
     */
    private var imagePath: String? = null
    private val imageAdapter: ImageAdapter by lazy { ImageAdapter() }
    /**
     * This caps the attached images and also decides whether the adapter appends an add tile; four
     * items fill one row of the four-column grid.
     */
    private val maxImageCount = 4

    // 反馈相关ViewModel实例 - 使用父Activity作用域共享
    private val feedbackViewModel: FeedbackViewModel by lazy {
        // Because the ViewModel is scoped to the activity, its LiveData is shared with other
        // fragments of that activity and outlives this fragment's view.
        ViewModelProvider(requireActivity()).get(FeedbackViewModel::class.java)
    }

    // 关于应用相关ViewModel实例 - 直接在Fragment中使用
    private val aboutAppViewModel: AboutAppViewModel by lazy {
        // This ViewModel is scoped to the fragment and is used only for the error-log upload.
        ViewModelProvider(this).get(AboutAppViewModel::class.java)
    }

    /**
     * Views are configured before the observers attach, so the adapter and listeners exist when a
     * pending LiveData value is delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }


    /**
     * This runs on finishEvent; setText("") also fires the text watcher, which sets the same
     * counter and button state that the next lines set.
     */
    private fun resetForm() {
        // 重置表单状态
        binding.etContent.setText("")
        binding.tvTextCount.text = "0/500"
        imageAdapter.replaceImages(emptyList())
        binding.btnSubmit.isEnabled = false
    }

    private fun setupViews() {

        // Any scroll change, however small, hides the keyboard.
        binding.root.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                KeyboardUtils.hideKeyboard(requireContext(), binding.etContent)
            }
        })
        // 设置文本监听器
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Typing "abc" shows "3/500" and enables submit; whitespace-only text also enables the
            // button, but the click handler trims it and does nothing.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.tvTextCount.text = "$length/500"

                // 更新提交按钮状态
                binding.btnSubmit.isEnabled = length > 0
            }
        })

        // 设置图片列表
        binding.rvImages.layoutManager = GridLayoutManager(context, 4)
        binding.rvImages.adapter = imageAdapter
        // An empty list still yields an item count of 1, which is the add tile.
        imageAdapter.replaceImages(emptyList())

        // 设置提交按钮
        binding.btnSubmit.isEnabled = false

        // The debounced click ignores a repeat tap on this button within ClickDebounce.interval.
        binding.btnSubmit.clickWithTrigger {


            val content = binding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                return@clickWithTrigger
            }

            // 收集图片路径并转换为File对象
            val imagePaths = imageAdapter.snapshotPaths()
            // With images attached, submission takes two steps: the upload runs first, and the
            // text is submitted later from the uploadResult observer; the dialog shown here is
            // dismissed there on failure or by submitStatus.
            if (imagePaths.isNotEmpty()) {
                // 显示加载对话框
                DialogManager.showLoadingDialog(requireContext())

                // 将路径转换为File对象列表
                val imageFiles = imagePaths.map { File(it) }
                // These paths come from either the camera output file or the file returned by
                // uriToFile.
                feedbackViewModel.uploadFeedbackFile(imageFiles)

            } else {
                // 没有图片，直接提交反馈
                feedbackViewModel.submitFeedback(requireContext(), content, null)
            }
        }

        binding.tvNetworkCheck.clickWithTrigger {
            RouteNavigator.navigate("/belnorex_mine/NetWorkDetectionActivity")
        }

        binding.tvUploadLog.clickWithTrigger {
            // The loading dialog runs this block; on success, the file size passed back is
            // formatted into the success string.
            DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = {
                // 上传错误日志文件，并提示上传结果
                aboutAppViewModel.uploadErrorLogFile(
                    successAction = { fileSize ->
                        CustomToast.showSuccessText(
                            requireContext(),
                            getString(StringIds.log_upload_success, fileSize)
                        )
                    },
                    errorAction = {
                        CustomToast.toastText(
                            requireContext(),
                            getString(StringIds.log_upload_failed)
                        )
                    }
                )
            })
        }

        // 自动弹出键盘
        binding.etContent.postDelayed({
            // After the 300 ms delay, the fragment may be detached or its view destroyed, so the
            // keyboard is shown only if both are still present.
            if (isAdded && view != null) showKeyboard()
        }, 300)
    }

    /**
     * The adapter is an inner class so it can read maxImageCount and call the fragment's picker
     * and context methods.
     */
    private inner class ImageAdapter :
        RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        /**
         * This holds the attached images' absolute paths in order; adapter positions 0 to size-1
         * map onto it.
         */
        private val paths = mutableListOf<String>()
        /**
         * The elements are copied into the adapter's own list, so later changes to the caller's
         * list do not affect it.
         */
        fun replaceImages(list: List<String>) {
            paths.clear()
            paths.addAll(list)
            notifyDataSetChanged()
        }

        fun addImage(path: String) {
            // Once four paths are held, further additions are silently dropped.
            if (paths.size < maxImageCount) {
                paths.add(path)
                notifyDataSetChanged()
            }
        }

        /**
         * An out-of-range position is ignored rather than throwing.
         */
        fun removeImage(position: Int) {
            if (position in paths.indices) {
                paths.removeAt(position)
                notifyDataSetChanged()
            }
        }

        /**
         * This returns a copy, so edits to the images after submit do not change the list being
         * uploaded.
         */
        fun snapshotPaths(): List<String> = paths.toList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding = MineItemFeedbackImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // With 2 images the item count is 3, and position 2 becomes the add tile; with 4
            // images the count is 4, so no position equals size and no tile appears.
            when {
                // 添加图片按钮
                position == paths.size && paths.size < maxImageCount -> {
                    holder.binding.ivImage.visibility = View.GONE
                    holder.binding.ivAddIcon.visibility = View.VISIBLE
                    holder.binding.ivDelete.visibility = View.GONE
                    holder.binding.vDashedBorder.visibility = View.VISIBLE

                    // Holders are reused, so each bind sets the listener again for that holder's
                    // current role.
                    holder.itemView.clickWithTrigger {
                        showImagePickerDialog()
                    }
                }
                // 图片项
                else -> {
                    holder.binding.ivImage.visibility = View.VISIBLE
                    holder.binding.ivAddIcon.visibility = View.GONE
                    holder.binding.ivDelete.visibility = View.VISIBLE
                    holder.binding.vDashedBorder.visibility = View.GONE
                    // This clears an add-tile listener left on a recycled holder, so tapping an
                    // image does not open the picker.
                    holder.itemView.setOnClickListener(null)

                    // 使用Glide加载图片
                    Glide.with(requireContext())
                        .load(paths[position])
                        .into(holder.binding.ivImage)

                    holder.binding.ivDelete.clickWithTrigger {
                        // The position is captured at bind time; because notifyDataSetChanged
                        // rebinds every item after a removal, the captured positions are
                        // refreshed.
                        removeImage(position)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // The count includes one extra add tile while below the cap: 0 images give 1, 3 give
            // 4, and 4 give 4.
            return if (paths.size < maxImageCount) paths.size + 1 else paths.size
        }

        inner class ImageViewHolder(val binding: MineItemFeedbackImageBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    private fun showKeyboard() {
        binding.etContent.requestFocus()
        KeyboardUtils.showKeyboard(requireContext(), binding.etContent)
    }

    /**
     * Without an activity, no permission request is made; a denial shows a toast and does not open
     * the camera.
     */
    private fun requestCameraPermission() {
        val activity = activity
        if (activity == null) return
        activity.askPermissions(Manifest.permission.CAMERA)
            .observe(onSuccess = {
                openCamera()
            }, onDenied = { _ ->
                CustomToast.showErrorResource(requireContext(), StringIds.camera_permission_denied)
            })
    }

    /**
     * 打开相册
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The returned content URI is turned into a file path in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_GALLERY)
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        // 创建拍照Intent
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle the capture intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                // A null file means nothing is launched and imagePath keeps its previous value.
                val photoFile = MineImageHelper.createImageFile(requireContext())
                photoFile?.let {
                    // 保存图片路径
                    imagePath = it.absolutePath
                    // The camera app writes to this URI, which is built by FileUtils from the
                    // created file.
                    val photoURI = FileUtils.getFileUri(requireContext(), it)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA)
                }
            } catch (e: Exception) {
                Logs.error("相机启动失败 = $e")
                CustomToast.toastResource(requireContext(), StringIds.camera_open_failed)
            }
        }
    }

    /**
     * 显示图片选择对话框
     */
    private fun showImagePickerDialog() {
        MineImageHelper.showPhotoPicker(
            requireContext(),
            onTakePhoto = { requestCameraPermission() },
            onChoosePhoto = { openGallery() }
        )
    }

    /**
     * This uses the older request-code result API, so results arrive here keyed by the codes
     * above.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and any imagePath from an earlier capture is
        // left as it is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA -> {
                    // 相机拍照结果
                    imagePath?.let {
                        imageAdapter.addImage(it)
                    }
                }

                REQUEST_CODE_GALLERY -> {
                    // 相册选择结果
                    data?.let { intent ->
                        val selectedImageUri = intent.data
                        selectedImageUri?.let { uri ->
                            val filePath = MineImageHelper.uriToFile(requireContext(), uri)
                            if (filePath != null) {
                                imageAdapter.addImage(filePath.absolutePath)
                            } else {
                                Logs.error("获取图片路径失败")
                                CustomToast.toastText(requireContext(), "获取图片路径失败")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 观察ViewModel
     */
    private fun observeViewModel() {
        // 观察图片上传结果
        feedbackViewModel.uploadResult.observe(viewLifecycleOwner) { result ->

            when (result) {
                is Result.Success -> {
                    // 图片上传成功，提交反馈内容
                    val uploadedUrls = result.data

                    // 提交反馈
                    val content = binding.etContent.text.toString().trim()
                    // The text is read again at upload completion, so edits made while uploading
                    // are what gets submitted.
                    feedbackViewModel.submitFeedback(requireContext(), content, uploadedUrls)
                }

                is Result.Failed -> {
                    // 图片上传失败，关闭加载对话框并显示错误信息
                    DialogManager.dismissCurrentDialog()
                    CustomToast.showResource(requireContext(), StringIds.image_upload_failed)
                }
            }
        }

        // 观察反馈提交结果（使用 Status）
        feedbackViewModel.submitStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is Status.Loading -> {
                    // The Loading status opens the dialog; every other branch closes it.
                    DialogManager.showLoadingDialog(requireContext())
                }

                is Status.Failed -> {
                    DialogManager.dismissCurrentDialog()
                }

                is Status.Success -> {
                    CustomToast.showSuccessText(
                        requireContext(),
                        getString(StringIds.feedback_submit_success)
                    )
                    DialogManager.dismissCurrentDialog()
                }

                else -> {
                    // Any status not matched above also closes the dialog.
                    DialogManager.dismissCurrentDialog()
                }
            }
        }

        // 观察需要清空表单的事件
        feedbackViewModel.finishEvent.observe(viewLifecycleOwner) {
            // Only a value of true resets the form; false or null leaves it unchanged.
            if (it == true) {
                // 重置表单
                resetForm()
            }
        }
    }
}

/**
 * 防重复点击：同一视图在间隔时间内的再次点击会被忽略
 */
private fun View.clickWithTrigger(action: () -> Unit) {
    val view = this
    setOnClickListener {
        // The debounce state in ClickDebounce is shared by every view using this helper. A click
        // on a different view than the last one always runs and becomes the new reference; a
        // repeat on the same view within the interval is dropped. Views are compared by hashCode.
        if (view.hashCode() != ClickDebounce.lastViewHash) {
            ClickDebounce.lastViewHash = view.hashCode()
            ClickDebounce.lastClickTime = System.currentTimeMillis()
        } else {
            if (System.currentTimeMillis() - ClickDebounce.lastClickTime <= ClickDebounce.interval) {
                return@setOnClickListener
            }
            // Only accepted clicks update the time, so dropped taps do not extend the blocking
            // window.
            ClickDebounce.lastClickTime = System.currentTimeMillis()
        }
        action()
    }
}
