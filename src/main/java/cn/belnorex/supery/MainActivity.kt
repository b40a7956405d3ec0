/*
 * Hosts the main screen: a ViewPager2 of five tab fragments switched by a custom bottom bar, with
 * a market bottom sheet and index strip laid over it. onCreate builds the pager and sheet,
 * subscribes to event-bus, LiveBus and push streams, applies any route or tab passed in the
 * intent, and registers startup dialogs. Base-class session events log the user out and enqueue
 * one of three notice dialogs, and each of their buttons leads to LoginHelper.login(). Login
 * changes restart push connections and rebuild the bar, while language or colour changes recreate
 * the activity.
 */
package cn.belnorex.supery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.BaseFragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import account.LoginEvent
import app.activity.ActivityStackManager
import app.activity.ActivityStackManager.ExcludeFromStack
import analytics.AppEventReporter
import cn.belnorex.base.extension.StringCache
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.base.extension.removeFragment
import cn.belnorex.base.rxjava.AppLanguageChangedNotifier
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.component.SessionError
import cn.belnorex.logger.Logs
import cn.belnorex.market.MarketBottomSheetFragment
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.bottomsheet.BottomSheetAndIndexComponent
import cn.belnorex.middleware.component.bottomsheet.BottomSheetConfig
import cn.belnorex.middleware.component.bottomsheet.LoopIndexType
import cn.belnorex.middleware.component.mainlifecycle.BusinessDialogManager
import cn.belnorex.middleware.component.mainlifecycle.DialogWrapper
import cn.belnorex.middleware.component.mainlifecycle.LifecycleEnv
import cn.belnorex.middleware.helper.AutoLoginHelper
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.helper.SwitchQuotHelper
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.UpsDownsColorNotifier
import cn.belnorex.middleware.model.UserClientModel
import cn.belnorex.middleware.update.ApkDownLoadUtil
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.stock.helper.BrokerInfoHelper
import cn.belnorex.supery.databinding.ActivityMainBinding
import cn.belnorex.supery.databinding.LayoutBottomSheetBinding
import cn.belnorex.supery.handler.AdDialogHandler
import cn.belnorex.supery.handler.AppUpdateHandler
import cn.belnorex.supery.handler.IpoDialogHandler
import cn.belnorex.supery.handler.SysMaintenanceHandler
import cn.belnorex.supery.widget.BottomBar
import cn.belnorex.supery.widget.TabItemView
import cn.belnorex.trade.service.SpreadTableManager
import cn.belnorex.user.service.UserManager
import cn.belnorex.utils.android.DeviceInfo2
import cn.belnorex.utils.android.DeviceStatus
import cn.belnorex.watchlist.helper.WatchListSubscription
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonParseException
import com.zenbedex.finance.app.R
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.PushPacket
import app.common.ServerConfig
import util.toIntValueOrDefault
import dialog.DialogView
import dialogqueue.DialogQueue
import dialogqueue.DialogQueueProvider
import events.AutoLoginEvent
import events.EventBus
import events.Foreground
import events.Login
import events.TypeConfig
import app.ipo.IpoAllotmentTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livebus.LiveBus
import logging.FeatureFlags
import app.login.LoginHelper
import app.monitor.NetworkMonitor
import app.bootstrap.PushConnectionManager
import app.bootstrap.PushSubscriptionManager
import app.dialogqueue.DialogQueueManager
import app.dialogqueue.QueueEntry
import ui.recycler.RecyclerPoolCache
import app.margin.RouteNavigator
import share.RewardToastHelper
import app.data.source.SwitchSource
import app.startup.FragmentAdapterModel

/**
 * 主页，主要用于承载各个Tab界面
 */
@ExcludeFromStack
@Skinable
@Route(path = "/belnorex_app/MainActivity")
class MainActivity : BaseViewBindingTranslucentActivity<ActivityMainBinding>(), DialogQueueProvider, LifecycleEnv {

    /**
     * Keys for the saved-state bundle and for the intent extras read by handleIntentTarget.
     */
    companion object {
        /**
         * Holds the pager's current item; written in onSaveInstanceState and read back in
         * onCreate.
         */
        private const val EXTRA_SELECTED_INDEX = "MainActivity_SelectedIndex"
        /**
         * Intent extras: a route path opened through RouteNavigator, and a tab position that is
         * applied only when it lies in 0 until the number of tab models.
         */
        private const val EXTRA_TARGET_PATH = "target_path"
        private const val EXTRA_TAB_INDEX = "tab_index"
    }

