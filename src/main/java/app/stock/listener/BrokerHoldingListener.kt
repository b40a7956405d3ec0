package app.stock.listener

import app.stock.brokers.BrokerHoldingAdapter
import cn.belnorex.data.network.entity.stock.news.BrokerHoldingChangeItemData

/**
 * 渲染券商持仓变化数据
 */
interface BrokerHoldingListener {
    // 设置注册Item的点击监听
    fun setOnItemClickListener(onClickListener: BrokerHoldingAdapter.OnItemClickListener)

    // 渲染券商持仓变化数据
    fun onHoldingChanged(
        data: BrokerHoldingChangeItemData,
        weight: Float,
        isUpColor: Boolean,
    )
}
