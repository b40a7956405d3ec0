/*
 * Drives the place-order screen's toolbar, client-switch bar and bulletin banner for a host
 * activity through the OrderToolbarHost contract. Construction resolves views by id and
 * immediately wires the client dialog and both observers, so the activity's layout must already be
 * inflated. Picking a client calls the order view model's switchClient, shows a loading dialog
 * tied to the returned job and then calls refreshAction once that job completes. The toolbar
 * refresh button calls the same refreshAction and keeps spinning until its job finishes. release
 * forwards to the order view model.
 */
package cn.belnorex.trade.view.transaction.order

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.base.MiddlewareBaseActivity
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.CmsNotificationResult
import cn.belnorex.middleware.model.UserClientModel
import cn.belnorex.middleware.widget.BulletinLayout
import cn.belnorex.trade.R
import cn.belnorex.trade.business.TradeUserBaseInfoViewModel
import cn.belnorex.trade.business.TransactionOrderViewModel
import cn.belnorex.trade.widget.MarginUpgradeTipView
import cn.belnorex.ui.core.RotateImageButton
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

import dialog.ClientsDialog

import kotlin.collections.CollectionsKt___CollectionsKt

import kotlinx.coroutines.Job

import router.ServiceRouter

import service.BulletinService

import toolbarmenu.ToolbarRotateButton
import toolbarmenu.ToolbarTitleButton

import toolbaricon.ToolbarIconButton

/**
 * refreshAction may return null. Every call here passes false, and a null Job is treated as a
 * refresh that has already finished.
 */
