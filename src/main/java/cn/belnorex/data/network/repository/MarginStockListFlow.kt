/*
 * Builds a cold flow from the margin list emitter, so each collection calls
 * callMarginStockListFromNet once and emits its Optional.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.MarginStockResponse

import com.google.common.base.Optional

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 两融列表流
 */
internal fun marginStockListFlow(): Flow<Optional<MarginStockResponse>> {
    return flow(marginStockListEmitter())
}
