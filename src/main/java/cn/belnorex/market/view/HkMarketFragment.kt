/*
 * Builds and feeds a Hong Kong market screen. setupViews wires the entrance grid, the up/down
 * list, the industry rank, the three-tab ranking view and the heat map. subscribeIndexData
 * registers for pushed market messages, and handleSubscribeData routes each one by its payload
 * type into a view model method. observeViewModel then renders the view model's LiveData into
 * those views. onViewCreated runs setup first, so the adapters and bindings exist before any data
 * can reach them.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import res.ArrayIds
import res.DrawableIds
import app.res2.StringIds
import cn.belnorex.base.extension.getStringArrayValue
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.market.business.HKMarketViewModel
import cn.belnorex.market.databinding.MarketFragmentHkBinding
import cn.belnorex.market.model.MarketTabRankTitleItemModel
import cn.belnorex.market.view.viewbinder.MarketMktHotCenterViewBinder
import cn.belnorex.market.view.viewbinder.MarketNavEntranceItemViewBinder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.data.RankType
import com.drakeet.multitype.MultiTypeAdapter
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.HeatMapContents
import com.elmeto.nettylib.business.proto.MarketContents
import com.elmeto.nettylib.business.proto.PriceContents
import market.model.TabEntry
import market.model.UpDownStats

class HkMarketFragment : BaseMarketFragment<HKMarketViewModel, MarketFragmentHkBinding>(
    "hk",
    MarketFragmentHkBinding::inflate
) {

    override val viewModel: HKMarketViewModel by viewModels()

    /**
     * Holds the fixed list of five entrance items from getKingkongItems.
     */
    private val kingkongAdapter = MultiTypeAdapter()
    /**
     * Holds at most one UpDownStats item, which is replaced on every update.
     */
    private val upDownAdapter = MultiTypeAdapter()

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner so they stop with the view, and every binding access is
        // null-guarded.
        viewModel.quoteData.observe(viewLifecycleOwner) { quote ->
            quote?.indexItems?.let { binding?.hkIndexView?.updateItems(it) }
            // The entrance grid is shown only once the first quote arrives, and the tip stays
            // visible while the user agreement is unread.
            binding?.hkKingkong?.isVisible = true
            binding?.bmpTips?.isVisible = !MiddlewareManager.userProtocol.isAgreementRead()
        }
        viewModel.industryListData.observe(viewLifecycleOwner) {
            binding?.hkHotBankView?.setData(it)
        }
        // These three observers feed one rank view, each keyed by one of the three RankType values
        // passed to bind in setupViews.
        viewModel.hkTopFiveData.observe(viewLifecycleOwner) {
            binding?.hkMarketRankView?.updateRankData(RankType.HK_ALL, it)
        }
        viewModel.hkMainTopFiveData.observe(viewLifecycleOwner) {
            binding?.hkMarketRankView?.updateRankData(RankType.HK_MAIN, it)
        }
        viewModel.hkGemTopFiveData.observe(viewLifecycleOwner) {
            binding?.hkMarketRankView?.updateRankData(RankType.HK_GEM, it)
        }

        viewModel.stokUpDownsData.observe(viewLifecycleOwner) {
            // Wrapping the value in a single-element list and calling notifyDataSetChanged rebinds
            // the whole list.
            upDownAdapter.items = listOf(it)
            upDownAdapter.notifyDataSetChanged()
        }

        viewModel.heatMapData.observe(viewLifecycleOwner) {
            binding?.hkHeatMapView?.setData(it!!)
        }
    }

    private fun setupViews() {
        setupKingkongAdapter()
        setupUpDownAdapter()
        binding?.hkHotBankView?.setTitle(
            MarketTabRankTitleItemModel(
                getStringValue(StringIds.industryRankTitle),
                marketId,
                "60",
                RankModule.INDUSTRY.module,
                "1",
                1,
                ""
            )
        )
        // The tab titles come from a string array, and the rank types are listed in the order
        // HK_ALL, HK_MAIN, HK_GEM.
        binding?.hkMarketRankView?.bind(
            getStringValue(StringIds.marketRankTitle),
            RankModule.RANKING,
            getStringArrayValue(ArrayIds.rankTabs),
            arrayListOf(
                RankType.HK_ALL,
                RankType.HK_MAIN,
                RankType.HK_GEM
            )
        )
        binding?.hkHeatMapView?.bindTab(
            0,
            marketId
        )
    }

    /**
     * Only the first matching branch runs. Every branch also requires marketId to equal "hk", so
     * on any other market, and for any other payload type, the message is dropped.
     */
    private fun handleSubscribeData(data: SubscribeResponseData) {
        when {
            TextUtils.equals("hk", marketId) && data.data is MarketContents.Industrys -> {
                // 行业
                viewModel.postIndustryList(data, "indu")
            }
            TextUtils.equals("hk", marketId) && data.data is PriceContents.MiniKs -> {
                // 大盘合并mini_ks的价格数据
                viewModel.updateMiniKs(data)
            }
            TextUtils.equals("hk", marketId) && data.data is MarketContents.ChangeTops -> {
                // 港股top
                val changeTops =
                    if (data.data is MarketContents.ChangeTops) data.data as MarketContents.ChangeTops else null
                // The tops are forwarded together with the message's funcCode, so the view model
                // receives both.
                changeTops?.let { tops ->
                    viewModel.dispatchChangeTops(tops, data.funcCode)
                }
            }
            TextUtils.equals("hk", marketId) && data.data is HeatMapContents.HotHeat -> {
                // In the cast expression, the elvis applies to the else branch, so a payload that
                // is not HotHeat returns before anything is posted. A HotHeat payload is converted
                // by HeatMapResponse.transform first.
                viewModel.postHeatMapData(
                    HeatMapResponse.transform(
                        if (data.data is HeatMapContents.HotHeat) data.data as HeatMapContents.HotHeat else null ?: return
                    )
                )
            }
        }
    }

    /**
     * Each entry has a string id, a code and an icon. For example, the third entry uses the code
     * "WARREN" with the warrant icon.
     */
    fun getKingkongItems(): List<TabEntry> {
        val items = mutableListOf<TabEntry>()
        items.add(TabEntry(StringIds.ipo, "IPO", DrawableIds.ipo))
        items.add(TabEntry(StringIds.etf, "ETF", DrawableIds.etf))
        items.add(TabEntry(StringIds.warrant, "WARREN", DrawableIds.warrant))
        items.add(TabEntry(StringIds.adr, "ADR", DrawableIds.adr))
        items.add(TabEntry(StringIds.margin, "MARGIN", DrawableIds.margin))
        return items
    }

    fun setupKingkongAdapter() {
        kingkongAdapter.register(TabEntry::class.java, MarketNavEntranceItemViewBinder())
        binding?.hkKingkong?.adapter = kingkongAdapter
        // A span count of 5 matches the five entries, so they fill exactly one row.
        binding?.hkKingkong?.layoutManager = GridLayoutManager(requireContext(), 5)
        kingkongAdapter.items = getKingkongItems()
        kingkongAdapter.notifyDataSetChanged()
    }

    fun setupUpDownAdapter() {
        upDownAdapter.register(UpDownStats::class.java, MarketMktHotCenterViewBinder())
        binding?.hkUpdownView?.adapter = upDownAdapter
        binding?.hkUpdownView?.layoutManager = LinearLayoutManager(requireContext())
    }

    fun subscribeIndexData() {
        // The fragment is passed as the registration owner, and every message on the MKTIDXHK id
        // goes through handleSubscribeData.
        SubscribeManager.register(this, SubscribeIds.MKTIDXHK.subscribeId) { data ->
            handleSubscribeData(data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup precedes the subscription and the observers, so adapters are registered and
        // attached before the first item is set.
        setupViews()
        subscribeIndexData()
        observeViewModel()
    }
}
