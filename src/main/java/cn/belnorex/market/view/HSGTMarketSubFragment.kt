/*
 * Renders one tab of a two-way market page, chosen by a tab key and a market code that
 * `newInstance` stores in the arguments. `onViewCreated` reads those arguments, then takes a
 * `HSGTMarketViewModel` scoped to the parent fragment so that sibling tabs share one instance. It
 * sets static titles on the rank views and then subscribes to the view model's LiveData. Each
 * emission is pushed into the matching rank view, tip banner or quota balance panel. Both setup
 * steps branch on the tab key, so the arguments must be read before either step runs.
 */
package cn.belnorex.market.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.base.extension.getStringArrayValue
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.market.business.HSGTMarketViewModel
import cn.belnorex.market.databinding.MarketFragmentHsgtSubBinding
import cn.belnorex.market.model.MarketTabRankTitleItemModel
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.data.RankType
import app.market.MarketMapper
import app.res2.LayoutIds
import app.res2.StringIds

class HSGTMarketSubFragment : BaseRecycleFragment<MarketFragmentHsgtSubBinding>(MarketFragmentHsgtSubBinding::inflate) {

    companion object {
        /**
         * A fragment made without this factory has no arguments, so `onViewCreated` sees a null
         * tab key and an empty market code.
         */
        fun newInstance(marketCode: String, tabKey: String): HSGTMarketSubFragment {
            return HSGTMarketSubFragment().apply {
                arguments = Bundle().apply {
                    putString("tab_key", tabKey)
                    putString("market_code", marketCode)
                }
            }
        }
    }

    /**
     * Assigned only in `onViewCreated`, so any access before the view exists throws an
     * uninitialized-property error.
     */
    lateinit var marketViewModel: HSGTMarketViewModel

    private var tabKey: String? = null

    private lateinit var marketCode:String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabKey = arguments?.getString("tab_key")
        // A missing market code becomes an empty string, and that empty string is passed on to
        // every title and rank builder below.
        marketCode = arguments?.getString("market_code")?:""

        // The owner is the parent fragment rather than this fragment, so each tab gets the
        // parent's instance; `requireParentFragment` throws if this fragment is not nested.
        marketViewModel = ViewModelProvider(requireParentFragment())[HSGTMarketViewModel::class.java]

