/*
 * Groups stateless helpers for a profile area. They route request errors by code to dialogs,
 * toasts or a caller callback, shrink large images, copy picked images into local files, show a
 * take-or-choose photo sheet, and map locale, skin and risk state to display values. Error
 * handling passes a code-matching lambda into ErrorHelper.handleError. That lambda returns true
 * once it has shown something or called back, and false for unmatched codes. Image files come from
 * createImageFile or uriToFile and can be given to compressImage, which reads them back through
 * openInputStream.
 */
package cn.belnorex.mine.helper

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.annotation.StringRes
import app.res3.StringIds
import util.toLongOrDefault
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.base.utils.OptimalBitmapUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.SkinHelper
import cn.belnorex.middleware.helper.TradePwdHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.bottomselectdialog.BottomSelectDialog
import cn.belnorex.utils.android.LocaleHelper
import dialog.DialogView
import ui.option.OptionItem
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MineImageHelper {

    /**
     * Returns a new open stream that the caller must close; compressImage passes this as a factory
     * lambda so the bitmap utility opens the file itself.
     */
    fun openInputStream(file: File): InputStream {
        return FileInputStream(file)
    }

    /**
     * The callback receives the error code and message. pwdErrorAction gets the message parsed as
     * a number for the password-error codes.
     */
    fun showRequestError(context: Context, throwable: Throwable, pwdErrorAction: ((Long) -> Unit)? = null) {
        return ErrorHelper.handleError(context, throwable, { errCode, errMsg ->
            when (errCode) {
                // An HTTP 500 shows the throwable's own message, or the default error string when
                // that message is null.
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    DialogManager.createSingleButtonDialog(
                        context = context,
                        alertMsg = throwable.message ?: context.getString(StringIds.default_error_message),
                        button = context.getString(StringIds.error_dialog_button),
                    ).show()
                    return@handleError true
                }

                2401,
                4027,
                4087 -> {
                    // The message is read as a count with 0 as the default. The code still counts
                    // as handled even when pwdErrorAction is null and nothing is shown.
                    val times = errMsg.toLongOrDefault(0L)
                    pwdErrorAction?.invoke(times)
                    return@handleError true
                }

                // Codes 4071 and 4095 show the same contact list dialog and differ only in the
                // title string.
                4071 -> {
                    val title = context.getString(StringIds.error_4071_title)
                    DialogManager.createListDialog(
                        context = context,
                        title = title,
                        contentList = TradePwdHelper.buildContactDialogItems(context),
                        btnText = context.getString(StringIds.list_dialog_button),

                    ).show()
                    return@handleError true
                }

                4095 -> {
                    val title = context.getString(StringIds.error_4095_title)
                    DialogManager.createListDialog(
                        context = context,
                        title = title,
                        contentList = TradePwdHelper.buildContactDialogItems(context),
                        btnText = context.getString(StringIds.list_dialog_button),
                    ).show()
                    return@handleError true
                }
                else -> {
                    // Unmatched codes report false, so this helper shows nothing for them.
                    return@handleError false
                }
            }
        })
    }

    /**
     * 隐藏显示对话框
     */
    private fun dismissDialog(context: Context, dialog: DialogView) {
        dialog.dismiss()
    }

    /**
     * 处理验证码错误。
     */
    fun processVerifyCodeError(context: Context, errorCode: Int, errorMessage: String?): Boolean {
        Logs.warn("process verify code error, errorCode = $errorCode")
        // Returns true whenever a toast or dialog was shown. Codes 6029, 4126 and 4135 all show
        // the same generic toast, and 4099 shares 5011's toast.
        when (errorCode) {
            888 -> {
                CustomToast.showToastResource(context, StringIds.verify_error_888_toast)
                return true
            }

            4062 -> {
                val content = context.getString(StringIds.verify_error_4062_message)
                val btnText = context.getString(StringIds.verify_error_4062_button)

                DialogManager.createSingleButtonDialog(
                    context = context,
                    alertMsg = content,
                    button = btnText,
                    confirmAction = { context, dialog ->
                        dismissDialog(context, dialog)
                    },
                ).show()
                return true
            }

            4099,
            5011 -> {
                CustomToast.showToastResource(context, StringIds.verify_error_5011_toast)
                return true
            }

            6029 -> {
                CustomToast.showToastResource(context, StringIds.verify_error_toast)
                return true
            }

            4126,
            4135 -> {
                CustomToast.showToastResource(context, StringIds.verify_error_toast)
                return true
            }
        }
        return false
    }

    /**
     * 处理验证码请求的错误
     */
    fun handleVerifyCodeError(context: Context, error: Throwable) {
        // Reuses processVerifyCodeError as the code-matching callback, so both entry points react
        // to the same codes.
        return ErrorHelper.handleError(context, error, { errorCode, errorMessage ->
            processVerifyCodeError(context, errorCode, errorMessage)
        })
    }

    /**
     * 压缩图片
     */
    fun compressImage(file: File): File {
        /**
         * 限制单个图片最多5MB
         */
        val fileSizeKb = file.length() / 1024
        // The size is in whole KB by integer division. For example, 6,000,000 bytes gives 5859 >
        // 5120 and is compressed, while exactly 5,242,880 bytes gives 5120 and is returned
        // unchanged.
        return if (fileSizeKb > 5 * 1024) {
            try {
                // The output is bounded by 1080 and 1920 with quality 90, and the size target
                // passed is the same 5 * 1024 used as the threshold.
                val imageBytes = OptimalBitmapUtils.compressToOptimalBytes(
                    1080,
                    1920,
                    (5 * 1024).toFloat(),
                    90,
                ) { openInputStream(file) }
                // An empty result falls back to the original file rather than writing an empty
                // one.
                if (imageBytes.isEmpty()) {
                    file
                } else {
                    // The result is written beside the original with a "compressed_" prefix;
                    // writeBytes overwrites any existing file of that name.
                    val compressedFile = File(file.parent, "compressed_${file.name}")
                    compressedFile.writeBytes(imageBytes)
                    compressedFile
                }
            } catch (e: Exception) {
                // Any failure returns the original file, so callers always get a usable File back.
                Logs.info("compress image failed: ${e.message}", e)
                file
            }
        } else {
            file
        }
    }


    /**
     * 创建临时图片文件
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // The timestamp only resolves to seconds. createTempFile adds its own random part, so two
        // calls in the same second still get distinct names.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // getExternalFilesDir may return null when external storage is unavailable. createTempFile
        // then falls back to the system temp directory.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val temp = File.createTempFile(
            "JPEG_${timestamp}_",
            ".jpg",
            storageDir
        )
        return temp
    }

    /**
     * 获取语言显示名称资源 ID
     */
    @StringRes
    fun getLanguageNameRes(): Int {
        // Only two locale constants are matched; every other locale maps to language_other.
        return when (LocaleUtils.getLocale()) {
            LocaleHelper.SIMPLIFIED_CHINESE -> StringIds.language_simplified_chinese
            LocaleHelper.TRADITIONAL_CHINESE_HK -> StringIds.language_traditional_chinese
            else -> StringIds.language_other
        }
    }

    /**
     * 格式化手机号
     */
    fun formatPhoneNumber(phoneNum: String): String {
        // The first matching check wins. the area codes are keyed in the order mainland, Hong Kong,
        // Macau, Taiwan, and an unmatched number gets no prefix.
        val areaCode = if (AccountUtils.isMainlandPhone(phoneNum)) {
            AccountUtils.getAreaCodes()[0]
        } else if (AccountUtils.isHkPhoneNumber(phoneNum)) {
            AccountUtils.getAreaCodes()[1]
        } else if (AccountUtils.isMacauPhoneNumber(phoneNum)) {
            AccountUtils.getAreaCodes()[2]
        } else if (AccountUtils.isTaiwanPhoneNumber(phoneNum)) {
            AccountUtils.getAreaCodes()[3]
        } else {
            ""
        }
        // Indexes 0 to 3 require getAreaCodes to return at least four entries. With no match, the
        // result is just the masked number.
        return areaCode + AccountUtils.maskConnection(phoneNum)
    }

    /**
     * The skin type is compared as a plain string. Any value other than "system" or "light" maps
     * to theme_other.
     */
    @StringRes
    fun getThemeNameRes(): Int {
        return when {
            SkinHelper.getSkinType() == "system" -> StringIds.theme_system
            SkinHelper.getSkinType() == "light" -> StringIds.theme_light
            else -> StringIds.theme_other
        }
    }

    fun needsRiskVerification(clientId: Int): Boolean {
        val userProtocol = MiddlewareManager.userProtocol
        val riskLevel = userProtocol.getClientRiskLevel(clientId)
        // Levels 0 and 1 need verification only while the user has not been risk-evaluated; any
        // other level always needs it. For example, level 1 when evaluated gives false, and level
        // 2 gives true.
        return when (riskLevel) {
            0, 1 -> !userProtocol.isRiskEvaluated()
            else -> true
        }
    }
    /**
     * 选择图片底部 sheet
     */
    fun showPhotoPicker(
        context: Context,
        onTakePhoto: () -> Unit,
        onChoosePhoto: () -> Unit
    ) {
        // The option data values 0 and 1 are what PhotoOptionListener dispatches on.
        val dialog = BottomSelectDialog.Builder<Int>(context)
            .setListener(PhotoOptionListener(onTakePhoto, onChoosePhoto))
            .setOptions(
                listOf(
                    OptionItem(context.getString(StringIds.take_photo), optionData = 0),
                    OptionItem(context.getString(StringIds.choose_photo), optionData = 1)
                )
            )
            .build()
        dialog.show()
    }

    /**
     * URI 转 File
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        val contentResolver = context.contentResolver
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The name depends only on the second, so two calls within the same second write to the
        // same cache file.
        val tempFile = File(context.cacheDir, "temp_image_$timestamp.jpg")
        return try {
            // A null stream from the resolver makes the whole function return null. use closes
            // both streams even if copyTo throws.
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            } ?: return null
            tempFile
        } catch (e: Exception) {
            // Any failure during open or copy returns null.
            Logs.info("uriToFile failed: ${e.message}", e)
            null
        }
    }

    /**
     * Bridges the sheet's selection callback to the two lambdas. Any value other than 0 is treated
     * as choosing a photo.
     */
    private class PhotoOptionListener(
        private val onTakePhoto: () -> Unit,
        private val onChoosePhoto: () -> Unit
    ) : BottomSelectDialog.OnItemSelectedListener<Int> {
        // 0 为拍照，其余为选择照片
        override fun onSelect(value: Int) {
            if (value == 0) {
                onTakePhoto()
                return
            }
            onChoosePhoto()
        }
    }
}
