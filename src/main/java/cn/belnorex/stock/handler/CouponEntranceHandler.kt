/*
 * Drives a coupon entrance banner on the quote graph screen from a view model's custom type code.
 * bindEntrance caches the context, the view model and the banner's three text views, then observes
 * two LiveData streams. The first is customType, which hides the banner for push-quote markets or
 * passes the code to showCustomType. The second is claimResult, which reacts to a coupon claim's
 * success or failure. showCustomType fills the texts and replaces the button's click handler for
 * each QuoteCustomType group, or starts an automatic claim. The views and context are read through
 * nullable fields, so nothing is shown until bindEntrance has run.
 */
package cn.belnorex.stock.handler

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnorex.base.extension.ClickTracker
import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.isHKMarket
import cn.belnorex.middleware.helper.isUSMarket
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.stock.fragment.StockDetailFragment
import cn.belnorex.stock.fragment.StockGraphFragment
import cn.belnorex.stock.handler.QuoteCustomType.Companion.contains
import cn.belnorex.stock.viewmodel.MktCouponsViewModel
import cn.belnorex.stock.widget.dialog.DepositOrBuyQuoteDialog
import commonres.CommonStringIds
import app.login.LoginHelper
import app.res.ColorIds
import stockres.StringIds
import app.res.ViewIds

/**
 * 行情页优惠券入口
 */
class CouponEntranceHandler(private val fragment: StockGraphFragment) {

    /**
     * Null until bindEntrance runs; before that, showCustomType changes no views.
     */
    private var entranceLayout: ConstraintLayout? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var buttonView: TextView? = null

    /**
     * Taken from the fragment at bind time. If it is null, texts are set to null and toasts and
     * page opens are skipped.
     */
    private var context: Context? = null
    private var viewModel: MktCouponsViewModel? = null

