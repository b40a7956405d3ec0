/*
 * Wraps an RxJava Observable so its work runs on the io scheduler and its results arrive on the
 * Android main thread, then routes each result to a Receiver. Calling run first hands any cached
 * entity for cacheKey to cacheReceiver on the main thread, at most once per Action, and then
 * subscribes. Successful Data results are written to the shared SharedPrefs store under cacheKey
 * for cacheSeconds. Errors are turned into Data by ActionUtils.makeHttpErrorData so the same
 * receiver handles both outcomes. listen, listenCache and setCachePair must be called before run,
 * because run and its callbacks read the fields they set.
 */
package com.zenbedex.http.action;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenbedex.common.AppUtils;
import com.zenbedex.common.cache.SharedPrefs;
import com.zenbedex.common.cache.SharedPrefs.PreferenceStore;
import com.zenbedex.reportlibrary.RDLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络任务执行器
 *
 * @param <T> 返回任务结果类型
 */
public class Action<T> {

    /**
     * 主线程Handler
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 内部使用的缓存工具
     */
    @SuppressLint("StaticFieldLeak")
    private final static SharedPrefs cacheManger = PreferenceStore.get(AppUtils.getContext());

    /**
     * 是否已分发过缓存
     */
    private boolean hasCacheDispatched = false;

    /**
     * 缓存时长，默认-1
     */
    private int cacheSeconds = -1;

    /**
     * 缓存的key
     */
    private String cacheKey;

    /**
     * 返回值接收器
     */
    private Receiver<T> receiver;

    /**
     * 缓存接收器
     */
    private Receiver<CacheData<?>> cacheReceiver;

    /**
     * 被代理的Observable
     */
    protected final Observable<T> observable;

    protected Action(Observable<T> source) {
        // subscribeOn moves the upstream work off the calling thread, and observeOn makes both
        // Consumers in run execute on the main thread, so receivers may touch the UI directly.
        observable = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 更简单的方式创建action
     *
     * @param source 即将执行的Observable
     * @param <R>    返回值类型
     * @return 返回Action<R>
     */
    public static <R> Action<R> from(Observable<R> source) {
        return new Action<>(source);
    }

    /**
     * 获得实际类型
     *
     * @param cls 子类Class
     * @return type
     */
    private static Type getTypeParameter(Class<?> cls) {
        // When the class's superclass is not generic, the superclass itself is returned; otherwise
        // its first type argument is returned. For an instance made by from(), getClass() is
        // Action, whose superclass is Object, so this gives Object.class. The value is only used
        // in a log message.
        Type superclass = cls.getGenericSuperclass();
        if (superclass instanceof Class) {
            return superclass;
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    /**
     * 钩子函数，向外共享内部逻辑
     *
     * @param object    原始数据
     * @param serialKey cache使用
     * @return data
     */
    private T hookData(T object, String serialKey) {
        // Only Data results get cache writing and serialKey tagging; any other type is returned as
        // is.
        if (object instanceof Data) {
            //根据前置条件缓存
            Data data = (Data) object;
            // Data is written only when a cache key was set and the result reports success, so
            // failed responses never replace a good cached entity.
            if (!TextUtils.isEmpty(cacheKey) && data.isSuccess()) {
                cacheManger.put(cacheKey, (Serializable) data.entity, cacheSeconds);
            }
            //Cache使用
            if (!TextUtils.isEmpty(serialKey)) {
                // A new Data carrying the serialKey is built and returned in place of the
                // original, so the receiver can tell which run call produced it.
                Data.Builder builder = new Data.Builder<>(data);
                builder.serialKey(serialKey);
                object = (T) builder.build();
            }
        }
        return object;
    }

    /***************************************   SetterAndGetter   ****************************************/
    /**
     * 设置缓存接收器
     *
     * @param cacheReceiver 缓存接收器
     * @return self
     */
    public Action<T> listenCache(Receiver<CacheData<?>> cacheReceiver) {
        this.cacheReceiver = cacheReceiver;
        return this;
    }

    /**
     * 必须提前设置接收器
     *
     * @param receiver 接收器
     * @return ..
     */
    public Action<T> listen(Receiver<T> receiver) {
        this.receiver = receiver;
        return this;
    }

    /**
     * The returned observable has the schedulers applied, but skips hookData, cache dispatch and
     * cache writing.
     */
    public Observable<T> rx() {
        return observable;
    }

    /**
     * 设置缓存key和缓存时长，请求成功后自动写入缓存
     */
    public Action<T> setCachePair(String cacheKey, int cacheSeconds) {
        // Until this is called, cacheKey is null and cacheSeconds is -1, so run neither reads nor
        // writes the cache.
        this.cacheKey = cacheKey;
        this.cacheSeconds = cacheSeconds;
        return this;
    }

    public void run() {
        // With a null serialKey, hookData returns results untagged and only applies the cache
        // write.
        run(null);
    }

    /**
     * 执行任务，前提已经监听结果，否则只打印日志
     */
    public void run(final String serialKey) {
        // The flag is set even when no cache receiver or key is present, so listenCache or
        // setCachePair called after the first run never leads to a cache dispatch.
        if (!hasCacheDispatched) {
            if (cacheReceiver != null && !TextUtils.isEmpty(cacheKey)) {
                // The cache is read on the calling thread before the request is subscribed, so the
                // cached value is posted ahead of any network result.
                final Object cache = cacheManger.getAsObject(cacheKey);
                final long lastModified = cacheManger.getFile(cacheKey).lastModified();
                // 强制放到主线程中
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cache age is in milliseconds; for example, a file written 5000 ms
                        // ago gives 5000.
                        long cacheTime = System.currentTimeMillis() - lastModified;
                        // 无缓存时返回-1
                        if (cache == null) {
                            cacheTime = -1;
                        }
                        cacheReceiver.onReceive(new CacheData<>(cacheTime, cache));
                    }
                });
            }
            hasCacheDispatched = true;
        }
        // Each run call subscribes again. For a cold source, such as one built by
        // ActionAdapterFactory, this re-executes the request.
        observable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                if (receiver != null) {
                    receiver.onReceive(hookData(t, serialKey));
                    return;
                }
                RDLog.d("you may forget to add a receiver for [%s] ", t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                try {
                    if (receiver != null) {
                        // must hold a parameterized type ,when error happens
                        receiver.onReceive(hookData((T) ActionUtils.makeHttpErrorData(e), serialKey));
                        return;
                    }
                    RDLog.d("no error receiver for [%s] ", e);
                } catch (Exception ee) {
                    if (ee instanceof ClassCastException) {
                        RDLog.w("Action only support Data<T>.class when error, but found [%s]", getTypeParameter(getClass()));
                    } else {
                        RDLog.w("error occurs in onError : [%s] ", e);
                    }
                }
            }
        });
    }
}
