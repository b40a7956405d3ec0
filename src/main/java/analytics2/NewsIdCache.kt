/*
 * Records, for each news type, when each news id was seen, grouped by user id or by a shared
 * "all_user" key, and keeps page leave times used to decide whether a list should refresh. Each
 * model is loaded on first use from private shared preferences as JSON into an in-memory
 * SparseArray keyed by the flagged type. After that, every change saves the whole model again on
 * the IO scheduler. The public helpers OR a category bit (1024, 2048 or 4096) into the info type
 * to pick the model. Reads and writes of a model's maps lock on that model.
 */
package analytics2

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.SparseArray
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.news.model.NewsIdCacheModel
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter

object NewsIdCache {
    /**
     * Loaded models, keyed by the flagged type; a type missing here has not been loaded in this
     * process.
     */
    private val modelCache: SparseArray<NewsIdCacheModel> = SparseArray()

    private val prefs: SharedPreferences =
        BaseApp.getAppContext().getSharedPreferences("belnorex_news_prefs", Context.MODE_PRIVATE)
    private val leaveTimes: HashMap<String, Long> = HashMap()

    /**
     * While true, shouldRefresh returns false for every key without looking at leave times.
     */
    var leavingForDetail: Boolean = false

    // 组合标志位
    fun combineFlags(shift: Int, infoType: Int): Int = shift or infoType

    fun markViewed(infoType: Int, newsId: String) {
        recordTimestamp(false, combineFlags(1024, infoType), newsId)
    }

    fun recordTimestamp(sameForAllUser: Boolean, realType: Int, newsId: String) {
        // A missing model is loaded on demand after a warning; the trailing () calls the lambda so
        // that its result becomes cacheModel.
        val cacheModel = modelCache.get(realType) ?: {
            Logs.warn("not initialized for type: $realType")
            getOrLoadModel(realType)
        }()

        val userIdOrAllUser = if (sameForAllUser) "all_user" else MiddlewareManager.getUserProtocol().getUserId()

        // Locks the same object that saveModelToPrefs holds while serializing, so a save never
        // walks a map that is being changed here.
        synchronized(cacheModel) {
            val userCache = cacheModel.items.getOrPut(userIdOrAllUser) { HashMap() }
            userCache[newsId] = System.currentTimeMillis()
        }
        // Each call saves the whole model again, not only the changed entry.
        saveModelAsync(cacheKey(realType), cacheModel)
    }

    fun recordLoginView(infoType: Int, newsId: String) {
        // Views made while logged out are not recorded in the 2048 model.
        if (!MiddlewareManager.getUserProtocol().isLoggedIn()) return
        recordTimestamp(false, combineFlags(2048, infoType), newsId)
    }

    fun getUserTimestamps(infoType: Int): HashMap<String, Long> = getTimestampMap(
        false, combineFlags(1024, infoType)
    )

    fun getSharedTimestamps(infoType: Int): HashMap<String, Long> = getTimestampMap(
        true, combineFlags(4096, infoType)
    )

    fun getLoggedInTimestamps(infoType: Int): HashMap<String, Long> = getTimestampMap(
        false, combineFlags(2048, infoType)
    )

    fun preloadSharedModel(infoType: Int) {
        getOrLoadModel(combineFlags(4096, infoType))
    }

    fun refreshSharedModel(infoType: Int) {
        persistModel(combineFlags(4096, infoType))
    }

    fun preloadReadModel(infoType: Int) {
        getOrLoadModel(combineFlags(1024, infoType))
    }

    fun preloadLoggedInModel(infoType: Int) {
        getOrLoadModel(combineFlags(2048, infoType))
    }

    fun isViewed(infoType: Int, newsId: String): Boolean =
        getUserTimestamps(infoType).containsKey(newsId)

    fun cacheKey(realType: Int): String = realType.toString()

