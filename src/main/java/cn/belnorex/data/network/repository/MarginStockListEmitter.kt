package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.MarginStockResponse

import com.google.common.base.Optional

import kotlinx.coroutines.flow.FlowCollector

/**
 * 发射从网络获取的两融列表
 */
internal fun marginStockListEmitter(): suspend FlowCollector<Optional<MarginStockResponse>>.() -> Unit = {
    emit(
        MarketRepository.callMarginStockListFromNet()
    )
}