class TransactionOrderCreate(
    val activity: MiddlewareBaseActivity,
    val refreshAction: (Boolean) -> Job?
) : OrderToolbarHost {

    /**
     * Both view models come from a ViewModelProvider on the activity, so other code asking the
     * same activity for these classes gets the same instances.
     */
    private val orderViewModel: TransactionOrderViewModel =
        ViewModelProvider(activity).get(TransactionOrderViewModel::class.java)
    private val userInfoViewModel: TradeUserBaseInfoViewModel =
        ViewModelProvider(activity).get(TradeUserBaseInfoViewModel::class.java)

    /**
     * This is only assigned in initToolbar when showRefresh is true. onRefreshClick is reachable
     * only from that button, so it is set before it is read.
     */
    private lateinit var refreshImgBtn: RotateImageButton
    private lateinit var titleMenuItem: ToolbarTitleButton

    /**
     * These run during construction. Each id must exist in the activity's layout, or assigning the
     * missing view to a non-null property throws right away.
     */
    private val clientSwitchLayout: ViewGroup = activity.findViewById(R.id.cl_client_switch)
    private val clientsNameView: TextView = activity.findViewById(R.id.tv_clients_name)
    private val transactionTipView: MarginUpgradeTipView = activity.findViewById(R.id.mutv_transaction_tip)
    private val scrollLayout: NestedScrollView = activity.findViewById(R.id.nsv_scroll_layout)

    override val titleText: String
        get() {
            return activity.getString(R.string.trade_place_order)
        }

    /**
     * The property initializers above run before this block, so the views used here are already
     * resolved.
     */
    init {
        initView()
        observeCurrentClient()
        observeBulletin()
    }

    override fun initToolbar(toolbar: CustomToolbar, showRefresh: Boolean) {

        with(toolbar) {

            // Clearing first stops repeated calls from stacking duplicate buttons. titleMenuItem
            // and refreshImgBtn are then rebound to the new instances.
            removeAllViews()

            ToolbarTitleButton(activity).apply {
                setTitle(titleText)
                setOnTitleClickListener(::onTitleClick)
                titleMenuItem = this
                addMenu(this)
            }

            addMenu(
                ToolbarIconButton(activity, 0).setIcon(R.drawable.ic_place_order_back)
            ).setOnClickListener(::onBackClick)

            if (showRefresh) {
                addMenu(ToolbarRotateButton(activity, 1).setIcon(R.drawable.ic_toolbar_refresh))
                    .apply {
                        // The value addMenu returns is cast to RotateImageButton. Any other type
                        // makes this throw ClassCastException.
                        refreshImgBtn = this as RotateImageButton
                    }
                    .setOnClickListener { view ->
                        onRefreshClick(toolbar, view)
                    }
            }

        }

    }

    override fun release() {
        orderViewModel.release()
    }

    private fun onBulletinResult(layout: BulletinLayout, result: CmsNotificationResult?) {
        // A null result or any other subtype falls through to else, so the banner keeps its
        // current visibility.
        when (result) {
            is CmsNotificationResult.Show -> {
                Logs.info("show transaction bulletin layout")
                layout.visibility = View.VISIBLE
                // A missing model or reason still shows the banner, just with empty text.
                layout.setBulletinContent(result.model?.reason ?: "")
            }
            is CmsNotificationResult.Hide -> {
                Logs.info("hide transaction bulletin layout")
                layout.visibility = View.GONE
            }
            else -> {
                // skip
            }
        }
    }

    private fun onCurrentClientChanged(model: UserClientModel?) {

        // The bar appears only when the model is non-null and canSwitchClient() is true. For
        // example, name "A" with id "7" shows "A(7)". A null model or a false canSwitch both give
        // null and hide the bar below.
        val clientModel = model?.let { userClientModel ->
            val canSwitch = orderViewModel.canSwitchClient()

            Logs.info("update current client show, canSwitch = $canSwitch")

            if (canSwitch) {
                userClientModel
            } else {
                null
            }
        }?.also { userClientModel ->

            clientSwitchLayout.visibility = View.VISIBLE
            clientsNameView.text =
                String.format(
                    "%s(%s)",
                    userClientModel.clientName,
                    userClientModel.clientId
                )

        }

        if (clientModel == null) {
            clientSwitchLayout.visibility = View.GONE
        }

    }

    private fun onTitleClick(view: View) {
        // 滚到顶
        Logs.info("click transaction order title, scroll to top")
        scrollLayout.fling(0)
        scrollLayout.smoothScrollTo(0, 0)
    }

    private fun onBackClick(view: View) {
        activity.onBackPressed()
    }

    private fun onRefreshClick(toolbar: CustomToolbar, view: View) {
        Logs.info("click transaction order toolbar, start to refresh and show animation")

        // Because invokeOnCompletion returns a non-null handle, the run branch executes only when
        // refreshAction returns no job. The completion handler fires whether the job succeeds,
        // fails or is cancelled.
        refreshImgBtn.startRotate()

        refreshAction.invoke(false)?.invokeOnCompletion {
            Logs.info("refresh and show animation is end, job is completion")
            refreshImgBtn.stopRotate()
        } ?: run {
            // 如果job是空的，直接结束动画
            Logs.info("refresh and show animation is end, job is null")
            refreshImgBtn.stopRotate()
        }
    }

    private fun onClientDialogDismiss(rbChevronIcon: RadioButton, di: DialogInterface) {
        Logs.info("switch client dialog dismiss")
        // This undoes the check set in onClientSwitchClick, so the chevron follows whether the
        // dialog is open.
        rbChevronIcon.isChecked = false
    }

    private fun onClientSwitchClick(
        rbChevronIcon: RadioButton,
        clientsDialog: ClientsDialog,
        view: View
    ) {
        Logs.info("click client switch view, show client switch dialog")
        // The chevron is checked before the dialog opens. The clients passed in come from
        // getClients() through N0.
        rbChevronIcon.isChecked = true
        clientsDialog.showClients(CollectionsKt___CollectionsKt.N0(orderViewModel.getClients()))
    }


    private fun observeBulletin() {
        val layout: BulletinLayout = activity.findViewById(R.id.bl_transaction_bulletin_layout)

        // The activity is the owner here, and each emission, null included, goes to
        // onBulletinResult with the same layout.
        ServiceRouter.getService(BulletinService::class.java).bulletinNotification().observe(activity) {
            onBulletinResult(layout, it)
        }
    }

    private fun observeCurrentClient() {
        // If getCurrentClient() returns null, no observer is registered and the switch bar keeps
        // its layout-defined visibility.
        orderViewModel.getCurrentClient()?.observeSticky(activity) {
            onCurrentClientChanged(it)
        }
    }

    private fun initView() {
        // The callback receives the chosen client. If switchClient returns null, no loading dialog
        // is shown and no refresh follows. Otherwise refreshAction(false) runs when the switch job
        // completes, however it ends.
        val clientsDialog = ClientsDialog(activity) { current ->
            Logs.info("start to switch client, current client id = ${current.clientId}")
            orderViewModel.switchClient(current).also { job ->
                showLoadingDialog(job)
            }?.invokeOnCompletion {
                refreshAction.invoke(false)
            }
        }

        val rbChevronIcon: RadioButton = activity.findViewById(R.id.rb_chevron_icon)

        clientsDialog.setDismissListener { di ->
            onClientDialogDismiss(rbChevronIcon, di)
        }

        clientSwitchLayout.setOnClickListener { view ->
            onClientSwitchClick(rbChevronIcon, clientsDialog, view)
        }
    }

    private fun showLoadingDialog(job: Job?) {
        job?.let {
            // The job is passed in as a lambda returning it. A null job shows nothing.
            DialogManager.showLoadingDialog(activity, job = { job })
        }
    }
}
