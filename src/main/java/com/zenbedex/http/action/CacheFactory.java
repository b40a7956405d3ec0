/*
 * Abstract factory that creates, per class, a CacheAdapter which gets entries by key and saves
 * them with an expiry.
 */
package com.zenbedex.http.action;

/**
 * http cache factory
 */
public abstract class CacheFactory {

    public abstract CacheAdapter create(Class<?> clazz);

    public interface CacheAdapter<T> {
        T get(String key);

        void save(T t, String key, int expire);
    }


}
