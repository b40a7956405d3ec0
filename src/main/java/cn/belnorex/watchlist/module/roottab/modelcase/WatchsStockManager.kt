/*
 * Keeps a process-wide cache of Watchs keyed by assetId, updated in place from two push channels
 * and from list responses. bindLifecycle must run first: it makes the object a lifecycle observer
 * and registers handlers for the common and VA watch-list pushes. subscribeOptionals splits
 * permitted assets into plain and topic lists and subscribes each through WatchListSubscription.
 * On ON_PAUSE both lists are unsubscribed and cleared. Every update path touches only assetIds
 * already cached.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.zeropocket.response.stock.WatchListItemModel
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.helper.WatchListSubscription
import cn.belnorex.watchlist.module.roottab.model.Watchs
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.OtherContents
import com.elmeto.nettylib.business.proto.VaOtherContents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

object WatchsStockManager : CoroutineScope, LifecycleObserver {
    private var lifecycleOwner: LifecycleOwner? = null
    val watchsCache: ConcurrentHashMap<String, Watchs> = ConcurrentHashMap()

    // 普通关注的 股票缓存列表
    private val plainAssetIds = mutableListOf<String>()
    // 主题关注的 股票缓存列表
    private val topicAssetIds = mutableListOf<String>()

    /**
     * The subscription handlers are registered against this same owner, and the stored reference
     * lets onDestoryed remove the observer later.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)

        SubscribeManager.register(lifecycleOwner, SubscribeIds.WATCH_LIST_COMMON.subscribeId) {
            onOptionalData(it)
        }

        SubscribeManager.register(lifecycleOwner, VASubscribeIds.VA_WATCH_LIST.vaSubscribeId) {
            onVaOptionalData(it)
        }
    }

    private fun onOptionalData(data: SubscribeResponseData) {
        // Other response kinds and non-Optionals payloads are ignored. Pushes for assetIds not in
        // watchsCache are dropped, so entries must first be added through putWatchs or
        // addOptionals.
        if (data is SubscribeResponseData.OptionalData) {
            (data.data as? OtherContents.Optionals)?.let {
                it.optionalsList?.forEach { optional ->
                    val watchsItem = watchsCache[optional.assetId]
                    watchsItem?.updateByOptional(watchsItem, optional)
                }
            }
        }
    }

    private fun onVaOptionalData(data: SubscribeResponseData) {
        if (data is SubscribeResponseData.VAOptionalData) {
            (data.data as? VaOtherContents.VaOptionals)?.let {
                it.optionalsList?.forEach { optional ->
                    val watchsItem = watchsCache[optional.assetId]
                    watchsItem?.updateByVaOptional(watchsItem, optional)
                }
            }
        }
    }

    /// 更新
    fun updateFromModels(models: List<WatchListItemModel>?) {
        // A null list does nothing. Cached entries are updated through updateRepository here,
        // while updateTopicFromModels uses updateByQuery.
        models?.forEach { item ->
            watchsCache[item.assetId]?.apply {
                val watchsItem = this
                watchsItem.updateRepository(watchsItem, item)
            }
        }
    }

    /// 更新
    fun updateTopicFromModels(models: List<WatchListItemModel>?) {
        models?.forEach { item ->
            watchsCache[item.assetId]?.apply {

                val watchsItem = this
                watchsItem.updateByQuery(watchsItem, item)
            }
        }
    }

    fun putWatchs(item: Watchs, addNotContain: Boolean = true) {
        // copyFrom is called on the incoming item with any cached entry of the same assetId, which
        // then replaces that entry. When addNotContain is false, the cache is left as it was.
        var old = watchsCache[item.assetId]
        if (old != null) {
            item.copyFrom(old)
        }

        if (addNotContain) {
            // 直接添加 正常watch列表
            this.watchsCache[item.assetId] = item
        }

    }

    /// 增加不存在的 标的
    fun addOptionals(items: List<Watchs>) {
        items.forEach {
            // Unlike putWatchs, an existing entry stays in the cache as the same object and
            // receives copyFrom with the new item, so outside references to it remain current.
            val old = watchsCache[it.assetId]
            if (old == null) {
                // 不存在,则执行 put操作
                this.watchsCache[it.assetId] = it
            } else {
                old.copyFrom(it)
            }
        }
    }

    fun refreshOptionals(items: List<Watchs>) {
        items.forEach {
            putWatchs(it)
        }
    }

    /// 订阅指定 标的 到主题列表中
    fun subscribeOptionals(assetIds: List<Watchs>) {
        // Assets whose suffix lacks market permission are skipped. The lists grow across calls
        // until unTopicOptionals clears them, so each call resubscribes everything gathered so
        // far, repeats included.
        for (item in assetIds) {
            val suffix = StockUtils.getAssetSuffix(item.assetId)
            if (MiddlewareManager.userProtocol.hasMarketPermission(suffix)) {
                if(item.isAllowedType) {
                    topicAssetIds.add(item.assetId)
                }else{
                    // 不被允许的数据类型
                    plainAssetIds.add(item.assetId)
                }
            }
        }
        subscribeAssets(plainAssetIds)
        subscribeTopicAssets(topicAssetIds)
    }


    /// 取消订阅标的到主题列表中
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unTopicOptionals() {
        // Unsubscribing has to happen before clearing, because these lists are the only record of
        // what was subscribed.
        unsubscribeAssets(plainAssetIds)
        unsubscribeTopicAssets(topicAssetIds)
        // 清空
        plainAssetIds.clear()
        topicAssetIds.clear()
    }

    /**
     * Work launched here runs on Dispatchers.Default under a SupervisorJob, so one failing child
     * does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreat() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestoryed() {
        // Only the observer is removed here; the SubscribeManager registrations stay tied to the
        // owner.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }


    /**
     * These helpers pass the application context. Plain lists use the standard calls and topic
     * lists use the va variants.
     */
    fun subscribeAssets(assetIds: List<String>) {
        WatchListSubscription.subscribeWatchList(BaseApp.getContext(), assetIds)
    }

    fun unsubscribeAssets(assetIds: List<String>) {
        WatchListSubscription.unsubscribeWatchList(BaseApp.getContext(), assetIds)
    }

    fun subscribeTopicAssets(assetIds: List<String>) {
        WatchListSubscription.vaSubscribeWatchList(BaseApp.getContext(), assetIds)
    }

    fun unsubscribeTopicAssets(assetIds: List<String>) {
        WatchListSubscription.vaUnsubscribeWatchList(BaseApp.getContext(), assetIds)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
