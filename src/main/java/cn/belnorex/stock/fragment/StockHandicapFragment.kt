/*
 * Shows a stock's bid/ask handicap: StockHandicapViewModel pushes BidAskModel updates through
 * observeBrokerBuy, and updateHandicap turns each one into two percentage labels, an animated bid
 * progress bar and a two-column queue list. onViewCreated must run first because it sets the
 * lateinit viewModel and adapter and styles both bars. Tapping a queue row goes through
 * onItemClick, which checks the quote state before openOrderPage hands that row's price to
 * TradeHelper. The animator field is shared by updates and onDestroyView so a running animation
 * can be cancelled from either.
 */
package cn.belnorex.stock.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import bidask.BidAskModel
import bidask.BidAskQueue
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.middleware.component.handicap.BidAskHandicapAdapter
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.stock.databinding.StockFragmentStockHandicapLayoutBinding
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.viewmodel.StockHandicapViewModel

class StockHandicapFragment
    : StockDetailBaseChildFragment<StockFragmentStockHandicapLayoutBinding>() {

    lateinit var viewModel: StockHandicapViewModel
    lateinit var adapter: BidAskHandicapAdapter
    // Kept so the next update or onDestroyView can cancel an animation still driving pbBid.
    var animator: ObjectAnimator? = null

    //region factory
    companion object Factory {
        fun create(): StockHandicapFragment = StockHandicapFragment()
    }
    //endregion

    //region life cycle
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops an animation that would otherwise keep setting progress on the bar of a view that
        // is gone.
        animator?.cancel()
    }
    //endregion

    //region click
    private fun onItemClick(queue: BidAskQueue) {
        val assetId = viewModel.assetId
        val market = viewModel.market
        val type = viewModel.stockType

        val quoteData = viewModel.quoteData
        // With no quote data the value is true and nothing opens; otherwise it holds the result of
        // isTradableWithContext, so the order page opens only when that call returns false.
        val suspended =
            if (quoteData == null) {
                true
            } else {
                val status = quoteData.status
                val isZht = quoteData.isZht
                StockUtils.isTradableWithContext(
                    requireContext(),
                    assetId, type, market,
                    status, isZht
                )
            }

        if (!suspended) {
            openOrderPage(market, assetId, type, queue)
        }
    }

    private fun openOrderPage(
        marketCode: String,
        stockCode: String,
        stockType: String,
        queue: BidAskQueue
    ) {
        // Only the price comes from the tapped row; the grey-market flag comes from
        // isGreyMarketToday on timesharingData's greyMarket, which may be null.
        TradeHelper.openTrade(
            requireContext(),
            marketCode,
            stockCode,
            stockType,
            "",
            StockDetailHelper2.isGreyMarketToday(viewModel.timesharingData?.greyMarket),
            "stock",
            queue.price,
            null
        )
    }
    //endregion

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = obtainViewModel(StockHandicapViewModel::class.java)

        // Row taps call back into onItemClick with the tapped BidAskQueue.
        adapter = BidAskHandicapAdapter(this::onItemClick)
        binding.rvHandicap.run {
            // Two spans, so queue entries are laid out in pairs per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@StockHandicapFragment.adapter
            setHasFixedSize(true)
        }

        binding.pbBid.run {
            // The progress layer is a rounded shape in the change color for 1, wrapped in a
            // horizontal ClipDrawable anchored at START, so the progress level reveals it from the
            // left while the background in the change color for -1 fills the rest.
            progressDrawable = GradientDrawable().run {
                cornerRadius = DensityUtils
                    .dp2px(requireContext(), 10f).toFloat()
                setColor(
                    StockColorHelper
                        .getChangeColorInt(requireContext(), 1)
                )

                ClipDrawable(
                    this,
                    Gravity.START,
                    ClipDrawable.HORIZONTAL
                )
            }

            background = GradientDrawable().apply {
                cornerRadius = DensityUtils
                    .dp2px(requireContext(), 10f).toFloat()
                setColor(
                    StockColorHelper
                        .getChangeColorInt(requireContext(), -1)
                )
            }
        }

        binding.pbAsk.run {
            // Both the progress layer and the background use the highlight color.
            val color = SkinColorHelper.getHighlightColor(requireContext())

            progressDrawable = ClipDrawable(
                ColorDrawable(color),
                Gravity.START,
                ClipDrawable.HORIZONTAL
            )

            setBackgroundColor(SkinColorHelper.getHighlightColor(requireContext()))
        }

        viewModel.observeBrokerBuy(viewLifecycleOwner) {
            updateHandicap(it)
        }
    }

    //region update
    private fun updateHandicap(model: BidAskModel?) {
        // Skips updates once the fragment is detached, since requireContext below would throw.
        if (!isAdded) return

        val suffix = StockUtils.getAssetSuffix(viewModel.assetId)

        // A missing model or no market permission for the asset's suffix hides the whole block and
        // leaves the bars and list as they were.
        if (
            model == null ||
            !MiddlewareManager.getUserProtocol().hasMarketPermission(suffix)
        ) {
            binding.clHandicap.visibility = View.GONE
            return
        } else {
            binding.clHandicap.visibility = View.VISIBLE
        }

        binding.tvBuyPercent.text = NumberFormatUtils
            .formatPercent(model.bidRatio)
        binding.tvSellPercent.text = NumberFormatUtils
            .formatPercent(model.askRatio)

        binding.tvBuyPercent.setTextColor(
            StockColorHelper.getFallColor(
                requireContext()
            )
        )
        binding.tvSellPercent.setTextColor(
            StockColorHelper.getRiseColor(
                requireContext()
            )
        )

        // toInt truncates, so a bidRatio of 62.7 gives a progress of 62.
        val offsetWidth = model.bidRatio.toInt()

        // Only a changed value restarts the animation; the old animator is cancelled first so two
        // never write progress at once, and the new one runs from the current value, e.g. 40 to 62
        // over 350 ms.
        if (binding.pbBid.progress != offsetWidth) {
            animator?.cancel()
            animator = ObjectAnimator.ofInt(
                binding.pbBid,
                "progress",
                binding.pbBid.progress,
                offsetWidth
            ).apply {
                duration = 350
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }

        // The queue list is refreshed on every update that passed the visibility check, whether or
        // not the bar moved.
        adapter.updateData(model.queue)
    }
    //endregion
}
