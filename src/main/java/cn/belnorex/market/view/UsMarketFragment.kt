/*
 * Shows the US market tab, a page of index cards, stock rank lists, industry and concept boards
 * and a heat map. On view creation it first gives each rank view its title and rank type. It then
 * registers for pushed market data and attaches observers to the view model's LiveData. Pushes are
 * sorted by payload type and handed to the view model. Each observed value is drawn by one bind
 * method into its view.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import res.DrawableIds
import app.res2.StringIds
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.market.business.USMarketViewModel
import cn.belnorex.market.databinding.MarketFragmentUsBinding
import cn.belnorex.market.model.MarketTabRankTitleItemModel
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.data.RankType
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.HeatMapContents
import com.elmeto.nettylib.business.proto.MarketContents
import com.elmeto.nettylib.business.proto.PriceContents
import market.model.IndexItemList
import market.model.RankItemModel

class UsMarketFragment : BaseMarketFragment<USMarketViewModel, MarketFragmentUsBinding>("us", MarketFragmentUsBinding::inflate) {

    /**
     * Scoped to this fragment through viewModels(), so the fragment's observers and push handling
     * use the same instance.
     */
    override val viewModel: USMarketViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles and rank types are set before the observers are attached in observeViewModel, so
        // later lists are drawn into views that are already set up.
        setupRankViews()
        subscribeIndex()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each LiveData feeds exactly one bind method. Those methods reach the views through
        // binding?., so a null binding turns an update into a no-op.
        viewModel.quoteData.observe(viewLifecycleOwner) { bindUsIndex(it) }
        viewModel.usHotStocks.observe(viewLifecycleOwner) { bindUsHotRank(it) }
        viewModel.usCnStocks.observe(viewLifecycleOwner) { bindUsCnRank(it) }
        viewModel.usTechStocks.observe(viewLifecycleOwner) { bindUsTeachRank(it) }
        viewModel.usEtfStocks.observe(viewLifecycleOwner) { bindUsEtfRank(it) }
        viewModel.industryData.observe(viewLifecycleOwner) { bindUsHotBank(it) }
        viewModel.conceptData.observe(viewLifecycleOwner) { bindUsConceptBank(it) }
        viewModel.heatMapData.observe(viewLifecycleOwner) { bindHeatMap(it) }
    }

    private fun bindUsIndex(indexItemList: IndexItemList?) {
        // A null list or null items return early without touching the view, so the index items
        // already on screen stay there.
        val items = indexItemList?.indexItems ?: return
        binding?.usIndexView?.updateItems(items)
    }

    private fun bindUsHotRank(list: List<MarketTabStockItemModel>?) {
        binding?.usHotMarketRankView?.updateRankData(list)
    }

    private fun bindUsCnRank(list: List<MarketTabStockItemModel>?) {
        binding?.usCnMarketRankView?.updateRankData(list)
        // the first item's flag tells whether quotes are delayed
        val delayTag = list?.firstOrNull()?.delay
        // Only the exact string "1" counts as delayed. An empty or null list has no first item, so
        // it takes the real-time branch.
        if (delayTag == "1"){
            binding?.delayTips?.visibility = View.VISIBLE
            binding?.delayTips?.text = getString(StringIds.delayedQuoteTip)
            val drawable = ContextCompat.getDrawable(requireContext(), DrawableIds.delayIcon)?.apply {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size here. Without bounds the icon would have no size.
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            binding?.delayTips?.setCompoundDrawables(drawable,null,null,null)
        }else{
            // This branch changes the text and removes the icon but leaves the tip's visibility as
            // it is.
            binding?.delayTips?.text = getString(StringIds.realtimeQuoteTip)
            binding?.delayTips?.setCompoundDrawables(null,null,null,null)
        }
    }

    private fun bindUsTeachRank(list: List<MarketTabStockItemModel>?) {
        binding?.usTeachMarketRankView?.updateRankData(list)
    }

    private fun bindUsEtfRank(list: List<MarketTabStockItemModel>?) {
        binding?.usEtfMarketRankView?.updateRankData(list)
    }

    private fun bindUsHotBank(list: List<RankItemModel>?) {
        binding?.usHotBankView?.setData(list)
    }

    private fun bindUsConceptBank(list: List<RankItemModel>?) {
        binding?.usConceptBankView?.setData(list)
    }

    private fun bindHeatMap(data: HeatMapResponse.Data?) {
        binding?.usHeatMapView?.setData(data!!)
    }

    private fun setupRankViews() {
        binding?.usHotMarketRankView?.bind(getStringValue(StringIds.hotStocks), RankType.US_HOT, RankModule.RANKING)
        binding?.usCnMarketRankView?.bind(getStringValue(StringIds.cnStocks), RankType.US_CN, RankModule.RANKING)
        binding?.usTeachMarketRankView?.bind(getStringValue(StringIds.techStocks), RankType.US_TECH, RankModule.RANKING)
        // The ETF list uses a literal title instead of a string resource.
        binding?.usEtfMarketRankView?.bind("ETF", RankType.US_ETF, RankModule.RANKING)
        // The industry board's title model carries the current marketId and the module string of
        // RankModule.INDUSTRY. The concept board below repeats the same arguments with
        // RankModule.CONCEPT.
        binding?.usHotBankView?.setTitle(MarketTabRankTitleItemModel(
            getStringValue(StringIds.industryTitle),
            marketId,
            "60",RankModule.INDUSTRY.module,"1", 1,""))

        binding?.usConceptBankView?.setTitle(MarketTabRankTitleItemModel(
            getStringValue(StringIds.conceptTitle),
            marketId,
            "60",RankModule.CONCEPT.module,"1", 1,""))

        // The heat map is bound to tab index 1 for this fragment's marketId.
        binding?.usHeatMapView?.bindTab(1,marketId)
    }

    /**
     * Registers this fragment as the owner of a callback for the MKTIDXUS subscription. Every push
     * for that id is sent to handleIndexPush. onViewCreated calls this once per view creation.
     */
    fun subscribeIndex() {
        SubscribeManager.register(this, SubscribeIds.MKTIDXUS.subscribeId) { data ->
            handleIndexPush(data)
        }
    }

    private fun handleIndexPush(data: SubscribeResponseData) {
        // Pushes are dropped unless marketId equals "us". TextUtils.equals returns false for a
        // null marketId instead of throwing.
        if (TextUtils.equals("us", marketId)) {
            // Sorts the push by its payload's runtime type. Payloads of any other type match no
            // branch and are ignored.
            when (data.data) {
                is MarketContents.Industrys -> viewModel.updateIndustries(data, "indu")
                is PriceContents.MiniKs -> viewModel.updateMiniKs(data)
                is MarketContents.ChangeTops -> {
                    // data.data is read a second time here. The as? cast gives null instead of
                    // throwing if that value is not ChangeTops, and the null check then skips the
                    // update. funcCode is passed along with the payload.
                    val tops = data.data as? MarketContents.ChangeTops
                    if (tops != null) {
                        viewModel.updateChangeTops(tops, data.funcCode)
                    }
                }
                is HeatMapContents.HotHeat -> {
                    val heat = data.data as? HeatMapContents.HotHeat
                    if (heat != null) {
                        // The raw HotHeat payload is converted with HeatMapResponse.transform
                        // before it reaches the view model.
                        viewModel.updateHeatMapData(HeatMapResponse.transform(heat))
                    }
                }
            }
        }
    }
}
