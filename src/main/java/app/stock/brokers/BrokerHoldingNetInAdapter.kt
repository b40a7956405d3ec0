/*
 * Builds one inflow row from the buy binding and fills it through
 * BrokerHoldingAdapter.showHolding, so both row kinds set the name, shares and bar the same way.
 * The binding inflates straight into this vertical layout. Taps on the row container pass the
 * tapped view to the listener.
 */
package app.stock.brokers

import android.content.Context
import android.view.LayoutInflater
import app.skin.view.SkinLinearLayout
import app.stock.listener.BrokerHoldingListener
import cn.belnorex.data.network.entity.stock.news.BrokerHoldingChangeItemData
import cn.belnorex.stock.databinding.StockBrokerHoldingChangeItemBuyLayoutBinding

/**
 * One row of the brokers' net inflow list, drawn like [BrokerHoldingAdapter] from the buy layout.
 */
class BrokerHoldingNetInAdapter(context: Context) : SkinLinearLayout(context), BrokerHoldingListener {

    private val binding = StockBrokerHoldingChangeItemBuyLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    override fun setOnItemClickListener(onClickListener: BrokerHoldingAdapter.OnItemClickListener) {
        binding.llBrokerHoldingChangeItemContainer.setOnClickListener { onClickListener.onItemClick(it) }
    }

    override fun onHoldingChanged(data: BrokerHoldingChangeItemData, weight: Float, isUpColor: Boolean) {
        // The bar gets width 0 plus the weight, so its length is set against the weights of its
        // siblings.
        BrokerHoldingAdapter.showHolding(binding.actvBrokerName, binding.tvShares, binding.vBrokerProgress, data, weight, isUpColor)
    }
}
