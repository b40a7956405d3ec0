/*
 * Stores a CMS maintenance/notification popup config as JSON in preferences, keyed per
 * environment, and builds dialogs from it. updateNotificationConfig turns a server response into a
 * model. Only when that model's JSON differs from configJson does it store the JSON, post true on
 * the flag bus and, during an active maintenance window, show a dialog on the current activity.
 * Every reader goes through getCachedModel, which reads and parses the stored string again on each
 * call.
 */
package cn.belnorex.middleware.helper

import app.activity.ActivityStackManager
import android.content.Context
import android.view.Gravity
import bus.EventBus
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.cms.CmsNotificationResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.config.NotificationPopupModel
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import com.google.gson.JsonParseException
import config.EnvConfig
import app.data.source.FlagSource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.prefs.PreferenceFacade
import resources.R
import app.util.DateUtils

object NotificationPopupHelper {

    /**
     * In-memory copy of the stored JSON, loaded once when the object is created.
     * updateNotificationConfig uses it to skip unchanged configs; getCachedModel never reads it.
     */
    var configJson = PreferenceFacade.helper.getStringWithSuffix(
        "SYSTEM_MAINTAIN_NOTIFICATION",
        EnvConfig.currentEnv()
    )

    fun createNotificationDialog(context: Context): LifecycleDialog? {
        // Returns null when no config is stored or it fails to parse. Maintenance mode
        // (maintenance == 1) gets a single-button dialog with the time range. Any other value
        // shows the content as the title above the contact list items.
        return getCachedModel()?.let { model ->
            if (model.maintenance == 1) {
                DialogManager.createSingleButtonDialog(
                    context = context,
                    alertMsg = getMaintenanceTimeText(context) ?: model.content,
                    button = context.getString(R.string.maintenance_dialog_confirm),
                    alertMsgGravity = Gravity.START
                )
            } else {
                DialogManager.createListDialog(
                    context = context,
                    title = model.content,
                    contentList = TradePwdHelper.buildContactDialogItems(context),
                    btnText = context.getString(R.string.notification_dialog_confirm),
                    titleGravity = Gravity.START
                )
            }
        }
    }

    fun getMaintenanceTimeText(context: Context): String? {
        return getCachedModel()?.let { model ->
            val startTime = DateUtils.formatTimestamp(model.beginTime, "yyyy/MM/dd HH:mm", "")
            val endTime = DateUtils.formatTimestamp(model.endTime, "yyyy/MM/dd HH:mm", "")
            val timeText = context.getString(R.string.maintenance_time_range, startTime, endTime)

            // Whitelisted users get the beta suffix appended after the range text.
            if (MiddlewareManager.userProtocol.isWhitelisted()) {
                timeText + context.getString(R.string.maintenance_beta_suffix)
            } else {
                timeText
            }
        }
    }

    fun getCachedModel(): NotificationPopupModel? {
        val cachedConfig = PreferenceFacade.helper.getStringWithSuffix(
            "SYSTEM_MAINTAIN_NOTIFICATION",
            EnvConfig.currentEnv()
        )
        // Only JsonParseException is caught; a malformed stored string yields null, which callers
        // treat as no config.
        return try {
            JsonUtils.fromJson(cachedConfig, NotificationPopupModel::class.java)
        } catch (e: JsonParseException) {
            Logs.error("get notification config model form sp failed, error = $e")
            null
        }
    }

    fun isMaintenanceActive(): Boolean {
        val model = getCachedModel() ?: return false
        val isMaintenance = model.maintenance == 1
        val isValidSeconds = isWithinValidPeriod(model.beginTime, model.endTime)
        Logs.wtf("check mr test, isMaintenance = $isMaintenance, isValidSeconds = $isValidSeconds")
        return isMaintenance && isValidSeconds
    }

    fun shouldShowNotification(): Pair<Long, Boolean> {
        // Returns the model's version and true only inside the time window while the per-version
        // shown count from preferences is below model.count. For example, with count 3, two prior
        // shows give (version, true) and three give (0, false). A null count acts as 0, so nothing
        // is shown.
        val model = getCachedModel() ?: return 0L to false
        val showTimes = PreferenceFacade.helper.getIntWithSuffix(
            "NOTIFICATION_VERSION_PREFIX" + model.version,
            EnvConfig.currentEnv(),
            0
        )
        val validPeriod = isWithinValidPeriod(model.beginTime, model.endTime)

        return if (validPeriod && showTimes < (model.count ?: 0)) {
            model.version to true
        } else {
            if (!validPeriod) {
                Logs.wtf("this notification has already been expired")
            } else {
                Logs.wtf("notification show times has already exceeded the limit count ${model.count}")
            }
            0L to false
        }
    }

    fun isWithinValidPeriod(beginTime: Long, endTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // Both ends are inclusive and compared as epoch milliseconds. A beginTime after endTime
        // gives an empty range and false, as do times that defaulted to 0.
        return currentTime in beginTime..endTime
    }

    fun updateNotificationConfig(data: CmsNotificationResponse.Data?) {
        // Missing response fields default to 0 or empty. A null response therefore still gives a
        // model, with maintenance off and a 0..0 window.
        val model = NotificationPopupModel(
            version = data?.version ?: 0L,
            beginTime = data?.beginTime ?: 0L,
            endTime = data?.endTime ?: 0L,
            count = data?.count ?: 0,
            content = data?.content ?: "",
            maintenance = data?.maintenance ?: 0
        )

        val modelJson = JsonUtils.toJson(model)
        // Because serialized JSON is compared, an identical repeat response stores nothing, posts
        // no flag and shows no dialog.
        if (configJson != modelJson) {
            MainScope().launch {
                val isMaintenance = model.maintenance == 1
                val isValidSeconds = isWithinValidPeriod(model.beginTime, model.endTime)
                if (isMaintenance && isValidSeconds) {
                    val context = ActivityStackManager.getInstance().currentActivity
                    context?.let {
                        // getMaintenanceTimeText reads the stored config, not model, so the text
                        // reflects what preferences hold when this coroutine runs.
                        val content = getMaintenanceTimeText(it)
                            ?: it.getString(R.string.maintenance_default_content)
                        DialogManager.createSingleButtonDialog(
                            context = it,
                            alertMsg = content,
                            button = it.getString(R.string.maintenance_dialog_confirm),
                            alertMsgGravity = Gravity.START
                        ).show()
                    }
                }
            }

            configJson = modelJson

            PreferenceFacade.helper.putStringWithSuffix(
                "SYSTEM_MAINTAIN_NOTIFICATION",
                EnvConfig.currentEnv(),
                modelJson!!
            )
            EventBus.get(FlagSource::class.java).flag.post(true)
        }
    }
}
