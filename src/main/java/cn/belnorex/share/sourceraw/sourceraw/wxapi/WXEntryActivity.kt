/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent pass the current intent to the
 * shared api in WeChatShareInitializer, which calls back onReq or onResp on this activity. A
 * response becomes a Pending result posted on the EventBus. Both callbacks finish without a
 * transition animation.
 */
package cn.belnorex.share.sourceraw.sourceraw.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.belnorex.share.core.ShareLogger
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.event.EventBus
import app.result.Pending
import app.result.Result2
import app.share.WeChatShareInitializer

abstract class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the api is null, the intent is not handled, no callback arrives and the activity
        // stays open.
        WeChatShareInitializer.api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest intent.
        setIntent(intent)
        WeChatShareInitializer.api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        ShareLogger.logger.info("on wechat share request type = ${baseReq.type}")
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onResp(baseResp: BaseResp) {
        ShareLogger.logger.info("on wechat share response type = ${baseResp.type}, code = ${baseResp.errCode}")
        // ERR_OK maps to Pending(0) and ERR_USER_CANCEL to Pending(1). Any other code maps to
        // Pending(2), with errStr wrapped as its error.
        val result: Result2 = when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                Pending(0)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Pending(1)
            }
            else -> {
                Pending(2).apply {
                    error = Throwable(baseResp.errStr)
                }
            }
        }
        EventBus.getInstance().post(result)
        finish()
        overridePendingTransition(0, 0)
    }
}
