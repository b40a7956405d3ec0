/*
 * Hosts the account-opening status fragment below a toolbar that has a back button. It closes
 * itself once the user info shows that nothing is left to do. Each onResume asks
 * TradeUserBaseInfoViewModel to refresh and shows a loading dialog while the returned job runs.
 * Every status the view model then emits triggers two EventBus dispatches: one tells the fragment
 * to rebuild, and one sends a CloseEvent carrying the logged-in-client check. The activity listens
 * on that same CloseEvent channel, so a true value comes back here and finishes the guide through
 * onBackPressed.
 */
package cn.belnorex.trade.view.transaction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.trade.business.TradeUserBaseInfoViewModel
import cn.belnorex.trade.databinding.TradeActivityOpenAccountGuideBinding
import com.alibaba.android.arouter.facade.annotation.Route
import eventbus.EventBus
import event.AccountStateEvent
import events.CloseEvent
import app.margin.RouteNavigator
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds

@Skinable
@Route(path = "/belnorex_trade/OpenAccountGuideActivity")
class OpenAccountGuideActivity : BaseViewBindingTranslucentActivity<TradeActivityOpenAccountGuideBinding>() {

    /**
     * Assigned in onCreate, before onResume first reads it; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var viewModel: TradeUserBaseInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()

        showStatusFragment()

        initViewModel()

        observeCloseEvent()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[TradeUserBaseInfoViewModel::class.java]
        // The Status value itself is never read: any emission, whatever its state, triggers both
        // dispatches.
        viewModel.status.observe(this, ::onAccountStatusChanged)
    }

    /**
     * Each refresh of the user info dispatches whether any opening step remains; only a client with
     * none left (account opened, trade password set) closes the guide.
     */
    private fun onAccountStatusChanged(status: Status) {
        // The status fragment rebuilds its cards from the refreshed user info (e.g. the trade password to set).
        EventBus.channel(AccountStateEvent::class.java).liveEvent.dispatchValue(true)
        EventBus.channel(CloseEvent::class.java).liveEvent
            .dispatchValue(MiddlewareManager.getUserClientProtocol().isLoggedInClient())
    }

    private fun showStatusFragment() {
        // The route result is cast with as, so a route that yields no Fragment throws
        // ClassCastException here. commitAllowingStateLoss lets the replace go through even after
        // state has been saved.
        val fragment = RouteNavigator.navigate("/belnorex_open_account/OpenAccountStatusFragment", this) as Fragment
        supportFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, fragment).commitAllowingStateLoss()
    }

    private fun initToolbar() {
        binding.ctOpenAccountGuide.apply {
            addItem(BoldTextItem(this@OpenAccountGuideActivity).setTextRes(StringIds.titleOpenAccountGuide))
            addItem(ToolbarButtonBuilder(this@OpenAccountGuideActivity, 0).withIcon(DrawableIds.iconBack))
                .setOnClickListener { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // A null return means no refresh job was started, and then no loading dialog appears.
        // Otherwise the dialog is tied to the returned job.
        viewModel.updateUserBaseInfo()?.also { job ->
            DialogManager.createLoadingDialog(
                this,
                loadingActionCoroutine = { job }
            )
        }
    }

    private fun observeCloseEvent() {
        EventBus.channel(CloseEvent::class.java).liveEvent.observeSticky(this, ::handleCloseEvent)
    }

    private fun handleCloseEvent(event: Boolean) {
        // False values are ignored, so a non-client status keeps the guide open.
        if (event) {
            onBackPressed()
        }
    }
}
