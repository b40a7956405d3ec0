/*
 * Runs the trade tab: a toolbar whose title follows the selected client, and one child container
 * that shows one of three pages chosen from the user's agreement and account state. onViewCreated
 * builds the toolbar items, then wires view model observers and event bus subscriptions. Most
 * triggers end in notifyRefresh, whose TradeRefreshEvent handler calls refreshContent once the
 * fragment is resumed. Each show method attaches or adds its own page under a fixed tag and
 * removes every other attached page in the container in the same transaction. needsRefresh limits
 * the loading dialog to one showing each time the flag is set back to true.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.belnorex.supery.R
import app.common.UserAgent
import app.data.source.ConfigSource
import app.data.source.FlagSource
import events.TradeRefreshEvent
import events.TradeStateEvent
import app.margin.RouteNavigator
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import eventbus.EventBus
import dialog.DialogView
import ui.items.BoldTextItem
import ui.items.CheckBoxItem
import ui.items.TitleIconItem
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.StringCache
import cn.belnorex.base.extension.removeFragment
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.jockey.view.fragment.JockeyFragment
import cn.belnorex.middleware.bridge.jockey.view.fragment.WebFragmentConfig
import cn.belnorex.middleware.helper.AccountDialogHelper
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.switchclient.SwitchClientDialog
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.trade.business.TradeUserBaseInfoViewModel
import cn.belnorex.trade.databinding.TradeFragmentTabBinding
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.Job

@Route(path = "/belnorex_trade/TradeTabFragment")
class TradeTabFragment : BaseViewBindingFragment<TradeFragmentTabBinding>() {

    /**
     * Assigned in initViewModel during onViewCreated. onVisible reads it, so it must be set before
     * the tab first becomes visible.
     */
    private lateinit var viewModel: TradeUserBaseInfoViewModel

    /**
     * tradeTitle is shown when the user has a client, and tradeSimpleTitle otherwise. The client
     * observer keeps only one of them in the toolbar at a time.
     */
    private lateinit var tradeTitle: TitleIconItem
    private lateinit var tradeSimpleTitle: BoldTextItem
    private lateinit var messageMenu: CheckBoxItem

    /**
     * Kept so showProtocolDialog can see that a protocol dialog is already open and avoid stacking
     * a second one.
     */
    private var tradeDialog: DialogView? = null
    private var mineProtocolDialog: DialogView? = null

    /**
     * Set to true at start, on a config event and on a client switch, and set to false by
     * launchJobDialog once it shows a loader. The first onVisible therefore shows a loader, but
     * later ones do not until the flag is raised again.
     */
    private var needsRefresh = true

    /**
     * tradeTitle is created here but not added; the client observer swaps it in. The simple title
     * goes in first, followed by the message and search buttons.
     */
    private fun initViews() {
        tradeTitle = TitleIconItem(requireContext())

        tradeSimpleTitle = BoldTextItem(requireContext()).apply {
            getView()?.let {
                it.text = titleText()
            }
        }
        binding.ctTradeTab.apply {
            addItem(tradeSimpleTitle)
        }

        messageMenu = CheckBoxItem(requireContext(), 0, 1)
        binding.ctTradeTab.apply {
            // addItem returns the item's view, so the icon and click handler are set on that
            // returned view.
            val messageCheckBox = addItem(messageMenu) as CheckBox?
            messageCheckBox?.setButtonDrawable(DrawableIds.messageIcon)
            messageCheckBox?.setOnClickListener {
                RouteNavigator.navigate("/belnorex_message/MessageCenterActivity", binding.ctTradeTab.context)
            }
        }
        binding.ctTradeTab.apply {
            addItem(
                ToolbarButtonBuilder(requireContext(), 1).setIcon(DrawableIds.searchIcon).setOnClick {
                    RouteNavigator.navigate("/belnorex_search/SearchActivity", requireContext())
                })
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[TradeUserBaseInfoViewModel::class.java]
        viewModel.run {
            // A non-null model with hasUserClient swaps in the client title. Anything else,
            // including null, restores the simple title. Both branches end with notifyRefresh so
            // the page matches the new client state.
            getClientModelLiveData().observe(viewLifecycleOwner) { clientModel ->
                clientModel?.takeIf { viewModel.hasUserClient() }?.let { client ->
                    binding.ctTradeTab.removeItem(tradeSimpleTitle)
                    // The parent check stops repeated emissions from adding the same view twice.
                    if (tradeTitle.getView()?.parent == null) {
                        binding.ctTradeTab.addItem(tradeTitle)
                    }
                    tradeTitle.setTitle(client.clientName)
                    tradeTitle.setSubTitle(client.clientIdString)
                    tradeTitle.setTitleIcon(DrawableIds.arrowDownIcon)
                    // The click listener is replaced on each emission. The arrow points up while
                    // the switch dialog is open and is reset on dismiss.
                    tradeTitle.getView()?.setOnClickListener {
                        tradeTitle.setTitleIcon(DrawableIds.arrowUpIcon)
                        // Picking a client raises needsRefresh, so launchJobDialog shows a loader
                        // for the switch job. invokeOnCompletion runs notifyRefresh however the
                        // job ends, whether it completes, fails or is cancelled.
                        val switchClientDialog =
                            SwitchClientDialog(requireContext()) { switchModel ->
                                needsRefresh = true
                                // When switchClient returns null, no loader is shown and
                                // needsRefresh stays true, so the next launchJobDialog call with a
                                // job will show one.
                                launchJobDialog(viewModel.switchClient(switchModel).apply {
                                    this?.invokeOnCompletion {
                                        notifyRefresh()
                                    }
                                })
                            }
                        switchClientDialog.showClients(viewModel.getUserClientList().toMutableList())
                        switchClientDialog.setOnDismissListener {
                            Logs.wtf("switch client dialog dismiss")
                            tradeTitle.setTitleIcon(DrawableIds.arrowDownIcon)
                        }
                    }
                    notifyRefresh()
                } ?: run {
                    binding.ctTradeTab.removeItem(tradeTitle)
                    if (tradeSimpleTitle.getView()?.parent == null) {
                        binding.ctTradeTab.addItem(tradeSimpleTitle)
                    }
                    notifyRefresh()
                }
            }
            // Only Status.Success reacts: it runs the password dialog check and then refreshes.
            // Other states are ignored.
            status.observe(this@TradeTabFragment) {
                if (it is Status.Success) {
                    AccountDialogHelper.checkShowPwdSameWithAnotherTypeClientDialog(requireContext())
                    notifyRefresh()
                }
            }
        }

        // The unread badge flag switches the message icon between its unread and normal drawables.
        MiddlewareManager.messageProtocol.observeMessageBadge(this) { hasMessageUnread ->
            updateMessageMenu(hasMessageUnread)
        }
    }

    /**
     * Does nothing while the item has no view.
     */
    private fun updateMessageMenu(hasMessageUnread: Boolean) {
        if (hasMessageUnread)
            messageMenu.getView()?.let {
                it.setButtonDrawable(DrawableIds.messageUnreadIcon)
            }
        else {
            messageMenu.getView()?.let {
                it.setButtonDrawable(DrawableIds.messageIcon)
            }
        }
    }

    private fun initEvent() {
        // launchWhenResumed holds refreshContent until the fragment is at least resumed, so
        // refreshes posted while paused run later instead of changing child fragments in the
        // background.
        EventBus.of(TradeRefreshEvent::class.java).observable()
            .observeSticky(this) {
                lifecycleScope.launchWhenResumed {
                    refreshContent()
                }
            }

        // A config change only raises needsRefresh, so the next job passed to launchJobDialog
        // shows a loader. It does not refresh the page.
        EventBus.of(ConfigSource::class.java).config.observe(this) {
            needsRefresh = true
        }

        EventBus.of(FlagSource::class.java).flag.observe(this) {
            Logs.wtf("query MR config finish")
            notifyRefresh()
        }

        // Unlike the flag event, this calls refreshContent directly instead of going through
        // notifyRefresh.
        EventBus.of(TradeStateEvent::class.java).observable().observe(this) {
            lifecycleScope.launchWhenResumed {
                refreshContent()
            }
        }
    }

    /**
     * The posted value is not read by the subscriber in initEvent; posting is the signal.
     */
    fun notifyRefresh() {
        EventBus.of(TradeRefreshEvent::class.java).observable().post(true)
    }

    /**
     * Acts only while the agreement is unread. It returns early if either protocol dialog is
     * already showing. Confirming opens the mine agreement dialog and keeps a reference to it for
     * that check.
     */
    fun showProtocolDialog() {
        if (!MiddlewareManager.userProtocol.isAgreementRead()) {
            if (tradeDialog?.isShowing == true)
                return
            if (mineProtocolDialog?.isShowing == true)
                return
            tradeDialog = DialogManager.createCheckBoxDialog(
                context = requireContext(),
                checkMsg = "",
                leftButton = requireContext().getString(R.string.protocol_dialog_negative_text),
                rightButton = requireContext().getString(R.string.protocol_dialog_positive_text),
                confirmAction = { _, _, _ ->
                    activity?.let {
                        // With no attached activity, confirming does nothing.
                        mineProtocolDialog = MiddlewareManager.mineProtocol.showAgreementDialog(it)
                    }
                },
                isCanceledOnTouchOutside = true,
                showCheckBox = true
            )
            tradeDialog?.show()
        }
    }

    /**
     * The order of checks matters: an unread agreement always leads to the status page. Once it is
     * read, a trade account gives the aggregate page. Example: agreement read, no trade account
     * and canOpenAccount true gives the open-account page; with canOpenAccount false it falls back
     * to the status page.
     */
    fun refreshContent() {
        tradeSimpleTitle.getView()?.run {
            text = titleText()
        }
        if (!MiddlewareManager.userProtocol.isAgreementRead()) {
            showAccountStatusFragment()
        } else if (MiddlewareManager.userProtocol.hasTradeAccount()) {
            // The aggregate page's tab index is reset every time this branch runs, including when
            // the page is reused.
            showAggregateFragment().tabIndexReset()
        } else if (MiddlewareManager.userProtocol.canOpenAccount()) {
            showOpenTradeFragment()
        } else {
            showAccountStatusFragment()
        }
    }

    /**
     * Read both when the view is built and on every refresh, so the simple title follows the
     * account state.
     */
    fun titleText(): String {
        return if (MiddlewareManager.userProtocol.hasTradeAccount()) {
            getString(StringIds.tradeAccountTitle)
        } else {
            getString(StringIds.tradeTabTitle)
        }
    }

    /**
     * A loader is shown only when both conditions hold, and the flag is then cleared. Example:
     * onVisible with needsRefresh true shows one loader; the next onVisible finds it false and
     * shows none.
     */
    fun launchJobDialog(job: Job?) {
        if (needsRefresh && job != null) {
            DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = { job })
            needsRefresh = false
        }
    }

    /**
     * Shows the web open-account page and reloads it on every call, even when an existing page is
     * reused.
     */
    fun showOpenTradeFragment() {
        binding.root.setBackgroundColor(SkinColorHelper.getAccentColor(requireContext()))
        Logs.debug("showOpenTradeFragment ${MiddlewareManager.userProtocol.isOpenAccount()}")
        val containerViewId = ViewIds.tradeTabContainer
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        // Language and skin are part of the tag. Changing either gives a new tag, so a fresh web
        // page is created instead of reusing one built under the old settings.
        val tag = "trade_open_account_fragment lang:${LocaleUtils.getLanguageTag()}skin:${SkinManager.getInstance().getCurrentSkinName()} "

        // The tag depends on language and skin, so the page cached under an older tag is dropped
        StringCache.cache.let { cache ->
            val oldTag = cache["trade_open_account_fragment"] as String?
            if (oldTag != null && oldTag != tag) {
                // Drops the page stored under the previous tag before looking up the current one,
                // so stale pages do not build up.
                fm.removeFragment(fm.findFragmentByTag(oldTag))
            }
            cache["trade_open_account_fragment"] = tag
        }

        // Reuses the page found under this tag, attaching it again if detached. Otherwise it
        // creates and adds a new web page pointed at the open-account URL.
        val fragment = fm.findFragmentByTag(tag).let {
            if (it != null) {
                if (it.isDetached) {
                    transaction.attach(it)
                }
                it
            } else {
                JockeyFragment().apply {
                    applyConfig(
                        WebFragmentConfig().setBridgeConfig(
                            WebFragmentConfig.BridgeConfig(
                                url = ApiUrlBuilder.buildSecondaryUrl("/open-account/"),
                                expandUserAgentString = UserAgent.userAgent,
                                jockeyProviderGetters = MiddlewareManager.getJockeyProviders().toMutableList()
                            )
                        )
                    )
                    transaction.add(containerViewId, this, tag)
                }
            }
        }
        // fm.fragments does not yet include a page added in this uncommitted transaction. The loop
        // removes only earlier pages in the container, so just one stays attached.
        fm.fragments.forEach {
            if (it.id == containerViewId && it.tag != tag && !it.isDetached) {
                transaction.remove(it)
            }
        }
        // The commit runs immediately, so the page is in place before reloadPage is called on it.
        // State loss is allowed, so this also works after state is saved.
        transaction.commitNowAllowingStateLoss()
        (fragment as JockeyFragment).reloadPage()
    }

    /**
     * Same attach-or-add and remove-others steps as the open-account page. The page is returned so
     * refreshContent can reset its tab index.
     */
    fun showAggregateFragment(): TradeAggregateFragment {
        binding.root.setBackgroundColor(SkinColorHelper.getThemeColor(requireContext()))
        val containerViewId = ViewIds.tradeTabContainer
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        val tag = "trade_aggregate_fragment"

        val fragment: TradeAggregateFragment = fm.findFragmentByTag(tag).let {
            if (it != null) {
                if (it.isDetached) {
                    transaction.attach(it)
                }
                it
            } else {
                TradeAggregateFragment().apply {
                    transaction.add(containerViewId, this, tag)
                }
            }
        } as TradeAggregateFragment

        fm.fragments.forEach {
            if (it.id == containerViewId && it.tag != tag && !it.isDetached) {
                transaction.remove(it)
            }
        }
        transaction.commitNowAllowingStateLoss()
        return fragment
    }

    /**
     * A new status page comes from the route navigator and is added under a fixed tag. An existing
     * one is only attached again if detached.
     */
    fun showAccountStatusFragment() {
        binding.root.setBackgroundColor(SkinColorHelper.getAccentColor(requireContext()))
        val containerViewId = ViewIds.tradeTabContainer
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        val webPageFragmentTag = "account_status_fragment"
        fm.findFragmentByTag(webPageFragmentTag).let {
            if (it != null) {
                if (it.isDetached) {
                    transaction.attach(it)
                }
            } else {
                val publicizeFragment = RouteNavigator.navigate(
                    "/belnorex_trade/OpenAccountPublicizeFragment",
                    requireContext()
                ) as Fragment
                transaction.add(containerViewId, publicizeFragment, webPageFragmentTag)
            }
        }

        fm.fragments.forEach {
            if (it.id == containerViewId && it.tag != webPageFragmentTag && !it.isDetached) {
                transaction.remove(it)
            }
        }
        transaction.commitNowAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Picks the page again on each resume, so state that changed while away is shown.
        refreshContent()
    }

    /**
     * initViews must run first because the view model observers use the title and message items it
     * creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
        initEvent()
    }

    override fun onInvisible() {
        Logs.wtf("on ${TradeTabFragment::class.java.canonicalName} hide")
        // Only the trade protocol dialog is dismissed; the mine agreement dialog opened from it
        // stays open.
        tradeDialog?.dismiss()
    }

    override fun onVisible() {
        super.onVisible()
        Logs.wtf("on ${TradeTabFragment::class.java.canonicalName} show")
        // Refreshes the base user info on each visibility, with a loader only while needsRefresh
        // is set, and then offers the protocol dialog if the agreement is still unread.
        launchJobDialog(viewModel.updateUserBaseInfo())
        showProtocolDialog()
    }
}
