/*
 * Holds the watchlist filter row's state as four mutable integer codes, plus the callbacks that
 * change or observe it. Every accessor below returns one constructor value unchanged.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * 自选列表筛选条件
 *[klineStatus] 分时图状态 0隐藏 1显示
 *[sortRule] 现价排序 0无 1降序 2升序
 *[sortField] 涨跌列排序 0无 1降序 2升序
 *[displayedValueType] 涨跌列显示的数值 0、1、2 轮换
 */
class FilterModel(
    var klineStatus: Int = 0,
    var sortRule: Int = 0,
    var sortField: Int = 0,
    var displayedValueType: Int = 0,
    val addStockEventStart: (LifecycleOwner, Observer<FilterModel>) -> Unit,
    val addStockEventStop: (Observer<FilterModel>) -> Unit,
    val changeCurrentPrice: () -> Unit,
    val changeChangeValue: () -> Unit,
    val changeKlineValue: () -> Unit
) {
    /**
     * Returns displayedValueType, not sortField, so match each accessor to the field it actually
     * returns.
     */
    fun filterState(): Int = displayedValueType

    fun priceOrder(): Int = sortRule

    fun valueOrder(): Int = sortField

    fun klineState(): Int = klineStatus

    fun currentPriceClickAction(): () -> Unit = changeCurrentPrice

    fun changeRatioClickAction(): () -> Unit = changeChangeValue

    fun klineClickAction(): () -> Unit = changeKlineValue

    fun bindAction(): (LifecycleOwner, Observer<FilterModel>) -> Unit = addStockEventStart

    /**
     * Returns the stop callback, which takes only the observer to remove.
     */
    fun observerAction(): (Observer<FilterModel>) -> Unit = addStockEventStop
}
