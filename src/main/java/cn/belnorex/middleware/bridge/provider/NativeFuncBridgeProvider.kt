/*
 * Serves native requests from a bridged web page. Each public method takes a JSONObject payload,
 * mostly parses it into a request entity with JsonUtil, acts on the activity read from
 * hostContract at call time, and answers through a callback lambda. Picture requests run in
 * sequence: a permission request, then an optional action sheet, then the camera or gallery, and
 * then buildTakePictureResult, which encodes the returned image as base64. The only state kept
 * between calls is naviMenu, which is shared by the show, dismiss and isShowing calls for the
 * drop-down menu.
 */
package cn.belnorex.middleware.bridge.provider

import action.SheetAction
import alert.AlertButton
import alert.AlertDialog
import alert.ButtonRow
import alert.DividerItem
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import cn.belnorex.base.utils.ImageEncoder
import cn.belnorex.base.utils.JsonUtil
import cn.belnorex.base.utils.ScreenUtils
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
import cn.belnorex.middleware.component.imagepreview.ImageInfo
import cn.belnorex.middleware.component.imagepreview.ImagePreviewActivity
import cn.belnorex.middleware.download.FileAccess
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.middleware.widget.ShareBuyingInfoDialog
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.middleware.widget.camera.CustomCameraActivity
import cn.belnorex.ui.core.topsnackbar.TopSnackbarHelper
import cn.belnorex.utils.android.activityresult.ActivityResultHelper
import cn.belnorex.utils.android.permission.PermissionHelper
import event.BridgeStatusEvent
import event.RxBus
import files.FileUtils
import hash.HashUtils
import host.BridgeHost
import menu.NaviDivider
import menu.NaviDropDownMenu
import menu.NaviMenuItem
import navigation.NaviCallback
import org.json.JSONObject
import range.RangeUtils
import resources.AppStrings
import resources.ColorRes2
import resources.DrawableResources
import sheet.ActionSheet
import sheet.SheetItem
import status.BridgeErrorCodes
import app.util.NumberParser
import java.io.File

/**
 * Methods that need an activity read it again from hostContract.host() on each call. No activity
 * reference is kept in a field of this class.
 */
class NativeFuncBridgeProvider constructor(private val hostContract: BridgeHost) {

    /**
     * Null until the first showNaviDropDownMenu call, then reused for the life of the provider.
     * Later calls therefore keep the containerView from that first call, and dismiss and isShowing
     * act on this same instance.
     */
    private var naviMenu: NaviDropDownMenu? = null
    companion object {
        /**
         * Maps icon ids sent by the page to drawables. An id that is not in this map gives a null
         * iconRes for that menu item.
         */
        private val iconResIds: Map<String, Int> = mapOf(
            "icon_dm_star_checked" to DrawableResources.STAR_CHECKED,
            "icon_dm_star_unchecked" to DrawableResources.STAR_UNCHECKED,
            "icon_dm_share" to DrawableResources.SHARE
        )
    }

    fun previewImage(json: JSONObject) {
        val req = JsonUtil.fromJson(json.toString(), PreviewImageJockeyEntity.Req::class.java)
        // A missing or non-numeric index falls back to 0. The value is passed on without any range
        // check against the list size.
        val index = NumberParser.parseInt(req.index, 0)
        // Each URL becomes an ImageInfo of type 4. For example, urls ["a","b"] with index "1"
        // opens the preview on the second of two images. A null or empty list starts nothing.
        val imageList = req.urls?.map { ImageInfo(4, it) }.orEmpty()
        val imageInfoList = ArrayList<ImageInfo>(imageList)

        if (imageInfoList.isNotEmpty()) {
            val intent = ImagePreviewActivity.getCallingIntent(hostContract.host().activity(), imageInfoList, index)
            hostContract.host().activity().startActivity(intent)
        }
    }

