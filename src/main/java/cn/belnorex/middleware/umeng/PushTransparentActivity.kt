/*
 * Turns a push payload's custom JSON into in-app navigation and then closes itself. onStart reads
 * the "KEY_PUSH_CUSTOM_STR" extra and parses it as a PushRawMessage. handleRawMessage passes the
 * content of types 0, 1 and 500 to handleContent, and every other path finishes at once.
 * handleContent first checks the sender's clientId against the current one and, on a mismatch,
 * shows a non-cancelable dialog whose button finishes the activity. Otherwise it routes by
 * business type: type 1 fills a message-detail URL template, and other types open the content URL
 * through RouteNavigator before finishing.
 */
package cn.belnorex.middleware.umeng

import android.content.Context
import android.text.TextUtils
import app.margin.RouteNavigator
import app.resources.ResourceIds3
import app.util.StringUtils
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.message.Content
import cn.belnorex.data.network.entity.message.ParamMessageDetail
import cn.belnorex.data.network.entity.message.PushRawMessage
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import dialog.DialogView

/**
 * 推送主动呼起 app 的透明Activity。
 */
@Route(path = "/belnorex_middleware/PushTransparentActivity")
class PushTransparentActivity : BaseActivity() {

    /**
     * Button callback for the other-user dialog: the context and dialog arguments are ignored, and
     * only the given activity is finished.
     */
    private fun finishActivity(activity: PushTransparentActivity?,context: Context,e: DialogView) {
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
        val data: String? = intent.getStringExtra("KEY_PUSH_CUSTOM_STR")
        // A missing or empty payload finishes immediately, so the transparent activity never stays
        // on screen.
        if (data.isNullOrEmpty()) {
            finish()
            return
        }
        // Only a successful parse returns early and leaves finishing to handleRawMessage; a null
        // result or a parse exception falls through to finish below.
        try {
            val entity = JsonUtils.fromJson<PushRawMessage>(data, PushRawMessage::class.java)
            if (entity != null) {
                handleRawMessage(entity)
                return
            }

            Logs.wtf("ignore action since jumper entity is null")
        } catch (e: Exception) {
            Logs.info("fail parse push custom info, error = $e")
        }
        finish()
    }

    fun handleRawMessage(custom: PushRawMessage) {
        when (custom.type) {
            0, 1, 500 -> {
                // A null content finishes the activity, and the return inside run exits the whole
                // function, so the force-unwrap below only runs on non-null content.
                custom.content ?: kotlin.run {
                    finish()
                    return
                }
                handleContent(custom.content!!)
            }
            // Type 2 and all unlisted types finish without any navigation.
            2 -> {
                finish()
            }
            else -> {
                finish()
            }
        }
    }

    fun isFromOtherUser(content: Content): Boolean {
        // Returns false when the sender has no clientId; otherwise it is true only when that id
        // differs from the current client's, e.g. payload 42 against current 7 gives true.
        return if (content.user?.clientId == null) {
            false
        } else content.user != null && MiddlewareManager.userProtocol.getCurrentClientId() != content.user!!.clientId
    }

    fun handleContent(content: Content) {
        // 别的用户的推送消息，若与当前登录用户不一致，提示
        if (isFromOtherUser(content)) {
            val activityRef = this
            // The sender's clientId is formatted into the message string. Finishing waits for the
            // button, so the return below skips the finish at the end.
            DialogManager.createSingleButtonDialog(this, "",
                getString(
                    ResourceIds3.resourceIdLowerS3,
                    if (content.user?.clientId?.toString() == null) "" else content.user!!.clientId.toString()
                ),
                getString(ResourceIds3.resourceIdLowerH1),
                { context, e ->activityRef.finishActivity(activityRef,context,e) }
            ).apply { setCancelable(false) }.show()
            return
        }
        when (content.businessType) {
            /**
             * 跳转至消息详情
             */
            1 -> {
                // A param that fails to parse is only logged and leaves param null, so nothing
                // opens but the activity still finishes below.
                var param: ParamMessageDetail? = null
                try {
                    param = JsonUtils.fromJsonElement<ParamMessageDetail>(
                        content.param,
                        ParamMessageDetailType().getType()
                    ) as ParamMessageDetail?
                } catch (e: Exception) {
                    Logs.info("fail parse message detail param, error = $e")
                }
                param?.let {
                    openMessageDetail(it)
                }
            }

            // Behaves like the default branch and only adds a log line.
            0 -> {
                Logs.warn("parse content business type just open app")
                content.url?.let { openUrl(it) }
            }
            else -> {
                content.url?.let { openUrl(it) }
            }
        }
        finish()
    }

    /**
     * Subclass that captures ParamMessageDetail as a Gson type for parsing the param JSON element.
     */
    private class ParamMessageDetailType : TypeToken<ParamMessageDetail>()

    fun openMessageDetail(param: ParamMessageDetail) {
        /**
         * Replaces the ${msgId}, ${msgType} and ${releaseTime} placeholders, with null fields
         * becoming empty; e.g. template "detail?id=${msgId}" with msgId "9" gives "detail?id=9".
         */
        val url: String = StringUtils.nullToEmpty(param.templateUrl)
            .replace("\${msgId}", StringUtils.nullToEmpty(param.msgId))
            .replace("\${msgType}", StringUtils.nullToEmpty(param.msgType))
            .replace("\${releaseTime}", StringUtils.nullToEmpty(param.releaseTime))
        openUrl(url)
        /**
         * The message protocol is told about the jump only when all three fields are non-empty,
         * which makes the force-unwraps safe, and only after the URL has been opened.
         */
        if (!TextUtils.isEmpty(param.msgId) && !TextUtils.isEmpty(param.msgType) && !TextUtils.isEmpty(
                param.releaseTime
            )
        ) {
            MiddlewareManager.messageProtocol.jumpToMessage(
                param.msgId!!,
                param.releaseTime!!,
                param.msgType!!,
                url
            )
        }
    }

    fun openUrl(url: String) {
        Logs.warn("push open url, app is opened already, the url = $url")
        // An empty URL is logged but not navigated.
        if (!TextUtils.isEmpty(url)) {
            RouteNavigator.navigateTo(url, this)
        }
    }
}
