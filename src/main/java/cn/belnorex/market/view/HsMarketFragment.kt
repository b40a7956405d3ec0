/*
 * Builds the market overview tab for the hsg market. After the view is created, it sets the
 * hot-industry section title, registers for MKTIDXHSG push data and then observes the view model.
 * Pushed packets are routed by payload type into HSMarketViewModel, whose observed index quotes
 * and industry ranks update the bound views. Up and down stock lists are observed too, but their
 * handlers do nothing.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.market.business.HSMarketViewModel
import cn.belnorex.market.databinding.MarketFragmentHsBinding
import cn.belnorex.market.model.MarketTabRankTitleItemModel
import cn.belnorex.middleware.manager.MiddlewareManager
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.MarketContents
import com.elmeto.nettylib.business.proto.PriceContents
import app.market.MarketMapper
import market.model.IndexItemList
import market.model.RankItemModel
import app.res2.StringIds

/**
 * 沪深大盘
 */
class HsMarketFragment : BaseMarketFragment<HSMarketViewModel, MarketFragmentHsBinding>(
    "hsg",
    MarketFragmentHsBinding::inflate
) {


    override val viewModel: HSMarketViewModel by viewModels()

    /**
     * Every stream is observed with viewLifecycleOwner, so observers follow the view's lifecycle
     * rather than the fragment's.
     */
    private fun observeViewModel() = with(viewModel) {

        quoteData.observe(viewLifecycleOwner, ::updateIndexView)
        getIndustries().observe(viewLifecycleOwner, ::updateHotBankView)
        getUpStocks().observe(viewLifecycleOwner, ::onUpStocksChanged)
        getDownStocks().observe(viewLifecycleOwner, ::onDownStocksChanged)

    }

    private fun updateIndexView(it: IndexItemList?) {
        it?.indexItems?.run {
            // binding is nullable, so index updates that arrive while no view is bound are
            // skipped.
            binding?.hsIndexView?.updateItems(this)
        }
        // The delay tip is hidden only once the user protocol is signed, and it is re-evaluated on
        // every index emission, even a null one.
        binding?.delayTips?.visibility =
            if (MiddlewareManager.userProtocol.isSignedAgreement()) View.GONE else View.VISIBLE

    }

    private fun updateHotBankView(data: List<RankItemModel>?) {
        binding?.hsHotBankView?.setData(data)
    }

    private fun onUpStocksChanged(data: List<@JvmSuppressWildcards Any>) {
    }


    private fun onDownStocksChanged(data: List<@JvmSuppressWildcards Any>) {}

    private fun initTitles() {
        // The hot-industry header carries marketId together with fixed rank settings and is set
        // once per view creation.
        binding?.hsHotBankView?.setTitle(
            MarketTabRankTitleItemModel(
                getStringValue(StringIds.hotIndustry),
                marketId,
                "60",
                "indu",
                "1",
                1,
                ""
            )
        )


        MarketMapper.buildRank(getStringValue(StringIds.upStocks), marketId, "upStks", null)
        MarketMapper.buildRank(getStringValue(StringIds.downStocks), marketId, "downStks", null)
    }

    private fun onPushData(data: SubscribeResponseData) {
        // Packets are dropped unless marketId is exactly hsg, the value this fragment passes to
        // its base class.
        if (!TextUtils.equals("hsg", marketId)) {
            return
        }
        val item = data.data
        if (item is MarketContents.Industrys) {
            viewModel.updateIndustries(data, "indu")
        } else if (item is PriceContents.MiniKs) {
            viewModel.updateMiniKs(data)
        } else if (item is MarketContents.ChangeTops) {
            // The safe cast repeats the type check above, and if it ever failed, onPushData would
            // return without forwarding anything.
            viewModel.onChangeTops(data.data as? MarketContents.ChangeTops ?: return, data.funcCode)
        }
    }

    /**
     * 订阅 MKTIDXHSG 推送数据
     */
    fun subscribeHsData() = SubscribeManager.register(this, SubscribeIds.MKTIDXHSG.subscribeId) {
        onPushData(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitles()

        // 订阅数据
        subscribeHsData()
        // set observer
        observeViewModel()
    }
}
