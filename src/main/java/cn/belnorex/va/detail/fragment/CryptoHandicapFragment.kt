/*
 * Shows the order book for one crypto asset as a two-column grid of price levels, a bid/ask ratio
 * bar and a depth chart. The asset id and type come from the arguments that newInstance sets.
 * onViewCreated builds the views, registers the VA_ASKBID_40 push handler that feeds the handicap
 * view model, and observes that model's depthData and the detail model's crypto price. onResume
 * reloads depth with reSubscribe set and onPause unsubscribes ask/bid quotes, so the quote
 * subscription follows the visible lifecycle. Tapping a level opens a trade at its price, and the
 * depth selector changes how many levels are shown.
 */
package cn.belnorex.va.detail.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.middleware.component.handicap.BidAskHandicapAdapter
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.SelectPopup
import cn.belnorex.va.databinding.VaFragmentCryptoHandicapBinding
import cn.belnorex.va.detail.data.Crypto
import cn.belnorex.va.detail.viewmodel.CryptoDetailViewModel
import cn.belnorex.va.detail.viewmodel.CryptoHandicapViewModel
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import quote.QuoteSubscriptions
import spread.Refreshable

class CryptoHandicapFragment : BaseViewBindingFragment<VaFragmentCryptoHandicapBinding>(), Refreshable {

    private lateinit var handicapAdapter: BidAskHandicapAdapter
    private var crypto: Crypto? = null

