/*
 * Prepends a cached value to a source Observable and writes every source item back to the cache.
 * getData emits the object stored under cacheKey first, if one exists, then each source item,
 * saving each one with put. The cached value is offered only on the first getData call; later
 * calls return the source with saving but without the cache read. Every item must be Serializable
 * for the save step.
 */
package com.zenbedex.http.action;

import android.content.Context;

import com.zenbedex.common.AppUtils;
import com.zenbedex.common.cache.SharedPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.concurrent.Callable;

/**
 * 自动缓存辅助类
 */
public class AutoCacheHelper<T> {

    private final SharedPrefs aCache;
    private final String cacheKey;

    private final Observable<T> source;

    private boolean isCacheDispatched = false;

    public AutoCacheHelper(Context context, String key, final Observable<T> o) {
        this(SharedPrefs.get(context), key, o);
    }

    public AutoCacheHelper(SharedPrefs aCache, String key, final Observable<T> o) {
        this.aCache = aCache;
        this.cacheKey = key;
        this.source = o;
    }

    public AutoCacheHelper(String key, final Observable<T> o) {
        this(AppUtils.getContext(), key, o);
    }

    /**
     * 返回缓存后的数据
     *
     * @return 仅支持单次有效
     */
    public Observable<T> getData() {
        Observable<T> cacheOb;
        if (isCacheDispatched) {
            // On later calls, the stream starts with the source items, so a subscriber sees no
            // cached value.
            cacheOb = Observable.empty();
        } else {
            isCacheDispatched = true;
            // defer delays the cache read until subscription, and subscribeOn io keeps that disk
            // read off the subscribing thread. A missing entry yields an empty stream rather than
            // null.
            cacheOb = Observable.defer((Callable<ObservableSource<T>>) () -> {
                T data = (T) aCache.getAsObject(cacheKey);
                if (data == null) {
                    return Observable.empty();
                }
                return Observable.just(data);
            }).subscribeOn(Schedulers.io());
        }
        // 代理缓存
        return Observable.concat(cacheOb,
                source.doOnNext(o -> aCache.put(cacheKey, (Serializable) o)));
    }
}