    /**
     * Bound to the activity root in setupMainContent; supplies the mask views, sheet container,
     * index container and market container.
     */
    private lateinit var bottomSheetBinding: LayoutBottomSheetBinding
    /**
     * Five models built in setupMainContent. Their fragmentIndex values 0..4 choose both the pager
     * fragment and the bottom-bar icon, and their size bounds intent tab indexes and the pager's
     * offscreen limit, so this must be set before handleIntentTarget or refreshBottomNavigation
     * runs.
     */
    private lateinit var adapterModels: List<FragmentAdapterModel>
    /**
     * Returned by getDialogQueue; created in setupMainContent, so a getDialogQueue call before
     * that point would throw UninitializedPropertyAccessException.
     */
    private lateinit var mDialogQueue: DialogQueue<QueueEntry>
    /**
     * Tab position shared by the bar and the pager; restored from the bundle, set by the intent or
     * by tab taps, and resynced from the pager whenever the bar is rebuilt.
     */
    private var selectedIndex: Int = 0
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press shows the toast.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Created at the end of setupMainContent from the sheet controller and views; its two
     * callbacks forward to expandMarketSheet and collapseMarketSheet.
     */
    private lateinit var bottomSheetAndIndexComponent: BottomSheetAndIndexComponent
    /**
     * Last seen result of hasTradeAccount; starts false. refreshBottomNavigation rebuilds the tabs
     * only when this value changes or the bar has no tabs.
     */
    private var tradeEnabled: Boolean = false

    /**
     * First callback given to the bottom-sheet component; it casts the sheet fragment and calls
     * onTabHidden, so a fragment of any other type would raise ClassCastException.
     */
    private fun expandMarketSheet(fragment: Fragment) {
        (fragment as MarketBottomSheetFragment).onTabHidden()
    }

    /**
     * Second callback given to the component; calls onTabShown on the same fragment.
     */
    private fun collapseMarketSheet(fragment: Fragment) {
        (fragment as MarketBottomSheetFragment).onTabShown()
    }

    /**
     * Kept in a field so the same instance can be handed to removeObserver; it detaches itself on
     * the first value it receives.
     */
    private val userClientObserver = Observer<UserClientModel?> { userClient ->
        onUserClientChanged(userClient)
    }

    /**
     * Request code 1001 starts the APK install whatever resultCode or data hold.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1001) {
            ApkDownLoadUtil.installApk(this)
        }
    }

    /**
     * Each AutoLoginEvent is handled on the main thread: an auto-login dialog is built and added
     * to the activity's dialog queue instead of being shown directly. The subscription is disposed
     * along with the activity.
     */
    fun subscribeDialogEvents() {
        this.addDestroyDisposable(EventBus.getInstance().observe(AutoLoginEvent::class.java)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { _ ->
                val queueEntry = arrayOf(AutoLoginHelper.buildAutoLoginDialog(this@MainActivity))
                // Spreads a one-element array, so this enqueues a single entry.
                getDialogQueue().enqueue(*queueEntry)
            })
    }

    /**
     * Each network-state emission whose value is present restarts push connections; the filter
     * drops empty values.
     */
    fun subscribeSessionEvents() {
        this.addDestroyDisposable(NetworkMonitor.networkStateChanges()
            .filter { it.isPresent }
            .subscribe { PushConnectionManager.startConnections() })
    }

    /**
     * A press more than 2000 ms after the last toast shows the toast again and restarts the
     * window; a press inside it exits the whole app through ActivityStackManager. Example: toast
     * at t=10000, a press at 11500 exits, while a press at 12500 shows the toast again.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            CustomToast.showErrorText(this, getString(R.string.middleware_text_tap_again_to_exit_yf_belnorex))
            lastBackPressTime = System.currentTimeMillis()
        } else {
            ActivityStackManager.instance.exitApp()
        }
    }

    /**
     * LifecycleEnv code is the pager position, 0..4 with the models built here.
     */
    override val envCode: Int
        // 通过当前页面下标获取
        get() = binding.vpMainContent.currentItem