    fun getOrLoadModel(realType: Int): NewsIdCacheModel {
        modelCache[realType]?.let {
            return it
        }

        // A stored value that is missing, empty or unparseable makes readModel return null, so the
        // type starts with an empty model.
        val model = readModel<NewsIdCacheModel>(
            cacheKey(realType),
            NewsIdCacheModel::class.java
        ) ?: NewsIdCacheModel(HashMap())

        // The model is cached before pruning so that persistModel below can find it.
        synchronized(modelCache) {
            modelCache.put(realType, model)
        }

        var totalSize = 0
        var validSize = 0

        model.items.forEach { (_, idMap) ->
            totalSize += idMap.size
        }
        validSize = totalSize

        // 数量过多时清理 30 天前的记录
        if (totalSize > 1000) {
            val cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
            model.items.forEach { (_, idMap) ->
                val sizeBefore = idMap.size
                idMap.entries.removeAll { it.value < cutoff }
                validSize -= sizeBefore - idMap.size
            }
        }

        if (validSize < totalSize) persistModel(realType)

        Logs.wtf("init for type:$realType，totalSize=$totalSize, validSize=$validSize")
        return model
    }

    fun getTimestampMap(sameForAllUser: Boolean, realType: Int): HashMap<String, Long> {
        val cacheModel = modelCache.get(realType) ?: {
            Logs.warn("not initialized for type: $realType")
            getOrLoadModel(realType)
        }()

        val userIdOrAllUser = if (sameForAllUser) "all_user" else MiddlewareManager.getUserProtocol().getUserId()
        // Returns the map stored inside the model, not a copy, so changes a caller makes reach the
        // cache and the next save.
        return synchronized(cacheModel) { cacheModel.items.getOrPut(userIdOrAllUser) { HashMap() } }
    }

    fun persistModel(realType: Int) {
        // Does not load the model: a type that was never loaded only logs a warning and saves
        // nothing.
        val model = modelCache[realType] ?: run {
            Logs.warn("not initialized for type: $realType")
            return
        }
        saveModelAsync(cacheKey(realType), model)
    }

    fun saveModelAsync(key: String, model: NewsIdCacheModel) {
        // Serialization and the preference write run on the IO scheduler; a failure is only
        // logged.
        Completable.create { emitter ->
            saveModelToPrefs(model, key, emitter)
        }.subscribeOn(Schedulers.io()).subscribe({}, { Logs.warn("failed to save cache for key $key: ${it.message}") })
    }

    fun getPrefString(key: String): String {
        // A missing key gives the empty string, which readModel treats as having no stored model.
        return prefs.getString(key, "")!!
    }

    fun putPrefString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    private fun saveModelToPrefs(
        model: NewsIdCacheModel,
        key: String,
        emitter: CompletableEmitter
    ) {
        val startTime = System.currentTimeMillis()
        // apply() in putPrefString queues the disk write, so the logged time covers serialization
        // and the in-memory edit only.
        val json = synchronized(model) { JsonUtils.toJson(model) }
        putPrefString(key, json)
        val costTime = System.currentTimeMillis() - startTime
        Logs.debug("save cache for key $key cost ${costTime}ms")
        emitter.onComplete()
    }

    /**
     * Any exception while reading or parsing is logged and turned into null.
     */
    fun <T> readModel(key: String, typeOfT: Type): T? {
        return try {
            val json = getPrefString(key)
            if (TextUtils.isEmpty(json)) {
                Logs.warn("the json is null for key: $key")
                null
            } else {
                JsonUtils.fromJson(json, typeOfT)
            }
        } catch (e: Exception) {
            Logs.error("failed to get cache model for key: $key", e)
            null
        }
    }

    /**
     * 记录离开页面的时间
     *
     * @param typeStr 用于记录时间的 key
     */
    fun recordLeaveTime(typeStr: String) {
        // Leave times live only in memory, so after a process restart shouldRefresh returns false
        // until this is called again.
        leaveTimes[typeStr] = System.currentTimeMillis()
    }

    fun shouldRefresh(typeStr: String): Boolean{
        if (leavingForDetail) {
            Logs.wtf("return from detail page, no need to refresh")
            return false
        }
        val leaveTime = leaveTimes[typeStr]
        if (leaveTime == null) {
            Logs.warn("has not set leave time for type=${typeStr}, return false")
            return false
        }
        // 15 minutes is 900000 ms: leaving at t and checking at t + 16 min gives 960000, so the
        // result is true; exactly 15 minutes gives false.
        return (System.currentTimeMillis() - leaveTime) > 15 * 60 * 1000 // 超过15分钟
    }

    fun removePref(key: String) {
        prefs.edit().remove(key).apply()
    }

}
