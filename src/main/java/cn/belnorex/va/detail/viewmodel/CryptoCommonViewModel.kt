/*
 * Base ViewModel for a crypto asset detail page that follows a LifecycleOwner's events: it
 * registers a push handler on create, subscribes to realtime quotes on resume and unsubscribes on
 * pause. updateBaseInfo sets the asset, posts a placeholder Crypto built from the base info, and
 * then calls refreshDatas. refreshDatas fetches a snapshot on the IO dispatcher, parses it onto
 * the previous Crypto, posts it and then subscribes. pendingCrypto passes the latest placeholder
 * from publishCrypto to the next refresh. Any failure goes to ErrorHandler, which posts a Failed
 * status and republishes the placeholder. Subclasses supply the function ids, the subscribe ids
 * and the push handling.
 */
package cn.belnorex.va.detail.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import crypto.detail.BaseCryptoInfo
import crypto.detail.fillMissingAssets
import crypto.detail.joinWithPipe

import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.data.network.zeropocket.request.va.CryptoQuoteRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import cn.belnorex.va.detail.data.Crypto
import cn.belnorex.va.detail.data.CryptoParser

import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager

import quote.QuoteSubscriptions

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CryptoCommonViewModel : ViewModel(), LifecycleEventObserver {

    val baseInfoLiveData = MutableLiveData<BaseCryptoInfo>()

    /**
     * 加密货币数据实体
     */
    val cryptoLiveData = MutableLiveData<Crypto>()

    /**
     * 用于实时详情的展示
     */
    val detailLiveData = MutableLiveData<Crypto>()

    //显示页面状态
    val statusLiveData = ExternalLiveData<Status>()

    /**
     * Stops subscribeQuote from subscribing twice; it is set only once base info exists and
     * cleared by unsubscribeQuote.
     */
    private var subscribed = false

    // Crypto most recently built by publishCrypto, used as the base of the next refresh.
    @Volatile
    private var pendingCrypto: Crypto? = null

    //页面是否处于最显示状态
    var resumed =false

    /**
     * 获取快照的功能id
     */
    abstract fun getFunctionIds(assetId: String): Array<String>?

    /**
     * 实时订阅时的对应的枚举
     */
    abstract fun getSubscribeIds(): VASubscribeIds?

    abstract fun onSubscribeResponse(subscribeResponseData: SubscribeResponseData)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                registerSubscription(source)
            }
            Lifecycle.Event.ON_RESUME -> {
                onResume(source)
            }
            Lifecycle.Event.ON_PAUSE -> {
                onPause()
            }
            else -> {}
        }
    }

    open fun onResume(source: LifecycleOwner) {
        // With no base info the safe call yields null, and Kotlin's String?.plus prints it as
        // "null".
        Logs.debug(baseInfoLiveData.value?.assetId + "  ${this::class.simpleName} ON_RESUME  ${subscribed}")
        resumed =true
        subscribeQuote()
    }

    /**
     * Ties the push handler to the owner's lifecycle; nothing is registered when getSubscribeIds
     * returns null.
     */
    private fun registerSubscription(source: LifecycleOwner) {
        val subscribeIds=getSubscribeIds() ?: return
        SubscribeManager.register(
            source,
            subscribeIds.vaSubscribeId,
            {
                onSubscribeResponse(it)
            }
        )
    }

    open fun onPause() {
        Logs.debug(baseInfoLiveData.value?.assetId + "  ${this::class.simpleName}   ON_PAUSE ")
        resumed =false
        unsubscribeQuote()
    }


    /**
     * Uses postValue, so it can be called from any thread; the Crypto kept in pendingCrypto
     * becomes the base that the next refresh parses onto.
     */
    fun publishCrypto(baseInfo: BaseCryptoInfo) {
        val crypto = Crypto.obtain()
        crypto.setAssetid(baseInfo.assetId)
        crypto.name = baseInfo.name
        crypto.fillMissingAssets()
        pendingCrypto = crypto
        cryptoLiveData.postValue(crypto)
        detailLiveData.postValue(crypto)
    }

    /**
     * Reads baseInfoLiveData.value, which can still hold the previous asset until a pending
     * postValue from updateBaseInfo has run on the main thread.
     */
    private fun rebuildCrypto() {
        baseInfoLiveData.value?.let { publishCrypto(it) }
    }

    fun subscribeQuote() {
        // If base info is still null, subscribed stays false, so a later call from onResume or
        // refreshDatas can still subscribe.
        if (getSubscribeIds() != null && !subscribed) {
            baseInfoLiveData.value?.let {
                subscribed = true
                getSubscribeIds()?.let { subscribeIds ->
                    QuoteSubscriptions.subscribeRealtimeQuotation(
                        BaseApp.getContext(),
                        it.assetId,
                            subscribeIds
                    )
                }
            }
        }
    }

    /**
     * Runs whatever the subscribed flag says; with no base info nothing is sent and the flag is
     * left unchanged.
     */
    private fun unsubscribeQuote() {
        baseInfoLiveData.value?.let {
            subscribed = false
            getSubscribeIds()?.let {subscribeIds->
                QuoteSubscriptions.unsubscribeRealtimeQuotation(
                    BaseApp.getContext(), it.assetId, subscribeIds
                )
            }
        }
    }

    /**
     * A null or empty id array returns at once, with no request and no status posted.
     */
    open fun refreshDatas(assetId: String, clickRefresh: Boolean? = null) {
        val functionIds = getFunctionIds(assetId)
        if (functionIds.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(ErrorHandler()) {
            // pendingCrypto comes first because cryptoLiveData.value may not yet show a posted
            // value. Clearing it means each placeholder is used for only one refresh.
            val old = pendingCrypto ?: cryptoLiveData.value
            pendingCrypto = null
            val crypto = requestQuote(assetId, functionIds, old)
            cryptoLiveData.postValue(crypto)
            detailLiveData.postValue(crypto)
            statusLiveData.postValue(Status.Success)
            // Subscribes only after a successful snapshot; if the quote is already subscribed, the
            // flag makes this a no-op.
            subscribeQuote()
        }
    }

    /**
     * runCatching followed by getOrThrow rethrows every failure, so errors reach the caller's
     * coroutine and, in refreshDatas, the ErrorHandler.
     */
    suspend fun requestQuote(
        assetId: String, functionIds: Array<String>, old: Crypto?
    ): Crypto = withContext(Dispatchers.IO) {
        runCatching {
            val cryptoQuoteModel = CryptoRepository.getQuote(
                CryptoQuoteRequest(
                    assetId, functionIds.joinWithPipe()
                )
            )
            // A null model gives an empty list, and get(0) on it throws, which then counts as a
            // failed refresh.
            val data = cryptoQuoteModel?.data ?: mutableListOf()
            val crypto = CryptoParser.parse(data.get(0), functionIds, old)
            crypto.fillMissingAssets()
            crypto
        }.getOrThrow()
    }

    @CallSuper
    open fun updateBaseInfo(crypto: BaseCryptoInfo) {
        // Runs while baseInfoLiveData still holds the old asset, so it is the old asset's stream
        // that gets released.
        unsubscribeQuote()
        baseInfoLiveData.postValue(crypto)
        publishCrypto(crypto)
        // The new id is passed directly because the posted base info may not have been applied
        // yet.
        refreshDatas(crypto.assetId)
    }

    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.infoThrowable(exception)
            statusLiveData.postValue(Status.Failed(exception))
            // Puts the placeholder for the current base info back on both Crypto streams after the
            // failure.
            rebuildCrypto()
        }
    }
}
