/*
 * Hosts two swipeable pages, a web-based brand encyclopedia at index 0 and a photo reader at index
 * 1, under a back button and a page indicator. The page shown first comes from the "tab" extra
 * that createIntent puts on the intent. A photo picked on the reader page goes to
 * PhotoRecognitionActivity, and that activity can ask for this one to close and pass its extras
 * on. The encyclopedia page listens for bridge broadcasts from its web content to show or hide the
 * activity's right-hand header button. That button is visible only while the page is resumed.
 */
package com.zenbedex.ui.portfolio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenbedex.R
import com.zenbedex.common.AppUtils
import com.zenbedex.common.receiver.ActionReceiver
import com.zenbedex.common.view.ViewUtils
import com.zenbedex.core.base.BaseActivity2
import com.zenbedex.jockey.JockeyWebView
import com.zenbedex.manager.AppConfigManager
import com.zenbedex.reportlibrary.RDLog
import com.zenbedex.ui.pager.PortfolioPage
import com.zenbedex.ui.pager.PortfolioPagerAdapter
import com.zenbedex.widget.CenterScaleIndicator

class RecognitionEntranceActivity : BaseActivity2() {
    /**
     * Request code for the photo picker; onActivityResult uses it to tell a picked photo apart
     * from the recognition result (200) and from codes owned by the web view.
     */
    private val requestCode = 100
    private var pagerAdapter: PortfolioPagerAdapter? = null

    override fun initViews() {
        super.initViews()
        setContentView(R.layout.activity_recognition_entrance)
        findViewById<ImageView>(R.id.backwards).setOnClickListener { finish() }
        // Page order sets the tab indices: 0 is the encyclopedia and 1 is the photo reader. The
        // encyclopedia page is given the activity's R.id.right view to drive.
        val pages = arrayOf(EncyclopediaPage(activity, findViewById(R.id.right)), PhotoReadPage(activity))
        pagerAdapter = PortfolioPagerAdapter(pages.asList())
        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        // With no "tab" extra, the pager opens on the encyclopedia page.
        findViewById<ViewPager>(R.id.viewPager).currentItem = intent.getIntExtra("tab", 0)
        findViewById<CenterScaleIndicator>(R.id.pagerIndicator).setViewPager(findViewById(R.id.viewPager))
    }

    override fun onDestroy() {
        super.onDestroy()
        pagerAdapter?.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A photo was picked; its Uri is handed to recognition under code 200. A cancelled pick
        // usually has null data and falls through to the web view branch.
        if (requestCode == this.requestCode && data != null && data.data != null) {
            startActivityForResult(PhotoRecognitionActivity.createIntent(activity, data.data), 200)
        } else if (requestCode == 200 && data != null && data.getBooleanExtra("should_close", false)) {
            setResult(Activity.RESULT_OK, Intent().putExtras(data.extras))
            finish()
        } else {
            // Any other result, including cancelled or unflagged ones, is forwarded so web content
            // that started an activity can receive it.
            JockeyWebView.sendActivityResult(requestCode, resultCode, data)
        }
    }

    private inner class PhotoReadPage(context: Context) : PortfolioPage(context, R.layout.frame_photo_recognition, context.getString(
            R.string.read_stock_from_photo)) {
        init {
            findView(R.id.choose).setOnClickListener {
                ViewUtils.pickPhoto(this@RecognitionEntranceActivity.activity, requestCode)
            }
        }
    }

    private inner class EncyclopediaPage(context: Context, val forward: TextView) : PortfolioPage(JockeyWebView(context), context.getString(
            R.string.brand_encyclopedia)) {
        val webView = view as JockeyWebView
        /**
         * Handles "setNaviMenu" bridge broadcasts. A "show" request for the "right" position fills
         * the header button, and any other request hides it.
         */
        private val receiver = object : ActionReceiver(context) {
            override fun onAction(context: Context, intent: Intent) {
                RDLog.i("receive jockey bridge intent = $intent")
                if (intent.getBooleanExtra("show", false) && "right" == intent.getStringExtra("position")) {
                    shown = true
                    val title = intent.getStringExtra("title")
                    val icon = intent.getIntExtra("icon", 0)
                    forward.text = title
                    forward.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
                    // A non-zero icon replaces the title, so the button shows only the drawable;
                    // with icon 0 it shows the title text alone.
                    if (icon != 0) forward.text = ""
                    forward.setOnClickListener {
                        webView.bridge.notifyClose()
                    }
                    updateVisibility()
                } else {
                    shown = false
                    forward.visibility = View.GONE
                }
            }
        }
        /**
         * Declared before the init block below, so this and resumed are initialized before the
         * receiver is registered.
         */
        var shown = false
        private var resumed = false

        override fun onResume() {
            super.onResume()
            resumed = true
            updateVisibility()
        }

        override fun onPause() {
            super.onPause()
            resumed = false
            updateVisibility()
        }

        /**
         * Visible only when both flags are true, so a broadcast received while paused is applied
         * on the next onResume.
         */
        fun updateVisibility() {
            forward.visibility = if (resumed && shown) View.VISIBLE else View.GONE
        }

        override fun onDestroy() {
            super.onDestroy()
            // Unregisters the receiver registered in init so it stops updating the header button.
            AppUtils.unregister(receiver)
        }

        init {
            val filter = IntentFilter("action_jockey_bridge_receive")
            filter.addCategory("setNaviMenu")
            AppUtils.register(receiver, filter)

            val config = AppConfigManager.getInstance()
            webView.loadUrl(config.encyclopediaUrl)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, tab: Int): Intent {
            val intent = Intent(context, RecognitionEntranceActivity::class.java)
            intent.putExtra("tab", tab)

            return intent
        }
    }
}