        setupTitles()
        observeViewModel()
    }

    // ===================== Titles & RankView =====================
    private fun setupTitles() {
        // The AH rank title is set for every tab, including when the tab key is null.
        binding?.hsgtAhMarketRankView?.setTitle(
            MarketTabRankTitleItemModel(
                getStringValue(StringIds.ahRankTitle),
                marketCode, "60", "ahStks", "11", 1, ""
            )
        )

        // Only the exact key "hgt" takes the first branch; any other non-null key, even an empty
        // one, gets the second set of titles.
        when (tabKey) {
            // Without a tab key the section titles stay unset
            null -> Unit
            "hgt" -> {
                binding?.tvFundingTitle?.text = getString(StringIds.hgtFundingTitle)
                binding?.dqblPriceLeft?.setMarketName(getString(StringIds.hk2shMarketName))
                binding?.dqblPriceRight?.setMarketName(getString(StringIds.hk2szMarketName))
                // The two rank types given to `bind` here are the same two that `observeViewModel`
                // later updates for this tab; a type left out of this list has no slot to receive
                // its data.
                binding?.hsgtMarketRankView?.bind(getStringValue(StringIds.rankTitle), RankModule.RANKING, getStringArrayValue(LayoutIds.secondLayout), arrayListOf(RankType.HGT, RankType.SGT))
                val leftTopTen = MarketMapper.buildRank(
                    getStringValue(StringIds.hk2shMarketName),
                    marketCode,
                    "HK2SH",
                    null
                )
                val rightTopTen = MarketMapper.buildRank(
                    getStringValue(StringIds.hk2szMarketName),
                    marketCode,
                    "HK2SZ",
                    null
                )
                // The left and right entries keep the order of this list; the rows themselves
                // arrive later through `topTenTransactions`.
                binding?.hsgtMarketTenRankView?.setTitle(MarketMapper.buildRankSection(BaseApp.getContext(), marketCode, listOf(leftTopTen, rightTopTen)))
            }
            else -> {
                binding?.tvFundingTitle?.text = getString(StringIds.ggtFundingTitle)
                binding?.dqblPriceLeft?.setMarketName(getString(StringIds.sh2hkMarketName))
                binding?.dqblPriceRight?.setMarketName(getString(StringIds.sz2hkMarketName))
                binding?.hsgtMarketRankView?.bind(getStringValue(StringIds.rankTitle), RankModule.RANKING, getStringArrayValue(LayoutIds.thirdLayout), arrayListOf(RankType.GGT_H, RankType.GGT_S))
                val leftTopTen = MarketMapper.buildRank(
                    getStringValue(StringIds.sh2hkMarketName),
                    marketCode,
                    "SH2HK",
                    null
                )
                val rightTopTen = MarketMapper.buildRank(
                    getStringValue(StringIds.sz2hkMarketName),
                    marketCode,
                    "SZ2HK",
                    null
                )
                binding?.hsgtMarketTenRankView?.setTitle(MarketMapper.buildRankSection(BaseApp.getContext(), marketCode, listOf(leftTopTen, rightTopTen)))
            }
        }
    }

    // ===================== 数据订阅 =====================
    private fun observeViewModel() {
        // Observed for every tab. The delay tip shows only when the first item is flagged as
        // delayed, so a null or empty list hides it. Each emission also resets `quotaCount` to 0.
        marketViewModel.ahStocks.observe(viewLifecycleOwner) { data ->
            binding?.hsgtAhMarketRankView?.bindData(data)
            binding?.delayTips?.visibility = if (data?.firstOrNull()?.delay == true) View.VISIBLE else View.GONE
            binding?.bmpTips?.visibility = if (!MiddlewareManager.isPushQuot("HK")) View.VISIBLE else View.GONE
            marketViewModel.quotaCount.value = 0
        }

        // Unlike `setupTitles`, a null tab key lands in the else branch here, so its observers are
        // attached even though the section titles were left unset.
        when (tabKey) {
            "hgt" -> {
                marketViewModel.hgtStocks.observe(viewLifecycleOwner) { data ->
                    binding?.hsgtMarketRankView?.updateRankData(RankType.HGT, data)
                }

                marketViewModel.sgtStocks.observe(viewLifecycleOwner) { data ->
                    binding?.hsgtMarketRankView?.updateRankData(RankType.SGT, data)
                }

                marketViewModel.hk2Quotas.observe(viewLifecycleOwner) { data ->
                    showQuotaBalance(data!!)
                }
            }
            else -> {
                marketViewModel.sh2hkQuotas.observe(viewLifecycleOwner) { data ->
                    showQuotaBalance(data!!)
                }

                marketViewModel.ggtsStocks.observe(viewLifecycleOwner) { data ->
                    binding?.hsgtMarketRankView?.updateRankData(RankType.GGT_S, data)
                }

                marketViewModel.ggthStocks.observe(viewLifecycleOwner) { data ->
                    binding?.hsgtMarketRankView?.updateRankData(RankType.GGT_H, data)
                }
            }
        }

        // Each entry is handed to the ten-rank view one at a time; a null list changes nothing.
        marketViewModel.topTenTransactions.observe(viewLifecycleOwner) { data ->
            data?.forEach {
                binding?.hsgtMarketTenRankView?.updateTopTen(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showQuotaBalance(balance: Pair<MarketNewQuoteResp.MarketQuotaBalance?, MarketNewQuoteResp.MarketQuotaBalance?>) {
        // Only the first side's trade date drives the update time. It is read as a number and
        // formatted with the pattern "MM/dd HH:mm", and a null or empty date leaves the previous
        // text in place.
        if(balance.first?.tradeDate?.isNotEmpty() == true){
            binding?.tvUpdateTime?.text = getString(StringIds.updateTimeFormat, DateUtils.normalizeDateString(balance.first!!.tradeDate!!.toLong(),"MM/dd HH:mm"))
        }
        // Each side may be null and is passed on as it is, so the price views receive the null
        // themselves.
        binding?.dqblPriceLeft?.setData(balance.first)
        binding?.dqblPriceRight?.setData(balance.second)
    }

}
