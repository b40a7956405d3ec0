/*
 * Feeds WXEntryActivity a share response built the way WeChat delivers it and checks the resulting
 * event. The share SDK is set up with app id "wx_test", the id the message content also names. The
 * test subscribes to Pending events, creates the activity from the intent, and expects a cancelled
 * share to post one Pending with value 1 and the activity to finish.
 */
package com.zenbedex.finance.app.wxapi

import android.content.Intent
import android.os.Bundle
import app.event.EventBus
import app.result.Pending
import app.share.WeChatShareInitializer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Test
    fun shareResponseIsPostedAndActivityFinishes() {
        WeChatShareInitializer.init(RuntimeEnvironment.getApplication(), hashMapOf<String, Any>("AppId" to "wx_test"))
        val posted = mutableListOf<Pending>()
        // Subscribed before create() because the response is handled during creation and posted is
        // read right after it.
        EventBus.getInstance().observeEvents(Pending::class.java).subscribe { posted.add(it) }

        // A share response as WeChat sends it: the token, the signed message header and the response bundle.
        val resp = SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        // toBundle writes the response's fields, its error code among them, into the extras.
        val extras = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp?appid=wx_test"
        val sdkVersion = 0x27000D00
        // The checksum extra is computed from the same content, version and package that this
        // intent carries.
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
            .putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 2)

        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).create().get()

        assertEquals(listOf(1), posted.map { it.value })
        // Only create() ran, so the activity finished from its creation path.
        assertTrue(activity.isFinishing)
    }
}
