/*
 * Callbacks a caller supplies to show and later hide a WebChromeClient full-screen custom view.
 */
package cn.belnorex.middleware.bridge.jockey.view.fragment

import android.view.View
import android.webkit.WebChromeClient

interface WebFullScreenListener {

    fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback)

    fun hideCustomView()

}
