package cn.belnorex.middleware.bridge.provider

import callback.Action
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.base.utils.OptimalBitmapUtils
import cn.belnorex.data.bridge.NaviDropDownMenuJockeyEntity
import cn.belnorex.data.bridge.PreviewDocumentJockeyEntity
import cn.belnorex.data.bridge.PreviewImageJockeyEntity
import cn.belnorex.data.bridge.RotateScreenJockeyEntity
import cn.belnorex.data.bridge.ShowAlertJockeyEntity
import cn.belnorex.data.bridge.ShowFullScreenTipsJockeyEntity
import cn.belnorex.data.bridge.TakePictureJockeyEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.jockey.view.JockeyActivity
import cn.belnorex.middleware.component.CommonTitleHintActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.component.imagepreview.ImageInfo
import cn.belnorex.middleware.component.imagepreview.ImagePreviewActivity
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.ShareBuyingInfoDialog
import cn.belnorex.middleware.widget.bottomselectdialog.BottomSelectDialog
import cn.belnorex.middleware.widget.camera.CustomCameraActivity
import cn.belnorex.utils.android.activityresult.startActivityForResult
import cn.belnorex.utils.android.permission.askPermissions
import app.dropdown.DividerConfig
import app.dropdown.DropdownMenuView
import app.dropdown.MenuItemConfig
import app.errors.ErrorCodes
import events.EventBus
import events.StatusMessage
import app.files.FileUtils
import app.host.HostContract
import app.host.activity
import app.host.activityHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import ui.option.OptionItem
import org.json.JSONObject
import app.util.NumberParser
import resources.ColorIds
import app.resources.DrawableIds
import resources.StringIds
import ui.selector.DoubleSelectorItem
import ui.selector.LineItem
import ui.selector.SelectorDialog
import ui.selector.SingleSelectorItem
import app.ui.titlesubtitle.AppToolbar

/**
 * 说明: Jockey.js request/notify 动作处理实现
 */
