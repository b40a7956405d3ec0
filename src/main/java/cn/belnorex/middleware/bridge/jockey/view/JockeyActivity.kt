/*
 * Routed activity that hosts a JockeyFragment in the frameLayoutJockey container under a custom
 * toolbar whose title and subtitle come from intent extras or saved state. onCreate adjusts the
 * layout for the keyboard, reads the extras, builds the toolbar and then configures the fragment;
 * the toolbar must exist first because the bridge config takes it. The activity tells the fragment
 * about changes through "statusChanged" events: type 3 on every resume, type 4 on a self-close
 * notice and type 6 on a client change. Back presses go to the fragment first, a new intent
 * reloads the page in the same fragment, and onDestroy resets the app locale to the system locale
 * when they differ.
 */
package cn.belnorex.middleware.bridge.jockey.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.LanguageUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.jockey.view.fragment.JockeyFragment
import cn.belnorex.middleware.bridge.jockey.view.fragment.WebFragmentConfig
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.databinding.MiddlewareActivityBaseJockeyBinding
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.utils.android.LocaleHelper
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.UserAgent
import event.EventBus
import app.keyboard.FullscreenVideoController
import app.keyboard.KeyboardAdjuster
import org.json.JSONObject
import app.resources.DefaultStyleIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.margin.RouteNavigator
import app.ui.titlesubtitle.AppToolbar
import app.ui.titlesubtitle.TitleSubtitleView
import app.ui.titlesubtitle.ToolbarButtonBuilder

/**
 * 支持回退的 webview。
 */
