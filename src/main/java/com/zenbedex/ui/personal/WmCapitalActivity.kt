/*
 * Shows a capital summary made of four total rows titled with the selected currency and eight
 * value rows, covering the totals and the USD and HKD balances. Every load first writes a
 * placeholder into each value, then asks WmCapitalPresenter for assets in the current currency;
 * updateView later fills the values from an AssetSummary. The presenter is created and attached in
 * initView and released in onDestroy. onStart makes the bottom button either open an installed app
 * or start a download, depending on a package lookup.
 */
package com.zenbedex.ui.personal

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.zenbedex.R
import com.zenbedex.common.util.StringFormatter
import com.zenbedex.common.util.CurrencyFormatter
import com.zenbedex.core.base.BaseActivity
import com.zenbedex.domain.presenter.CurrencyStore
import com.zenbedex.domain.presenter.WmCapitalPresenter
import com.zenbedex.jockey.JockeyActivity

class WmCapitalActivity: BaseActivity() {
    private lateinit var presenter: WmCapitalPresenter
    /**
     * Indexed by CurrencyStore.currentIndex(), which must be 0 to 2. For example, index 1 gives
     * "USD" for both the titles and the asset request.
     */
    private val currencies = arrayOf("HKD", "USD", "CNY")

    companion object {

    }


    /**
     * Builds "<resource text> (<formatted currency>)". For example, a title string T and formatter
     * output F give "T (F)".
     */
    private fun formatTitleWithCurrency(resId: Int, currency: String): String {
        val currencyText = CurrencyFormatter.format(currency)
        return "${getString(resId)} ($currencyText)"
    }

    /**
     * A null currency leaves all four titles as they were.
     */
    private fun bindTotals(currency: String?) {
        currency?.let {
            findViewById<TextView>(R.id.totalAssetsText).text =
                formatTitleWithCurrency(R.string.total_assert_net_worth, it)
            findViewById<TextView>(R.id.totalHoldingText).text =
                formatTitleWithCurrency(R.string.holding_market_value, it)
            findViewById<TextView>(R.id.totalBalanceText).text =
                formatTitleWithCurrency(R.string.usable_assert, it)
            findViewById<TextView>(R.id.totalIcpText).text =
                formatTitleWithCurrency(R.string.leave_unused_assert_project_total, it)
        }

    }

    /**
     * Run by the currency switch button. CurrencyStore is refreshed before its index is read, so
     * the titles and the request use the index it holds afterwards.
     */
    private fun loadData() {
        CurrencyStore.refresh()
        bindTotals(currencies[CurrencyStore.currentIndex()])
        resetValues()
    }

    private fun resetValues() {
        // Placeholders go in first so that figures from the previous currency are not shown while
        // the new request is pending.
        val getString = getString(R.string.def_value)
        findViewById<TextView>(R.id.totalAssetsValue).text = getString
        findViewById<TextView>(R.id.totalHoldingValue).text =getString
        findViewById<TextView>(R.id.totalBalanceValue).text = getString
        findViewById<TextView>(R.id.totalIcpValue).text = getString
        findViewById<TextView>(R.id.usdTradingBalance).text = getString
        findViewById<TextView>(R.id.usdUnsettlementBalance).text = getString
        findViewById<TextView>(R.id.hkdTradingBalance).text = getString
        findViewById<TextView>(R.id.hkdUnsettlementBalance).text = getString
        presenter.loadAssets(currencies[CurrencyStore.currentIndex()])
    }

    fun updateView(result: WmCapitalPresenter.AssetSummary) {

        // Null and empty values both show the placeholder; anything else goes through
        // StringFormatter.getCommaString.
        fun display(value: String?):String {
            return value?.let {
                if (it.isEmpty()) {
                    getString(R.string.def_value)
                } else {
                    StringFormatter.getCommaString(it)
                }
            } ?: getString(R.string.def_value)
        }

        findViewById<TextView>(R.id.totalAssetsValue).text = display(result.total.marketValue)
        findViewById<TextView>(R.id.totalHoldingValue).text = display(result.total.nonCashMarketValue)
        findViewById<TextView>(R.id.totalBalanceValue).text = display(result.total.cashMarketValueExcludeICP)
        findViewById<TextView>(R.id.totalIcpValue).text = display(result.total.icpMarketValue)
        findViewById<TextView>(R.id.usdTradingBalance).text = display(result.usd.balanceForWithdrawal)
        findViewById<TextView>(R.id.usdUnsettlementBalance).text = display(result.usd.balanceForUnsettlement)
        findViewById<TextView>(R.id.hkdTradingBalance).text = display(result.hkd.balanceForWithdrawal)
        findViewById<TextView>(R.id.hkdUnsettlementBalance).text = display(result.hkd.balanceForUnsettlement)
    }

    override fun initView() {
        setContentView(R.layout.activity_wm_capital)
        // The presenter must exist and be attached before resetValues below, which calls
        // loadAssets on this lateinit property.
        presenter = WmCapitalPresenter()
        presenter.attach(this)
        val close = findViewById<ImageView>(R.id.btnClose)
        close.setOnClickListener { finish() }
        val currency = findViewById<ImageView>(R.id.btnSwitchCurrency)
        currency.setOnClickListener {
            loadData()
        }
        val index = CurrencyStore.currentIndex()
        bindTotals(currencies[index])
        resetValues()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    /**
     * Runs on every start, so the button is rechecked after returning from another app.
     * getLaunchIntentForPackage returns null when the package is not installed or has no launch
     * activity.
     */
    override fun onStart() {
        super.onStart()
        val appIntent = packageManager.getLaunchIntentForPackage("com.zenbedex.wm")
        if (appIntent == null) {
            val downloadBtn = findViewById<Button>(R.id.btnOpenWm)
            downloadBtn.setText(getString(R.string.download_wm_app))
            findViewById<Button>(R.id.btnOpenWm).setOnClickListener {
                // When the app is missing, the button opens a download page in JockeyActivity.
                JockeyActivity.start(this@WmCapitalActivity, "https://m.sample-broker.example/c/acts/wm-download/#/")
            }
        } else {
            val downloadBtn = findViewById<Button>(R.id.btnOpenWm)
            downloadBtn.setText(getString(R.string.open_wm_app))
            findViewById<Button>(R.id.btnOpenWm).setOnClickListener {
                startActivity(appIntent)
            }
        }
    }
}
