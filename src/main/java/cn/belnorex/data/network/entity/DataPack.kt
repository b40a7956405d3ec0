package cn.belnorex.data.network.entity

/**
 * @param isGetFromCache 是否是从缓存里取得数据
 * @param resp 数据
 */
class DataPack<T>(val isGetFromCache: Boolean, val resp: T) {
    /**
     * The one-argument form always marks the data as not taken from the cache.
     */
    constructor(resp: T) : this(false, resp)
}
