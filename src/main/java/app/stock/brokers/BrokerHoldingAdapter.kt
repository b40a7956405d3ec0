package app.stock.brokers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.skin.view.SkinLinearLayout
import app.stock.listener.BrokerHoldingListener
import cn.belnorex.data.network.entity.stock.news.BrokerHoldingChangeItemData
import cn.belnorex.stock.databinding.StockBrokerHoldingChangeItemSellLayoutBinding

/**
 * One row of the brokers' net outflow list: the broker's name, its net shares, and a bar whose
 * length is the row's weight.
 */
class BrokerHoldingAdapter(context: Context) : SkinLinearLayout(context), BrokerHoldingListener {

    /** Told when the row is tapped. */
    fun interface OnItemClickListener {
        fun onItemClick(view: View?)
    }

    private val binding = StockBrokerHoldingChangeItemSellLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    override fun setOnItemClickListener(onClickListener: OnItemClickListener) {
        binding.llBrokerHoldingChangeItemContainer.setOnClickListener { onClickListener.onItemClick(it) }
    }

    override fun onHoldingChanged(data: BrokerHoldingChangeItemData, weight: Float, isUpColor: Boolean) {
        showHolding(binding.actvBrokerName, binding.tvShares, binding.vBrokerProgress, data, weight, isUpColor)
    }

    companion object {
        /** Name and net shares as text; the bar takes the weight, selected when the shares rose. */
        fun showHolding(
            name: android.widget.TextView,
            shares: android.widget.TextView,
            bar: View,
            data: BrokerHoldingChangeItemData,
            weight: Float,
            isUpColor: Boolean
        ) {
            name.text = data.brokerName
            shares.text = data.netSharesString
            (bar.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.width = 0
                it.weight = weight
                bar.layoutParams = it
            }
            bar.isSelected = isUpColor
        }
    }
}
