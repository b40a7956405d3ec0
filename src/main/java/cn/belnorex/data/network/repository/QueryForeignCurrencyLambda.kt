/*
 * Builds the foreign currency item flow: a query emits Optionals, absent ones are dropped, and the
 * rest are unwrapped, checked and turned into item lists.
 */
package cn.belnorex.data.network.repository

import com.google.common.base.Optional

import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse
import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse.ForeignItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class QueryForeignCurrencyLambda(
    private val needCache: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope): Flow<List<ForeignItem>> {
        // When needCache is true the cache query is used, and when it is false the network query;
        // the chosen one runs only on collection.
        val source = if (needCache) {
            flow<Optional<ForeignCurrencyResponse>> { QueryForeignCurrencyFromCache()(this) }
        } else {
            flow<Optional<ForeignCurrencyResponse>> { QueryForeignCurrencyFromNet()(this) }
        }
        return ForeignCurrencyItemsMap(ForeignCurrencyOptionalMap(source.filter { it.isPresent }))
            .flowOn(Dispatchers.b())
    }

}
