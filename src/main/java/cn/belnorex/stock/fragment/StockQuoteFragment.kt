/*
 * Shows a stock's price, currency, change value, change rate and a horizontal strip of icons. It
 * updates them from two view-model streams: full quotes go through updateQuote and pushed quotes
 * through updatePushQuote. Both paths share lastPrice, so when either stream changes the price
 * numerically, flashBackground briefly tints the quote area with a trend colour. Full quotes also
 * replace the icon list and rebind the strip's click handler, which opens a dialog listing the
 * quote's tip items. onViewCreated must run before any update, because it creates the adapter and
 * view model that the update methods use.
 */
package cn.belnorex.stock.fragment

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.model.StockIconItem
import cn.belnorex.middleware.model.StockIconTipsItem
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.stock.databinding.StockFragmentStockQuoteLayoutBinding
import cn.belnorex.stock.viewbinder.StockIconTipsViewBinder
import cn.belnorex.stock.viewbinder.StockIconViewBinder
import cn.belnorex.stock.viewmodel.StockQuoteViewModel
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.base.utils.DensityUtils
import com.drakeet.multitype.MultiTypeAdapter
import stockdata.QuoteData
import util.toFloatOrDefault
import message.QuoteMessage
import resources.StockLayoutIds
import resources.StockViewIds

class StockQuoteFragment : StockDetailBaseChildFragment<StockFragmentStockQuoteLayoutBinding>() {
    private lateinit var viewModel: StockQuoteViewModel
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Backing list given to the adapter when it is created. It stays empty and is swapped out when
     * the first full quote assigns its own icon list.
     */
    private val iconItems = mutableListOf<StockIconItem>()
    /**
     * Price text from the previous update of either kind. It is null until the first update
     * arrives, which suppresses the flash on the initial display.
     */
    private var lastPrice: String? = null

    private fun onQuoteUpdate(quoteData: QuoteData) {
        updateQuote(quoteData)
    }

    private fun onPushQuoteUpdate(quote: QuoteMessage) {
        updatePushQuote(quote)
    }

