/*
 * Shows a crypto asset's quote: the price and its colour, the change and change percent, a
 * direction arrow and a timestamp, plus a child info fragment and a six-column grid of historical
 * changes. Each Crypto handed to onCryptoLoaded is bound straight into the views, and its spread
 * value is passed to the SpreadListener. The list comes from the inherited viewModel's
 * historyItems LiveData. refresh asks that view model to reload the current asset by id. Spread
 * values arrive only if setListener has been called first; until then they are dropped.
 */
package cn.belnorex.va.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import res.BindingVariables
import res.ChangePctLabels
import res.DrawableIds
import res.ViewIds
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.StockIconTipsItem
import cn.belnorex.va.databinding.VaFragmentVaQuoteBinding
import cn.belnorex.va.detail.adapter.CrossLineAdapter
import cn.belnorex.va.detail.adapter.CryptoHisChgAdapter
import cn.belnorex.va.detail.data.Crypto
import cn.belnorex.va.detail.viewmodel.CryptoDetailViewModel
import app.util.NumberParser
import crypto.detail.BaseCryptoInfo
import crypto.detail.bindChange
import crypto.detail.bindChangeColor
import crypto.detail.bindChangePct
import spread.Refreshable
import spread.SpreadListener

class CryptoQuoteFragment : BaseCryptoDetailFragment<VaFragmentVaQuoteBinding>(BindingVariables.quoteLayout),
    Refreshable {

    /**
     * Stays null until setListener is called; while null, spread values from onCryptoLoaded are
     * discarded.
     */
    private var listener: SpreadListener? = null

    override fun onCryptoInfoLoaded(baseStockInfo: BaseCryptoInfo) {

    }

    override fun onCryptoLoaded(stock: Crypto) {
        // A null spreadValue reaches the listener as an empty string.
        listener?.onSpreadValue(stock.spreadValue.orEmpty())
        stock.apply {
            binding.tvStockPrice.text = NumberFormatUtils.priceStringOrEmpty(price, null)

            // When the formatted price is the "--" placeholder, the price is coloured as unchanged
            // (0.0), whatever the change says.
            if (binding.tvStockPrice.text == "--") {
                bindChangeColor(binding.tvStockPrice, 0.0)
            } else {
                // A null or unparseable change is also coloured as 0.0.
                bindChangeColor(binding.tvStockPrice, change?.toDoubleOrNull() ?: 0.0)
            }

            bindChange(binding.tvStockChange)
            bindChangePct(binding.tvStockChangeState)
            // The icon set depends on the app's up/down colour convention; both arrays share the
            // order [down, none, up].
            val color: Array<Int> =
                if (StockColorHelper.isGreenUpRedDown()) alternateIconResIds else defaultIconResIds

            val changeValue = NumberParser.parseDoubleOrDefault(change, 0.0)
            // Indexed by the sign of the change: "-1.5" gives index 0 (down arrow), "2" gives
            // index 2 (up arrow), and "0" or unparseable text gives index 1, which is 0 and clears
            // the end drawable.
            val drawableRes = if (changeValue < 0) {
                color[0]
            } else if (changeValue > 0) {
                color[2]
            } else {
                color[1]
            }
            // The arrow goes in the end (right) compound-drawable slot; the other slots are
            // cleared.
            binding.upDownIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)

            // An unparseable ts becomes 0L before formatting.
            binding.tvStockStatus.text = DateUtils.normalizeDateString(
                NumberParser.parseLongValueOrDefault(ts, 0L),
                "MM/dd HH:mm:ss"
            )
        }
    }

    /**
     * The middle entry 0 means no drawable. These initialisers run at construction, so the arrays
     * are ready before any data callback.
     */
    private val defaultIconResIds = arrayOf(DrawableIds.arrowDown, 0, DrawableIds.arrowUp)
    private val alternateIconResIds = arrayOf(DrawableIds.arrowDownAlt, 0, DrawableIds.arrowUpAlt)

    fun showCryptoInfoFragment() {
        val containerViewId = ViewIds.cflCryptoInfo
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        // Looking the fragment up by tag lets repeated calls reuse it instead of adding a
        // duplicate; a detached instance is reattached.
        val fragment = fm.findFragmentByTag("crypto_info")
        if (fragment != null) {
            if (fragment.isDetached) {
                ft.attach(fragment)
            }
        } else {
            ft.add(containerViewId, CryptoInfoFragment(), "crypto_info")
        }
        // Any other attached fragment in the same container is removed, so only the info fragment
        // occupies it.
        val fragments: List<Fragment> = fm.fragments
        for (fg in fragments) {
            if (fg.id == containerViewId && fg.tag != "crypto_info" && !fg.isDetached) {
                ft.remove(fg)
            }
        }

        // Runs the transaction at once, and does not throw if the host's state has already been
        // saved.
        ft.commitNowAllowingStateLoss()

    }

    private val crossLineAdapter = CrossLineAdapter()

    fun setListener(listener: SpreadListener) {
        this.listener = listener
    }


    private val hisChgAdapter = CryptoHisChgAdapter()


    override fun refresh() {
        // Before any crypto has loaded, the reload is requested with an empty asset id.
        viewModel.refreshDatas(viewModel.cryptoLiveData.value?.getAssetid() ?: "", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showCryptoInfoFragment()

        val cflStockIcons = binding.cflStockIcons
        cflStockIcons.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ignore repeated clicks on the same view within the click interval
                cflStockIcons.hashCode().takeIf { it != Settings2.lastViewHash }
                    ?.let {
                        // A click on a different view than the last one recorded shows the tips at
                        // once and stores this view's hash and time in the shared Settings2 state.
                        Settings2.lastViewHash = it
                        Settings2.lastClickTime = System.currentTimeMillis()
                        MiddlewareManager.getStockProtocol().showStockIcons(
                            requireContext(), arrayListOf(
                                StockIconTipsItem(
                                    DrawableIds.tipsIcon, getString(
                                        ChangePctLabels.tipsLabel
                                    )
                                )
                            )
                        )
                    }
                    ?: run {
                        // A repeat click on the same view shows the tips only once clickInterval
                        // has passed; for example, with a 500 ms interval, a click 300 ms after
                        // the last one is ignored.
                        if (System.currentTimeMillis() - Settings2.lastClickTime > Settings2.clickInterval) {
                            Settings2.lastClickTime = System.currentTimeMillis()
                            MiddlewareManager.getStockProtocol().showStockIcons(
                                requireContext(), arrayListOf(
                                    StockIconTipsItem(
                                        DrawableIds.tipsIcon, getString(
                                            ChangePctLabels.tipsLabel
                                        )
                                    )
                                )
                            )
                        }
                    }

            }
        })

        binding.rvVaHisChg.apply {
            // Six columns per row; the view cache of 6 matches one row.
            layoutManager = GridLayoutManager(this@CryptoQuoteFragment.context, 6)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // With no item animator, replacing the data does not animate the items.
            itemAnimator = null
            setItemViewCacheSize(6)
            adapter = hisChgAdapter
        }
        // Each emission replaces the adapter's whole list.
        viewModel.historyItems.observe(this) {
            hisChgAdapter.setNewData(it)
        }
    }
}
