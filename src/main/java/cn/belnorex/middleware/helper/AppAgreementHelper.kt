/*
 * Builds agreement text in which two phrases become colored, clickable links, and each link opens
 * its own PDF page through Navigator with a localized title. The span work is delegated to
 * ChangeCalculator.setClickableText, which takes the TextView, the full text, the phrases to
 * highlight, one color per phrase and one click action per phrase.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.text.SpannableString
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.middleware.component.Navigator
import middleware.R

object AppAgreementHelper {

    /**
     * 获取可点击的协议文字
     * @param tvContent 提供显示协议内容的控件
     * @param originDesc 协议描述
     * @param targetElectronicUrlDesc 需要高亮的文字
     * @param thirdPartSdkUrlDesc 需要高亮的文字
     */
    fun getClickableAgreementText(
        context: Context,
        tvContent: TextView,
        originDesc: String,
        targetElectronicUrlDesc: String,
        thirdPartSdkUrlDesc: String,
        env: String = ""
    ): SpannableString {
        // The link color is looked up once and used for both phrases, so the two links always
        // share one color.
        val color = ContextCompat.getColor(context, R.color.middleware_text_link)
        // The three arrays are paired by index: the first phrase gets the first color and the
        // first click action, and the second phrase gets the second of each.
        return ChangeCalculator.setClickableText(
            tvContent = tvContent,
            text = originDesc,
            targetTextArray = arrayOf(targetElectronicUrlDesc, thirdPartSdkUrlDesc),
            colorArray = arrayOf(color, color),
            targetMethodArray = arrayOf(
                {
                    // Opens the electronic platform terms document, titled with the
                    // middleware_setting_disclaimer string.
                    Navigator.openWebPage(
                        context,
                        "https://resources.example/Electronic%20Platform%20T&Cs_%20Privacy%20Policy%20&%20PICS_08EP&PC_BLV6.pdf",
                        context.getString(R.string.middleware_setting_disclaimer)
                    )
                },
                {
                    // Opens the third-party SDK statement, titled with the
                    // middleware_third_party_sdk_desc string.
                    Navigator.openWebPage(
                        context,
                        "https://resources-prd.example/statement/%E7%AC%AC%E4%B8%89%E6%96%B9SDK%E6%83%85%E5%86%B5%E8%AF%B4%E6%98%8E.pdf",
                        context.getString(R.string.middleware_third_party_sdk_desc)
                    )
                }
            )
        )
    }
}
