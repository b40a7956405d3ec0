/*
 * Builds the crypto detail page inside a scroll view by placing four child fragments (quote,
 * graph, handicap and data) in their containers. Each child is added once under a fixed tag. After
 * recreation the fragment manager restores it by that tag, so it is reattached rather than added
 * twice, and any other fragment in the same container is removed. Spread values reported by the
 * quote child are forwarded to the graph child. refresh() goes to every Refreshable child, and
 * vertical scroll offsets go to the single listener set through setOnScrollListener.
 */
package cn.belnorex.va.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import res.ViewIds
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.va.databinding.VaFragmentDetailBinding
import spread.Refreshable
import spread.SpreadListener

internal class CryptoDetailFragment : BaseViewBindingFragment<VaFragmentDetailBinding>(), Refreshable, SpreadListener {

    /**
     * Both values are read from the arguments in onViewCreated and default to "". They reach the
     * child fragments only when those children are first created.
     */
    private var assetId: String = ""
    private var stockType: String = ""
    /**
     * Holds one listener; a later setOnScrollListener call replaces the earlier one.
     */
    private var scrollListener: ((scrollY: Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        assetId = arguments?.getString(ARG_ASSET_ID) ?: ""
        stockType = arguments?.getString(ARG_STOCK_TYPE) ?: ""

        // 添加报价区
        childFragmentManager.beginTransaction().apply {
            // A null lookup means first creation, so a new quote fragment is added and this
            // fragment is handed to it as its SpreadListener. Otherwise the existing instance is
            // kept and reattached if it is detached.
            when (val f = childFragmentManager.findFragmentByTag(QUOTE_TAB_TAG)) {
                null -> {
                    add(ViewIds.quoteContainer, CryptoQuoteFragment().apply {
                        setListener(this@CryptoDetailFragment)
                    }, QUOTE_TAB_TAG)
                }

                else -> {
                    if (f.isDetached) {
                        attach(f)
                    }
                }
            }
            // The fragment list is read before this transaction commits, so the newly added child
            // is not in it. Any other attached fragment in the quote container under a different
            // tag is removed, leaving one occupant.
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment.id == ViewIds.quoteContainer && fragment.tag != QUOTE_TAB_TAG && !fragment.isDetached) {
                    remove(fragment)
                }
            }
        }.commitNowAllowingStateLoss()

        // 添加图表区
        childFragmentManager.beginTransaction().apply {
            // Follows the same pattern as the quote block. Each block commits with
            // commitNowAllowingStateLoss, so it runs synchronously before the next block queries
            // the manager, and it does not throw if state has already been saved.
            when (val f = childFragmentManager.findFragmentByTag(GRAPH_TAB_TAG)) {
                null -> {
                    // The graph child receives assetId and stockType only here, at creation.
                    add(ViewIds.graphContainer, CryptoGraphFragment.createInstance(assetId, stockType), GRAPH_TAB_TAG)
                }

                else -> {
                    if (f.isDetached) {
                        attach(f)
                    }
                }
            }
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment.id == ViewIds.graphContainer && fragment.tag != GRAPH_TAB_TAG && !fragment.isDetached) {
                    remove(fragment)
                }
            }
        }.commitNowAllowingStateLoss()

        // 添加盘口区
        childFragmentManager.beginTransaction().apply {
            when (val f = childFragmentManager.findFragmentByTag(HANDICAP_TAG)) {
                null -> {
                    // The handicap child is also built with both assetId and stockType.
                    add(ViewIds.handicapContainer, CryptoHandicapFragment.newInstance(assetId, stockType), HANDICAP_TAG)

                }

                else -> {
                    if (f.isDetached) {
                        attach(f)
                    }
                }
            }
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment.id == ViewIds.handicapContainer && fragment.tag != HANDICAP_TAG && !fragment.isDetached) {
                    remove(fragment)
                }
            }
        }.commitNowAllowingStateLoss()

        // 添加数据区
        childFragmentManager.beginTransaction().apply {
            when (val f = childFragmentManager.findFragmentByTag(DATA_CONTAINER_TAG)) {
                null -> {
                    // The data child needs only assetId; its periods are kept inside it.
                    add(ViewIds.dataContainer, CryptoDataFragment.newInstance(assetId), DATA_CONTAINER_TAG)
                }

                else -> {
                    if (f.isDetached) {
                        attach(f)
                    }
                }
            }
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment.id == ViewIds.dataContainer && fragment.tag != DATA_CONTAINER_TAG && !fragment.isDetached) {
                    remove(fragment)
                }
            }
        }.commitNowAllowingStateLoss()

        // The method reference matches NestedScrollView's scroll change callback signature.
        binding.svLayout.setOnScrollChangeListener(::onScrollChanged)
    }

    override fun refresh() {
        // Every child that implements Refreshable is called, and each one decides whether to
        // reload; the data child, for example, reloads only while resumed.
        childFragmentManager.fragments.forEach {
            if (it is Refreshable) {
                it.refresh()
            }
        }
    }

    override fun onSpreadValue(spreadValue: String) {
        // Takes the first CryptoGraphFragment among the children. If there is none, the spread
        // value is dropped.
        val graphFragment = childFragmentManager.fragments.find { it is CryptoGraphFragment }
        (graphFragment as? CryptoGraphFragment)?.updateSpreadValue(spreadValue)
    }

    private fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only the vertical offset is forwarded, and nothing happens when no listener is set.
        scrollListener?.invoke(scrollY)
    }

    fun setOnScrollListener(listener: (scrollY: Int) -> Unit) {
        scrollListener = listener
    }


    companion object {

        private const val ARG_ASSET_ID = "asset_id"
        private const val ARG_STOCK_TYPE = "stock_type"
        private const val QUOTE_TAB_TAG = "quote_container"
        private const val GRAPH_TAB_TAG = "graph"
        private const val HANDICAP_TAG = "buy_sell_handicap"
        private const val DATA_CONTAINER_TAG = "data_container"

        /**
         * 创建加密货币详情页面
         * @param assetId 资产ID
         * @param stockType 股票类型
         */
        fun newInstance(assetId: String?, stockType: String): CryptoDetailFragment {
            // A null assetId is stored as null, and onViewCreated then falls back to "".
            return CryptoDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ASSET_ID, assetId)
                    putString(ARG_STOCK_TYPE, stockType)
                }
            }
        }
    }
}
