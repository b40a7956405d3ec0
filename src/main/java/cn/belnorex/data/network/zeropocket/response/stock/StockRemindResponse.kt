/*
 * Holds a stock reminder list from a response as an ArrayList of items; each override below only
 * calls the ArrayList version and adds no behaviour.
 */
package cn.belnorex.data.network.zeropocket.response.stock

//查询股票提醒列表返回字段

class StockRemindResponse : ArrayList<StockRemindResponseItem>() {

    override fun contains(element: StockRemindResponseItem): Boolean {
        return super.contains(element)
    }

    override val size: Int get() = super.size

    override fun indexOf(element: StockRemindResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: StockRemindResponseItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException, as in ArrayList.
     */
    override fun removeAt(index: Int): StockRemindResponseItem {
        return super.removeAt(index)
    }

    override fun remove(element: StockRemindResponseItem): Boolean {
        return super.remove(element)
    }
}
