/*
 * Downloads an update APK into the cache directory, shows its progress, and hands the file to the
 * system package installer. downApk removes old .apk files and checks the network. It then shows
 * an UpdateDialog, sets the shared apkFile, and collects DownloadManager.download's flow with
 * DownloadStateCollector. The collector updates progress, installs on success, or shows the retry
 * dialog on error. A DownApkExceptionHandler attached to the outer launch also shows the retry
 * dialog, and confirming retry calls downApk again. installApk reads apkFile, so it has something
 * to install only after downApk has set that field.
 */
package cn.belnorex.middleware.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import app.activity.ActivityStackManager
import app.files.FileUtils
import app.resources.ResourceIds3
import cn.belnorex.base.component.BaseApp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.utils.android.NetworkUtils
import dialog.DialogView
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Apk下载器工具类，提供应用程序更新Apk的下载、保存和安装功能。
 */
object ApkDownLoadUtil : CoroutineScope {

    /**
     * Apk文件
     */
    var apkFile: File? = null

    /**
     * MainScope combines a SupervisorJob with Dispatchers.Main, so launches from this object run
     * on the main thread by default.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Apk下载异常处理器
     */
    private class DownApkExceptionHandler constructor(
        key: CoroutineExceptionHandler.Key,
        private val activity: Activity,
        private val isForceUpdate: Boolean,
        private val lastVer: String,
        private val downloadUrl: String
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Logs the failure, then offers a retry with the same version and URL so the user can
         * restart the download.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.info("downApk failed, error = $exception")
            reopenRetryDialog(ApkDownLoadUtil,activity, isForceUpdate, lastVer, downloadUrl)
        }
    }

    /**
     * Routes back to the object's own showRetryDialog so that the nested classes can reach it.
     */
    private fun reopenRetryDialog(util: ApkDownLoadUtil, activity: Activity, isForceUpdate: Boolean, lastVer: String, downloadUrl: String) {
        util.showRetryDialog(activity, isForceUpdate, lastVer, downloadUrl)
    }

    /**
     * Placeholder button callback used for the offline dialog.
     */
    private fun noopDialogAction(context: Context, e: DialogView) = Unit

    /**
     * The retry confirm callback restarts the whole download with the same arguments; the context
     * and dialog are ignored.
     */
    private fun onConfirmUpdate(isForceUpdate: Boolean, lastVer: String, downloadUrl: String,context: Context,e:DialogView) {
        downApk(isForceUpdate, lastVer, downloadUrl)
    }

    private fun onDismissUpdate(context: Context, e: DialogView) = Unit

    /**
     * Deletes each regular file ending in .apk directly inside the cache directory, without
     * descending into subdirectories. A failed deletion is only logged, and a null listFiles
     * result is skipped.
     */
    fun clearOldApks() {
        val cacheDir = FileUtils.getCacheDirectory(BaseApp.getAppContext())
        if (cacheDir.exists() && cacheDir.isDirectory) {
            val files = cacheDir.listFiles()
            files?.forEach { file ->
                if (file.isFile && file.name.endsWith(".apk")) {
                    if (file.delete()) {
                        Logs.debug("已删除Apk文件: ${file.name}")
                    } else {
                        Logs.debug("删除Apk文件失败: ${file.name}")
                    }
                }
            }
        }
    }

    fun downApk(isForceUpdate: Boolean, lastVer: String, downloadUrl: String) {
        clearOldApks()
        // Nothing happens without a top activity, because every dialog here needs one.
        val activity = ActivityStackManager.instance.topActivity
        activity?.let { act ->
            if (!NetworkUtils.isNetworkAvailable(BaseApp.getAppContext())) {
                // When offline, only an informational dialog is shown, and the function returns
                // before any download dialog or apkFile is set.
                DialogManager.createSingleButtonDialog(
                    act,
                    "",
                    act.getString(ResourceIds3.resourceIdLowerE2),
                    act.getString(ResourceIds3.resourceIdS),
                    null,
                    { context, e -> noopDialogAction(context,e) },
                    false,
                    Typeface.DEFAULT_BOLD,
                    false,
                    0,
                    17
                ).show()
                return
            }

            // The progress dialog is shown before the download starts, and isForceUpdate is passed
            // to setupDialog.
            val downloadDialog = UpdateDialog(act)
            val dialog = downloadDialog.setupDialog(isForceUpdate)
            dialog.show()
            // The file name comes from the version, e.g. lastVer "2.3.1" gives SuperApp_2.3.1.apk
            // in the cache directory, replacing any earlier value of the shared field.
            apkFile = FileUtils.getCacheFile(
                BaseApp.getAppContext(),
                "SuperApp_$lastVer.apk"
            )
            launch(
                DownApkExceptionHandler(
                    CoroutineExceptionHandler.Key,
                    act,
                    isForceUpdate,
                    lastVer,
                    downloadUrl
                )
            ) {
                // The network is checked again here; when it is unavailable at this point, no
                // download is started.
                CoroutineScope(Dispatchers.Main).launch {
                    if (NetworkUtils.isNetworkAvailable(BaseApp.getAppContext())) {
                        DownloadManager.download(
                            downloadUrl,
                            apkFile!!
                        ).collect(
                            DownloadStateCollector(
                                downloadDialog,
                                dialog,
                                act,
                                isForceUpdate,
                                lastVer,
                                downloadUrl
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 下载状态收集器，用于收集和处理下载状态信息。
     * @param downloadDialog 下载更新页面，用于实时展示安装包下载进度。
     * @param dialog 正在更新对话框 。
     * @param activity 当前正在展示的activity
     * @param isForceUpdate 是否强制更新
     * @param lastVer 新版本号
     * @param downloadUrl 下载地址
     */
    private class DownloadStateCollector constructor(
        private val downloadDialog: UpdateDialog,
        private val dialog: LifecycleDialog,
        private val activity: Activity,
        private val isForceUpdate: Boolean,
        private val lastVer: String,
        private val downloadUrl: String
    ) : FlowCollector<DownloadState> {
        /**
         * Each emitted state is handled in order on the collecting coroutine.
         */
        override suspend fun emit(value: DownloadState) {
            handleDownloadState(value)
        }

        private suspend fun handleDownloadState(state: DownloadState) {
            when (state) {
                is DownloadState.InProgress -> {
                    Logs.debug("download in progress: ${state.progress}.")
                    downloadDialog.updateProgress(state.progress)
                }
                is DownloadState.Success -> {
                   dialog.dismiss()
                    Logs.debug("download in Success.")
                    // On Android R and above, installation needs the install-unknown-apps
                    // permission. Without it, the settings screen for this package opens with
                    // request code 1001 and installApk is not called on this path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android R以上系统需要确认权限
                        // Android R以上版本，先判断有没有权限
                        if (!(activity.packageManager.canRequestPackageInstalls() == true)) {
                            // Substituting the package name gives a URI such as "package:"
                            // followed by this app's package name.
                            val packageURI = Uri.parse("package:@".replace("@", activity.packageName))
                            val settingIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                            activity.startActivityForResult(settingIntent, 1001)
                        } else {
                            installApk(activity)
                        }
                    } else {
                        installApk(activity)
                    }
                }
                is DownloadState.Error -> {
                     // The progress dialog is closed before the retry dialog opens, so the two
                     // never stack.
                     dialog.dismiss()
                    Logs.debug("download in error -> ${state.throwable.message}")
                    reopenRetryDialog(ApkDownLoadUtil,activity, isForceUpdate, lastVer, downloadUrl)
                }
            }
        }
    }

    /**
     * 安装保存在本地的Apk文件。
     * @param context 安装所需要的Context对象
     */
    fun installApk(context: Context?) {
        // Both guards only log and return, so installing silently does nothing without a context
        // or a downloaded file.
        if (context == null) {
            Logs.info("Context cannot be null")
            return
        }

        if (apkFile == null) {
            Logs.info("Apk file cannot be null")
            return
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The FileProvider authority is the package name itself. A provider with that
            // authority that covers the cache path must be declared, otherwise getUriForFile
            // throws before the try block below.
            val fileUri: Uri = FileProvider.getUriForFile(
                context,
                context.packageName,
                apkFile!!
            )
            setDataAndType(fileUri, "application/vnd.android.package-archive")
            // The read grant lets the installer open the content URI, and NEW_TASK allows starting
            // from a non-activity context.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // A failure to start the installer is only printed, not reported to the user.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first callback restarts downApk with the same arguments, and the other supplied callback
     * does nothing.
     */
    fun showRetryDialog(act: Activity, isForceUpdate: Boolean, lastVer: String, downloadUrl: String) {
        val activity = act
        DialogManager.createTopBottomDialog(
            activity,
            "",
            activity.getString(ResourceIds3.resourceIdLowerI0),
            activity.getString(ResourceIds3.resourceIdC),
            activity.getString(ResourceIds3.resourceIdLowerH0),
            { context, e -> onConfirmUpdate(isForceUpdate, lastVer, downloadUrl,context,e) },
            null,
            { context, e -> onDismissUpdate(context,e)},
        false, 0, 17).show()
    }
}
