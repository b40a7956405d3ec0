/*
 * A list of CoreIndexResponseItem in which each override forwards to ArrayList, so its behavior is
 * unchanged.
 */
package cn.belnorex.data.network.zeropocket.response.stock

class CoreIndexResponse : ArrayList<CoreIndexResponseItem>(){
    /**
     * Lookups and removal compare with the item's data-class equals, so all fifteen fields must
     * match.
     */
    override fun contains(element: CoreIndexResponseItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun lastIndexOf(element: CoreIndexResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: CoreIndexResponseItem): Boolean {
        return super.remove(element)
    }

    override fun indexOf(element: CoreIndexResponseItem): Int {
        return super.indexOf(element)
    }

}
