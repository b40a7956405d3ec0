/*
 * Builds the rows of a notification settings page and publishes them through pageItems, and sends
 * one switch change to the server. Callers must run refreshItems to fill pageItems. buildItems
 * reads the logged-in user's channel code to set each switch row. setUserSwitch runs in
 * viewModelScope: it updates the switch through UserRepository, then reloads the user. Any failure
 * is logged and passed to the caller's callback.
 */
package cn.belnorex.mine.business

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.res3.StringIds
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.model.SettingOptionItem
import cn.belnorex.mine.model.TitleItemModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NotificationViewModel(application: Application) : AndroidViewModel(application) {

    companion object

    val pageItems = MutableLiveData<List<Any>>()

    val context: Application = getApplication()

    /**
     * The list always starts with the notification option and a spacer. The three titled switch
     * groups are added only when a user is logged in and the channel code has at least four
     * characters.
     */
    private fun buildItems(context: Context): List<Any> {

        Logs.wtf("${this::class.java.name} get page item list")

        val notificationCompat = NotificationManagerCompat.from(context)
        val isNotificationEnabled = notificationCompat.areNotificationsEnabled()

        val listItems: MutableList<Any> = mutableListOf()

        listItems.add(OptionItemModel.Factory.createNotificationItem())
        listItems.add(PlaceholderItem())

        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            // Each of the first four characters is a "Y"/"N" switch flag
            val channelCode = MiddlewareManager.userProtocol.getChannelCode()
            // Reading channelCode[3] below would throw on a shorter code, so that user gets only
            // the two leading rows.
            if (channelCode.length < 4) {
                return listItems
            }

            listItems.add(TitleItemModel(StringIds.FIRST_GROUP_TITLE))
            // Only an exact "Y" turns a switch on; "N", a lowercase "y" or any other character
            // shows it off. For example, "YNYN" sets item3 on, item6 off, item8 on and item7 off.
            listItems.add(SettingOptionItem.createItem3(TextUtils.equals(channelCode[0].toString(), "Y")))
            listItems.add(PlaceholderItem())

            listItems.add(TitleItemModel(StringIds.SECOND_GROUP_TITLE))
            listItems.add(SettingOptionItem.createItem6(TextUtils.equals(channelCode[1].toString(), "Y")))
            listItems.add(SettingOptionItem.createItem8(TextUtils.equals(channelCode[2].toString(), "Y")))
            listItems.add(PlaceholderItem())

            listItems.add(TitleItemModel(StringIds.THIRD_GROUP_TITLE))
            listItems.add(SettingOptionItem.createItem7(TextUtils.equals(channelCode[3].toString(), "Y")))
        }

        return listItems
    }

    fun refreshItems(context: Context) {
        // This assigns value, so it has to be called on the main thread.
        pageItems.value = buildItems(context)
    }

    /**
     * Logs the uncaught exception and then hands it to the errorAction given to setUserSwitch.
     */
    private class ErrorHandler(private val errorAction: (Throwable) -> Unit) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.warnThrowable(exception)
            errorAction(exception)
        }
    }

    /**
     * The caller gets the Job back and can cancel or join it. viewModelScope also cancels it when
     * the view model is cleared.
     */
    fun setUserSwitch(value: String, index: Int  , errorAction: (Throwable) -> Unit) : Job {
        return viewModelScope.launch(ErrorHandler(errorAction)) {

            UserRepository.setUserSwitch(value, index)
            // The reload runs only if setUserSwitch returns without throwing. pageItems is not
            // rebuilt here, so refreshItems must be called again to show the new code.
            MiddlewareManager.userProtocol.reloadUser()

        }
    }

}
