/*
 * Turns a description into a SpannableString where two given phrases become links in the link
 * color. One opens the privacy policy PDF and the other opens the third-party SDK statement PDF,
 * each in a web page whose title is a string resource.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.text.SpannableString
import android.widget.TextView
import androidx.core.content.ContextCompat
import resources.ColorRes
import resources.ResourceIdsRes
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.middleware.component.Navigator

object PrivacyLinkTextBuilder {
    fun buildClickableDesc(
        context: Context,
        tvContent: TextView,
        originDesc: String,
        targetElectronicUrlDesc: String,
        thirdPartSdkUrlDesc: String,
        env: String = "",
    ): SpannableString {
        // Both phrases share this one color, so they look alike.
        val color = ContextCompat.getColor(context, ColorRes.linkColor)
        // The three arrays are matched by index: the first phrase gets the first color and opens
        // the privacy policy, and the second phrase opens the SDK statement.
        return SpanUtils.setClickableSpans(
            tvContent,
            originDesc,
            arrayOf(targetElectronicUrlDesc, thirdPartSdkUrlDesc),
            arrayOf(color, color),
            arrayOf(
                { openPrivacyPolicy(context) },
                { openThirdPartySdkStatement(context) },
            ),
        )
    }

    /**
     * Each lambda keeps the context passed to buildClickableDesc and uses it when the link is
     * tapped.
     */
    private fun openPrivacyPolicy(context: Context) {
        val title = context.getString(ResourceIdsRes.privacyPolicyTitle)
        Navigator.openWebPage(
            context,
            "https://resources.broker.example/Electronic%20Platform%20T&Cs_%20Privacy%20Policy%20&%20PICS_08EP&PC_BLV6.pdf",
            title,
        )
    }

    private fun openThirdPartySdkStatement(context: Context) {
        val title = context.getString(ResourceIdsRes.thirdPartySdkStatementTitle)
        Navigator.openWebPage(
            context,
            "https://resources-prd.broker.example/statement/%E7%AC%AC%E4%B8%89%E6%96%B9SDK%E6%83%85%E5%86%B5%E8%AF%B4%E6%98%8E.pdf",
            title,
        )
    }
}