    /**
     * Both models are built against the activity, so they are shared with anything else that uses
     * the same activity; the lazies resolve on first use, after the fragment is attached.
     */
    private val handicapViewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(CryptoHandicapViewModel::class.java)
    }
    private val detailViewModelLazy = activityViewModels<CryptoDetailViewModel>()

    // 数据
    private var mAssetId = ""
    private var mStockType = ""
    /**
     * Levels per side: the adapter receives mDepthCount * 2 queue entries, so the default 10 shows
     * 20 rows; mSelectedPosition is only the index preselected in the popup.
     */
    private var mDepthCount = 10    // 默认：档数
    private var mSelectedPosition = 2   // 默认：选项index

    private fun getDetailViewModel(): CryptoDetailViewModel = detailViewModelLazy.value

    private fun getHandicapViewModel(): CryptoHandicapViewModel = handicapViewModelLazy.value

    private fun initHandicapList() {
        // The row's price is passed as orderPrice, so the trade screen opens prefilled at the
        // tapped level.
        handicapAdapter = BidAskHandicapAdapter(
            { handicapItem ->
                TradeHelper.openTrade(
                    requireContext(),
                    StockUtils.getAssetSuffix(assetId = mAssetId),
                    mAssetId,
                    mStockType,
                    orderPrice = handicapItem.price
                )
            }
        )
        binding.rvHandicap.run {
            layoutManager = GridLayoutManager(requireContext(), GRID_COUNT)
            adapter = handicapAdapter
            itemAnimator = null
            setHasFixedSize(true)
        }
        // 进度条填充
        binding.pbBid.progressDrawable = ClipDrawable(
            GradientDrawable().apply {
                cornerRadius = DensityUtils.dp2px(requireContext(), 10f).toFloat()
                setColor(
                    StockColorHelper.getChangeColorInt(
                        requireContext(),
                        1
                    )
                )
            }, Gravity.START, ClipDrawable.HORIZONTAL
        )
        // 进度条背景
        binding.pbBid.background = GradientDrawable().apply {
            cornerRadius = DensityUtils.dp2px(requireContext(), 10f).toFloat()
            setColor(
                StockColorHelper.getChangeColorInt(
                    requireContext(),
                    -1
                )
            )
        }

        binding.pbAsk.progressDrawable = ClipDrawable(
            ColorDrawable(
                SkinColorHelper.getHighlightColor(requireContext())
            ), Gravity.START, ClipDrawable.HORIZONTAL
        )
        binding.pbAsk.setBackgroundColor(
            SkinColorHelper.getHighlightColor(requireContext())
        )

        // 弹窗
        binding.numSelect.setOnClickListener {
            // The depth options come from the view model; the chosen text is parsed back into a
            // count, shown on the button, and depth is reloaded.
            val popup = SelectPopup(
                requireContext(),
                getHandicapViewModel().getDepthOptions(requireContext()),
                mSelectedPosition,
                object : SelectPopup.OnSelectListener {
                    override fun onSelect(content: String, position: Int) {
                        mSelectedPosition = position
                        mDepthCount = getHandicapViewModel().depthCountFromText(requireContext(), content ?: "")
                        binding.numSelect.text = mDepthCount.toString()
                        loadHandicap()
                    }
                }
            )
            // Shifted 50 px left of the button.
            popup.showAsDropDown(binding.numSelect, -50, 0)
        }
    }

    private fun loadHandicap(reSubscribe: Boolean = false) {
        // Only onResume passes reSubscribe = true; a refresh or a depth change reloads without it.
        getHandicapViewModel().loadDepth(requireContext(), mAssetId, reSubscribe)
    }

    private fun subscribeHandicap() {
        // 档口
        SubscribeManager.register(this, VASubscribeIds.VA_ASKBID_40.vaSubscribeId) {
            getHandicapViewModel().onSubscribeData(it)
        }
    }

    override fun refresh() {
        loadHandicap()
    }

    override fun onPause() {
        super.onPause()
        // Ends the ask/bid quote stream while hidden; onResume subscribes again through
        // loadHandicap.
        QuoteSubscriptions.unsubscribeAskBid(requireContext(), mAssetId)
    }

    override fun onResume() {
        super.onResume()
        loadHandicap(reSubscribe = true)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to empty strings, so later calls still get a non-null id.
        mAssetId = arguments?.getString("asset_id") ?: ""
        mStockType = arguments?.getString("stock_type") ?: ""

        initHandicapList()
        subscribeHandicap()

        // 盘口
        getHandicapViewModel().depthData.observe(viewLifecycleOwner, Observer {
            binding.clHandicap.visibility = View.VISIBLE
            binding.tvBuyPercent.text = NumberFormatUtils.formatPercent(it.bidRatio)
            binding.tvSellPercent.text = NumberFormatUtils.formatPercent(it.askRatio)
            binding.tvBuyPercent.setTextColor(StockColorHelper.getFallColor(requireContext()))
            binding.tvSellPercent.setTextColor(StockColorHelper.getRiseColor(requireContext()))
            // The ratio is truncated, not rounded: a bidRatio of 62.9 draws a progress of 62.
            binding.pbBid.progress = it.bidRatio.toInt()

            // Until a crypto update has arrived the chart is drawn against the price "0".
            val latPrice = crypto?.price ?: "0"
            // 深度图
            binding.depthMapView.setBidAskData(latPrice, it.queue)

            // take returns the whole queue when it is shorter than mDepthCount * 2.
            handicapAdapter.updateData(it.queue.take(mDepthCount * 2))
        })

        // This redraws the chart only while no price is known yet and depth has already arrived,
        // which covers depth that came before the first price; later prices reach the chart
        // through the depth observer. crypto is assigned last, so the check sees the previous
        // value.
        getDetailViewModel().cryptoLiveData.observe(viewLifecycleOwner, Observer {
            val latPrice = crypto?.price ?: "0"
            // 深度图, 深度图单独使用的收到价格推送
            if (latPrice == "0" && getHandicapViewModel().depthData.value != null) {
                binding.depthMapView.setBidAskData(
                    it?.price ?: "0",
                    getHandicapViewModel().depthData.value!!.queue
                )
            }
            crypto = it
        })
    }

    companion object {
        private const val GRID_COUNT = 2

        fun newInstance(assetId: String, type: String) =
            CryptoHandicapFragment().apply {
                arguments = Bundle().also { data ->
                    data.putString("asset_id", assetId)
                    data.putString("stock_type", type)
                }
            }
    }
}
