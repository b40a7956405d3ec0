/*
 * Backs a personal information page: it builds the page's fixed rows, fetches the user's profile
 * and uploads a new avatar. Both network paths run in viewModelScope, and each has its own
 * exception handler that logs the failure. Only the upload handler reports back to the caller.
 * uploadUserPhoto saves the bitmap as a file and uploads that file. It then reloads the user and
 * starts a new profile request.
 */
package cn.belnorex.mine.business

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bitmap.BitmapUtil
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.repository.OssRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.model.OptionItemModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PersonalInfoViewModel(application: Application) : BaseAccountInfoViewModel(application) {

    private val itemsLiveData = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = itemsLiveData.asLiveData()

    /**
     * Returns the avatar, nickname and ID rows in that order, with the divider hidden on the first
     * (avatar) row. The list is returned to the caller and is not posted to items.
     */
    internal fun buildItemList(): List<Any> {
        val clientId = MiddlewareManager.userProtocol.getDefaultClientId()

        Logs.wtf("start to get PersonalInfoActivity item list， clientId = $clientId")

        return mutableListOf<Any>().apply {
            add(OptionItemModel.Factory.createAvatarItem())
            add(OptionItemModel.Factory.createNicknameItem())
            add(OptionItemModel.Factory.createIdItem())

            (first() as? OptionItemModel)?.showLine = false
            (first() as? OptionItemModel)?.showLine = false
        }

    }

    fun reset() {
    }

    /**
     * Nothing is returned, and a failure is only logged, so callers get no signal of success or
     * failure. All three arguments are read from userProtocol when the coroutine starts.
     */
    fun requestProfile() {
        viewModelScope.launch(ProfileErrorHandler()) {
            MiddlewareManager.userProtocol.fetchUserInfo(
                uin = MiddlewareManager.userProtocol.getToken(),
                loginId = MiddlewareManager.userProtocol.getLastLoginTime(),
                clientId = MiddlewareManager.userProtocol.getDefaultClientId()
            )
        }
    }

    /**
     * Consumes the exception after logging it, so a failed profile query ends quietly instead of
     * reaching the default uncaught-exception handling.
     */
    private class ProfileErrorHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("query profile failed, error = $exception")
        }
    }

    /**
     * Logs like ProfileErrorHandler and also forwards the exception to the onError passed to
     * uploadUserPhoto.
     */
    private class UploadErrorHandler(private val onError: (Throwable) -> Unit) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("upload user photo failed, error = $exception")
            onError(exception)
        }
    }

    fun uploadUserPhoto(photo: Bitmap?, onError: (Throwable) -> Unit): Job {
        return viewModelScope.launch(UploadErrorHandler(onError)) {
            val context: Context = getApplication()

            // Written at quality 100 as JPEG. photoFile below uses the same name under
            // context.filesDir, and that file is the one uploaded.
            BitmapUtil.saveBitmap(
                context,
                "com.example",
                photo,
                100,
                Bitmap.CompressFormat.JPEG,
            )
            val photoFile = File(context.filesDir, "com.example")
            // The steps run in order in this coroutine. If saving or uploading throws, the reload
            // and profile request are skipped and the error goes to UploadErrorHandler.
            OssRepository.uploadUserIcon(photoFile)


            // requestProfile, called after this, launches its own coroutine. A profile failure
            // there is logged by ProfileErrorHandler and never reaches onError.
            MiddlewareManager.userProtocol.reloadUser()

            // 加载
            requestProfile()
        }
    }
}
