/*
 * Backs the about-app screen with two independent jobs in viewModelScope. The update check
 * publishes its outcome on versionLiveData. The error-log upload reports through callbacks
 * supplied by the caller. Each job has its own exception handler. A failed check posts false with
 * no data, and a failure at any upload step calls errorAction.
 */
package cn.belnorex.mine.business

import android.app.Application
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.viewModelScope
import app.common.BuildInfo
import app.files.FileUtils
import cn.belnorex.base.utils.AppInfoUtils
import cn.belnorex.base.utils.LogHolder
import cn.belnorex.data.network.repository.AppLogRepository
import cn.belnorex.data.network.repository.LoginRepository
import cn.belnorex.data.network.zeropocket.ZeroUtil
import cn.belnorex.data.network.zeropocket.request.login.AppUpdateCheckRequest
import cn.belnorex.data.network.zeropocket.response.login.AppUpdateCheckResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.LogArchiver
import cn.belnorex.middleware.update.AppUpdateChecker
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutAppViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds null until the first check finishes. After that it holds whether the server's lastVer
     * is newer than the installed version name, paired with the response, which is null after a
     * failure.
     */
    val versionLiveData =
        ExternalLiveData<Pair<Boolean, AppUpdateCheckResponse.Data?>>()

    init {
        // Observers therefore see null before any result and must treat it as not yet known.
        versionLiveData.postValue(null)
    }

    fun fetchNewVersion() {
        // An exception from the request or the comparison skips the postValue below and goes to
        // FetchVersionErrorHandler.
        viewModelScope.launch(FetchVersionErrorHandler(this)) {
            val data = LoginRepository.appUpdateCheck(
                AppUpdateCheckRequest(
                    BuildInfo.getVersionName(),
                    AppInfoUtils.getChannel(),
                    ZeroUtil.getDeviceCode(),
                    1,
                    0
                )
            )
            val newVersionFound =
                AppUpdateChecker.isNewerVersion(BuildInfo.getVersionName(), data.lastVer)
            versionLiveData.postValue(newVersionFound to data)
        }
    }

    fun uploadErrorLogFile(successAction: (size: String) -> Unit, errorAction: () -> Unit) =
        viewModelScope.launch(UploadErrorLogHandler(errorAction)) {
            val application = getApplication<Application>()
            val zipArchiveFile: AtomicReference<File> = AtomicReference()
            val targetLogs: AtomicReference<List<File>> = AtomicReference()
            targetLogs.set(LogHolder.logger.logFiles())
            zipArchiveFile.set(
                withContext(Dispatchers.IO) {
                    LogArchiver.buildLogArchive(
                        application,
                        targetLogs.get()
                    )
                }
            )
            AppLogRepository.uploadErrorLogFile(zipArchiveFile.get())
            // The size is read before the archive is deleted below, because File.length returns 0
            // for a file that no longer exists.
            val formatFileSize =
                Formatter.formatFileSize(application, zipArchiveFile.get().length())
            successAction.invoke(formatFileSize)
            FileUtils.deleteRecursively(zipArchiveFile.get())
        }

    private class FetchVersionErrorHandler(private val viewModel: AboutAppViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Posts false with null data, so observers get a definite no-update result instead of the
         * initial null.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("fetch new version ->$exception")
            viewModel.versionLiveData.postValue(false to null)
        }
    }

    private class UploadErrorLogHandler(private val errorAction: () -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * This runs for a failure at any step, including one thrown inside successAction, which
         * executes in the same coroutine.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            errorAction()
        }
    }
}
