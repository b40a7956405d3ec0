/*
 * Shows the grey-market terms page, where the user must tick three checkboxes before the agree
 * button turns on. Each checkbox listener recomputes the button state from all three boxes.
 * Tapping agree starts the view model's save under a loading dialog. The outcome comes back
 * through protocolResultLiveData, which is observed from onCreate: success closes the page, and
 * failure hands the throwable to ErrorHelper. The stock identifiers read from the intent are used
 * only when the user opens the stock detail page, and the risk-contract text opens a PDF.
 */
package cn.belnorex.stock.view

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.stock.databinding.StockActivityGreyMarketTermsBinding
import cn.belnorex.stock.viewmodel.GreyMarketTermsViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import icons.IconIds
import ui.items.BoldTextItem
import kotlinx.coroutines.Job
import app.res.ColorIds
import res.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder

/**
 * 灰色协议页面
 */
@Route(path = "/belnorex_stock/GreyMarketTermsActivity")
class GreyMarketTermsActivity : BaseViewBindingTranslucentActivity<StockActivityGreyMarketTermsBinding>() {

    var viewModel: GreyMarketTermsViewModel? = null

    lateinit var marketCode: String
    lateinit var stockName: String
    lateinit var stockCode: String
    lateinit var stockType: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before observeViewModel runs, because the safe calls there
        // would otherwise register no observer. Agree taps would also do nothing without it.
        viewModel = ViewModelProvider(this).get(GreyMarketTermsViewModel::class.java)
        // The extras are read in onCreate, before any click can reach onStockDetailClick. Reading
        // a lateinit field before it is set would throw.
        readIntentExtras()
        setupViews()
        observeViewModel()
    }

    private fun readIntentExtras() {
        // A missing extra becomes an empty string, so all four lateinit fields are set even when
        // the caller passes nothing.
        marketCode = intent.getStringExtra("market_code") ?: ""
        stockName = intent.getStringExtra("stock_name") ?: ""
        stockCode = intent.getStringExtra("stock_code") ?: ""
        stockType = intent.getStringExtra("stock_type") ?: ""
    }

    private fun setupViews() {
        binding.ctPage.run {
            addItem(
                ToolbarButtonBuilder(this@GreyMarketTermsActivity, 0)
                    .icon(IconIds.backIcon)
                    .visibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .onClick { onBackClick(it) }
            )
            addItem(
                BoldTextItem(this@GreyMarketTermsActivity)
                    .setTextRes(StringIds.greyMarketTermsTitle)
            )
            setupRiskContract()
        }

        // All three listeners lead to handlers that run the same check, so the order in which
        // boxes are ticked does not matter.
        binding.cbProtocol1.setOnCheckedChangeListener {
            button: CompoundButton, isChecked: Boolean ->
            onProtocol1Checked(
                button,
                isChecked
            )
        }
        binding.cbProtocol2.setOnCheckedChangeListener {
            button: CompoundButton, isChecked: Boolean ->
            onProtocol2Checked(
                button,
                isChecked
            )
        }
        binding.cbProtocol3.setOnCheckedChangeListener {
            button: CompoundButton, isChecked: Boolean ->
            onProtocol3Checked(
                button,
                isChecked
            )
        }
        binding.tvNewStockDetail.setOnClickListener { view -> onStockDetailClick(view) }
        binding.tvAgree.setOnClickListener { view -> showAgreeDialog(view) }
    }

    private fun showAgreeDialog(view: View?) {
        viewModel?.let {
            // The save runs while a loading dialog shows, which closes when the save ends. Its
            // result comes back through protocolResultLiveData.
            DialogManager.createLoadingDialog(this).let { dialog ->
                dialog.addJob(agreeFromDialog(it, dialog))
            }
        }
    }

    /**
     * Returns the save's Job, which the loading dialog waits on. The dialog argument is not used.
     */
    private fun agreeFromDialog(vm: GreyMarketTermsViewModel, it: LifecycleDialog): Job {
        return vm.saveProtocol()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onProtocol1Checked(button: CompoundButton, isChecked: Boolean) {
        // The check reads every box instead of isChecked. For example, with boxes 1 and 2 ticked
        // and 3 unticked, the result is false and agree stays disabled.
        binding.tvAgree.isEnabled = isAllProtocolsChecked()
    }

    private fun onProtocol2Checked(button: CompoundButton, isChecked: Boolean) {
        binding.tvAgree.isEnabled = isAllProtocolsChecked()
    }

    private fun onProtocol3Checked(button: CompoundButton, isChecked: Boolean) {
        binding.tvAgree.isEnabled = isAllProtocolsChecked()
    }

    private fun onStockDetailClick(view: View) {
        Navigator.openNewStock(this,marketCode,stockCode,stockName,stockType)
    }

    fun isAllProtocolsChecked(): Boolean {
        // This is true only when all three boxes are checked, and any single unchecked box makes
        // it false.
        return binding.cbProtocol1.isChecked && binding.cbProtocol2.isChecked && binding.cbProtocol3.isChecked
    }

    private fun observeViewModel() {
        viewModel?.protocolResultLiveData?.observe(this) { pair ->
            handleResult(pair)
        }
    }

    private fun handleResult(pair: Pair<Boolean, Throwable?>) {
        // The first value is the success flag and the second is the error, which is used only on
        // failure.
        val (isSuccess, throwable) = pair
        if (isSuccess) {
            finish()
        } else {
            // A failure that carries no throwable leaves the page open and shows nothing.
            throwable?.let {
                ErrorHelper.handleError(this, it)
            }
        }
    }

    fun setupRiskContract() {
        // This turns part of tvRiskContract into a clickable link coloured with linkColor, and
        // tapping the link runs the lambda below.
        SpanUtils.setClickableSpan(
            binding.tvRiskContract,
            getString(StringIds.riskContractText),
            getString(StringIds.riskContractLink),
            ContextCompat.getColor(this, ColorIds.linkColor)
        ) {
            openRiskDisclosure()
        }
    }

    /**
     * 点击《风险揭示书》打开风险揭示页面
     */
    private fun openRiskDisclosure() {
        // The PDF address is built by ApiUrlBuilder.buildSecondaryUrl from a fixed file path, and
        // the viewer title comes from a string resource.
        Navigator.openSuperPdf(
            this,
            ApiUrlBuilder.buildSecondaryUrl("/Risk_of_Trading_Over_The_Counter.pdf"),
            getString(StringIds.riskDisclosureTitle)
        )
    }
}
