/*
 * Loads foreign-currency market data into observable UI state. queryForeignCurrency sets the
 * status to Loading and collects the repository flow. Each emission is mapped and flattened off
 * the main thread, then published with a Success status. An exception escaping the coroutine
 * reaches ErrorHandler, which logs it and publishes Failed instead. onDone runs after every
 * collected emission, or from the handler on failure.
 */
package cn.belnorex.market.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.market.ForeignCurrencyMapper

class ForeignCurrencyViewModel(@Suppress("UnusedPrivateProperty") savedStateHandle: SavedStateHandle) :
    ViewModel() {

    /**
     * Backing mutable state; observers only get the read-only views below.
     */
    private val mutableForeignCurrency = MutableLiveData<Pair<Boolean, List<Any>>>()
    private val mutableStatus = MutableLiveData<Status>()

    val foreignCurrency: LiveData<Pair<Boolean, List<Any>>> = mutableForeignCurrency.asLiveData()
    val status: LiveData<Status> = mutableStatus.asLiveData()

    fun queryForeignCurrency(needCache: Boolean, onDone: (() -> Unit)? = null) {
        // Passing ErrorHandler as a context element makes it this root coroutine's exception
        // handler, so a failure becomes a Failed status instead of going to the thread's
        // uncaught-exception handler.
        viewModelScope.launch(ErrorHandler(this, onDone)) {
            mutableStatus.value = Status.Loading
            MarketRepository.queryForeignCurrency(needCache).collect {
                // 将服务端接口返回的数据转换成架构所需要展示数据，并执行扁平化处理
                val displayForeignCurrency = withContext(Dispatchers.Default) {
                    ForeignCurrencyMapper.flattenForDisplay(
                        ForeignCurrencyMapper.mapForeignItems(it)
                    )
                }

                mutableForeignCurrency.value = displayForeignCurrency
                mutableStatus.value = Status.Success
                onDone?.invoke()
            }
        }
    }

    /**
     * Its context key is CoroutineExceptionHandler, which is what lets launch find it as the
     * handler.
     */
    private class ErrorHandler(
        private val model: ForeignCurrencyViewModel,
        private val onDone: (() -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("query foreign currency data failed, error = $exception")
            // The nested class can write the model's private mutableStatus through the model
            // reference it holds.
            model.mutableStatus.value = Status.Failed(exception)
            onDone?.invoke()
        }
    }
}