class JockeyBridgeProvider(  // NOSONAR
    val hostContract: HostContract,
) {

    var naviDropDownMenu: DropdownMenuView? = null

    fun rotateScreen(  // NOSONAR
        body: JSONObject,
        appToolbar: AppToolbar?,
        systemBar: View?,
        responseCallback: (RotateScreenJockeyEntity.Resp) -> Unit,
    ) {
        val req = JsonUtils.fromJson<RotateScreenJockeyEntity.Req>(body.toString(), RotateScreenJockeyEntity.Req::class.java)
        Logs.warn("start to rotate screen with hideNavi = ${req.hideNavi}")
        if (req.hideNavi == "0") {
            appToolbar?.show()
            systemBar?.visibility = View.VISIBLE
            KeyboardUtils.setFullScreen(hostContract.activityHolder.activity, false)
        } else if (req.hideNavi == "1") {
            appToolbar?.hide()
            systemBar?.visibility = View.GONE
            KeyboardUtils.setFullScreen(hostContract.activityHolder.activity, true)
        }
        applyOrientation(req.type.orEmpty()).let(responseCallback::invoke)
    }

    fun hideNavi() {
        hostContract.activityHolder.activity.finish()
    }

    @Suppress("MagicNumber")
    fun showAlert(body: JSONObject, responseCallback: (ShowAlertJockeyEntity.Resp) -> Unit) {
        val req = JsonUtils.fromJson<ShowAlertJockeyEntity.Req>(body.toString(), ShowAlertJockeyEntity.Req::class.java)
        val activity = hostContract.activityHolder.activity
        val dialog = SelectorDialog.Builder(activity)
            .setBackgroundRes(DrawableIds.dialogBackground)
            .setPosition(0)
            .setCancelAction { responseCallback.invoke(ShowAlertJockeyEntity.Resp(-1)) }
            .setCancelable(req.allowClickBackground == 1)
            .build()
        val theme = buildList<Any> {
            req.title?.let { add(DialogHelper.buildTitleItem(it)) }
            req.message?.let { add(DialogHelper.buildContentItem(it)) }
            add(LineItem(ColorIds.divider))

            val btnList = req.btnList
            when {
                btnList == null -> {
                    add(
                        buildAlertButton(
                            ShowAlertJockeyEntity.Req.BtnConfig(activity.getString(StringIds.confirm), ""),
                            0,
                            dialog,
                            responseCallback,
                        ),
                    )
                }

                btnList.size == 2 -> {
                    add(
                        DoubleSelectorItem(
                            buildAlertButton(btnList[0], 0, dialog, responseCallback),
                            buildAlertButton(btnList[1], 1, dialog, responseCallback),
                            ColorIds.divider,
                        ),
                    )
                }

                else -> {
                    addAll(
                        btnList.mapIndexed { index, config ->
                            buildAlertButton(config, index, dialog, responseCallback)
                        },
                    )
                }
            }
        }
        dialog.showItems(theme)
    }

    @SuppressLint("CheckResult")
    fun takePictureEntry(  // NOSONAR
        body: JSONObject,
        responseCallback: (TakePictureJockeyEntity.Resp) -> Unit,
    ) {
        val req = JsonUtils.fromJson<TakePictureJockeyEntity.Req>(body.toString(), TakePictureJockeyEntity.Req::class.java)

        hostContract.activityHolder.activity.askPermissions(
            *ArrayList(listOf(Manifest.permission.CAMERA)).toTypedArray(),
        ).observe({
            Logs.warn("take picture request permissions succeed, show show picture type dialog")

            when (req.mode) {
                "1" -> takePictureFromCamera(req, responseCallback)
                "2" -> pickPictureFromGallery(
                    hostContract.activityHolder.activity,
                    req,
                    responseCallback,
                )

                else -> showPictureTypeDialog(req, responseCallback)
            }
        }, {
            Logs.debug("take picture request permissions failed")
            CustomToast.toastResource(
                hostContract.activityHolder.activity,
                StringIds.cameraPermissionDenied,
            )
            responseCallback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
        })
    }

    @SuppressLint("CheckResult")
    fun requestCameraPermission(  // NOSONAR
        body: JSONObject,
        responseCallback: (TakePictureJockeyEntity.Resp) -> Unit,
    ) {
        val req = JsonUtils.fromJson<TakePictureJockeyEntity.Req>(body.toString(), TakePictureJockeyEntity.Req::class.java)
        Logs.warn("request take picture is start, req = $req")
        hostContract.activityHolder.activity.askPermissions(
            Manifest.permission.CAMERA,
        ).observe(
            {
                if (req.showActionSheetStatus == "1") {
                    Logs.warn("take picture request permissions succeed, show show picture type dialog")
                    showPictureTypeDialog(req, responseCallback)
                } else {
                    Logs.warn("take picture request permissions succeed, take picture from camera")
                    openCustomCamera(req, responseCallback)
                }
            },
            {
                Logs.debug("take picture request permissions failed")
                CustomToast.toastResource(
                    hostContract.activityHolder.activity,
                    StringIds.cameraPermissionDenied,
                )
                responseCallback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
            },
        )
    }

    @SuppressLint("CheckResult")
    fun showFullScreenTips(  // NOSONAR
        body: JSONObject,
        responseCallback: (ShowFullScreenTipsJockeyEntity.Resp) -> Unit,
    ) {
        val req = JsonUtils.fromJson<ShowFullScreenTipsJockeyEntity.Req>(body.toString(), ShowFullScreenTipsJockeyEntity.Req::class.java)
        val activity = hostContract.activityHolder.activity
        activity
            .startActivityForResult(
                CommonTitleHintActivity.createIntent(activity, req.title.orEmpty(), req.content.orEmpty()),
            ).onResult(
                { responseCallback.invoke(ShowFullScreenTipsJockeyEntity.Resp("close")) },
                { responseCallback.invoke(ShowFullScreenTipsJockeyEntity.Resp("close")) },
            )
        activity.overridePendingTransition(0, 0)
    }

    fun shareBuyingInfo(body: JSONObject, responseCallback: (Int) -> Unit) {
        val stockName = body.optString("stockName")
        val stockCode = body.optString("stockCode")
        val leftDay = body.optString("leftDay")
        val type = body.optString("type")

        val allottedLot = body.optString("allottedLots")
        val lotStartNum = body.optString("lots")
        val openNumber = body.optString("StockNum")

        Logs.warn("requestShareBuyingInfo for Jockey, stockName = $stockName, stockNum = $openNumber, leftDay = $leftDay, type = $type")
        ShareBuyingInfoDialog.show(
            hostContract.activityHolder.activity,
            stockName,
            stockCode,
            leftDay,
            type,
            lotStartNum,
            allottedLot,
            openNumber,
            object : ShareBuyingInfoDialog.OnShareSelectedListener {
                override fun onShareSelected(id: Int) {
                    responseCallback.invoke(id)
                }
            },
        )
    }

    @SuppressLint("CheckResult")
    fun showNaviDropDownMenu(body: JSONObject, webView: ViewGroup, responseCallback: (String?) -> Unit) {
        val req = JsonUtils.fromJson<NaviDropDownMenuJockeyEntity.ShowReq>(body.toString(), NaviDropDownMenuJockeyEntity.ShowReq::class.java)
        if (naviDropDownMenu == null) {
            naviDropDownMenu = DropdownMenuView(hostContract.activityHolder.activity, webView)
        }
        naviDropDownMenu?.updateItems(buildNaviMenuItems(req, responseCallback))?.show()
    }

    @SuppressLint("CheckResult")
    fun previewDocument(body: JSONObject) {
        val req =
            JsonUtils.fromJson<PreviewDocumentJockeyEntity.Req>(body.toString(), PreviewDocumentJockeyEntity.Req::class.java).also {
                Logs.warn("${it.type ?: "pdf"}")
            }
        val context = hostContract.activityHolder.activity
        if ((req.type ?: "pdf") != "pdf") {
            CustomToast.toastText(context, context.getString(StringIds.unsupportedDocumentType, req.type))
        }
        val url = req.url.orEmpty()
        val name = req.title?.takeIf { it != "null" } ?: fileNameFromUrl(url)

        Navigator.openSuperPdf(
            hostContract.activityHolder.activity,
            url,
            title = name,
            downLoad = req.download == true,
        )
    }

    fun previewImages(body: JSONObject) {
        val req = JsonUtils.fromJson<PreviewImageJockeyEntity.Req>(body.toString(), PreviewImageJockeyEntity.Req::class.java)
        val startIndex = NumberParser.parseIntValueOrDefault(req.index, 0)
        val images = req.urls?.mapTo(ArrayList()) { url ->
            ImageInfo(4, url)
        } ?: arrayListOf()
        if (images.isNotEmpty()) {
            val intent =
                ImagePreviewActivity.createIntent(hostContract.activityHolder.activity, images, startIndex)
            hostContract.activityHolder.activity.startActivity(intent)
        }
    }

    fun onVoidRequest(body: JSONObject) {
    }

    fun showToast(body: JSONObject) {
        val msg = body.optString("msg")
        val backgroundColorStr = body.optString("backgroundColor")
        Logs.warn("toast for Jockey, msg = $msg, backgroundColor = $backgroundColorStr")
        // An empty, missing or unparseable color uses the plain toast.
        val backgroundColor = if (backgroundColorStr.isNotEmpty()) {
            try { Color.parseColor(backgroundColorStr) } catch (e: IllegalArgumentException) { null }
        } else null
        if (backgroundColor != null) {
            CustomToast.show(msg, backgroundColor)
        } else {
            CustomToast.toastMessage(hostContract.activityHolder.activity, msg)
        }
    }

    fun isNaviMenuShowing(responseCallback: (NaviDropDownMenuJockeyEntity.IsShowingResp) -> Unit) {
        val isShowing = if (naviDropDownMenu?.isVisible() == true) "1" else "0"
        responseCallback.invoke(NaviDropDownMenuJockeyEntity.IsShowingResp(isShowing))
    }

    fun dismissNaviMenu() {
        naviDropDownMenu?.hide()
    }

    fun onBridgeError(body: JSONObject) {
        val code = body.optInt("code")
        Logs.warn("bridge notify status error, the code = $code")

        if (ErrorCodes.isAuthError(code)) {
            EventBus.getInstance().post(
                StatusMessage(code.toString(), ""),
            )
        }
    }

    fun showOverlayAlert(body: JSONObject) {
        Logs.warn("overlay alert for jockey")
        val msg = body.optString("msg")
        val activity = hostContract.activityHolder.activity
        DialogManager.createSingleButtonDialog(activity, alertMsg = msg, button = activity.getString(StringIds.confirm)).show()
    }

    fun buildNaviMenuItems(
        req: NaviDropDownMenuJockeyEntity.ShowReq,
        responseCallback: (String?) -> Unit,
    ): MutableList<Any> {
        val menuList = ArrayList<Any>()
        req.menus?.forEachIndexed { index, item ->
            menuList.add(
                MenuItemConfig(
                    item.title ?: "",
                    ICON_RES_MAP[item.iconId],
                ) {
                    responseCallback.invoke(item.event)
                },
            )
            if (index != (req.menus?.lastIndex ?: -1)) {
                menuList.add(
                    DividerConfig(
                        ColorIds.divider,
                    ),
                )
            }
        }
        return menuList
    }

    fun buildAlertButton(  // NOSONAR
        btnConfig: ShowAlertJockeyEntity.Req.BtnConfig,
        position: Int,
        dialog: SelectorDialog,
        callback: (ShowAlertJockeyEntity.Resp) -> Unit,
    ) = SingleSelectorItem(
        content = btnConfig.text.orEmpty(),
        textSize = 16f,
        textStyle = 0,
        topPadding = 14f,
        bottomPadding = 14f,
        jockeyTextColor = btnConfig.color?.let {
            Color.parseColor(it)
        },
        itemClickListener = View.OnClickListener {
            dialog.dismissDialog()
            callback.invoke(ShowAlertJockeyEntity.Resp(position))
        },
    )

    fun applyOrientation(type: String): RotateScreenJockeyEntity.Resp {  // NOSONAR
        when (type) {
            "0" -> {
                hostContract.activityHolder.activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                (hostContract.activityHolder.activity as? JockeyActivity)?.updateContainerLayout(false)
            }
            "90" -> {
                hostContract.activityHolder.activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                (hostContract.activityHolder.activity as? JockeyActivity)?.updateContainerLayout(true)
            }
            "-90" -> {
                hostContract.activityHolder.activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                (hostContract.activityHolder.activity as? JockeyActivity)?.updateContainerLayout(true)
            }
            "180" -> {
                hostContract.activityHolder.activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                (hostContract.activityHolder.activity as? JockeyActivity)?.updateContainerLayout(false)
            }
        }
        return RotateScreenJockeyEntity.Resp("")
    }

    @SuppressLint("CheckResult")
    fun openCustomCamera(
        req: TakePictureJockeyEntity.Req,
        responseCallback: (TakePictureJockeyEntity.Resp) -> Unit,
    ) {
        val (compressSize, quality) = pictureQualityAndSize(req)

        val camera = CustomCameraActivity.createIntent(
            hostContract.activityHolder.activity,
            req.hint,
            req.type ?: "0",
            quality,
            compressSize,
        )
        hostContract.activityHolder.activity.startActivityForResult(camera)
            .onResult({ intent ->
                requestTakePictureFromIntent(req, intent.data, "CAMERA", responseCallback)
            }, {
                Logs.warn("take picture action is canceled")
                responseCallback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
            })
    }

    fun takePictureFromCamera(
        req: TakePictureJockeyEntity.Req,
        responseCallback: (TakePictureJockeyEntity.Resp) -> Unit,
    ) {
        val imageFile = File(
            hostContract.activityHolder.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "take_pic_temp.jpg",
        )
        val imageUri = FileUtils.getFileUri(hostContract.activityHolder.activity, imageFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

        hostContract.activityHolder.activity.startActivityForResult(intent)
            .onResult({
                takePicture(req, imageUri, "CAMERA")
                    .subscribe({
                        responseCallback.invoke(it)
                        imageFile.delete()
                        Logs.warn("take from camera result is succeed")
                    }, {
                        imageFile.delete()
                        Logs.warn("take from camera result is canceled")
                        responseCallback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
                    })
            }, {
                imageFile.delete()
                Logs.warn("take from camera result is canceled")
                responseCallback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
            })
    }

    fun pickPictureFromGallery(
        activity: FragmentActivity,
        req: TakePictureJockeyEntity.Req,
        responseCallback: (TakePictureJockeyEntity.Resp) -> Unit,
    ) {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")

        activity.startActivityForResult(
            pickIntent,
        ).onResult(
            { intent ->
                takePicture(req, intent.data, "FILE")
                    .subscribe({
                        responseCallback.invoke(it)
                        Logs.warn("pick picture result is succeed")
                    }, {
                        Logs.warn("pick picture is canceled")
                        responseCallback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
                    })
            },
            {
                Logs.warn("pick picture is canceled")
                responseCallback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
            },
        )
    }

    fun requestTakePictureFromIntent(
        req: TakePictureJockeyEntity.Req,
        uri: Uri?,
        type: String,
        responseCallback: (TakePictureJockeyEntity.Resp) -> Unit,
    ) {
        takePicture(req, uri, type)
            .subscribe({
                Logs.warn("take picture action is succeed")
                responseCallback.invoke(it)
            }, {
                Logs.warn("take picture action is canceled")
                responseCallback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
            })
    }

    @SuppressLint("CheckResult")
    fun showPictureTypeDialog(
        req: TakePictureJockeyEntity.Req,
        responseCallback: (TakePictureJockeyEntity.Resp) -> Unit,
    ) {
        val activity = hostContract.activityHolder.activity
        val dismissAction = {
            Logs.warn("dismiss picture type dialog")
            responseCallback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
        }
        BottomSelectDialog.Builder<Action>(activity)
            .setListener(object : BottomSelectDialog.OnItemSelectedListener<Action> {
                override fun onSelect(value: Action) {
                    value.call()
                }
            })
            .setOptions(
                listOf(
                    OptionItem(
                        optionText = activity.getString(StringIds.takePicture),
                        optionData = Action {
                            Logs.warn("show picture type dialog and select take picture")
                            takePictureFromCamera(req, responseCallback)
                        },
                    ),
                    OptionItem(
                        optionText = activity.getString(StringIds.pickPicture),
                        optionData = Action {
                            Logs.warn("show picture type dialog and select pick picture")
                            pickPictureFromGallery(activity, req, responseCallback)
                        },
                    ),
                ),
            )
            .setCancelAction(Action { dismissAction() })
            .setBottomAction(Action { dismissAction() })
            .build()
            .show()
    }

    fun takePicture(  // NOSONAR
        req: TakePictureJockeyEntity.Req,
        uri: Uri?,
        type: String,
    ): Single<TakePictureJockeyEntity.Resp> {
        val activity = hostContract.activityHolder.activity

        return Single.fromCallable { compressPicture(req, uri, type) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ShowLoadingConsumer(activity))
            .doFinally { dismissLoading() }
    }

    fun pictureQualityAndSize(req: TakePictureJockeyEntity.Req): Pair<Int, Int> {
        val quality = NumberParser.parseFloatOrDefault(req.quality, 80f)
        val safeQuality = if (quality < 0f || quality > 100f) 80f else quality
        val maxSize = NumberParser.parseFloatOrDefault(req.fileSize, 1536f).toInt()
        val qualityInt = safeQuality.toInt()
        return maxSize to qualityInt
    }

    fun compressPicture(
        req: TakePictureJockeyEntity.Req,
        uri: Uri?,
        type: String,
    ): TakePictureJockeyEntity.Resp {
        val maxSizeKb = NumberParser.parseFloatOrDefault(req.fileSize, 1536f).coerceAtMost(1536f)
        val quality = NumberParser.parseIntValueOrDefault(req.quality, 90)
        val targetWidth = 2560
        val targetHeight = 2560

        val originalSizeKb = uri?.let {
            try {
                getFileSizeKb(it)
            } catch (e: Exception) {
                Logs.debug("Get original file size failed", e)
                null
            }
        }
        if (originalSizeKb != null) {
            val originalBytes = originalSizeKb * 1024
            Logs.warn("Original file size: ${originalSizeKb}${originalBytes} bytes)")
        }

        val base64 = if (uri == null) {
            null
        } else if (originalSizeKb != null && originalSizeKb <= maxSizeKb) {
            encodeImageToBase64(uri)
        } else {
            OptimalBitmapUtils.compressToOptimalBytes(
                targetWidth,
                targetHeight,
                maxSizeKb,
                quality,
            ) { openPictureStream(uri) }.let { Base64.encodeToString(it, Base64.NO_WRAP) }.also { compressed ->
                val compressedBytes = base64DecodedSize(compressed)
                if (compressedBytes != null) {
                    val compressedKb = compressedBytes / 1024
                    Logs.warn("Processed (compressed) size: ${compressedKb}${compressedBytes} bytes)")
                }
            }
        }

        val status = if (base64.isNullOrEmpty()) "1" else "0"
        return TakePictureJockeyEntity.Resp(status, type, base64.orEmpty())
    }

    fun encodeImageToBase64(uri: Uri): String = try {  // NOSONAR
        val contentResolver = hostContract.activityHolder.activity.contentResolver
        val mimeType = contentResolver.getType(uri)
        val isJpeg = mimeType == "image/jpeg" || mimeType == "image/jpg"

        if (isJpeg) {
            val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
            if (bytes == null) {
                ""
            } else {
                Logs.warn("Processed (no-compress, keep-jpeg) size: ${bytes.size / 1024}${bytes.size} bytes)")
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
        } else {
            val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (bitmap == null) {
                ""
            } else {
                try {
                    ByteArrayOutputStream().use { output ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        Logs.warn("Processed (no-compress, transcode-jpeg) size: ${output.size() / 1024}${output.size()} bytes)")
                        Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
                    }
                } finally {
                    bitmap.recycle()
                }
            }
        }
    } catch (e: Exception) {
        Logs.debug("Process small file failed = $e")
        ""
    }

    fun openPictureStream(pictureUri: Uri): InputStream? = hostContract.activityHolder.activity
        .contentResolver
        .openInputStream(pictureUri)

    // Size in KB: tries the provider's size column, then the file descriptor, then the stream.
    @Throws(IOException::class)
    fun getFileSizeKb(uri: Uri): Float? {
        val contentResolver = hostContract.activityHolder.activity.contentResolver
        val sizeBytes = try {
            contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (index >= 0 && cursor.moveToFirst()) {
                        cursor.getLong(index)
                    } else {
                        -1L
                    }
                }
        } catch (ignored: Exception) {
            null
        }?.takeIf { it > 0L }
            ?: contentResolver.openFileDescriptor(uri, "")?.use { it.statSize }
                ?.takeIf { it > 0L }
            ?: contentResolver.openInputStream(uri)?.use { it.available().toLong() }
                ?.takeIf { it > 0L }

        return sizeBytes?.let { (it / 1024).toFloat() }
    }

    fun base64DecodedSize(base64: String?): Long? {
        val trimmed = base64.orEmpty().trim()
        if (trimmed.isEmpty()) return null
        val len = trimmed.length.toLong()
        val padding = when {
            trimmed.endsWith("==") -> 2L
            trimmed.endsWith("=") -> 1L
            else -> 0L
        }
        return (len * 3L) / 4L - padding
    }

    fun fileNameFromUrl(url: String): String = try {  // NOSONAR
        Uri.parse(url).lastPathSegment.orEmpty()
    } catch (e: Exception) {
        Logs.debug("jockey preview document, but fail to get name error = %s", e)
        url
    }

    private class ShowLoadingConsumer(private val activity: FragmentActivity) : Consumer<Disposable> {
        override fun accept(it: Disposable) {
            DialogManager.showLoadingDialog(activity)
        }
    }

    private fun dismissLoading() {
        DialogManager.dismissCurrentDialog()
    }

    companion object {
        val ICON_RES_MAP =
            mapOf(
                "icon_dm_star_checked" to DrawableIds.iconDmStarChecked,
                "icon_dm_star_unchecked" to DrawableIds.iconDmStarUnchecked,
                "icon_dm_share" to DrawableIds.iconDmShare,
            )
    }
}
