package com.jalravex.chart.model

import app.chart.AbstractObservable
import java.util.concurrent.CopyOnWriteArrayList

open class ChartDataList<T : ChartItem> : AbstractObservable() {
    val items = CopyOnWriteArrayList<T>()

    val size: Int
        get() = items.size

    open fun prependItems(news: List<T>) {
        // New items go in front, so existing indices shift by news.size. Observers get that count
        // through onSizeChanged.
        items.addAll(0, news)
        onSizeChanged(news.size)
    }

    open fun appendItems(news: List<T>) {
        items.addAll(news)
        onItemsAdded(news.size)
    }

    /**
     * A negative index returns the first item instead of throwing. An empty list still throws on
     * any index.
     */
    fun getItem(x: Int): T = if (x < 0) items[0] else items[x]

    /**
     * @param x The index of the element to replace
     * @param newItem The item to be stored at the specified position
     */
    open fun setItem(x: Int, newItem: T) {
        items[x] = newItem
        onValueChanged(x)
    }

    open fun replaceItems(news: List<T>) {
        items.clear()
        items.addAll(news)
        onItemsRemoved(news.size)
    }
}
