/*
 * Gives a list of IncomeStatementResponseItem rows its own type.
 */
package cn.belnorex.data.network.zeropocket.response.stock

import java.util.ArrayList

/**
 * Every override below only calls super, so lookups and removals act as in a plain ArrayList;
 * indexOf and lastIndexOf still return -1 when nothing matches.
 */
class IncomeStatementResponse : ArrayList<IncomeStatementResponseItem>() {
    override fun contains(element: IncomeStatementResponseItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: IncomeStatementResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: IncomeStatementResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): IncomeStatementResponseItem {
        return super.removeAt(index)
    }

    override fun remove(element: IncomeStatementResponseItem): Boolean {
        return super.remove(element)
    }
}
