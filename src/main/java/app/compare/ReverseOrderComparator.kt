/*
 * Singleton comparator that swaps the arguments to compareTo, giving descending order; reversed
 * hands back NaturalOrderComparator.
 */
package app.compare

import java.util.Comparator

object ReverseOrderComparator: Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