    /**
     * setupMainContent must run first because it creates the dialog queue, the tab models and the
     * sheet component that the later calls use. The restored selectedIndex is set before it, so
     * the pager opens on the restored tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 恢复tab index
        savedInstanceState?.getInt(EXTRA_SELECTED_INDEX, selectedIndex)?.let {
            this.selectedIndex = it
        }
        setupMainContent()
        subscribeEvents()
        initData()
        handleIntentTarget()
        registerPageChangeCallback()
        AppEventReporter.triggerUpload()
        SpreadTableManager.getInstance().loadSpreadTable()

        CommonManager.getInstance().fetchAgentInfo()

        // Runs last, once the queue, the tabs and the subscriptions exist.
        showStartupDialogs(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Resumed here and paused in onPause, so the queue follows the foreground state of this
        // activity.
        getDialogQueue().resume()

        // 推送未连接时重新连接
        val nettyManager = NettyClientManager.nettyManager
        // The TCP and VA addresses are checked independently; when either one is disconnected,
        // startConnections is called, and it is called once per disconnected address.
        if (!nettyManager.isConnected(ServerConfig.getTcpAddress())) {
            PushConnectionManager.startConnections()
        }
        if (!NettyClientManager.nettyManager.isConnected(ServerConfig.getVaAddress())) {
            PushConnectionManager.startConnections()
        }

        // Refreshes and persists user info on every resume while logged in.
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            UserManager.refreshMyUserInfoAndPersist()
        }

        // Hands lifecycleScope to the red-dot refresh, tying that work to this activity's
        // lifecycle.
        MiddlewareManager.messageProtocol.refreshRedDot(lifecycleScope, true)
        // Paired with the unsubscribe in onPause.
        WatchListSubscription.subscribeMarketIndexes(this)

        Logs.debug("getNavigationBarHeight = ${DensityUtils.getNavigationBarHeight(this)}")
    }

    override fun onPause() {
        super.onPause()
        getDialogQueue().pause()
        WatchListSubscription.unsubscribeMarketIndexes(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroy caused by a configuration change leaves push subscriptions, connections and
        // credentials untouched because the activity is recreated straight away.
        if (isChangingConfigurations) {
            return
        }
        PushSubscriptionManager.unsubscribePush(this)
        PushConnectionManager.stopConnections()
        // On a real destroy, a logged-in user's last active time is set to -1L, and a logged-out
        // user's access token is overwritten with an empty string.
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            MiddlewareManager.userProtocol.setLastActiveTime(-1L)
        } else {
            MiddlewareManager.userProtocol.setAccessToken("")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first so that handleIntentTarget reads the new extras and not the
        // launch intent.
        setIntent(intent)
        handleIntentTarget()
        // Posted to the bar's message queue so the selection is applied after the current work.
        binding.tlMainNavigation.post { updateNavigationSelection() }
    }

    override fun onRestart() {
        super.onRestart()
        // 从其他页面回到MainActivity时弹窗
        if (ActivityStackManager.instance.getCurrentActivity() != this) {
            BusinessDialogManager.onBackToMain(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存tab索引位置
        outState.putInt(EXTRA_SELECTED_INDEX, binding.vpMainContent.currentItem)
    }

    /**
     * "type_default" starts login directly, and "type_gesture_lock_invalid" shows a non-cancelable
     * single-button dialog whose button starts login; any other type does nothing.
     */
    override fun finishOnEvent(notifier: TypeConfig) {
        val type = notifier.type
        if (type == "type_default") {
            LoginHelper.login()
        } else if (type == "type_gesture_lock_invalid") {
            val gestureLockInvalidDialog = DialogManager.createSingleButtonDialog(
                context = this,
                alertMsg = getString(R.string.mine_gesture_password_expired_tip),
                button = getString(R.string.middleware_login_again),
                confirmAction = { _, _ -> ignoreReloginDialogResult() },
                cancelable = false
            )
            gestureLockInvalidDialog.show()
        }
    }

    /**
     * Acts only while logged in. Code 4401 with a non-empty loginTime gives the
     * logged-in-elsewhere dialog naming the terminal, 4401 without one gives the kick-out dialog,
     * and any other code gives the session-expired dialog. Every branch cancels
     * BusinessDialogManager's job and logs out before posting its dialog.
     */
    override fun onKeyValueEvent(code: String?, msg: String?) {
        val userProtocol = MiddlewareManager.userProtocol
        if (userProtocol.isLoggedIn()) {
            if (code.toIntValueOrDefault(0) == 4401) {
                var loginDeviceText = ""
                // A JsonParseException is logged and leaves sessionError null, which sends control
                // to the kick-out branch; other exception types are not caught here.
                val sessionError: SessionError? = try {
                    JsonUtils.fromJson(msg ?: "", SessionError::class.java)
                } catch (e: JsonParseException) {
                    Logs.error(e, "sessionError from json failed")
                    null
                }
                if (!TextUtils.isEmpty(sessionError?.loginTime)) {
                    // Maps the terminal to a label: "pc"→"PC", "aos"→"Android", "ios"→"iOS"; a
                    // null or any other value uses the localized "other" string. Example: "aos"
                    // yields "Android".
                    val terminal = when (sessionError?.terminal ?: "") {
                        "pc" -> "PC"
                        "aos" -> "Android"
                        "ios" -> "iOS"
                        else -> getString(R.string.middleware_resource_other)
                    }
                    loginDeviceText = terminal
                    // Logout runs at once; the dialog is posted to the navigation bar so that it
                    // is built after the current handling finishes.
                    BusinessDialogManager.cancelJob()
                    MiddlewareManager.Logout()

                    binding.tlMainNavigation.post {
                        showLoggedInElsewhereDialog(sessionError?.loginTime ?: "", loginDeviceText)
                    }
                } else {
                    BusinessDialogManager.cancelJob()
                    MiddlewareManager.Logout()

                    binding.tlMainNavigation.post {
                        showKickOutDialog()
                    }
                }
            } else {
                BusinessDialogManager.cancelJob()
                MiddlewareManager.Logout()

                binding.tlMainNavigation.post {
                    showSessionExpiredDialog()
                }
            }
        }
    }