@Route(path = "/belnorex_middleware/JockeyActivity")
@Skinable
open class JockeyActivity : BaseViewBindingTranslucentActivity<MiddlewareActivityBaseJockeyBinding>() {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subTitle"
        private const val KEY_ALLOW_SET_BACKGROUND = "allow_set_background"
    }

    /**
     * Assigned in setupToolbar; setupJockeyFragment reads it, so the toolbar has to be built
     * first.
     */
    private lateinit var mApplicationToolbar: AppToolbar
    private var title: String? = null
    private var subTitle: String? = null
    private var allowSetBackground: Boolean = false

    /**
     * The reference is reassigned on every setup and is null until the first setup.
     */
    private var jockeyFragment: JockeyFragment? = null

    /**
     * Subclasses can override this to receive WebView scroll callbacks; the default returns no
     * listener.
     */
    open fun getScrollListener(): BelnoRexWebView.OnScrollChangeListener? {
        return null
    }

    override fun onBackPressed() {
        // The fragment is asked first, and true means it consumed the press. A null fragment or a
        // false result falls through to the default back handling.
        if (jockeyFragment?.handleBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KeyboardAdjuster.assistActivity(this)
        readIntentExtras(savedInstanceState, intent)
        setupToolbar()
        setupJockeyFragment()

        // The value "ipo" closes the page without notifying the fragment; any other value is
        // forwarded as a type 4 status change.
        EventBus.get<String>("NOTIFY_WEB_VIEW_SELF_CLOSE").observe(this) {
            if (it == "ipo") {
                finish()
                return@observe
            }

            jockeyFragment?.sendEvent("statusChanged", JSONObject().apply {
                put("type", "4")
            })
        }

        val userClientEventLiveData = MiddlewareManager.userClientProtocol.getClientLiveData()
        // Null emissions are skipped, because run only executes on a non-null model.
        userClientEventLiveData.observe(this) { userClientModel ->
            userClientModel?.run {
                Logs.wtf("send statusChanged switch client event to jockey, type = 6")
                jockeyFragment?.sendEvent("statusChanged", JSONObject().apply {
                    put("type", "6")
                })
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Passing no saved state makes the new intent's extras the only source. Fragment setup is
        // posted so it runs after onNewIntent returns; the reused fragment then loads the new url.
        readIntentExtras(savedInstanceState = null, intent)
        binding.ctJockeyPage.post {
            setupJockeyFragment()
            jockeyFragment?.loadCurrentUrl()
        }
    }

    override fun onResume() {
        super.onResume()
        jockeyFragment?.sendEvent("statusChanged", JSONObject().apply {
            put("type", "3")
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // All intent extras are copied into the saved state, so after recreation readIntentExtras
        // finds the same keys in the bundle.
        intent.extras?.let { outState.putAll(it) }
    }

    private fun setupJockeyFragment() {
        val viewConfig = WebFragmentConfig.WebViewConfig(
            isAllowSetBackground = allowSetBackground,
            findResultListener = WebView.FindListener { activeMatchOrdinal, numberOfMatches, isDoneCounting ->
                Logs.debug("find test result: activeMatchOrdinal = $activeMatchOrdinal, numberOfMatches = $numberOfMatches, isDoneCounting = $isDoneCounting")
            },
            scrollListener = getScrollListener()
        )
        val bridgeConfig = WebFragmentConfig.BridgeConfig(
            applicationToolbar = mApplicationToolbar,
            virtualStatusBar = binding.virtualStatusBar,
            url = intent.getStringExtra("web.url") ?: "",
            expandUserAgentString = " ${UserAgent.userAgent}",
            jockeyProviderGetters = MiddlewareManager.getJockeyProviders().toMutableList(),
            htmlTitleGetter = { _ -> },
            bankAction = { uri -> RouteNavigator.navigate(uri) },
            webFullScreen = FullscreenVideoController(this, binding.flJockeyContainer)
        )
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Any JockeyFragment the manager already holds is reused and reconfigured, so recreation
        // or a new intent does not add a second one.
        val existing = supportFragmentManager.fragments.filterIsInstance<JockeyFragment>().firstOrNull()
        val fragment = existing ?: JockeyFragment()

        jockeyFragment = fragment
        fragment.applyConfig(
            WebFragmentConfig().setWebViewConfig(viewConfig).setBridgeConfig(bridgeConfig)
        )

        fragmentTransaction.replace(ResourceIds.frameLayoutJockey, fragment)
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // for example from the posted setup in onNewIntent.
        fragmentTransaction.commitAllowingStateLoss()
    }

    protected open fun readIntentExtras(savedInstanceState: Bundle?, intent: Intent) {
        // When a saved state exists, its boolean wins even if the key is absent, because
        // getBoolean then returns false. For the string keys, an absent key returns null and the
        // intent value is used instead.
        allowSetBackground = savedInstanceState?.getBoolean(KEY_ALLOW_SET_BACKGROUND, false)
            ?: intent.getBooleanExtra(KEY_ALLOW_SET_BACKGROUND, false)
        title = savedInstanceState?.getString(KEY_TITLE) ?: intent.getStringExtra(KEY_TITLE)
        subTitle = savedInstanceState?.getString(KEY_SUBTITLE)
            ?: intent.getStringExtra(KEY_SUBTITLE)
    }

    protected open fun setupToolbar() {
        val toolbar = (findViewById<CustomToolbar>(ResourceIds.ctJockeyPage))
        // The back button is hidden when this activity is the root of its task. The cast relies on
        // addItem returning the ImageButton it created.
        val backButton = (toolbar.addItem(
            ToolbarButtonBuilder(this, 1, 0)
                .icon(DrawableIds.backIcon)
                .visibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .onClick {
                    onBackPressed()
                }
        )) as ImageButton

        val titleSubtitle = TitleSubtitleView(this)
        toolbar.addItem(titleSubtitle)
        titleSubtitle.setTitleTextAppearance(DefaultStyleIds.titleTextAppearance)
        titleSubtitle.setSubtitleTextAppearance(DefaultStyleIds.subtitleTextAppearance)

        // Toolbar, title view and back button are wrapped together so the fragment can control
        // them through the bridge config.
        mApplicationToolbar = AppToolbar(
            this,
            toolbar,
            titleSubtitle,
            backButton
        )

        // The title is set only when it is non-empty, while the subtitle is set even when it is
        // null.
        if (!title.isNullOrEmpty()) {
            mApplicationToolbar.setTitle(title!!)
        }
        mApplicationToolbar.setSubtitle(subTitle)
    }

    /**
     * 横屏时容器铺满，否则重新适配键盘。
     */
    fun updateContainerLayout(isLandscape: Boolean) {
        // In landscape the container's layout params are replaced with match-parent in both
        // directions. Otherwise the keyboard adjustment is applied again.
        if (isLandscape) {
            binding.flJockeyContainer.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            return
        }
        KeyboardAdjuster.assistActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The locales are compared after the superclass has destroyed the activity, and the app is
        // switched back to the system locale only when the two differ.
        val appLocale = LocaleHelper.getAppLocale(BaseApp.getAppContext())
        val systemLocale = LanguageUtils.getLocale()
        if (appLocale != systemLocale) {
            LanguageUtils.updateAppLocale(systemLocale)
        }
    }
}
