/*
 * Drives the transaction order screen's toolbar, client switcher and trade bulletin for a
 * MiddlewareBaseActivity. The constructor looks up views and view models, then immediately wires
 * the client dialog, the current-client observer and the bulletin observer. setupToolbar builds
 * the title, back and optional refresh items, and the refresh button spins while refreshAction's
 * Job runs. Picking a client calls switchClient, shows a loading dialog tied to the returned Job,
 * and refreshes once that Job ends.
 */
package transaction

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import bus.LiveDataBus
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.base.MiddlewareBaseActivity
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.CmsNotificationResult
import cn.belnorex.middleware.model.UserClientModel
import cn.belnorex.middleware.widget.BulletinLayout
import cn.belnorex.middleware.widget.switchclient.SwitchClientDialog
import cn.belnorex.trade.business.TradeUserBaseInfoViewModel
import cn.belnorex.trade.business.TransactionOrderViewModel
import cn.belnorex.trade.view.transaction.fragment.NewTransactionOrderFragment
import cn.belnorex.trade.widget.MarginUpgradeTipView
import cn.belnorex.ui.core.RotateImageButton
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import ui.items.BoldTextItem
import ui.items.ImageButtonItem
import kotlinx.coroutines.Job
import events.NotificationEvents
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder

class TransactionOrderPresenter(
    private val activity: MiddlewareBaseActivity,
    private val refreshAction: (Boolean) -> Job?,
) : OrderPageDelegate {

    /**
     * Both view models are scoped to the activity, so other components of the same activity get
     * the same instances.
     */
    private val orderViewModel = ViewModelProvider(activity).get(TransactionOrderViewModel::class.java)
    private val userInfoViewModel = ViewModelProvider(activity).get(TradeUserBaseInfoViewModel::class.java)
    /**
     * These lookups run at construction, so the activity's content view must already be set; a
     * null result fails on these non-null types.
     */
    private val clientContainer: ViewGroup = activity.findViewById(ViewIds.lltViewClientName)
    private val clientNameText: TextView = activity.findViewById(ViewIds.tvClientName)
    private val marginUpgradeTip: MarginUpgradeTipView = activity.findViewById(ViewIds.viewMarginUpgrade)
    private val scrollView: NestedScrollView = activity.findViewById(ViewIds.nsvTransaction)

    /**
     * Assigned only in setupToolbar when showRefreshEnable is true; the refresh handlers reach it
     * only through that button's click listener.
     */
    private lateinit var refreshImgBtn: RotateImageButton

    private var titleView: BoldTextItem? = null

    val title: String
        get() = activity.getString(StringIds.transactionOrderTitle)

    init {
        initClientSwitch()
        observeCurrentClient()
        bindBulletin()
    }

    private fun bindBulletin() {
        val blTransactionBulletinLayout = activity.findViewById<BulletinLayout>(ViewIds.blBulletinT)
        // The activity is the lifecycle owner, so updates arrive only while it is active and stop
        // when it is destroyed.
        LiveDataBus.get(NotificationEvents::class.java).tradeNotification().observe(activity) {
            updateBulletin(blTransactionBulletinLayout, it)
        }
    }

    private fun updateBulletin(bulletin: BulletinLayout, result: CmsNotificationResult) {
        when (result) {
            is CmsNotificationResult.Show -> {
                Logs.warn("show transaction bulletin layout")
                bulletin.visibility = View.VISIBLE
                bulletin.setBulletinContent(result.model?.reason.orEmpty())
            }
            is CmsNotificationResult.Hide -> {
                Logs.warn("hide transaction bulletin layout")
                bulletin.visibility = View.GONE
            }
        }
    }

    private fun observeCurrentClient() {
        // The observer gets the latest client at once, so the view shows it straight away.
        orderViewModel.currentClient.observe(activity) {
            updateCurrentClient(it)
        }
    }

    /**
     * A null client hides the switcher. Otherwise it is shown only while isStockClientAvailable
     * holds, read on each update; clientName A with clientId 1001 shows "A(1001)".
     */
    private fun updateCurrentClient(client: UserClientModel?) {
        if (client == null) {
            clientContainer.visibility = View.GONE
            return
        }

        val canSwitch = orderViewModel.isStockClientAvailable

        Logs.warn("update current client show, canSwitch = $canSwitch")

        // 不能切换时不显示
        if (canSwitch) {
            clientContainer.visibility = View.VISIBLE
            clientNameText.text = String.format("%s(%s)", client.clientName, client.clientId)
        } else {
            clientContainer.visibility = View.GONE
        }
    }

    private fun scrollToTop(view: View) {
        Logs.warn("click transaction order title, scroll to top")
        scrollView.apply {
            fling(0)
            smoothScrollTo(0, 0)
        }
    }

    private fun onBackClicked(view: View) {
        activity.onBackPressed()
    }

    private fun onRefreshClick(toolbar: CustomToolbar, view: View) {
        Logs.warn("click transaction order toolbar, start to refresh and show animation")
        refreshImgBtn.startRotation()
        // invokeOnCompletion fires on normal end, failure or cancellation, so the spin always
        // stops; if refreshAction returns no Job, it stops at once.
        refreshAction(false)?.invokeOnCompletion {
            onRefreshCompleted(it)
        } ?: run {
            Logs.warn("refresh and show animation is end, job is null")
            refreshImgBtn.stopRotation()
        }
    }

    private fun onRefreshCompleted(throwable: Throwable?) {
        Logs.warn("refresh and show animation is end, job is completion")
        refreshImgBtn.stopRotation()
    }

    /**
     * Hooked to every switchClient Job completion, not only to failures, so refreshAction(false)
     * runs after each switch attempt; the throwable is ignored.
     */
    private fun onSwitchClientFailed(throwable: Throwable?) {
        refreshAction(false)
    }

    private fun onClientDialogDismiss(rbChevronIcon: RadioButton, di: DialogInterface) {
        Logs.warn("switch client dialog dismiss")
        rbChevronIcon.isChecked = false
    }

    private fun onClientSwitchClick(rbChevronIcon: RadioButton, clientsDialog: SwitchClientDialog, view: View) {
        Logs.warn("click client switch view, show client switch dialog")
        // The dismiss listener unchecks this again, so the chevron is checked only while the
        // dialog is open.
        rbChevronIcon.isChecked = true
        // toMutableList gives the dialog its own copy of stockClients.
        clientsDialog.showClients(orderViewModel.stockClients.toMutableList())
    }

    private fun onClientSelected(selectedModel: UserClientModel) {
        Logs.warn("start to switch client, current client id = ${selectedModel.clientId}")
        // apply returns the Job itself, so the loading dialog and the completion hook see the same
        // Job; a null Job skips both.
        orderViewModel.switchClient(selectedModel).apply {
            showJobDialog(this)
        }?.invokeOnCompletion {
            onSwitchClientFailed(it)
        }
    }

    private fun showJobDialog(job: Job?) {
        job?.run {
            // Inside run, this is the Job, so the lambda hands that Job to the loading dialog.
            DialogManager.createLoadingDialog(
                activity,
                loadingActionCoroutine = { this },
            )
        }
    }

    private fun initClientSwitch() {
        val clientsDialog = SwitchClientDialog(activity) {
            onClientSelected(it)
        }

        val rbChevronIcon = activity.findViewById<RadioButton>(ViewIds.rbSwitchClient)

        clientsDialog.setOnDismissListener {
            onClientDialogDismiss(rbChevronIcon, it)
        }

        clientContainer.setOnClickListener {
            onClientSwitchClick(rbChevronIcon, clientsDialog, it)
        }
    }

    override fun setupToolbar(toolbar: CustomToolbar, showRefreshEnable: Boolean) {
        toolbar.removeAllViews()

        val localTitleView = BoldTextItem(activity).apply {
            text = title
        }

        titleView = localTitleView

        toolbar.addItem(localTitleView).setOnClickListener {
            scrollToTop(it)
        }

        val back = ToolbarButtonBuilder(activity, 0).setImageRes(DrawableIds.backIcon)

        toolbar.addItem(back).setOnClickListener(::onBackClicked)

        if (showRefreshEnable) {
            refreshImgBtn = toolbar.addItem(ImageButtonItem(activity, 1).setImageRes(DrawableIds.refreshIcon))

            refreshImgBtn.setOnClickListener {
                onRefreshClick(toolbar, it)
            }
        }
    }

    override fun reload() {
        // Only asks the view model to show the notification bar; refreshAction is not rerun.
        orderViewModel.showNotificationBar()
    }

    /**
     * Refreshes the fund view only if a NewTransactionOrderFragment is found under that tag;
     * otherwise nothing happens.
     */
    override fun refreshOrderFragment() {
        (activity.supportFragmentManager.findFragmentByTag("NewTransactionOrderFragment") as? NewTransactionOrderFragment)?.refreshFundView()
    }
}