    fun requestShareBuyingInfo(json: JSONObject, callback: (Int) -> Unit) {
        val stockName = json.optString("stockName")
        // The stock count is read from the key "StockNum" with a capital S, so the page must send
        // that exact key. Missing keys become empty strings through optString.
        val stockNum = json.optString("StockNum")
        val leftDay = json.optString("leftDay")
        val type = json.optString("type")
        val stockCode = json.optString("stockCode")
        val lots = json.optString("lots")
        val allottedLots = json.optString("allottedLots")
        Logs.info("requestShareBuyingInfo for Jockey, stockName = $stockName, stockNum = $stockNum, leftDay = $leftDay, type = $type")
        // The callback receives the type the user selects in the dialog, forwarded through
        // ShareBuyingInfoCallback.
        ShareBuyingInfoDialog.show(hostContract.host().activity(),
            stockName,
            stockCode,
            leftDay,
            type,
            lots,
            allottedLots,
            stockNum,
            ShareBuyingInfoCallback(callback)
        )
    }

    /**
     * Maps degrees to an orientation: "0" is portrait, "90" landscape, "-90" reverse landscape and
     * "180" reverse portrait. When the host is a JockeyActivity it is also told whether it is in
     * landscape. A recognised value yields "1". Any other value, such as "45", yields "0" and
     * leaves the orientation unchanged.
     */
    private fun applyScreenRotation(rotateType: String): RotateScreenJockeyEntity.Resp {
        val isOrientationChanged = when (rotateType) {
            "0" -> {
                hostContract.host().activity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                (hostContract.host().activity() as? JockeyActivity)?.setLandscape(false)
                "1"
            }
            "90" -> {
                hostContract.host().activity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                (hostContract.host().activity() as? JockeyActivity)?.setLandscape(true)
                "1"
            }
            "-90" -> {
                hostContract.host().activity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                (hostContract.host().activity() as? JockeyActivity)?.setLandscape(true)
                "1"
            }
            "180" -> {
                hostContract.host().activity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                (hostContract.host().activity() as? JockeyActivity)?.setLandscape(false)
                "1"
            }
            else -> "0"
        }
        return RotateScreenJockeyEntity.Resp(isOrientationChanged)
    }

    fun rotateScreen(json: JSONObject, naviCallback: NaviCallback?, view: View?, callback: (RotateScreenJockeyEntity.Resp) -> Unit) {
        val req = JsonUtil.fromJson(json.toString(), RotateScreenJockeyEntity.Req::class.java)
        Logs.info("start to rotate screen with hideNavi = ${req.hideNavi}")
        // Only "0" and "1" change the navigation bar, the given view and the status bar. Any other
        // hideNavi value leaves all three as they are, but the rotation still runs.
        if (req.hideNavi == "0") {
            naviCallback?.onNaviShow()
            view?.visibility = View.VISIBLE
            ScreenUtils.setStatusBarHidden(hostContract.host().activity(), false)
        } else if (req.hideNavi == "1"){
            naviCallback?.onNaviHide()
            view?.visibility = View.GONE
            ScreenUtils.setStatusBarHidden(hostContract.host().activity(), true)
        }
        // A null type becomes "", which falls into the else branch and reports "0".
        callback.invoke(applyScreenRotation(req.type ?: ""))
    }

    fun showAlert(json: JSONObject, callback: (ShowAlertJockeyEntity.Resp) -> Unit) {
        val req = JsonUtil.fromJson(json.toString(), ShowAlertJockeyEntity.Req::class.java)
        val curActivity = hostContract.host().activity()
        var replied = false
        // Guarantees the callback fires at most once. A button click replies with its index and
        // then dismisses the dialog. That dismissal triggers the -1 reply, which is dropped
        // because replied is already true. The button must reply before it dismisses, or the page
        // would receive -1 instead.
        val reply: (ShowAlertJockeyEntity.Resp) -> Unit = { if (!replied) { replied = true; callback.invoke(it) } }
        val dialogBuilder = AlertDialog.Builder(curActivity)
            .setBackgroundRes(DrawableResources.ALERT_BACKGROUND)
            .setPosition(0)
            .setOnDismissListener {
                // Reports -1 when the dialog is dismissed without a button reply.
                reply.invoke(ShowAlertJockeyEntity.Resp(-1))
            }
        // Clicking the background is allowed only when allowClickBackground is exactly 1.
        dialogBuilder.setAllowClickBackground(req.allowClickBackground == 1)
        // The dialog is built before its items so that each button can capture it and dismiss it.
        val dialog = dialogBuilder.build()
        val itemList = mutableListOf<Any>()
        req.title?.let { title -> itemList.add(DialogHelper.createTitleItem(title)) }
        req.message?.let { message -> itemList.add(DialogHelper.buildContentItem(message)) }
        // The divider is always added, even when there is no title and no message.
        itemList.add(DividerItem(ColorRes2.DIVIDER_COLOR))

        req.btnList?.let { btnList ->
            if (btnList.size == 2) {
                itemList.add(ButtonRow(createAlertButton(btnList[0],0,dialog,reply),createAlertButton(btnList[1],1,dialog,reply),ColorRes2.DIVIDER_COLOR))
            } else {
                itemList.addAll(btnList.mapIndexed { index: Int, item: ShowAlertJockeyEntity.Req.BtnConfig ->
                    createAlertButton(item,index,dialog,reply)
                })
            }
        } ?: run {
            // undefined btnList
            itemList.add(createAlertButton(ShowAlertJockeyEntity.Req.BtnConfig(curActivity.getString(AppStrings.BUTTON_CONFIRM),"#499EF0"),0,dialog,reply))
        }
        dialog.setItems(itemList)
    }

