package ui.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 全局池缓存工具类
 */
object RecyclerPoolCache {

    // 目的：在内存中维护所有已创建的RecyclerView.RecycledViewPool实例，确保相同key的池在应用全局范围内是唯一的
    // key: 池类型key      value:  RecyclerView.RecycledViewPool实例
    private val pools = HashMap<String, RecyclerView.RecycledViewPool>()

    /**
     * 清空所有缓存池
     */
     fun clearAll() {
        // Clears the pooled views but keeps the pool instances, so RecyclerViews that are already
        // attached keep sharing them.
        for (item in pools.entries) {
            item.value.clear()
        }
    }

    /**
     * 设置共享池
     * @param key 池类型key
     * @param recyclerView 需要设置池的 RecyclerView
     * @param size 池大小
     * @param defaultViewType 设置缓存数量的 viewType
     */
     fun sharePool(
        key: String,
        recyclerView: RecyclerView,
        size: Int,
        /**
         * 希望RecyclerView多缓存几个itemView, 那么可以使用setMaxRecycledViews方法,
         * 它可以为不同的ItemView设置多少个Item的缓存,可以把viewType作为第一个参数传入
         */
        defaultViewType: Int = 0,
    ) {
        // detach 时回收子 View，使其可被共享池复用
        if (recyclerView.layoutManager is LinearLayoutManager) {
            (recyclerView.layoutManager as LinearLayoutManager).setRecycleChildrenOnDetach(true)
        }
        var pool = pools[key]
        if (pool == null) {
            pool = RecyclerView.RecycledViewPool()
            pools[key] = pool
        }
        // The last caller for a key sets this view type's limit for everyone sharing the pool.
        // Other view types keep the RecyclerView default.
        pool.setMaxRecycledViews(defaultViewType, size)
        recyclerView.setRecycledViewPool(pool)
    }
}