    fun bindEntrance(
        mktCouponsEntrance: ConstraintLayout,
        mktCouponsViewModel: MktCouponsViewModel
    ) {
        context = fragment.context
        viewModel = mktCouponsViewModel

        entranceLayout = mktCouponsEntrance
        titleView = mktCouponsEntrance.findViewById(ViewIds.TV_ENTRANCE_TITLE)
        subtitleView = mktCouponsEntrance.findViewById(ViewIds.TV_ENTRANCE_TIP)
        buttonView = mktCouponsEntrance.findViewById(ViewIds.TV_ENTRANCE_BTN)

        // Push-quote markets take priority: the banner stays hidden whatever code arrives.
        mktCouponsViewModel.customType.observe(fragment) { customType ->
            if (MiddlewareManager.isPushQuot(mktCouponsViewModel.market)) {
                mktCouponsEntrance.visibility = View.GONE
            } else {
                showCustomType(customType)
            }
        }
        mktCouponsViewModel.claimResult.observe(fragment) { result ->
            when (result) {
                is Result.Success -> {
                    // The payload is read as a pair whose first value is the custom type code the
                    // claim was made for; the second value is not used here.
                    val data = result.data as Pair<Int, Long>?
                    if (QuoteCustomType.ManualClaim.contains(data?.first)) {
                        context?.let {
                            Navigator.openWebPage(
                                it,
                                ApiUrlBuilder.buildTertiaryUrl("/activity/#/rewards"),
                                ""
                            )
                        }
                    } else {
                        context?.run {
                            CustomToast.show(
                                getString(StringIds.autoClaimSuccess),
                                SkinCompatResources.getColor(this, ColorIds.claimToastColor),
                                Toast.LENGTH_LONG,
                                true
                            )
                        }
                        mktCouponsViewModel.autoClaimPending = true

                        // Only a StockDetailFragment parent is refreshed; under any other parent
                        // the page is left as is.
                        val graphFragment = fragment.parentFragment
                        if (graphFragment is StockDetailFragment) {
                            graphFragment.refreshPage()
                        }
                    }
                }
                is Result.Failed -> {
                    val data = result.data as Pair<Int, Long>?
                    if (QuoteCustomType.ManualClaim.contains(data?.first)) {
                        val localContext = context
                        val exception = result.error as? NetRequestFailedWithDataException
                        val errorCode = exception?.code
                        if (localContext != null) {
                            // Code 1001 gets a fixed toast, and 1002 or 1003 gets a single-button
                            // dialog. Anything else gets the server message or a default text,
                            // including an error that is not a NetRequestFailedWithDataException,
                            // which leaves the code null.
                            when {
                                errorCode == "1001" -> {
                                    CustomToast.showErrorText(
                                        localContext,
                                        localContext.getString(StringIds.claimFailedCode1001)
                                    )
                                }
                                errorCode == "1002" || errorCode == "1003" -> {
                                    DialogManager.createSingleButtonDialog(
                                        localContext,
                                        alertMsg = localContext.getString(StringIds.claimFailedDialogMessage),
                                        button = localContext.getString(StringIds.claimFailedDialogButton)
                                    ).show()
                                }
                                else -> {
                                    CustomToast.showErrorText(
                                        localContext,
                                        exception?.msg
                                            ?: localContext.getString(StringIds.claimFailedDefault)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 同一视图在间隔内的重复点击会被忽略
    private fun isClickAllowed(view: View): Boolean {
        // Throttle state lives in the shared ClickTracker, so it spans every view that uses it. A
        // click on a different view, compared by hash code, is always allowed and restarts the
        // timer.
        if (view.hashCode() != ClickTracker.lastViewHash) {
            ClickTracker.lastViewHash = view.hashCode()
            ClickTracker.lastClickTime = System.currentTimeMillis()
            return true
        }
        // A repeat on the same view within clickInterval ms is rejected without moving the
        // timestamp, so the window counts from the last accepted click. With an interval of 500
        // and an accepted click at 1000, a click at 1400 is rejected and one at 1600 is accepted.
        if (System.currentTimeMillis() - ClickTracker.lastClickTime <= ClickTracker.clickInterval) {
            return false
        }
        ClickTracker.lastClickTime = System.currentTimeMillis()
        return true
    }

    /**
     * Codes are matched through QuoteCustomType.contains, so 6 goes to ManualClaim and 8 to
     * ToDeposit, while 0 or an unknown code hides the banner. Each call replaces the button
     * listener, so only the latest type's action runs.
     */
    fun showCustomType(customType: Int) = when (customType) {
        in QuoteCustomType.ToOpenAccount -> {

            entranceLayout?.visibility = View.VISIBLE
            titleView?.text = context?.getString(StringIds.openAccountTitle)
            // Only HK and US markets get a subtitle; other markets get null text.
            subtitleView?.text = when {
                viewModel?.market.isHKMarket() -> {
                    context?.getString(StringIds.openAccountSubtitleHk)
                }
                viewModel?.market.isUSMarket() -> {
                    context?.getString(StringIds.openAccountSubtitleUs)
                }
                else -> {
                    null
                }
            }
            buttonView?.text = context?.getString(StringIds.openAccountButton)

            buttonView?.setOnClickListener {
                if (!isClickAllowed(it)) return@setOnClickListener
                // Logged-out users are sent to login; the open-account page opens only on a later
                // click after login.
                if (!MiddlewareManager.getUserProtocol().isLoggedIn()) {
                    LoginHelper.checkLogin()
                } else {
                    viewModel?.burialPoint(0)
                    // 开户
                    fragment.requireContext().run {
                        Navigator.openWebPage(
                            this,
                            ApiUrlBuilder.buildTertiaryUrl("/open-account/"),
                            getString(CommonStringIds.openAccountPageTitle)
                        )
                    }
                }
            }
        }
        in QuoteCustomType.ManualClaim -> {

            entranceLayout?.visibility = View.VISIBLE
            // As with the subtitle above, only HK and US markets get a title.
            titleView?.text = when {
                viewModel?.market.isHKMarket() -> {
                    context?.getString(StringIds.manualClaimTitleHk)
                }
                viewModel?.market.isUSMarket() -> {
                    context?.getString(StringIds.manualClaimTitleUs)
                }
                else -> {
                    null
                }
            }
            subtitleView?.text = context?.getString(StringIds.manualClaimSubtitle)
            buttonView?.text = context?.getString(StringIds.manualClaimButton)

            buttonView?.setOnClickListener {
                if (isClickAllowed(it)) {
                    // The outcome comes back through the claimResult observer in bindEntrance,
                    // which opens the rewards page or shows an error.
                    viewModel?.claimCoupon(customType, true)
                }
            }
        }
        in QuoteCustomType.ToDeposit -> {

            entranceLayout?.visibility = View.VISIBLE
            titleView?.text = context?.getString(StringIds.depositTitle)
            subtitleView?.text = context?.getString(StringIds.depositSubtitle)
            buttonView?.text = context?.getString(StringIds.depositButton)

            buttonView?.setOnClickListener {
                if (isClickAllowed(it)) {
                    fragment.requireContext().run {
                        // The first button records burial point 1 and opens the deposit area; the
                        // second opens the mall without recording anything.
                        val actionLister = object : DepositOrBuyQuoteDialog.ActionListener {
                            override fun onSecondButtonClick(context: Context) = Navigator.openMall(context)

                            override fun onFirstButtonClick(context: Context) {
                                viewModel?.burialPoint(1)
                                Navigator.openDepositBankArea(context)
                            }

                        }
                        DepositOrBuyQuoteDialog(this)
                            .setActionListener(actionLister)
                            .show()
                    }
                }
            }
        }
        in QuoteCustomType.AutoClaim -> {

            // Auto claim shows no banner. The claim starts each time this code is shown, and its
            // toast and page refresh come from the claimResult observer.
            entranceLayout?.visibility = View.GONE
            viewModel?.claimCoupon(customType, false)
        }
        in QuoteCustomType.BuyNow -> {

            entranceLayout?.visibility = View.VISIBLE
            titleView?.text = context?.getString(StringIds.buyNowTitle)
            subtitleView?.text = context?.getString(StringIds.buyNowSubtitle)
            buttonView?.text = context?.getString(StringIds.buyNowButton)
            buttonView?.setOnClickListener {
                if (isClickAllowed(it)) {
                    context?.let { context ->
                        Navigator.openMall(context)
                    }
                }
            }
        }
        else -> {
            // Covers Other (code 0) and any code outside every group.
            entranceLayout?.visibility = View.GONE
        }
    }

}