    private fun createAlertButton(item:ShowAlertJockeyEntity.Req.BtnConfig,index:Int, dialog:AlertDialog, callback: (ShowAlertJockeyEntity.Resp) -> Unit) : AlertButton {
        // A null color leaves textColor null. A non-null color must be a form Color.parseColor
        // accepts, because no exception is caught here. A null text shows as an empty label.
        return AlertButton(
            text = item.text ?: "",
            textColor = item.color?.let { Color.parseColor(it) },
            textSize = 16F,
            textStyle = 0,
            paddingTop = 14F,
            paddingBottom = 14F,
            onClickListener = { callback.invoke(ShowAlertJockeyEntity.Resp(index));dialog.dismiss() }
        )
    }

    fun showFullScreenTips(json: JSONObject, callback: (ShowFullScreenTipsJockeyEntity.Resp) -> Unit) {
        val req = JsonUtil.fromJson(json.toString(), ShowFullScreenTipsJockeyEntity.Req::class.java)
        val curActivity = hostContract.host().activity()
        val intent = CommonTitleHintActivity
            .getCallingIntent(curActivity, req.title ?: "", req.content ?: "")
        // Both the result branch and the cancel branch report "close", so the page gets the same
        // answer however the tips screen ends.
        ActivityResultHelper.startForResult(curActivity, intent).onResult({
                callback.invoke(ShowFullScreenTipsJockeyEntity.Resp("close"))
            },{
                callback.invoke(ShowFullScreenTipsJockeyEntity.Resp("close"))
            }
        )
        // Called right after the launch so the screen opens without a transition animation.
        curActivity.overridePendingTransition(0, 0)
    }

    fun showNaviDropDownMenu(json: JSONObject, containerView: ViewGroup, callback: (String) -> Unit) {
        val req = JsonUtil.fromJson(json.toString(), NaviDropDownMenuJockeyEntity.ShowReq::class.java)
        if (null == naviMenu) {
            // The menu is created once, attached to the containerView given here. Its items are
            // rebuilt from the request on every call.
            naviMenu = NaviDropDownMenu(hostContract.host().activity(),containerView)
        }
        naviMenu?.setItems(parseToItemList(req, callback = callback))?.show()
    }

    private fun parseToItemList(req: NaviDropDownMenuJockeyEntity.ShowReq, callback: (String) -> Unit ) : MutableList<Any> {
        val itemList = mutableListOf<Any>()
        val menus = req.menus
        // Each entry becomes one menu item, with a divider between neighbours but none after the
        // last. For example, three menus give item, divider, item, divider, item, which is five
        // list entries.
        menus?.forEachIndexed { index, item ->
            val icon = iconResIds[item.iconId]
            itemList.add(
                NaviMenuItem(
                    title = item.title ?: "",
                    iconRes = icon,
                    onClickListener = {
                        callback.invoke(item.event)
                    }
                )
            )
            if (index != menus.size -1){
                itemList.add(NaviDivider(ColorRes2.DIVIDER_COLOR))
            }
        }
        return itemList
    }

    fun dismissNaviDropDownMenu() {
        naviMenu?.dismiss()
    }