    /**
     * Builds a fresh dialog on each click, listing the tip items of the quote captured when
     * updateQuote last set the click listener.
     */
    private fun onStockIconClick(data: QuoteData, v: View) {
        Logs.log("on quote stock icon click, iconSize = ${data.tipsItems.size}")
        val dialog = LifecycleDialog(requireContext(), StockLayoutIds.STOCK_TIPS_DIALOG_LAYOUT).apply { setCancelable(true) }
        val tipItemAdapter = MultiTypeAdapter(data.tipsItems)
        tipItemAdapter.register(StockIconTipsItem::class.java, StockIconTipsViewBinder())
        dialog.findViewById<RecyclerView>(StockViewIds.STOCK_TIPS_RECYCLERVIEW).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LineDividerItemDecoration(DensityUtils.dp(15.0f), 0, 0, 0, false, false))
            adapter = tipItemAdapter
        }
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = obtainViewModel("StockQuoteViewModel", StockQuoteViewModel::class.java)
        // Icons scroll horizontally, with a 5dp divider decoration between them.
        binding.rvStockIcons.layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
        binding.rvStockIcons.addItemDecoration(LineDividerItemDecoration(DensityUtils.dp(5.0f), 0, 0, 0, 0, false, false, 0))
        adapter = MultiTypeAdapter(iconItems)
        adapter.register(StockIconItem::class.java, StockIconViewBinder())
        binding.rvStockIcons.adapter = adapter
        // Both observers are registered after the adapter exists, because updateQuote writes to
        // it.
        viewModel.observeQuote(viewLifecycleOwner) { onQuoteUpdate(it) }
        viewModel.observeQuoteMessage(viewLifecycleOwner) { onPushQuoteUpdate(it) }
    }

    private fun updateQuote(quoteData: QuoteData) {
        Logs.log("update stock quote, newPrice = ${quoteData.price}, oldPrice = $lastPrice, currency = ${quoteData.currency}")
        binding.mstvStockCurrentPrice.text = quoteData.price
        binding.mstvStockCurrentPrice.setTextColor(quoteData.priceColor)
        binding.tvStockCurrency.text = quoteData.currency
        binding.tvStockCurrency.setTextColor(quoteData.priceColor)

        if (quoteData.showCurrency) {
            binding.tvStockCurrency.visibility = View.VISIBLE
        } else {
            binding.tvStockCurrency.visibility = View.GONE
        }
        binding.tvStockChangeValue.text = quoteData.changeValue
        binding.tvStockChangeValue.setTextColor(quoteData.priceColor)
        binding.tvStockChangeRate.text = quoteData.changeRate
        binding.tvStockChangeRate.setTextColor(quoteData.priceColor)
        // Flashes only when both prices are real values and the text differs; "--" marks a missing
        // price. The comparison is numeric, and unparsable text counts as 0f. For example, "10.8"
        // after "10.5" gives a positive result, while "10.50" after "10.5" differs as text but
        // gives 0.
        if (lastPrice != null && quoteData.price != "--" && lastPrice != "--" && lastPrice != quoteData.price) {
            val priceChange: Int = quoteData.price.toFloatOrDefault(0f).compareTo(lastPrice.toFloatOrDefault(0f))
            val colorBgRes: Int = ColorManager.getTrendColorRes(priceChange)
            val color = ContextCompat.getColor(requireContext(), colorBgRes)
            flashBackground(binding.vStockQuote, color)
        }
        // Rebound on every full quote so the dialog shows the newest tip items.
        binding.cflStockIcons.setOnClickListener { onStockIconClick(quoteData, it) }
        // Replaces the whole list and redraws every row without diffing.
        adapter.items = quoteData.iconItems
        adapter.notifyDataSetChanged()
        // Must stay after the comparison above, which needs the old price.
        lastPrice = quoteData.price
    }

    /**
     * Lighter path for pushed ticks. It updates the price and change texts and recolours the
     * currency, but leaves the currency text, its visibility and the icon strip as the last full
     * quote set them.
     */
    private fun updatePushQuote(quote: QuoteMessage) {
        Logs.log("update stock push quote, newPrice = ${quote.price}, oldPrice = $lastPrice")
        binding.mstvStockCurrentPrice.text = quote.price
        binding.mstvStockCurrentPrice.setTextColor(quote.color)
        binding.tvStockChangeValue.text = quote.changeValue
        binding.tvStockChangeValue.setTextColor(quote.color)
        binding.tvStockChangeRate.text = quote.changeRate
        binding.tvStockChangeRate.setTextColor(quote.color)
        binding.tvStockCurrency.setTextColor(quote.color)
        // Same flash rule as updateQuote. Because lastPrice is shared, a push is compared against
        // whichever update came before it.
        if (lastPrice != null && quote.price != "--" && lastPrice != "--" && lastPrice != quote.price) {
            val priceChange: Int = quote.price.toFloatOrDefault(0f).compareTo(lastPrice.toFloatOrDefault(0f))
            val colorBgRes: Int = ColorManager.getTrendColorRes(priceChange)
            val color = ContextCompat.getColor(requireContext(), colorBgRes)
            flashBackground(binding.vStockQuote, color)
        }
        lastPrice = quote.price
    }

    // Fades the background from transparent to the given colour and back.
    private fun flashBackground(view: View, color: Int) {
        // Animating the "backgroundColor" property calls setBackgroundColor on the view each
        // frame. ArgbEvaluator blends the alpha, red, green and blue channels separately, where
        // plain int interpolation would pass through unrelated colours. The 1000 ms covers both
        // the fade in and the fade out.
        ObjectAnimator.ofInt(view, "backgroundColor", Color.TRANSPARENT, color, Color.TRANSPARENT)
            .apply {
                interpolator = DecelerateInterpolator()
                duration = 1000
                repeatCount = 0
                repeatMode = ValueAnimator.REVERSE
                setEvaluator(ArgbEvaluator())
                addListener(ResetBackgroundListener(view))
            }.start()
    }

    /**
     * Forces the background back to transparent when the animation ends or is cancelled, so an
     * interrupted flash does not leave the view tinted.
     */
    private class ResetBackgroundListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            view.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onAnimationCancel(animation: Animator) {
            view.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }
}