    override fun onEmptyHook() {
        super.onEmptyHook()
        // 皮肤切换逻辑
        Logs.debug("apply skin ，now need to change the bottom navigation view to the correct item")
        // Clears every cached RecyclerView pool after a skin switch; recreate does the same.
        RecyclerPoolCache.clearAll()
    }

    /**
     * Chooses the message for the app locale: simplified, traditional or English. Any other locale
     * falls back to the simplified text, and a null message becomes an empty string.
     */
    private fun getExpRemindText(expRemind: PushPacket.ExpRemind): String {
        return when {
            LocaleUtils.isSimplified() -> expRemind.getMsgHans() ?: ""
            LocaleUtils.isTraditional() -> expRemind.getMsgHant() ?: ""
            LocaleUtils.isEnglish() -> expRemind.getMsgEn() ?: ""
            else -> expRemind.getMsgHans() ?: ""
        }
    }

    /**
     * The route is opened before any tab change. A missing tab_index reads as -1 and is ignored,
     * as is any value outside 0 until 5; for example, 5 is ignored and 2 selects the fund tab.
     */
    private fun handleIntentTarget() {
        val targetPath = intent.getStringExtra(EXTRA_TARGET_PATH)
        val tabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, -1)
        if (!targetPath.isNullOrEmpty()) {
            RouteNavigator.navigateWithBlock(targetPath, this@MainActivity)
        }
        if (tabIndex >= 0 && tabIndex < adapterModels.size) {
            selectedIndex = tabIndex
            binding.vpMainContent.setCurrentItem(selectedIndex, false)
        }
    }

    private fun setupMainContent() {
        // Registered recursively (true), so every fragment view created here, nested ones
        // included, gets bottom padding unless the fragment is the market sheet or sits anywhere
        // beneath it.
        this.supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is MarketBottomSheetFragment) {
                    return
                }
                // Walks up the whole parent chain; any MarketBottomSheetFragment ancestor excludes
                // the view.
                var parentFrag = f.parentFragment
                while (parentFrag != null) {
                    if (parentFrag is MarketBottomSheetFragment) return
                    parentFrag = parentFrag.parentFragment
                }
                applyBottomPadding(v)
            }
        }, true)

        // Created before the tab models and before any subscriber can enqueue dialogs.
        mDialogQueue = DialogQueueManager()
        // Titles come from string resources; MainPagerAdapter and refreshBottomNavigation both
        // switch on fragmentIndex.
        adapterModels = listOf(
            FragmentAdapterModel(getString(R.string.middleware_quote), 0),
            FragmentAdapterModel(getString(R.string.trade_tab_name), 1),
            FragmentAdapterModel(getString(R.string.middleware_fund_tab_name), 2),
            FragmentAdapterModel(getString(R.string.news_tab_name), 3),
            FragmentAdapterModel(getString(R.string.mine_tab_name), 4)
        )
        val adapter = MainPagerAdapter(this.supportFragmentManager, this.lifecycle, adapterModels)
        // A limit equal to the page count keeps all five tab fragments alive once they are
        // created.
        binding.vpMainContent.offscreenPageLimit = adapterModels.size
        binding.vpMainContent.adapter = adapter
        // Swiping is off; pages change only through setCurrentItem calls from the bar or the
        // intent.
        binding.vpMainContent.isUserInputEnabled = false
        binding.vpMainContent.setCurrentItem(selectedIndex, false)
        // Builds the tabs; tradeEnabled is still false here, so the bar is also rebuilt whenever
        // it holds no tabs.
        refreshBottomNavigation()

        // 绑定 BottomSheet 视图
        bottomSheetBinding = LayoutBottomSheetBinding.bind(binding.root)

        // 初始化 BottomSheet 响应控制器
        val bottomSheetConfig = BottomSheetConfig()
        // Both views must be set before build(); listeners are attached once per onCreate.
        bottomSheetConfig.maskView = bottomSheetBinding.flMask
        bottomSheetConfig.behaviorView = bottomSheetBinding.llBottomSheetContainer
        val controller = bottomSheetConfig.build()
        controller.attachListeners()

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Tag 中包含当前语言和皮肤，任一变化时重新创建行情 Fragment
        val curFragmentTag: String = "MarketBottomSheetFragment lang:${LocaleUtils.getLanguageTag()}" + "skin:${SkinManager.getInstance().getCurrentSkinName()}" + " "

        // StringCache keeps the previous tag across recreations. A different tag means the
        // language or skin changed, so the fragment found under the old tag (possibly null) is
        // passed to removeFragment.
        val preFragmentTag: String? = StringCache.cache.get("MarketBottomSheetFragment") as String?
        if (preFragmentTag != null && !preFragmentTag.equals(curFragmentTag))
            fragmentManager.removeFragment(fragmentManager.findFragmentByTag(preFragmentTag))
        // Updated before the lookup so that the next recreation compares against this tag.
        StringCache.cache.put("MarketBottomSheetFragment", curFragmentTag)
        val fragment: Fragment
        // A fragment under the current tag, for example one the fragment manager restored, is
        // reused and re-attached if detached; otherwise a new one is created by route and added
        // under the tag.
        val existingFragment = fragmentManager.findFragmentByTag(curFragmentTag)
        if (existingFragment != null) {
            fragment = existingFragment
            // detach 状态时重新 attach
            if (fragment.isDetached()) {
                fragmentTransaction.attach(fragment)
            }
        } else {
            fragment = RouteNavigator.navigateWithBlock("/belnorex_market/MarketBottomSheetFragment") as Fragment
            fragmentTransaction.add(R.id.fl_market_container, fragment, curFragmentTag)
        }
        // 移除容器内 Tag 不同的旧实例
        for (f in fragmentManager.fragments) {
            if (f.getId() == R.id.fl_market_container && f.getTag() != curFragmentTag && !f.isDetached()) {
                fragmentTransaction.remove(f)
            }
        }

        // Commits synchronously, tolerating state loss, so the fragment is in place before the
        // component below is built.
        fragmentTransaction.commitNowAllowingStateLoss()

        // 获取视图并初始化组合式组件
        val vMaskTop = bottomSheetBinding.vMaskTop
        val vMaskBottom = bottomSheetBinding.vMaskBottom
        val lilIndexContainer = bottomSheetBinding.lilIndexContainer
        val flMarketContainer = bottomSheetBinding.flMarketContainer

        // The two lambdas capture the fragment chosen above, so the sheet callbacks reach that
        // exact instance.
        bottomSheetAndIndexComponent = BottomSheetAndIndexComponent(
            this,
            controller,
            vMaskTop,
            vMaskBottom,
            lilIndexContainer,
            flMarketContainer,
            { expandMarketSheet(fragment) },
            { collapseMarketSheet(fragment) }
        )

        bottomSheetAndIndexComponent.refreshIndexes()
    }

    private fun observeUserClient() {
        // Uses this activity as the owner; it is called again on each login event.
        MiddlewareManager.userClientProtocol.getClientLiveData().observe(this, userClientObserver)
    }

    private fun removeUserClientObserver() {
        MiddlewareManager.userClientProtocol.getClientLiveData().removeObserver(userClientObserver)
    }

    /**
     * Ignores the value and detaches, so each observeUserClient call handles at most one emission.
     */
    private fun onUserClientChanged(userClient: UserClientModel?) {
        removeUserClientObserver()
    }

    // 为可滚动视图增加底部内边距
    private fun applyBottomPadding(view: View) {
        // Recursion stops at the first scrollable view. Example: a bottom padding of 100 px
        // becomes 100 plus 46 dp in px. Turning clipToPadding off lets content draw into that
        // padding while scrolling.
        if (view is RecyclerView || view is AbsListView || view is ScrollView || view is NestedScrollView) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + 46f.dpToPx())
            (view as ViewGroup).clipToPadding = false
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyBottomPadding(view.getChildAt(i))
            }
        }
    }

    override fun getDialogQueue(): DialogQueue<QueueEntry> {
        return mDialogQueue
    }

    /**
     * Language and colour changes both reset the chart configuration and recreate the activity;
     * only the colour handler moves to the main thread first. Foreground events run the hot-start
     * dialogs and any pending reward toast, and background events show an error toast on the main
     * thread.
     */
    private fun subscribeEvents() {
        this.addDestroyDisposable(EventBus.getInstance().observe(AppLanguageChangedNotifier::class.java)
            .subscribe { _ ->
                Logs.warn("app language changed")
                // 自定义app语言切换后，重新初始化图表样式
                ChartStyleHelper.initChartConfig()

                this@MainActivity.recreate()
            })

        this.addDestroyDisposable(EventBus.getInstance().observe(UpsDownsColorNotifier::class.java)
            .subscribe { _ ->
                DeviceStatus.runOnMainThread {
                    Logs.warn("ups and downs color changed")
                    // 当涨跌颜色改变的时候，需要重新初始化图表配色
                    ChartStyleHelper.initChartConfig()
                    this@MainActivity.recreate()
                }
            })

        this.addDestroyDisposable(EventBus.getInstance().observe(Foreground::class.java)
            .subscribe { foreground ->
                if (foreground.getForeground()) {
                    Logs.warn("the app enter foreground, start to extend login after check")
                    BusinessDialogManager.onHotStart(this@MainActivity)
                    RewardToastHelper.showPendingReward(this@MainActivity)
                    Logs.warn(DeviceInfo2.getDeviceInfoText(this@MainActivity))
                } else {
                    Logs.warn("the app enter background, stop session timeout timer")
                    DeviceStatus.runOnMainThread {
                        CustomToast.showErrorResource(
                            this@MainActivity,
                            R.string.middleware_text_app_enter_background
                        )
                    }
                }
            })
        // Adds the auto-login and network subscriptions to the same destroy-disposed set.
        subscribeDialogEvents()
        subscribeSessionEvents()
    }

    private fun registerPageChangeCallback() {
        // Every page selection, including those made by tab taps, calls onBackToMain.
        binding.vpMainContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                BusinessDialogManager.onBackToMain(this@MainActivity)
            }
        })
    }

    private fun initData() {
        // Disabled at startup and enabled again by the first Login event of either state.
        FeatureFlags.setEnabled(false)

        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // Default watchlist seeding runs on IO inside the lifecycle coroutine scope.
            WatchsDBManagaer.getInstance()?.seedDefaults()
        }

        // 监听登录状态变化
        this.addDestroyDisposable(
            EventBus.getInstance().observe(Login::class.java)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { login ->
                    Logs.warn("MainActivity received login status messenger, isLoggedIn = ${login.getLogin()}")

                    // Each login event updates the watchlist database on IO.
                    lifecycle.coroutineScope.launch(Dispatchers.IO) {
                        WatchsDBManagaer.getInstance()?.onLoginStateChanged(login)
                    }

                    FeatureFlags.setEnabled(true)

                    // A login observes the client once, fetches agent info, restarts push (stop,
                    // then start) and loads broker info. A logout clears agent info, rebuilds the
                    // bar, clears trade state, unsubscribes push and stops the connections.
                    if (login.getLogin()) {
                        observeUserClient()

                        CommonManager.getInstance().fetchAgentInfo()

                        // 在用户登录完成后重新启动push链接
                        val connectionManager = PushConnectionManager
                        connectionManager.stopConnections()
                        connectionManager.startConnections()

                        // 登录后加载券商信息
                        BrokerInfoHelper.loadBrokerInfoIfAccepted()
                    } else {
                        // 登出后清理持有的代理信息
                        CommonManager.getInstance().clearAgentInfo()

                        // 更新底部导航栏
                        refreshBottomNavigation()
                        TradeHelper.clearUserState()
                        PushSubscriptionManager.unsubscribePush(this@MainActivity)
                        PushConnectionManager.stopConnections()
                    }
                }
        )

        // Also loaded once at creation, whatever the login state.
        BrokerInfoHelper.loadBrokerInfoIfAccepted()

        val switchSourceEvent = LiveBus.channel(SwitchSource::class.java).enabled
        // A true value subscribes push again; a false value does nothing.
        switchSourceEvent.observe(this) { onLoginStatusChanged(it) }

        // Registered with this activity; each LV2_AUTH_EXPIRED packet is passed to
        // onExpRemindReceived.
        SubscribeManager.register(
            this,
            SubscribeIds.LV2_AUTH_EXPIRED.subscribeId
        ) {
            onExpRemindReceived(it)
        }

        PushSubscriptionManager.subscribePush(this)

        // 观察登录事件，动态更新 Tab 页面
        val loginEvent = LiveBus.channel(LoginEvent::class.java).liveEvent
        // The event value is ignored; each emission only rebuilds the bar through
        // refreshBottomNavigation.
        loginEvent.observe(this) { refreshTabsOnChange(it) }
    }

    private fun onLoginStatusChanged(enabled: Boolean) {
        if (enabled) {
            PushSubscriptionManager.subscribePush(this@MainActivity)
        }
    }

    private fun showStartupDialogs(savedInstanceState: Bundle?) {
        // 仅在首次创建时注册弹窗
        if (savedInstanceState == null) {
            BusinessDialogManager.addMainCreateHandler(AppUpdateHandler())
            BusinessDialogManager.addMainCreateHandler(IpoDialogHandler())
            BusinessDialogManager.addMainCreateHandler(SysMaintenanceHandler())
            BusinessDialogManager.addMainCreateHandler(IpoAllotmentTask())
            BusinessDialogManager.addMainCreateHandler(AdDialogHandler())
        }
        BusinessDialogManager.onMainCreate(this)
    }

    /**
     * 刷新底部Tab
     */
    private fun refreshTabsOnChange(enabled: Boolean) {
        refreshBottomNavigation()
    }

    /**
     * Acts only on ExpRemindData carrying a PushPacket.ExpRemind. The dialog is shown on the
     * current top activity and skipped when there is none; the left button switches the quote
     * level and the right one just dismisses.
     */
    private fun onExpRemindReceived(data: SubscribeResponseData) {
        if (data is SubscribeResponseData.ExpRemindData) {
            val expRemind = data.data as? PushPacket.ExpRemind
            if (expRemind != null) {
                lifecycleScope.launch {
                    val activity = ActivityStackManager.instance.getCurrentActivity()
                    if (activity != null) {
                        DialogManager.createTwoButtonDialog(
                            context = activity,
                            alertMsg = getExpRemindText(expRemind),
                            leftButton = getString(R.string.middleware_re_enable),
                            rightButton = getString(R.string.middleware_cancel),
                            leftBtnAction = { _, _ ->
                                SwitchQuotHelper.switchQuotLevel()
                            },
                            confirmAction = { _, _ ->
                            }
                        ).show()
                    }
                }
            }
        }
    }

    private fun updateNavigationSelection() {
        // Applies selectedIndex to the bar; used after onNewIntent.
        binding.tlMainNavigation.setSelected(selectedIndex)
    }

    private fun showLoggedInElsewhereDialog(formatTime: String, deviceString: String) {
        // 清空未执行弹窗
        getDialogQueue().discardAll()
        getDialogQueue().enqueue(
            DialogWrapper(
                DialogManager.createSingleButtonDialog(ActivityStackManager.instance.getCurrentActivity()
                    ?: this@MainActivity,
                    getString(R.string.middleware_notify),
                    getString(R.string.passport_logout_hint, formatTime, deviceString),
                    getString(R.string.middleware_confirm),
                    { context, e -> this@MainActivity.ignoreLogoutDialogResult(context, e) }
                ))
        )
    }

    /**
     * Both parameters are ignored; the button only starts login. The kick-out and session-expired
     * handlers below do the same.
     */
    private fun ignoreLogoutDialogResult(context: Context, e: DialogView) {
        LoginHelper.login()
    }

    private fun showKickOutDialog() {
        // 清空未执行弹窗
        getDialogQueue().discardAll()
        getDialogQueue().enqueue(
            DialogWrapper(
                DialogManager.createSingleButtonDialog(ActivityStackManager.instance.getCurrentActivity()
                    ?: this@MainActivity,
                    getString(R.string.middleware_notify),
                    getString(R.string.middleware_login_kick_out_expire),
                    getString(R.string.middleware_confirm),
                    { context, e -> this@MainActivity.ignoreKickOutDialogResult(context, e) }
                ))
        )
    }

    private fun ignoreKickOutDialogResult(context: Context, e: DialogView) {
        LoginHelper.login()
    }

    private fun showSessionExpiredDialog() {
        // 清空未执行弹窗
        getDialogQueue().discardAll()
        getDialogQueue().enqueue(
            DialogWrapper(
                DialogManager.createSingleButtonDialog(ActivityStackManager.instance.getCurrentActivity()
                    ?: this@MainActivity,
                    getString(R.string.middleware_notify),
                    getString(R.string.middleware_login_session_expire),
                    getString(R.string.middleware_confirm),
                    { context, e -> this@MainActivity.ignoreSessionExpiredDialogResult(context, e) }
                ))
        )
    }

    private fun ignoreSessionExpiredDialogResult(context: Context, e: DialogView) {
        LoginHelper.login()
    }

    private fun ignoreReloginDialogResult() {
        LoginHelper.login()
    }

    /**
     * Example: a user who gains a trade account flips hasTradeAccount from false to true, and the
     * bar is rebuilt with the trade tab in place of the open-account tab. If nothing changed and
     * the bar already has tabs, the whole block is skipped.
     */
    private fun refreshBottomNavigation() {
        val tradeEnabled = MiddlewareManager.userProtocol.hasTradeAccount()
        if (this.tradeEnabled != tradeEnabled || binding.tlMainNavigation.getTabSize() <= 0) {
            this.tradeEnabled = tradeEnabled
            binding.tlMainNavigation.clearTabs()
            adapterModels.map { it.fragmentIndex }.forEach { routerIndex ->
                binding.tlMainNavigation.addTab(
                    when (routerIndex) {
                        0 -> {
                            // 自选tab
                            TabItemView(this, R.drawable.ic_selector_watchlist, R.string.middleware_quote)
                        }

                        1 -> {
                            // Queries the account again instead of using the local value read
                            // above.
                            if (MiddlewareManager.userProtocol.hasTradeAccount()) {
                                TabItemView(this, R.drawable.ic_selector_trade, R.string.trade_tab_name)
                            } else {
                                TabItemView(this, R.drawable.ic_open_account, R.string.middleware_open_acc_tab_name)
                            }
                        }

                        2 -> {
                            TabItemView(this, R.drawable.ic_selector_fund, R.string.middleware_fund_tab_name)
                        }

                        3 -> {
                            TabItemView(this, R.drawable.ic_selector_news, R.string.news_tab_name)
                        }

                        4 -> {
                            TabItemView(this, R.drawable.ic_selector_mine, R.string.mine_tab_name)
                        }

                        else -> {
                            TabItemView(this, 0, 0)
                        }
                    }
                )
            }
            // A new listener is set on every rebuild. A tap updates selectedIndex, switches the
            // pager without animation, sends the Hk index type for any tab other than the first
            // and All for the first, and hides the bottom sheet.
            binding.tlMainNavigation.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
                override fun onTabSelected(position: Int, prePosition: Int) {
                    selectedIndex = position
                    binding.vpMainContent.setCurrentItem(position, false)

                    if (position != 0) {
                        LiveBus.get("EVENT_INDEX_TYPE_CHANGE").dispatchValue(LoopIndexType.Hk)
                    } else {
                        LiveBus.get("EVENT_INDEX_TYPE_CHANGE").dispatchValue(LoopIndexType.All)
                    }

                    bottomSheetAndIndexComponent.bottomSheetComponent.hide()
                }

                override fun onTabReselected(position: Int) {
                    // 暂未实现
                }

                override fun onTabUnselected(position: Int) {
                    // 暂未实现
                }
            })
            // 同步索引和选中Tab
            selectedIndex = binding.vpMainContent.currentItem
            binding.tlMainNavigation.setCurrentItem(selectedIndex)
            binding.vpMainContent.setCurrentItem(selectedIndex, false)
        }
    }

    override fun recreate() {
        // Clears the ViewModel store and the recycler pools once super.recreate returns.
        super.recreate()
        // 清除ViewModel内存储的数据
        viewModelStore.clear()
        RecyclerPoolCache.clearAll()
    }

    /**
     * Builds each page by route from its model's fragmentIndex; any other index yields an
     * EmptyFragment.
     */
    private class MainPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val adapterModels: List<FragmentAdapterModel>
    ) : BaseFragmentStateAdapter<Fragment>(fragmentManager, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            return when (adapterModels[position].fragmentIndex) {
                0 -> {
                    RouteNavigator.navigateWithBlock("/belnorex_watchlist/WatchlistTabFragment") as Fragment
                }

                1 -> {
                    RouteNavigator.navigateWithBlock("/belnorex_trade/TradeTabFragment") as Fragment
                }

                2 -> {
                    RouteNavigator.navigateWithBlock("/belnorex_fund/FundTabFragment") as Fragment
                }

                3 -> {
                    RouteNavigator.navigateWithBlock("/belnorex_news/NewsTabFragment") as Fragment
                }

                4 -> {
                    RouteNavigator.navigateWithBlock("/belnorex_mine/PersonalCenterFragment") as Fragment
                }

                else -> {
                    EmptyFragment()
                }
            }
        }

        override fun getItemCount(): Int {
            // Equals the number of tab models, five here.
            return adapterModels.size
        }
    }
}