    fun isNaviDropDownMenuShowing(callback: (NaviDropDownMenuJockeyEntity.IsShowingResp) -> Unit) {
        // Reports "1" only when the menu exists and is showing. If the menu was never created, it
        // reports "0".
        callback.invoke(NaviDropDownMenuJockeyEntity.IsShowingResp(if (naviMenu?.isShowing() == true) "1" else "0"))
    }

    /**
     * Accepts the payload and does nothing with it.
     */
    fun handleEmptyRequest(json: JSONObject) {
    }

    fun closePage() {
        hostContract.host().activity().finish()
    }

    fun notifyBridgeStatusError(json: JSONObject) {
        // optInt gives 0 for a missing or non-numeric code.
        val code = json.optInt("code")
        Logs.info("bridge notify status error, the code = $code")
        // Only codes accepted by BridgeErrorCodes.isBridgeError are posted. The event carries the
        // code as a string and an empty second argument.
        if (BridgeErrorCodes.isBridgeError(code)){
            RxBus.getInstance().post(BridgeStatusEvent(code.toString(), ""))
        }
    }

    fun showOverlayAlert(json: JSONObject) {
        Logs.info("overlay alert for jockey")
        // A missing msg shows an empty string.
        val alertMsg = json.optString("msg")
        TopSnackbarHelper.show(hostContract.host().activity(), alertMsg)
    }

    fun toast(json: JSONObject) {
        val msg = json.optString("msg")
        val backgroundColor = json.optString("backgroundColor")
        Logs.info("toast for Jockey, msg = $msg, backgroundColor = $backgroundColor")
        // An empty, missing or unparseable color uses the plain toast.
        val bgColor = if (backgroundColor.isNotEmpty()) {
            // For example, "#33000000" parses to an ARGB int and gets a tinted toast, while "abc"
            // throws, is caught, and falls back to the plain toast.
            try { Color.parseColor(backgroundColor) } catch (e: IllegalArgumentException) { null }
        } else null
        if (bgColor != null) {
            ToastHelper.presenter.showWithBackground(hostContract.host().activity(), msg, bgColor)
        } else {
            ToastHelper.presenter.show(hostContract.host().activity(), msg)
        }
    }

    // 选择器
    private fun showPictureTypeDialog(req: TakePictureJockeyEntity.Req, callback: (TakePictureJockeyEntity.Resp) -> Unit) {
        // Offers two choices, camera and album. A chosen item's SheetAction runs through
        // ActionCallback. Both cancel and dismiss call terminate, which reports code "1" with an
        // empty type and empty data.
        val activity = hostContract.host().activity()
        val terminate = {
            Logs.info("dismiss picture type dialog")
            callback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
        }
        ActionSheet.Builder(activity).setItemClickListener(ActionCallback()).setItems(listOf(
                SheetItem<SheetAction>(line1 = activity.getString(AppStrings.CAMERA_TAKE_PICTURE), value = SheetAction {
                    Logs.info("show picture type dialog and select take picture")
                    launchCameraCapture(req, callback)
                }),
                SheetItem(line1 = activity.getString(AppStrings.PICK_PICTURE_FROM_ALBUM), value = SheetAction {
                    Logs.info("show picture type dialog and select pick picture")
                    pickPicture(activity, req, callback)
                })
            )).setOnCancelListener {
                terminate()
        }.setOnDismissListener {
                terminate()
        }.build().show()
    }

    private fun launchCameraCapture(req: TakePictureJockeyEntity.Req, callback: (TakePictureJockeyEntity.Resp) -> Unit) {
        val activity = hostContract.host().activity()
        // Uses a fixed file name in the app's own pictures directory, so each capture overwrites
        // the previous one. FileUtils turns the file into a URI that is handed to the camera app
        // as EXTRA_OUTPUT.
        val tmpFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"take_pic_temp.jpg")
        val uri = FileUtils.getUriForFile(activity, tmpFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        ActivityResultHelper.startForResult(activity, intent)
            .onResult({
                // The image is read back through the URI, not from the intent's result data.
                val resp = buildTakePictureResult(req, uri, "CAMERA")
                callback.invoke(resp)
                // The temp file is deleted only after buildTakePictureResult has finished reading
                // it through the URI.
                tmpFile.delete()
                Logs.info("take from camera result is succeed")
            }, {
                Logs.info("take from camera result is canceled")
                callback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
            })
    }

    fun requestTakePicture(json: JSONObject, callback: (TakePictureJockeyEntity.Resp) -> Unit) {
        val req = JsonUtil.fromJson(json.toString(), TakePictureJockeyEntity.Req::class.java)
        Logs.info("request take picture is start, req = $req")
        // On API 33 and above, READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE and the write
        // permission is not requested. The camera permission is requested at every level.
        PermissionHelper.request(hostContract.host().activity(),
            *if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }).onResult({
                // "1" shows the camera/album sheet. Any other value, including a missing one, goes
                // straight to the custom camera screen.
                if (req.showActionSheetStatus == "1") {
                    Logs.info("take picture request permissions succeed, show show picture type dialog")
                    showPictureTypeDialog(req, callback)
                } else {
                    Logs.info("take picture request permissions succeed, take picture from camera")
                    openCustomCamera(req, callback)
                }
            }) {
                Logs.error("take picture request permissions failed")
                // On denial the user sees a toast and the page gets code "1" with no image.
                ToastHelper.presenter.showRes(hostContract.host().activity(), AppStrings.PERMISSION_REQUEST_FAILED)
                callback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
            }
    }

    /**
     * Returns the pair in the order (maxSize, quality). Quality falls back to 80 when it is
     * missing, unparseable or outside 0..100, and maxSize defaults to 500 with no clamping. For
     * example, quality "120" and fileSize "300.7" give (300, 80).
     */
    private fun computeCompressParams(req: TakePictureJockeyEntity.Req): Pair<Int, Int> {
        val DEF_QUALITY = 80F
        val DEF_MAX_SIZE = 500F
        val dirtyQuality = NumberParser.parseFloat(req.quality, DEF_QUALITY)
        // Because the test uses two negated comparisons, a NaN value passes it, and toInt then
        // turns it into 0.
        val quality = if (!(dirtyQuality < 0) && !(dirtyQuality > 100)) dirtyQuality else DEF_QUALITY
        val maxSize = NumberParser.parseFloat(req.fileSize, DEF_MAX_SIZE).toInt()
        return Pair(maxSize, quality.toInt())
    }

    private fun openCustomCamera(req: TakePictureJockeyEntity.Req, callback: (TakePictureJockeyEntity.Resp) -> Unit) {
        val (compressMaxSize, compressQuality) = computeCompressParams(req)
        val hostActivity = hostContract.host().activity()
        // A null type defaults to "0". The hint is passed as received.
        val intent = CustomCameraActivity.getCallingIntent(
            hostActivity,
            req.hint,
            req.type ?: "0",
            compressQuality,
            compressMaxSize)
        ActivityResultHelper.startForResult(hostContract.host().activity(), intent)
            .onResult({ data ->
                val resp = buildTakePictureResult(req, data.data, "CAMERA")
                Logs.info("take picture action is succeed")
                callback.invoke(resp)
            }, {
                Logs.info("take picture action is canceled")
                callback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
            })
    }

    /**
     * Differs from requestTakePicture in two ways: mode chooses the flow, and mode "1" uses the
     * system camera capture rather than CustomCameraActivity.
     */
    fun takePictureWithPermissions(json: JSONObject, callback: (TakePictureJockeyEntity.Resp) -> Unit) {
        val req = JsonUtil.fromJson(json.toString(), TakePictureJockeyEntity.Req::class.java)
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val activity = hostContract.host().activity()
        PermissionHelper.request(activity,*permissions.toTypedArray())
            .onResult({
                Logs.info("take picture request permissions succeed, show show picture type dialog")
                // mode --> 0: 底部抽屉选择 1: 拍照 2: 选图
                when (req.mode) {
                    "1" -> launchCameraCapture(req, callback)
                    "2" -> pickPicture(hostContract.host().activity(), req, callback)
                    else -> {
                        showPictureTypeDialog(req, callback)
                    }
                }
            }) {
                Logs.error("take picture request permissions failed")
                ToastHelper.presenter.showRes(hostContract.host().activity(), AppStrings.PERMISSION_REQUEST_FAILED)
                callback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
            }
    }

    private fun buildTakePictureResult(req: TakePictureJockeyEntity.Req, uri: Uri?, type: String ) : TakePictureJockeyEntity.Resp {
        // Reads the size limit and quality again from the request, with defaults of 500 and 0.
        // This is separate from the parsing in computeCompressParams.
        val maxSize = RangeUtils.limit(NumberParser.parseFloat(req.fileSize, 500F), 500F)
        val qualityInt = NumberParser.parseInt(req.quality, 0)
        // A null URI skips encoding entirely. The lambda gives the encoder a fresh input stream
        // from the content resolver, and the image is bounded to 2560 by 2560.
        val imgData = uri?.let {
            ImageEncoder.encodeToBase64(
                targetWidth = 2560,
                targetHeight = 2560,
                maxSize = maxSize,
                initQuality = qualityInt) {
                hostContract.host().activity().contentResolver.openInputStream(uri)
            }
        }
        // Code "0" means a non-empty base64 string was produced. A null URI or an empty result
        // gives "1" with empty data, though the type is still reported.
        val code = if (imgData.isNullOrEmpty()) "1" else "0"
        return TakePictureJockeyEntity.Resp(code, type, imgData ?: "")
    }

    private fun pickPicture(activity: FragmentActivity, req: TakePictureJockeyEntity.Req, callback: (TakePictureJockeyEntity.Resp) -> Unit) {
        // Opens a gallery picker limited to image MIME types. The chosen item's URI is encoded
        // with the type "FILE".
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
        ActivityResultHelper.startForResult(activity, intent).onResult({ result ->
            val resp = buildTakePictureResult(req, result.data, "FILE")
            callback.invoke(resp)
            Logs.info("pick picture result is succeed")
        }, {
            Logs.info("pick picture is canceled")
            callback.invoke(TakePictureJockeyEntity.Resp("1", "", ""))
        })
    }

    /**
     * Runs the SheetAction stored as a sheet item's value, so the lambda given with each item is
     * what executes on click.
     */
    private class ActionCallback: ActionSheet.ItemClickListener<SheetAction> {
        override fun onItemClick(value: SheetAction) {
            value.call()
        }
    }

    private fun getFileNameFromUrl(url: String): String {
        return try {
            // For example, a URL ending in "/docs/report.pdf" gives "report.pdf". A URL with no
            // path segment gives "".
            Uri.parse(url).lastPathSegment ?: ""
        } catch (e: Exception) {
            // If parsing throws, the full URL is used as the title.
            Logs.error("jockey preview document, but fail to get name error = %s", e)
            // use url now
            url
        }
    }

    fun previewDocument(json: JSONObject ){
        val req = JsonUtil.fromJson(json.toString(), PreviewDocumentJockeyEntity.Req::class.java)
        val activity = hostContract.host().activity()
        // A missing type counts as pdf. Any other type shows an error toast naming it and opens
        // nothing.
        val type = req.type ?: "pdf"
        Logs.info("start to preview document with type = $type")
        if (type != "pdf") {
            val errorMsg = activity.getString(AppStrings.NOT_SUPPORT_UDEF, req.type)
            ToastHelper.presenter.showError(activity, errorMsg)
            return
        }
        val url = req.url ?: ""
        // The literal string "null" is treated like a missing title, and the name from the URL is
        // used instead.
        val title = req.title.takeIf { it != "null" } ?: getFileNameFromUrl(url)
        // The cache name is the md5 of the URL, made file-safe, plus ".pdf" in the "p001"
        // directory. The same URL therefore always maps to the same local path.
        val absolutePath = FileUtils.getFileInDir(activity, "p001", "${FileUtils.toSafeFileName(HashUtils.md5(url))}.pdf", false).absolutePath
        val fileAccess = FileAccess(url, absolutePath, false)
        // The PDF screen receives the title and a FileAccess pairing the remote URL with that
        // local path.
        RouteManager.routeTo("/belnorex_middleware/SuperPdfActivity", hostContract.host().activity(), bundle = {
            withString("title", title)
            withParcelable("file_access", fileAccess)
        })
    }


    /**
     * Adapts the lambda to the dialog's listener interface and passes the selected type through
     * unchanged.
     */
    private class ShareBuyingInfoCallback constructor(private val callback: (Int) -> Unit): ShareBuyingInfoDialog.OnSelectListener {

        override fun onSelected(type: Int) {
            callback.invoke(type)
        }
    }
}
